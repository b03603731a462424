/*
 * Key function that returns null for any argument.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

internal object RatesItemsKeyDefault : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
