/*
 * Reads and writes the snapshot under two keys: a long for the time, and a string set of code and
 * price entries joined by the delimiter. fetchSnapshot uses DefaultSnapshot's values unless both
 * keys are present. Both sources go through the same toSnapshot, so entries with unknown codes
 * drop out of the defaults as well. storeSnapshot writes both keys in one editor, so a later fetch
 * sees them together.
 */
package net.torvitec.exchanger.infrastructure.snapshot;

import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.snapshot.Snapshot;
import net.torvitec.exchanger.core.snapshot.SnapshotImpl;

/**
 * Keeps the last fetched snapshot in shared preferences: its time in milliseconds and its prices
 * as "CODE:price" strings, as DefaultSnapshot holds them. Until a snapshot is stored, the built-in
 * DefaultSnapshot answers. Prices of codes Code doesn't hold are skipped.
 */
public class PreferencesSnapshotProvider {

    private static final String TIMESTAMP = "snapshot.timestamp";
    private static final String PRICES = "snapshot.prices";
    private static final String DELIMITER = ":";

    private final SharedPreferences preferences;

    @Inject
    public PreferencesSnapshotProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Snapshot fetchSnapshot() {
        // The null default tells a missing set apart from a stored empty one. An empty stored set,
        // with a timestamp present, gives a snapshot with no prices.
        Set<String> prices = preferences.getStringSet(PRICES, null);
        if (prices == null || !preferences.contains(TIMESTAMP)) {
            return toSnapshot(DefaultSnapshot.DEFAULT_TIMESTAMP, DefaultSnapshot.DEFAULT_PRICES);
        }
        return toSnapshot(preferences.getLong(TIMESTAMP, 0), prices);
    }

    public void storeSnapshot(Snapshot snapshot) {
        ImmutableSet.Builder<String> prices = ImmutableSet.builder();
        for (Code code : snapshot.getCodes()) {
            // toPlainString keeps exponent form out of the stored text. For example, 1E-7 is
            // written 0.0000001, which new BigDecimal reads back to the same value.
            prices.add(code.getLetters() + DELIMITER + snapshot.price(code).toPlainString());
        }
        // One editor and one apply update both keys in memory at once; the disk write happens in
        // the background.
        preferences.edit()
                .putLong(TIMESTAMP, snapshot.getTimestamp().getTime())
                .putStringSet(PRICES, prices.build())
                .apply();
    }

    private Snapshot toSnapshot(long timestamp, Set<String> prices) {
        Map<Code, BigDecimal> map = new LinkedHashMap<Code, BigDecimal>();
        for (String price : prices) {
            // split takes a regex, and ':' matches itself literally, so "USD:1.5" gives the parts
            // USD and 1.5.
            String[] parts = price.split(DELIMITER);
            try {
                // NumberFormatException from new BigDecimal is an IllegalArgumentException, so the
                // same catch also skips an unreadable price.
                map.put(Code.from(parts[0]), new BigDecimal(parts[1]));
            } catch (IllegalArgumentException unknownCode) {
                // A code this version doesn't know has no place in the snapshot.
            }
        }
        // Entries keep the iteration order of the stored set, which carries no sort order. The
        // timestamp is milliseconds since the epoch, as storeSnapshot wrote it.
        return new SnapshotImpl(new Date(timestamp), ImmutableMap.copyOf(map));
    }
}
