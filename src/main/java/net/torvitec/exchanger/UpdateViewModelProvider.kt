package net.torvitec.exchanger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import coil3.size.getKoinScope
import coil3.util.resolveViewModel

import net.torvitec.exchanger.ui.common.viewmodel.UpdateViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Serves as a no-argument factory that resolves UpdateViewModel through resolveViewModel, using
 * the activity's own ViewModelStore.
 */
internal class UpdateViewModelProvider(private val activity: ComponentActivity,
                                       private val qualifier: Qualifier?,
                                       private val extrasProducer: (() -> CreationExtras)?,
                                       private val parameters: (() -> ParametersHolder)?): () -> ViewModel {
    /**
     * When extrasProducer is null, the activity's default creation extras are used. The qualifier
     * and the parameters lambda are forwarded untouched, and the scope is looked up each time this
     * runs.
     */
    override fun invoke() = resolveViewModel(
        UpdateViewModel::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(activity),
        parameters = parameters,
    )
}
