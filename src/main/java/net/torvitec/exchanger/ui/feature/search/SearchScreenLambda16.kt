/*
 * Packs the arguments for three different composable helpers into one callback of shape
 * (Composer?, Int). The classId fixed at construction decides how the three untyped value slots
 * are read: 0 forwards to searchLambda16A, 1 to headerSurfaceLambda, and any other value to
 * bottomSheetActionButtonLambda.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import net.torvitec.exchanger.ui.common.component.bottomsheet.BottomSheetAction
import net.torvitec.exchanger.ui.common.component.bottomsheet.bottomSheetActionButtonLambda
import net.torvitec.exchanger.ui.common.component.headerSurfaceLambda

internal class SearchScreenLambda16(
    private val modifier: Modifier,
    private val value1: Any?,
    private val value2: Any?,
    private val value3: Any?,
    private val intA: Int,
    private val intB: Int,
    private val classId: Int
) : (Composer?, Int) -> Any? {

    /**
     * Always builds the bottom-sheet action variant with classId 2, storing the action, callback
     * and text in value1, value2 and value3 so invoke can unpack them in that order.
     */
    constructor(
        action: BottomSheetAction,
        function: Function0<*>,
        modifier: Modifier,
        text: String,
        intA: Int,
        intB: Int
    ) : this(modifier, action, function, text, intA, intB, 2)

    override fun invoke(
        composer: Composer?,
        i: Int
    ): Any? {

        // Each branch casts the slots to the types its helper expects, so a classId paired with
        // the wrong slot contents fails with a ClassCastException at invoke.
        when (classId) {
            0 -> return searchLambda16A(
                modifier,
                value1 as MutableState<*>,
                value2 as FocusRequester,
                value3 as Function1<*, *>,
                intA,
                intB,
                composer as Composer, i,
            )

            1 -> return headerSurfaceLambda(
                modifier, value1 as PaddingValues, value2 as Arrangement.Vertical?,
                value3 as Function3<*, *, *, *>,
                intA,
                intB,
                composer as Composer,
                i,
            )

            else -> return bottomSheetActionButtonLambda(
                value1 as BottomSheetAction,
                value2 as Function0<*>,
                modifier,
                value3 as String,
                intA,
                intB,
                composer as Composer,
                i,
            )
        }
    }
}
