/*
 * Wraps a TextStyle and a case number as a function of a Composer and change flags; each call
 * hands the style, composer and flags to one of five lambda21Case functions chosen by classId.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

class SettingsScreenKtExternalSyntheticLambda21(
    private val style: TextStyle,
    private val classId: Int
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, changed: Int): Any {
        // classId values 0 to 3 pick their matching case; any other value, negative or above 3,
        // falls through to lambda21Case4.
        return when (classId) {
            0 -> lambda21Case0(
                style,
                composer,
                changed
            )

            1 -> lambda21Case1(
                style,
                composer,
                changed
            )

            2 -> lambda21Case2(
                style,
                composer,
                changed
            )

            3 -> lambda21Case3(
                style,
                composer,
                changed
            )

            else -> lambda21Case4(
                style,
                composer,
                changed
            )
        }
    }
}
