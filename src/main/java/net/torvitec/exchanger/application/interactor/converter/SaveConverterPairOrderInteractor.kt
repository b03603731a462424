/*
 * Stores the direction of a code pair in preferences. It writes the Ascending or Descending name
 * under a key made from the pair's unique value.
 */
package net.torvitec.exchanger.application.interactor.converter

import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveConverterPairOrderInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(pair: CodePair) {
        // A pair whose isOrdered is true is saved as Ascending, and any other pair as Descending.
        val order = if (pair.isOrdered) CodePair.Order.Ascending else CodePair.Order.Descending
        // Storing the enum name lets the loader restore it with valueOf.
        preferencesRepository.saveString(pair.toPairOrderKey(), order.name)
    }

    private fun CodePair.toPairOrderKey() = "$KeyPairOrder.$unique"

    companion object {
        private const val KeyPairOrder = "converter.pair.order"
    }
}
