/*
 * Shows a modal dialog where the user types the rate from one currency code to another, pre-filled
 * with the current rate. The text field value lives in remembered state, and both the OK button
 * and the keyboard Done action pass its text through submitRate, which calls onSubmit only for a
 * positive number. Focus is requested on first composition so typing can start at once. The dialog
 * never hides itself, so the caller must remove it after onSubmit or onDismiss.
 */
package net.torvitec.exchanger.ui.feature.converter.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.torvitec.exchanger.domain.model.code.Code
import java.math.BigDecimal
import java.math.MathContext

@Composable
fun CustomRateDialog(
    from: Code,
    to: Code,
    currentRate: BigDecimal?,
    onSubmit: (BigDecimal) -> Unit,
    onDismiss: () -> Unit
) {
    // MathContext(5) keeps five significant digits, so 1.234567 becomes 1.2346. toPlainString
    // avoids exponent form for tiny rates such as 0.00000012345. A null rate leaves the field
    // empty.
    val initialText = currentRate?.round(MathContext(5))?.toPlainString().orEmpty()
    // The cursor starts after the pre-filled text. remember has no keys, so a new currentRate
    // while the dialog is shown does not reset the text.
    val value = remember { mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length))) }
    val focus = remember { FocusRequester() }

    // The Unit key runs this once while the dialog stays in composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focus.requestFocus() }

    // Returns null for empty or malformed text, including a comma separator as in 1,5.
    fun parseRate(text: String): BigDecimal? = text.toBigDecimalOrNull()

    fun submitRate(raw: String) {
        val rate = parseRate(raw)
        // Zero, negative and unparsable input is ignored, so Done or OK leaves the dialog open
        // with the text unchanged.
        if (rate != null && rate.signum() > 0) onSubmit(rate)
    }

    // Back presses and taps outside the dialog route to onDismiss, the same as Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Custom rate") },
        text = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = "1 ${from.name} =",
                    style = MaterialTheme.typography.bodyLarge
                )

                OutlinedTextField(
                    value = value.value,
                    onValueChange = { value.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focus),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.End),
                    suffix = { Text(" ${to.name}", style = MaterialTheme.typography.bodyLarge) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { submitRate(value.value.text) }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant
                    )
                )
            }
        },
        confirmButton = {
            val canSave = parseRate(value.value.text)?.signum()?.let { it > 0 } == true
            Button(onClick = { submitRate(value.value.text) }, enabled = canSave) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }
    )
}
