/*
 * Provides the converter's amount editor, which pairs an outlined text field with a calculator
 * button. The field's text is held locally: while it is unfocused, it shows the incoming amount
 * formatted for the code's decimal places. While it is focused, it keeps what the user types,
 * filtered to digits and at most one decimal separator. Digit grouping is only drawn through a
 * visual transformation, so the stored and reported text never contains grouping separators. A
 * wrapped clipboard, provided only to the field, rewrites copied text using that same
 * transformation's offset mapping.
 */
package net.torvitec.exchanger.ui.feature.converter.component

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.common.LocalDigitGroupingMode
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.component.GroupingVisualTransformation
import net.torvitec.exchanger.ui.common.component.button.BasicOutlinedIconButton
import net.torvitec.exchanger.util.math.NumberFormatter

/**
 * Reports each cleaned edit through onValueChange as a plain string of digits and one optional
 * decimal separator. placeholderLength defaults to the code name's length, so by default the
 * placeholder gets no padding.
 */
@Composable
fun ConverterAmountEditableTextField(
    code: Code,
    amount: BigDecimal?,
    showLabel: Boolean,
    modifier: Modifier,
    placeholderLength: Int = code.name.length,
    onValueChange: (String) -> Unit,
    onCalculatorClick: () -> Unit,
) {
    val locale = LocalLocale.current
    val digitGroupingMode = LocalDigitGroupingMode.current
    // Holds the raw, ungrouped text and selection; the clipboard wrapper and the focus handler
    // read and rewrite this same state.
    var amountText by remember { mutableStateOf(TextFieldValue("")) }
    var focused by remember { mutableStateOf(false) }

    // Reruns whenever amount or focus changes, so losing focus reformats the text. While focused,
    // incoming amounts never overwrite what the user is typing, and a null amount leaves the text
    // as it is.
    LaunchedEffect(amount, focused) {
        if (!focused && amount != null) {
            val formatted = NumberFormatter.decimal(
                amount,
                locale,
                false,
                DecimalPlacesRepository.findDecimalPlacesOrFallback(code),
            )
            // Places the caret after the last character of the reformatted text.
            amountText = TextFieldValue(formatted, TextRange(formatted.length))
        }
    }

    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Read from the locale on every recomposition; the transformation below is keyed on
        // locale, so it picks up new separators when the locale changes.
        val symbols = DecimalFormatSymbols.getInstance(locale)
        val decimalSeparator = symbols.decimalSeparator
        val groupingSeparator = symbols.groupingSeparator

        val visualTransformation: VisualTransformation = remember(locale, digitGroupingMode.isEnabled) {
            if (digitGroupingMode.isEnabled)
                GroupingVisualTransformation(decimalSeparator, groupingSeparator)
            else
                VisualTransformation.None
        }

        // Wrap the Clipboard so that copying strips grouping separators from the text.
        val platformClipboard = LocalClipboard.current
        // The lambdas read amountText through its state delegate, so a copy sees the field's
        // current text rather than the text at the time this object was remembered.
        val groupingClipboard = remember(platformClipboard, visualTransformation) {
            object : Clipboard {
                override suspend fun getClipEntry(): ClipEntry? =
                    platformClipboard.getClipEntry()

                override suspend fun setClipEntry(clipEntry: ClipEntry?) {
                    // Only the first clip item's text is considered; entries without text fall
                    // through to the final branch unchanged.
                    val rawText = clipEntry?.clipData?.getItemAt(0)?.text?.toString()
                    // A null entry is forwarded as null to the platform clipboard.
                    if (clipEntry == null) {
                        platformClipboard.setClipEntry(null)
                    } else if (rawText != null) {
                        val field = amountText
                        val plainText = field.annotatedString.text
                        val transformed = visualTransformation.filter(AnnotatedString(plainText))
                        // Locates the copied raw text in the untransformed field text; if it
                        // occurs more than once, the first occurrence is used.
                        val startInField = plainText.indexOf(rawText)
                        if (startInField >= 0) {
                            val endInField = startInField + rawText.length
                            // Maps the raw start and end offsets into the displayed, grouped text,
                            // so the copied span matches what the user sees.
                            val startVis = transformed.offsetMapping.originalToTransformed(startInField)
                            val endVis = transformed.offsetMapping.originalToTransformed(endInField)
                            // Only separators at the edges are removed: a grouped span of ",234,"
                            // becomes "234", while any inner separators are kept.
                            val grouped = transformed.text.text.substring(startVis, endVis)
                                .removePrefix(groupingSeparator.toString())
                            val sepStr = groupingSeparator.toString()
                            val stripped = if (grouped.endsWith(sepStr))
                                grouped.substring(0, grouped.length - sepStr.length) else grouped
                            platformClipboard.setClipEntry(
                                ClipEntry(ClipData.newPlainText("amount", stripped))
                            )
                        } else {
                            // Text that is not found in the field, for example from another
                            // source, is passed through untouched.
                            platformClipboard.setClipEntry(clipEntry)
                        }
                    } else {
                        platformClipboard.setClipEntry(clipEntry)
                    }
                }

                override val nativeClipboard
                    get() = platformClipboard.nativeClipboard
            }
        }

        // Only composables inside this provider, which means only the text field, copy through the
        // wrapper.
        CompositionLocalProvider(LocalClipboard provides groupingClipboard) {
            OutlinedTextField(
                value = amountText,
                onValueChange = { newValue: TextFieldValue ->
                    val selection = newValue.selection
                    val filtered = newValue.annotatedString.text
                        .filter { it.isDigit() || it == decimalSeparator }

                    // Enforce at most one decimal separator
                    val clean = if (filtered.count { it == decimalSeparator } > 1) {
                        // Keeps the first decimal separator and drops every later one, so "1.2.3"
                        // with '.' as the separator becomes "1.23".
                        val idx = filtered.indexOf(decimalSeparator)
                        // Filtering can shorten the text, so the selection below is clamped to the
                        // new length to keep it in range.
                        filtered.substring(0, idx + 1) + filtered.substring(idx + 1)
                            .filter { it != decimalSeparator }
                    } else filtered

                    val safeSel = TextRange(
                        start = selection.start.coerceIn(0, clean.length),
                        end = selection.end.coerceIn(0, clean.length),
                    )
                    amountText = amountText.copy(text = clean, selection = safeSel)
                    onValueChange(clean)
                },
                modifier = modifier
                    .weight(1f)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // On gaining focus, moves the caret to the end of the current text.
                            focused = true
                            val len = amountText.annotatedString.text.length
                            amountText = amountText.copy(selection = TextRange(len, len))
                        } else {
                            // Clearing the flag lets the effect above replace the typed text with
                            // the formatted amount.
                            focused = false
                        }
                    }
                    .heightIn(min = 56.dp),
                readOnly = false,
                textStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 20.sp, textAlign = TextAlign.End),
                label = if (showLabel) {
                    { Text("") }
                } else null,
                placeholder = {
                    Placeholder(code, placeholderLength)
                },
                visualTransformation = visualTransformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done,
                ),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
                ),
            )
        }

        // fillMaxHeight with a 1:1 aspect ratio makes the button a square. Its side matches the
        // row's height, which IntrinsicSize.Min sizes to the text field.
        BasicOutlinedIconButton(
            painter = painterResource(R.drawable.calculate_24px),
            onClick = onCalculatorClick,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f, false)
                .testTag("converter_calculator_button"),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Renders the code name as the field's placeholder, padded on the right to the requested length.
 */
@Composable
private fun Placeholder(code: Code, length: Int) {
    // The placeholder is the code name, padded on the right with spaces up to the desired length.
    val template = code.name

    // Check the desired length is reasonable
    require(length >= 0) { "Desired length $length is less than zero." }

    // Returns template itself if we want fewer characters than the template has
    // Otherwise, pad the template with enough characters to match the desired length
    val placeholderText = if (length <= template.length) {
        // A name longer than length is shown in full and never truncated.
        template.substring(startIndex = 0, endIndex = template.length)
    } else {
        // For example, a name of "USD" with length 5 becomes "USD" followed by two spaces.
        template.padEnd(length = length, padChar = ' ')
    }

    // With a monospace font, the padding spaces take the same width as letters, so placeholders
    // padded to one length render at equal width.
    Text(
        text = placeholderText,
        modifier = androidx.compose.ui.Modifier.padding(start = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 18.sp,
        fontFamily = FontFamily.Monospace,
        style = MaterialTheme.typography.bodyLarge,
    )
}
