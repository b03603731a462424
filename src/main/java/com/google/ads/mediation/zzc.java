/*
 * Interstitial load callback that bridges an adapter and a mediation listener. A load failure
 * forwards the error straight to the listener. On success it stores the ad on the adapter,
 * attaches a content callback built from the same adapter and listener to the remote ad when one
 * exists, and then reports the load to the listener. Remote-call failures are logged and never
 * thrown to the caller.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzbb;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.ads.zzbrz;
import com.google.android.gms.internal.ads.zzbuw;
import com.google.android.gms.internal.ads.zzfli;

public final class zzc extends InterstitialAdLoadCallback {
    public final AbstractAdViewAdapter zza;
    public final MediationInterstitialListener zzb;

    public zzc(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.zza = adapter;
        this.zzb = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        ((zzfli) this.zzb).onAdFailedToLoad$1(adError);
    }

    @Override
    public final void onAdLoaded(Object abstractAdRequest) {
        InterstitialAd interstitialAd = (InterstitialAd) abstractAdRequest;
        this.zza.mInterstitialAd = interstitialAd;
        MediationInterstitialListener mediationInterstitialListener = this.zzb;
        zzd contentCallback = new zzd(this.zza, mediationInterstitialListener);
        zzbrz interstitialAdImpl = (zzbrz) interstitialAd;
        interstitialAdImpl.getClass();
        try {
            zzbu remoteAd = interstitialAdImpl.zzc;
            // With no remote ad, the content callback is not wired, but the load is still reported
            // below.
            if (remoteAd != null) {
                remoteAd.zzS(new zzbb(contentCallback));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged, so the listener is still told about the load.
            zzo.zzl("#007 Could not call remote method.", e);
        }
        zzfli listenerImpl = (zzfli) mediationInterstitialListener;
        listenerImpl.getClass();
        // Checks that the call runs on the main UI thread before the listener is notified.
        zzae.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zzd("Adapter called onAdLoaded.");
        try {
            ((zzbuw) listenerImpl.zzb_3).zzj();
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }
}
