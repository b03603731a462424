/*
 * Supplies ConsentViewModel through resolveViewModel whenever the instance is invoked, which lets
 * it stand in for a () -> ViewModel factory.
 */
package net.torvitec.exchanger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import coil3.size.getKoinScope
import coil3.util.resolveViewModel

import net.torvitec.exchanger.ui.common.viewmodel.ConsentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConsentViewModelProvider(private val activity: ComponentActivity,
                                        private val qualifier: Qualifier?,
                                        private val extrasProducer: (() -> CreationExtras)?,
                                        private val parameters: (() -> ParametersHolder)?): () -> ViewModel {
    /**
     * The extras come from extrasProducer if present and otherwise fall back to the activity's
     * defaults. The qualifier and the parameters lambda pass through unchanged, and the scope is
     * fetched anew on each call.
     */
    override fun invoke() = resolveViewModel(
        ConsentViewModel::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(activity),
        parameters = parameters,
    )
}
