/*
 * Android resource id for the Theme_IAPTheme style.
 */
package com.google.android.gms.ads;

public final class R$style {
    public static int Theme_IAPTheme = 2131886391;
}
