/*
 * Looks up a CurrencyContextMenuHandler in the component's Koin scope on every invocation, with
 * the stored qualifier and optional parameter supplier, and keeps no reference to the result.
 */
package net.torvitec.exchanger.fragment.chart

import android.content.ComponentCallbacks
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CurrencyContextMenuHandlerLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> CurrencyContextMenuHandler {

    override fun invoke() = callbacks.getKoinScope().get<CurrencyContextMenuHandler>(qualifier, parameters)
}
