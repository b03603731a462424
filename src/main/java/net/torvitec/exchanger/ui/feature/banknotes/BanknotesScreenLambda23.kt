/*
 * Packs five captured values into one three-argument composable function object whose classId
 * picks the body: banknotes, charts or converter sheet content for 0 to 2, and a settings
 * entitlement item for any other value. The first three bodies take a ColumnScope as their first
 * argument and the last takes a LazyItemScope, and all of them take a Composer and a changed-flags
 * Int. Each slot's type is fixed only by the branch that reads it, so whoever builds the object
 * must pair the classId with matching captures.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.ui.feature.charts.ChartsViewModel
import net.torvitec.exchanger.ui.feature.charts.screen.chartsSheetContent
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel
import net.torvitec.exchanger.ui.feature.converter.screen.converterSheetContent
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel
import net.torvitec.exchanger.ui.feature.settings.screen.settingsEntitlementItem
import kotlin.reflect.KFunction

/** Shared three-argument composable lambda; [classId] selects which body runs. */
class BanknotesScreenLambda23(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The same slot holds different types per branch: third is a KFunction for the banknotes
        // sheet, a MutableState for charts and converter, and a String for the settings item,
        // while fifth is a State or a UserEntitlement; a mismatch fails at the cast.
        return when (classId) {
            0 -> banknotesSheetContent(
                first as CoroutineScope,
                second as BottomSheetScaffoldState,
                third as KFunction<*>,
                fourth as KFunction<*>,
                fifth as State<*>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            1 -> chartsSheetContent(
                first as CoroutineScope,
                second as BottomSheetScaffoldState,
                third as MutableState<*>,
                fourth as ChartsViewModel,
                fifth as State<*>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            2 -> converterSheetContent(
                first as CoroutineScope,
                second as BottomSheetScaffoldState,
                third as MutableState<*>,
                fourth as ConverterViewModel,
                fifth as State<*>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            else -> settingsEntitlementItem(
                first as PaddingValues,
                second as TextStyle,
                third as String,
                fourth as SettingsViewModel,
                fifth as UserEntitlement,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int
            )
        }
    }
}
