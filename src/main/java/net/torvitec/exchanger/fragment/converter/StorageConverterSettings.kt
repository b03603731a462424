/*
 * Implements the converter settings on top of the preferences repository, mapping each setting to
 * string-keyed rows. The sticky amount is stored as a code and a quantity. It is read back through
 * storage queries, and the quantity is normalized on load. Pair order is stored per pair as the
 * name of an order value and rebuilt from the given pair when read.
 */
package net.torvitec.exchanger.fragment.converter

import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.Amount
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.util.MoreMath

class StorageConverterSettings(private val preferencesRepository: PreferencesRepository) : ConverterSettings {

    override fun loadPairOrder(pair: CodePair): CodePair? {
        val rowKey = toPairOrderKey(pair)
        // A pair that was never saved has no row and yields null at once.
        val rowValue = preferencesRepository.findString(rowKey) ?: return null

        // Empty or unknown stored values yield no order
        val order = if (rowValue.isNotEmpty()) {
            try {
                CodePair.Order.valueOf(rowValue)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            null
        }
        if (order == null) {
            return null
        }

        return when (order) {
            CodePair.Order.Ascending -> pair.ascending()
            CodePair.Order.Descending -> pair.descending()
        }
    }

    override fun loadStickyAmount(): Amount {
        // Both rows must already exist; if either is missing, the !! throws NullPointerException.
        val code = preferencesRepository.findCode(StorageQuery.converterStickyCode)!!
        val quantity = MoreMath.normalize(preferencesRepository.findBigDecimal(StorageQuery.converterStickyQuantity)!!)
        return Amount(code, quantity)
    }

    override fun saveStickyAmount(amount: Amount) {
        val rows = listOf(
                Pair("converter.sticky.code", amount.code.name),
                Pair("converter.sticky.quantity", amount.quantity))
        preferencesRepository.save(rows)
    }

    override fun savePairOrder(pair: CodePair) {
        // An ordered pair is recorded as Ascending and any other as Descending, so loading
        // rebuilds it through ascending() or descending().
        val order = if (pair.isOrdered) CodePair.Order.Ascending else CodePair.Order.Descending
        val rowKey = toPairOrderKey(pair)
        preferencesRepository.saveString(rowKey, order.name)
    }

    /**
     * The key is converter.pair.order, then a dot, then the pair's unique value.
     */
    private fun toPairOrderKey(pair: CodePair) = "$KeyPairOrder.${pair.unique}"

    companion object {
        private const val KeyPairOrder = "converter.pair.order"
    }
}
