// Stand-in for Firebase Remote Config (firebase-config is not served here): no server is reached,
// so fetch and activate change nothing and every key reads as Remote Config's empty value
// (false, 0, ""), as for a key with no default.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void activate() {
    }

    public void fetch(long minimumFetchIntervalInSeconds) {
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0L;
    }

    public String getString(String key) {
        return "";
    }
}
