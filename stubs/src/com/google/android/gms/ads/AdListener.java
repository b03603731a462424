// Stand-in for the Google Mobile Ads SDK's ad listener (play-services-ads-api is not served here):
// callbacks that do nothing unless overridden, with the older SDK's error-code and left-application
// callbacks the older activities override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * The AdView here never calls this form, only the one taking a LoadAdError, so overrides of it
     * never run.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
