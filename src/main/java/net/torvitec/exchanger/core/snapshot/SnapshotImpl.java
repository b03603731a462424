/*
 * A Snapshot backed by an immutable map from each code to its units per USD, plus the time the map
 * was taken. The age checks read the system clock on every call, so the same unchanged instance
 * turns stale as time passes.
 */
package net.torvitec.exchanger.core.snapshot;

import com.google.common.collect.ImmutableMap;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Set;

import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;

public class SnapshotImpl implements Snapshot {

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000. The long literal makes the constant a
     * long.
     */
    private static final long STALE_AFTER_MS = 60 * 60 * 1000L;

    /**
     * The decimal places kept in a calculated pair price.
     */
    private static final int SCALE = 12;

    private final Date timestamp;
    private final ImmutableMap<Code, BigDecimal> prices;

    public SnapshotImpl(Date timestamp, ImmutableMap<Code, BigDecimal> prices) {
        this.timestamp = timestamp;
        this.prices = prices;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isStale() {
        // The comparison is strict, so a snapshot exactly 3,600,000 ms old is still current. A
        // timestamp in the future gives a negative age, which also counts as current.
        return System.currentTimeMillis() - timestamp.getTime() > STALE_AFTER_MS;
    }

    @Override
    public boolean isCurrent() {
        return !isStale();
    }

    @Override
    public Set<Code> getCodes() {
        // Returns the immutable map's own key set, so callers cannot change the prices through it.
        return prices.keySet();
    }

    @Override
    public boolean contains(Code code) {
        return prices.containsKey(code);
    }

    @Override
    public BigDecimal price(Code code) {
        return prices.get(code);
    }

    /**
     * Both prices are per USD, so the quote's price over the base's is the pair's price.
     */
    @Override
    public BigDecimal calculate(Pair pair) {
        BigDecimal base = prices.get(pair.getBase());
        BigDecimal quote = prices.get(pair.getQuote());
        // A zero base price would make the division fail, so it is answered with zero, the same as
        // a missing code.
        if (base == null || quote == null || base.signum() == 0) {
            return BigDecimal.ZERO;
        }
        // With EUR at 0.9 per USD as the base and JPY at 150 per USD as the quote, 150 / 0.9 gives
        // 166.666666666667 at 12 places, with the last digit rounded half-even.
        return quote.divide(base, SCALE, RoundingMode.HALF_EVEN);
    }
}
