// Stand-in for the Mobile Ads SDK's AdMob adapter class (not served here). activity/ads/
// AdmobRequestFactory only names it as the key of a network extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
