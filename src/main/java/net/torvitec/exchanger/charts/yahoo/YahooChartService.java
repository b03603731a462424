/*
 * Turns the older core pair's codes into domain codes by enum name, then asks
 * YahooChartAvailability about the resulting pair.
 */
package net.torvitec.exchanger.charts.yahoo;

import com.google.common.base.Enums;

import net.torvitec.exchanger.charts.ChartService;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.domain.code.CodePair;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.availability.YahooChartAvailability;

/**
 * Charts from Yahoo: a pair has them where both its codes are in the Yahoo chart table. A code the
 * app no longer knows has none.
 */
public class YahooChartService implements ChartService {

    private final YahooChartAvailability availability = new YahooChartAvailability();

    @Override
    public boolean isAvailable(Pair pair) {
        final Code base = toCode(pair.getBase());
        final Code quote = toCode(pair.getQuote());
        // The && chain stops at the first null, so availability is checked only when both codes
        // converted.
        return base != null && quote != null && availability.isAvailable(new CodePair(base, quote));
    }

    private static Code toCode(net.torvitec.exchanger.core.Code code) {
        // Guava's Enums.getIfPresent gives an absent Optional for an unknown name, and orNull
        // turns that into null instead of throwing.
        return Enums.getIfPresent(Code.class, code.name()).orNull();
    }
}
