/*
 * Contract for fetching the datestamped values of a single currency pair; it takes no range
 * argument and returns a non-null list.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online;

import java.util.List;

import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.domain.DatestampValue;

import org.jetbrains.annotations.NotNull;

public interface OnlineChartSource {
    @NotNull
    List<DatestampValue> retrieve(@NotNull CodePair codePair);
}
