/*
 * Contract for a provider that fetches a pair's Series over a range; MasterChartSource both
 * implements it and composes several.
 */
package net.torvitec.exchanger.infrastructure.chart;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.chart.Series;
import net.torvitec.exchanger.domain.model.code.CodePair;

public interface ChartSource {
    Series retrieve(CodePair pair, ChartRange range);
}
