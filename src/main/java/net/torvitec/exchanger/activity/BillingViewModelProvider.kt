/*
 * Looks up or creates the BillingViewModel for an activity through Koin, tying it to the
 * activity's ViewModelStore so that repeated invocations during the store's life return the same
 * instance.
 */
package net.torvitec.exchanger.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import net.torvitec.exchanger.activity.viewmodel.BillingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BillingViewModelProvider(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : () -> BillingViewModel {

    override fun invoke(): BillingViewModel {
        val store = activity.viewModelStore
        // Extras from the caller's producer win; without a producer, the activity's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()

        // Koin's scope supplies the ViewModel's dependencies, and passing the parameters function
        // on keeps their construction lazy.
        return resolveViewModel(
                vmClass = BillingViewModel::class,
                viewModelStore = store,
                key = null,
                extras = extras,
                qualifier = qualifier,
                scope = scope,
                parameters = parameters
        )
    }
}
