/*
 * Maps a unified native ad for mediation; trackViews returns early when the shared per-view lookup
 * has no entry for the given view, otherwise it runs a helper call.
 */
package com.google.ads.mediation;

import android.view.View;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import com.google.android.gms.ads.formats.zzh;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.HashMap;

public final class zza extends UnifiedNativeAdMapper {
    @Override
    public final void trackViews(View nativeAdView, HashMap clickableAssetViews) {
        if (nativeAdView instanceof zzh) {
            throw null;
        }
        // A null lookup result for this view ends tracking before the helper call.
        if (com.google.android.gms.ads.formats.zzc.zza.get(nativeAdView) == null) {
            return;
        }
        DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
    }
}
