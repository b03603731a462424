/*
 * Shows each non-null Notification from a flow as a snackbar, with text from
 * NotificationMessageService. Only FavouritesCodeRemoved gets an action label, and pressing it
 * passes the code and index to onUndoRemoveFavourite. Because showSnackbar suspends until
 * dismissal, notifications are shown one after another.
 */
package net.torvitec.exchanger.ui.main

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.notification.FavouritesCodeRemoved
import net.torvitec.exchanger.domain.model.notification.Notification
import net.torvitec.exchanger.ui.common.notification.NotificationMessageService

internal class NotificationSnackbarCollector(
    private val notificationMessageService: NotificationMessageService,
    private val snackbarHostState: SnackbarHostState,
    private val onUndoRemoveFavourite: (Code, Int) -> Unit,
    private val contextDelegate: State<Context>,
    private val undoLabelDelegate: State<String?>
) : FlowCollector<Notification?> {

    override suspend fun emit(value: Notification?) {
        // No pending notification: nothing to show
        if (value == null) {
            return
        }

        // Context and undo label are read from State at each emit, so every snackbar uses current
        // values rather than those captured at construction.
        val context = contextDelegate.value
        val message = notificationMessageService.toMessage(context, value)

        if (value !is FavouritesCodeRemoved) {
            snackbarHostState.showSnackbar(message)
            return
        }

        val actionLabel = undoLabelDelegate.value
        val result = snackbarHostState.showSnackbar(message, actionLabel)
        // Only an action press triggers the callback; any other dismissal does nothing more.
        if (result == SnackbarResult.ActionPerformed) {
            onUndoRemoveFavourite(value.code, value.index)
        }
    }
}
