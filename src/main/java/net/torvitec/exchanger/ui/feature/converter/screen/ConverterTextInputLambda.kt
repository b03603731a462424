package net.torvitec.exchanger.ui.feature.converter.screen

import java.util.Locale
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

// Text input callback; kind selects which of the two handlers receives the text.
class ConverterTextInputLambda(
    val model: ConverterViewModel,
    val locale: Locale,
    val kind: Int,
) : Function1<String, Any?> {

    override fun invoke(text: String): Any? =
        when (kind) {
            // Only kind 0 reaches the primary handler; every other value, negatives included, goes
            // to the secondary one.
            0 -> onPrimaryTextInput(model, locale, text)
            else -> onSecondaryTextInput(model, locale, text)
        }
}
