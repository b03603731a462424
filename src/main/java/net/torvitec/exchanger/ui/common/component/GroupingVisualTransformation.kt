/*
 * Displays a numeric string with a grouping separator every three digits in its integer part,
 * leaving everything from the first decimal separator onward unchanged. filter rebuilds the
 * display text and returns an offset mapping that moves the cursor between the raw and displayed
 * text by counting grouping separators.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class GroupingVisualTransformation(private val decimalSeparator: Char,
                                   private val groupingSeparator: Char) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val out = text.text

        val originalIntPart = out.indexOf(decimalSeparator).takeIf { it >= 0 }?.let { out.substring(0, it) } ?: out
        // The fractional part keeps the decimal separator itself and is empty when there is none.
        val originalFracPart = out.indexOf(decimalSeparator).takeIf { it >= 0 }?.let { out.substring(it) }.orEmpty()

        // Insert a grouping separator before every third digit counted from the right
        val builder = StringBuilder()
        originalIntPart.forEachIndexed { index, char ->
            if ((originalIntPart.length - index) % 3 == 0 && index != 0) builder.append(groupingSeparator)
            builder.append(char)
        }
        val out2 = builder.append(originalFracPart).toString()

        val newText = AnnotatedString(out2)

        return TransformedText(newText, object : OffsetMapping {

            override fun originalToTransformed(offset: Int): Int {
                if (offset <= 0) return 0
                val textLen = out.length

                val offsetValue = if (offset > textLen) textLen else offset
                var originalCount = 0
                var counter = 0

                // Walks the displayed text until offset raw characters have been passed; for
                // "1234567", offset 4 returns 5, just after "1,234".
                for (i in out2.indices) {
                    val char = out2[i]
                    if (originalCount == offsetValue) break
                    counter++
                    if (char != groupingSeparator) originalCount++
                }
                return counter
            }

            override fun transformedToOriginal(offset: Int): Int {
                if (offset <= 0) return 0
                val textLen = out2.length
                val offsetValue = if (offset > textLen) textLen else offset
                // Subtracts the separators before the offset, so displayed offset 5 in "1,234,567"
                // maps back to 4.
                var counter = offsetValue
                for (i in 0 until offsetValue) {
                    val char = out2[i]
                    if (char == groupingSeparator) counter--
                }
                return if (counter > out.length) out.length else counter
            }
        })
    }
}
