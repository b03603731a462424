/*
 * Contract for prices and rates fixed at one timestamp: callers can check it against an instant
 * and duration, test that prices exist for every code in a set, and look up a price per code or a
 * rate per pair.
 */
package net.torvitec.exchanger.domain.model.rate;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.Set;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;

/**
 * Snapshot of prices and rates at one point in time.
 */
public interface RatesSnapshot {

    Instant getTimestamp();

    boolean within(Instant instant, Duration duration);

    boolean hasPricesForAll(Set<? extends Code> codes);

    BigDecimal priceFor(Code code);

    BigDecimal rateFor(CodePair pair);
}
