/*
 * Attribute id array for AdsAttrs; each index constant gives its attribute's position in that
 * array.
 */
package com.google.android.gms.ads;

public final class R$styleable {
    public static int[] AdsAttrs = new int[]{2130968614, 2130968615, 2130968616};
    public static int AdsAttrs_adSize = 0;
    public static int AdsAttrs_adSizes = 1;
    public static int AdsAttrs_adUnitId = 2;
}
