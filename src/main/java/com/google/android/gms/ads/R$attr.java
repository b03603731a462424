/*
 * Android resource ids for the ad size, ad sizes and ad unit id attributes.
 */
package com.google.android.gms.ads;

public final class R$attr {
    public static int adSize = 2130968614;
    public static int adSizes = 2130968615;
    public static int adUnitId = 2130968616;
}
