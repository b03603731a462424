/*
 * Android resource id for the empty ad layout.
 */
package com.google.android.gms.ads;

public final class R$layout {
    public static int admob_empty_layout = 2131558428;
}
