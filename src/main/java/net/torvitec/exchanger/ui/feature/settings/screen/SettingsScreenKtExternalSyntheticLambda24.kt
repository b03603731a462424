/*
 * Captures the settings screen's text style, view model, time format, digit grouping mode, seven
 * mutable states, a text value, the user's entitlement and padding, and passes them all to
 * lambda24 whenever it is called with a Composer and change flags.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

class SettingsScreenKtExternalSyntheticLambda24(
    private val style: TextStyle,
    private val state: MutableState<*>,
    private val model: SettingsViewModel,
    private val state1: MutableState<*>,
    private val state2: MutableState<*>,
    private val format: TimeFormat,
    private val mode: DigitGroupingMode,
    private val state3: MutableState<*>,
    private val state4: MutableState<*>,
    private val state5: MutableState<*>,
    private val state6: MutableState<*>,
    private val text: String,
    private val entitlement: UserEntitlement,
    private val paddingValues: PaddingValuesImpl
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, changed: Int): Any {
        // Arguments go to lambda24 in constructor order, then the composer and flags; the order
        // must match lambda24's parameters, because all seven states share the MutableState<*>
        // type and a swap would still compile while wiring the wrong state.
        return lambda24(
            style,
            state,
            model,
            state1,
            state2,
            format,
            mode,
            state3,
            state4,
            state5,
            state6,
            text,
            entitlement,
            paddingValues,
            composer,
            changed
        )
    }
}
