// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// The networks infrastructure/GdprSetupFactory lists in its consent setup.
package com.michaelflisar.gdprdialog;

public final class GDPRDefinitions {
    public static final GDPRNetwork ADMOB = new GDPRNetwork("AdMob");
    public static final GDPRNetwork FAN = new GDPRNetwork("Facebook Audience Network");
    public static final GDPRNetwork FIREBASE_ANALYTICS = new GDPRNetwork("Firebase Analytics");
    public static final GDPRNetwork FIREBASE_CRASH = new GDPRNetwork("Firebase Crash Reporting");
    public static final GDPRNetwork MOPUB = new GDPRNetwork("MoPub");

    private GDPRDefinitions() {
    }
}
