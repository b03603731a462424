/*
 * Contract for fetching timestamped values for one currency code over a chart range.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo;

import java.util.List;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.code.Code;

public interface YahooChartSource {
    List<TimestampValue> retrieve(Code from, ChartRange range);
}
