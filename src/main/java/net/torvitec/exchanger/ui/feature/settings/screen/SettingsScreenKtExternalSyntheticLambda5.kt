/*
 * Holds a Painter and a case number, and on each call passes the painter, composer and change
 * flags to lambda5Case0, lambda5Case1 or lambda5Case2.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

class SettingsScreenKtExternalSyntheticLambda5(
    private val painter: Painter,
    private val classId: Int
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, changed: Int): Any {
        // Only 0 and 1 are matched; every other classId goes to lambda5Case2.
        return when (classId) {
            0 -> lambda5Case0(
                painter,
                composer,
                changed
            )

            1 -> lambda5Case1(
                painter,
                composer,
                changed
            )

            else -> lambda5Case2(
                painter,
                composer,
                changed
            )
        }
    }
}
