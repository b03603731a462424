/*
 * Asks the user to renew an expired annual pass, with a renew button and a not-now button. The
 * dialog keeps no state: it shows while the caller composes it, and neither callback closes it, so
 * the caller must stop composing it in both onConfirm and onDismiss.
 */
package net.torvitec.exchanger.ui.common.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.torvitec.exchanger.R

/**
 * Shows the expired-pass dialog. onDismiss goes to both the dismiss request and the dismiss
 * button, so closing the dialog by any means runs the same callback as the dismiss button.
 */
@Composable
fun AnnualPassExpiredDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onConfirm) {
                // Renew is the filled button and Not now the text button, which gives renewal the
                // stronger emphasis.
                Text(stringResource(R.string.annual_pass_expired_dialog_button_renew))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.annual_pass_expired_dialog_button_not_now))
            }
        },
        icon = {
            Icon(
                painter = painterResource(R.drawable.warning_24px),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        title = { Text(stringResource(R.string.annual_pass_expired_dialog_title)) },
        text = { Text(stringResource(R.string.annual_pass_expired_dialog_message)) }
    )
}
