/*
 * Maps any value, including null, to a null key.
 */
package net.torvitec.exchanger.ui.feature.search

internal object NullItemKey : Function1<Any?, Void?> {
    override fun invoke(value: Any?): Void? = null
}
