/*
 * Collects every currency code held in the app's data store: the favourites plus the codes behind
 * the rates amount, the converter pair and amount, the charts pair and the banknotes selection.
 * Each flow is read once with first(), so the result is a snapshot taken at call time, and absent
 * values are skipped.
 */
package net.torvitec.exchanger.application.interactor

import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class LoadSpecifiedCodesInteractor(
    private val applicationDataStore: ApplicationDataStore
) {

    suspend operator fun invoke(): Set<Code> {
        val favourites = applicationDataStore.favouritesCodes.first() ?: emptyList()
        val ratesAmount = applicationDataStore.ratesAmount.first()
        val converterPair = applicationDataStore.converterPair.first()
        val converterAmount = applicationDataStore.converterAmount.first()
        val chartsPair = applicationDataStore.chartsPair.first()
        val banknotesCode = applicationDataStore.banknotesCode.first()

        val codes = listOf(
            favourites,
            listOf(
                ratesAmount?.code,
                converterPair?.base, converterPair?.quote,
                converterAmount?.code,
                chartsPair?.base, chartsPair?.quote,
                banknotesCode
            ).mapNotNull { it }
        ).flatten()

        // Duplicates collapse here, so a converter base that is also a favourite appears once,
        // keeping its first position.
        return codes.toSet()
    }
}
