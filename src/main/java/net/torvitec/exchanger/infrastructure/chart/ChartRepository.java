/*
 * Contract for fetching the chart Series of a currency pair over one ChartRange.
 */
package net.torvitec.exchanger.infrastructure.chart;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.chart.Series;
import net.torvitec.exchanger.domain.model.code.CodePair;

public interface ChartRepository {
    Series retrieve(CodePair pair, ChartRange range);
}
