/*
 * Acts as a () -> ViewModel factory for BillingViewModel: each call gathers the activity's
 * ViewModelStore, extras, qualifier and scope and hands them to resolveViewModel.
 */
package net.torvitec.exchanger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import coil3.size.getKoinScope
import coil3.util.resolveViewModel

import net.torvitec.exchanger.ui.common.viewmodel.BillingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class BillingViewModelProvider(private val activity: ComponentActivity,
                                        private val qualifier: Qualifier?,
                                        private val extrasProducer: (() -> CreationExtras)?,
                                        private val parameters: (() -> ParametersHolder)?): () -> ViewModel {
    /**
     * The default creation extras are used only when no extrasProducer was supplied. The
     * parameters lambda is passed through unevaluated, and nothing from a previous call is reused.
     */
    override fun invoke() = resolveViewModel(
        BillingViewModel::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(activity),
        parameters = parameters,
    )
}
