/*
 * Pairs an Int with a case number and, when called with a Composer, sends the value, composer and
 * change flags to one of five functions picked by classId.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import androidx.compose.runtime.Composer
import net.torvitec.exchanger.ui.common.component.unlockedOrientationLambda

class SettingsScreenKtExternalSyntheticLambda4(
    private val value: Int,
    private val classId: Int
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, changed: Int): Any {
        // Any classId outside 0 to 3 reaches lambda4Case4.
        return when (classId) {
            0 -> lambda4Case0(
                value,
                composer,
                changed
            )

            // Case 1 calls unlockedOrientationLambda from the common component package instead of
            // a lambda4 function in this package.
            1 -> unlockedOrientationLambda(
                value,
                composer,
                changed
            )

            2 -> lambda4Case2(
                value,
                composer,
                changed
            )

            3 -> lambda4Case3(
                value,
                composer,
                changed
            )

            else -> lambda4Case4(
                value,
                composer,
                changed
            )
        }
    }
}
