// Stand-in for Google Analytics for Android's hit builders (its implementation artifact is not
// served here). Each builder collects the values it is given into the map that Tracker.send takes.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    private static class HitBuilder {
        protected final Map<String, String> values = new HashMap<>();

        HitBuilder(String hitType) {
            // Keys here are plain names such as "hitType" and "category", whereas the real
            // builders use Google Analytics parameter keys such as "&t" and "&ec", so code that
            // reads the built map should not rely on these names.
            values.put("hitType", hitType);
        }

        public Map<String, String> build() {
            return new HashMap<>(values);
        }
    }

    public static class AppViewBuilder extends HitBuilder {
        public AppViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends HitBuilder {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            values.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            values.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            values.put("label", label);
            return this;
        }
    }

    public static class ExceptionBuilder extends HitBuilder {
        public ExceptionBuilder() {
            super("exception");
        }

        public ExceptionBuilder setDescription(String description) {
            values.put("description", description);
            return this;
        }

        public ExceptionBuilder setFatal(boolean fatal) {
            values.put("fatal", String.valueOf(fatal));
            return this;
        }
    }
}
