/*
 * Publishes each computed quantity pair to the view model's from and to state holders.
 */
package net.torvitec.exchanger.ui.feature.converter

import java.math.BigDecimal

import kotlinx.coroutines.flow.FlowCollector

internal class QuantityCollector(private val model: ConverterViewModel) : FlowCollector<Pair<BigDecimal?, BigDecimal?>> {

    override suspend fun emit(value: Pair<BigDecimal?, BigDecimal?>) {
        // Both sides are written even when null, so a null replaces any earlier quantity.
        model._fromQuantity.value = value.first
        model._toQuantity.value = value.second
    }
}
