/*
 * A read-only view of one set of USD-based prices, with age checks and cross-pair pricing derived
 * from them.
 */
package net.torvitec.exchanger.core.snapshot;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;

/**
 * The prices of every known code against USD at one moment.
 */
public interface Snapshot {

    Date getTimestamp();

    /**
     * True once the prices are older than an hour, so a refresh is due.
     */
    boolean isStale();

    /**
     * True while the prices are at most an hour old, so no refresh is needed.
     */
    boolean isCurrent();

    Set<Code> getCodes();

    boolean contains(Code code);

    /**
     * Units of the code that one USD buys; null for a code the snapshot doesn't hold.
     */
    BigDecimal price(Code code);

    /**
     * Units of the quote that one unit of the base buys; zero when either code has no price.
     */
    BigDecimal calculate(Pair pair);
}
