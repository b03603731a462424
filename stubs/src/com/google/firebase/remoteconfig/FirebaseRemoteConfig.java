// Stand-in for Firebase Remote Config (firebase-config is not served here): no server is reached,
// so fetch and activate change nothing. Keys read the defaults set from an XML resource
// (<defaultsMap><entry><key/><value/></entry>...), and a key with no default reads as Remote
// Config's empty value (false, 0, "").
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void activate() {
    }

    public void fetch(long minimumFetchIntervalInSeconds) {
    }

    /**
     * Replaces the defaults with the entries of the XML resource. The default FirebaseApp must be
     * initialized, since its context reads the resource.
     */
    public synchronized void setDefaults(int resourceId) {
        final Map<String, String> entries = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key != null) entries.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable remote config defaults " + resourceId, e);
        }
        defaults.clear();
        defaults.putAll(entries);
    }

    public void setDefaultsAsync(int resourceId) {
        setDefaults(resourceId);
    }

    public synchronized boolean getBoolean(String key) {
        // Only the text "true", in any letter case, reads as true here; real Remote Config also
        // takes values such as "1", "yes" or "on".
        return Boolean.parseBoolean(defaults.get(key));
    }

    public synchronized long getLong(String key) {
        final String value = defaults.get(key);
        // A default that is not a whole number throws NumberFormatException here, whereas real
        // Remote Config answers 0 for a value it cannot convert.
        return value == null ? 0L : Long.parseLong(value);
    }

    public synchronized String getString(String key) {
        final String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
