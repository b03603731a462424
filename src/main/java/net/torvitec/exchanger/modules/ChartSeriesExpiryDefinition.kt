/*
 * Supplies a chart series expiry to Koin from static configuration alone, so the scope and the
 * call parameters are never used.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.entity.chart.ChartSeriesExpiry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChartSeriesExpiryDefinition : Function2<Scope, ParametersHolder, ChartSeriesExpiry> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChartSeriesExpiry {
        val expiryValues = AppConfig.ChartRepositoryConfig

        // The three expiries are passed by position in day, week and month order, as read from the
        // chart repository configuration.
        return ChartSeriesExpiry(
            expiryValues.oneDayRangeExpiry,
            expiryValues.oneWeekRangeExpiry,
            expiryValues.oneMonthRangeExpiry
        )
    }
}
