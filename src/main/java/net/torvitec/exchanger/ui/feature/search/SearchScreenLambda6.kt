/*
 * Forwards a ColumnScope content call to searchLambda6 or chooserLambda6, passing the same
 * captured state, function, scope, sheet state and second state to either.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.ui.feature.chooser.screen.chooserLambda6

internal class SearchScreenLambda6(
    private val state: MutableState<*>,
    private val function: KFunction<*>,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val state2: State<*>,
    private val i: Int
) : (ColumnScope?, Composer?, Int) -> Any? {
    override fun invoke(
        columnScope: ColumnScope?,
        composer: Composer?,
        i: Int
    ): Any? {
        // The selector is the field i, read as this.i because the invoke parameter i shadows it,
        // and the parameter is what gets forwarded. Only the search branch casts the column scope
        // to non-null, so a null scope throws there but reaches chooserLambda6 unchanged.
        when (this.i) {
            0 -> return searchLambda6(
                state,
                function,
                scope,
                sheetState,
                state2,
                columnScope as ColumnScope,
                composer, i,
            )

            else -> return chooserLambda6(
                state,
                function,
                scope,
                sheetState,
                state2,
                columnScope,
                composer,
                i,
            )
        }
    }
}
