/*
 * Persists each emitted amount through the view model's save interactor, running every save on the
 * IO dispatcher.
 */
package net.torvitec.exchanger.ui.feature.converter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import net.torvitec.exchanger.domain.model.Amount

internal class AmountCollector(private val model: ConverterViewModel) : FlowCollector<Amount> {

    override suspend fun emit(value: Amount) {
        // Collection of the next amount waits until this save returns.
        withContext(Dispatchers.IO) { model.saveConverterAmountInteractor(value) }
    }
}
