/*
 * Dispatches one of twelve composable bodies through a single two-argument function object. The
 * constructor fixes capturedClassId and two captured values; each invoke casts those captures to
 * the types its chosen target expects and forwards invoke's own arguments as the Composer and an
 * Int. Ids 0 to 10 each map to one target, and any other id, negative ones included, falls to the
 * top app bar actions.
 */
package net.torvitec.exchanger

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.common.component.bottomsheet.bottomSheetActionButtonIcon
import net.torvitec.exchanger.ui.common.component.codeListItemContent
import net.torvitec.exchanger.ui.feature.favourites.screen.favouritesScreenDragHandle
import net.torvitec.exchanger.ui.feature.favourites.screen.favouritesScreenItem
import net.torvitec.exchanger.ui.feature.settings.screen.colourPaletteLabel
import net.torvitec.exchanger.ui.feature.settings.screen.darkThemeLabel
import net.torvitec.exchanger.ui.feature.settings.screen.languageLabel
import net.torvitec.exchanger.ui.feature.settings.screen.startScreenLabel
import net.torvitec.exchanger.ui.feature.settings.screen.timeFormatLabel
import net.torvitec.exchanger.ui.main.topAppBarActions
import net.torvitec.exchanger.ui.main.topAppBarNavigationIcon
import net.torvitec.exchanger.ui.navigation.AppNavigation
import sh.calvin.reorderable.ReorderableListItemScope

// Switch on capturedClassId to invoke the lambda body it stands for.
class ExchangerActivityLambda0(
    private val capturedClassId: Int,
    private val capture0: Any?,
    private val capture1: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * arg1 must be a Composer and arg2 an Int in every branch; any other type throws
     * ClassCastException before the target runs, as does a capture whose type does not match the
     * chosen branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // The result is whatever the chosen target returns, with capture0 and capture1 passed in
        // that order as the target's first two parameters.
        return when (capturedClassId) {
            0 -> ExchangerActivity.onCreateContent(capture0 as ExchangerActivity, capture1 as State<*>, arg1 as Composer, arg2 as Int)
            1 -> codeListItemContent(capture0 as (Code) -> Unit, capture1 as Code, arg1 as Composer, arg2 as Int)
            2 -> bottomSheetActionButtonIcon(capture0 as Painter, capture1 as String, arg1 as Composer, arg2 as Int)
            3 -> favouritesScreenItem(capture0 as Code, capture1 as List<Code>, arg1 as Composer, arg2 as Int)
            4 -> favouritesScreenDragHandle(capture0 as ReorderableListItemScope, capture1 as View, arg1 as Composer, arg2 as Int)
            // Ids 5 to 9 share one shape, a string array plus the setting value it labels, so only
            // the setting type differs among them.
            5 -> colourPaletteLabel(capture0 as Array<String>, capture1 as ColourPalette, arg1 as Composer, arg2 as Int)
            6 -> startScreenLabel(capture0 as Array<String>, capture1 as StartScreen, arg1 as Composer, arg2 as Int)
            7 -> timeFormatLabel(capture0 as Array<String>, capture1 as TimeFormat, arg1 as Composer, arg2 as Int)
            8 -> darkThemeLabel(capture0 as Array<String>, capture1 as DarkTheme, arg1 as Composer, arg2 as Int)
            9 -> languageLabel(capture0 as Array<String>, capture1 as Language, arg1 as Composer, arg2 as Int)
            10 -> topAppBarNavigationIcon(capture0 as AppNavigation, capture1 as (String) -> Unit, arg1 as Composer, arg2 as Int)
            else -> topAppBarActions(capture0 as List<*>, capture1 as MutableState<*>, arg1 as Composer, arg2 as Int)
        }
    }
}
