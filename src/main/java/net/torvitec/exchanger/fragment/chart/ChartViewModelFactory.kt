/*
 * Resolves the ChartViewModel through Koin into the view-model store of whatever ownerProducer
 * returns, so that owner decides how widely the instance is shared.
 */
package net.torvitec.exchanger.fragment.chart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChartViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChartViewModel {

    override fun invoke(): ChartViewModel {
        val owner = ownerProducer
        // Extras come from extrasProducer when one is given, otherwise from the fragment's
        // defaults; the key is null, and the Koin scope is always the fragment's, not the owner's.
        return resolveViewModel(ChartViewModel::class, owner().viewModelStore, null, extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
