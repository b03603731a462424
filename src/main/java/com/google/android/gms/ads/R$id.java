/*
 * Android resource id for the view named layout.
 */
package com.google.android.gms.ads;

public final class R$id {
    public static int layout = 2131361929;
}
