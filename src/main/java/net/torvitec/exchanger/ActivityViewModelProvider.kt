/*
 * Resolves the ActivityViewModel through resolveViewModel each time an instance is called, so it
 * can be passed wherever a no-argument () -> ViewModel factory is expected.
 */
package net.torvitec.exchanger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import coil3.size.getKoinScope
import coil3.util.resolveViewModel

import net.torvitec.exchanger.ui.common.viewmodel.ActivityViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ActivityViewModelProvider(private val activity: ComponentActivity,
                                         private val qualifier: Qualifier?,
                                         private val extrasProducer: (() -> CreationExtras)?,
                                         private val parameters: (() -> ParametersHolder)?): () -> ViewModel {
    /**
     * Extras come from extrasProducer when one is given and from the activity's defaults
     * otherwise. The parameters lambda is handed on without being invoked here, and the scope is
     * looked up again on every call.
     */
    override fun invoke() = resolveViewModel(
        ActivityViewModel::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(activity),
        parameters = parameters,
    )
}
