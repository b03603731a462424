/*
 * Navigates only when the controller's current destination is one of the allowed source ids, so a
 * repeated or late navigation request from another screen is dropped.
 */
package net.torvitec.exchanger.infrastructure

import androidx.navigation.NavController
import androidx.navigation.NavDirections

object SafeNavigation {

    fun navigate(controller: NavController, directions: NavDirections, sourceId: Int) {
        navigate(controller, directions, setOf(sourceId))
    }

    fun navigate(controller: NavController, directions: NavDirections, sources: Set<Int>) {
        val currentDestination = controller.currentDestination
        if (currentDestination != null && currentDestination.id in sources) {
            controller.navigate(directions)
        }
    }
}
