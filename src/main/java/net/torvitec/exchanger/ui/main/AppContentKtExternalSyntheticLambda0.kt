/*
 * Bundles a coroutine scope, navigation rail state and navigation item into a no-argument
 * callable. Each call forwards all three to one of two functions, chosen by delegateCallback.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.material3.WideNavigationRailState
import kotlinx.coroutines.CoroutineScope

class AppContentKtExternalSyntheticLambda0(
    val scope: CoroutineScope,
    val drawerState: WideNavigationRailState,
    val item: NavigationItem,
    val delegateCallback: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Only 0 selects the first function. Any other value, including negatives, goes to the
        // second.
        return when (delegateCallback) {
            0 -> appContentLambda9InB2182mpmgGtNtK2t6kfr5jbY(scope, drawerState, item)
            else -> appContentLambdaFaq7DRk329aVI3rAtj2CWatK_KA(scope, drawerState, item)
        }
    }
}
