/*
 * Sets a produced state to whether the clipboard holds text, gated by calculatorScreenLambda11 on
 * the context-menu flag.
 */
package net.torvitec.exchanger.ui.feature.calculator.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import net.torvitec.exchanger.ui.common.ClipboardHelper

private suspend fun clipboardHasText(
    scope: ProduceStateScope<Boolean?>,
    clipboard: ClipboardHelper,
    showContextMenu: MutableState<Boolean>
) {
    // When this check is false, scope.value stays as it was.
    if (calculatorScreenLambda11(showContextMenu)) {
        scope.value = clipboard.hasText()
    }
}
