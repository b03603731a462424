/*
 * Contract for asking whether chart data can be served for a pair, for a pair over one range, or
 * for a single code, and for listing a pair's ranges.
 */
package net.torvitec.exchanger.infrastructure.chart;

import java.util.List;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;

public interface ChartAvailabilityRepository {
    boolean isAvailable(CodePair pair, ChartRange range);
    boolean isAvailable(CodePair pair);
    boolean isAvailable(Code code);
    List<ChartRange> findRanges(CodePair pair);
}
