/*
 * Abstract ad load callback with failure and success hooks, holding static feature descriptors
 * that are built once at class load.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzch;
import com.google.android.gms.common.Feature;

public abstract class zzb {
    public static volatile zzch zza;
    public static final Feature zza_3;
    public static final Feature[] zzb;

    static {
        Feature feature = new Feature("additional_video_csi", -1, 1L, true);
        zza_3 = feature;
        // The array wraps that same single Feature instance.
        zzb = new Feature[]{feature};
    }

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(Object interstitialAd);
}
