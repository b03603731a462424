/*
 * Wraps a Google Analytics Tracker so callers can send screen views, events and non-fatal
 * exceptions without building hit maps themselves. Each send method builds a map with a
 * HitBuilders builder and passes it to the single wrapped tracker. A screen view requested by
 * class first turns the class name into a readable screen name.
 */
package net.torvitec.exchanger.infrastructure.analytics;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

public class ExchangerTracker {
    private final Tracker tracker;

    private ExchangerTracker(final Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * This is the only way to create an instance, since the constructor is private.
     */
    public static ExchangerTracker from(final Tracker tracker) {
        return new ExchangerTracker(tracker);
    }

    public void sendScreenNameToTracker(final Class<?> screenClass) {
        final String screenName = toScreenName(screenClass);

        sendScreenNameToTracker(screenName);
    }

    public void sendScreenNameToTracker(final String screenName) {
        // The screen name is set on the tracker itself, so it remains set after this view hit is
        // sent.
        tracker.setScreenName(screenName);

        final Map<String, String> data = new HitBuilders.AppViewBuilder().build();
        tracker.send(data);
    }

    public void sendEventToAnalytics(final String category, final String action, final String label) {
        final Map<String, String> data = new HitBuilders.EventBuilder().setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build();

        tracker.send(data);
    }

    public void sendExceptionToAnalytics(final Context context, final Exception exception) {
        final StandardExceptionParser exceptionParser = new StandardExceptionParser(context, null);
        final String threadName = Thread.currentThread().getName();
        // The parser builds the description from the current thread name and the exception.
        // setFatal(false) below records the hit as non-fatal.
        final String description = exceptionParser.getDescription(threadName, exception);

        final Map<String, String> params = new HitBuilders.ExceptionBuilder()
                .setDescription(description)
                .setFatal(false)
                .build();

        tracker.send(params);
    }

    /**
     * Strips the first "Fragment" and inserts a space before each capital that follows a
     * lower-case letter, so CurrencyPairFragment becomes "Currency Pair" and ABCFragment becomes
     * "ABC".
     */
    protected String toScreenName(final Class<?> clazz) {
        return clazz.getSimpleName()
                .replaceFirst("Fragment", "")
                .replaceAll("(?<=[a-z])([A-Z])", " $1");
    }
}
