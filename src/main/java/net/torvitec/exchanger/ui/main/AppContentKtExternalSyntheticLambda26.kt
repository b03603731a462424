package net.torvitec.exchanger.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.`CoreTextFieldKt$$ExternalSyntheticLambda6`
import androidx.compose.material3.`BottomSheetScaffoldKt$$ExternalSyntheticLambda13`
import androidx.compose.material3.DragHandleWithTooltip
import androidx.compose.material3.R
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.getString_2EP1pXo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.ui.common.viewmodel.ConsentViewModel
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel
import net.torvitec.exchanger.ui.feature.converter.screen.converterScreenLambdaXZoz4a6utUcto_Q2C_v66a_Ub_Q
import net.torvitec.exchanger.ui.feature.slideshow.screen.SlideshowScreenKtSlideshowScreenContent1PlaceholderImage11
import net.torvitec.exchanger.ui.feature.slideshow.screen.slideshowScreenLambdaqKiWKO0blUV0KH6o9YFUJtRtWvI
import net.torvitec.exchanger.ui.navigation.AppNavigation

/**
 * Ids 0 and 1 come from the first two constructors. The third constructor takes its id from the
 * caller: 2 means the converter body, and any other value means the slideshow body.
 */
class AppContentKtExternalSyntheticLambda26 : Function2<Any?, Any?, Any?> {

    val `f$1`: Any?
    val `f$2`: Any?
    val `f$3`: Any?
    val `f$0`: Boolean
    val `f$4`: Any?
    val id: Int

    constructor(z: Boolean, snapshotStateList: SnapshotStateList<*>, navigation: AppNavigation, consentViewModel: ConsentViewModel, mutableState: MutableState<*>) {
        this.id = 0
        this.`f$0` = z
        this.`f$1` = snapshotStateList
        this.`f$2` = navigation
        this.`f$3` = consentViewModel
        this.`f$4` = mutableState
    }

    constructor(sheetState: SheetState, function2: Function2<*, *, *>?, coroutineScope: CoroutineScope, z: Boolean, function3: Function3<*, *, *, *>) {
        this.id = 1
        this.`f$1` = sheetState
        this.`f$2` = function2
        this.`f$3` = coroutineScope
        this.`f$0` = z
        this.`f$4` = function3
    }

    /**
     * Arguments are typed loosely, so a wrong pairing of i and argument types only fails as a
     * ClassCastException when invoke runs. Note the swap: the fourth argument lands in f$4 and the
     * fifth in f$3.
     */
    constructor(z: Boolean, focusManager: Any?, converterViewModel: Any?, mutableState: State<*>, mutableState2: Any?, i: Int) {
        this.id = i
        this.`f$0` = z
        this.`f$1` = focusManager
        this.`f$2` = converterViewModel
        this.`f$4` = mutableState
        this.`f$3` = mutableState2
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (id) {
            0 -> {
                return appContentLambdaN2Me3zq7rRxdX1rJkYcimTbm0Fw(
                    `f$0`,
                    `f$1` as SnapshotStateList<*>,
                    `f$2` as AppNavigation,
                    `f$3` as ConsentViewModel,
                    `f$4` as State<*>,
                    p0 as Composer,
                    p1 as Int
                )
            }
            1 -> {
                val sheetState = `f$1` as SheetState
                val function2 = `f$2` as Function2<*, *, *>?
                val coroutineScope = `f$3` as CoroutineScope
                val function3 = `f$4` as Function3<Any?, Any?, Any?, Any?>
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // allows skipping. Otherwise the whole group is skipped.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Column node holding the optional drag handle followed by the sheet content
                    val modifier = Modifier.fillMaxWidth().graphicsLayer(`SheetDefaultsKt$$ExternalSyntheticLambda3`(sheetState, 2))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // Reduces the composite key to an Int, the type SetCompositeKeyHash stores.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused. This start is closed by end(true) after the content.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes only when the value differs from the one already stored,
                    // so these lines are cheap on recomposition.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    if (function2 != null) {
                        // Each branch opens a replace group with its own key, so switching between
                        // having a drag handle and having none swaps groups cleanly. Each start
                        // needs its end(false).
                        composer.startReplaceGroup(-1044084713)
                        val collapseDescription = getString_2EP1pXo(composer, R.string.m3c_bottom_sheet_collapse_description)
                        val dismissDescription = getString_2EP1pXo(composer, R.string.m3c_bottom_sheet_dismiss_description)
                        val expandDescription = getString_2EP1pXo(composer, R.string.m3c_bottom_sheet_expand_description)
                        val clickChanged = composer.changed(sheetState) or composer.changedInstance(coroutineScope)
                        var onClick = composer.rememberedValue()
                        val empty = Composer.Empty
                        // The click handler is rebuilt only when the sheet state or scope changes,
                        // or when nothing has been remembered yet (Composer.Empty). Otherwise the
                        // stored lambda is reused.
                        if (clickChanged || onClick == empty) {
                            onClick = `BottomSheetScaffoldKt$$ExternalSyntheticLambda13`(sheetState, coroutineScope, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickModifier = Modifier.clickable(onClick = onClick as () -> Unit)
                        // Semantics depend on f$0 and the three description strings as well. A
                        // change to any of them, or to the sheet state or scope, rebuilds the
                        // properties.
                        val semanticsChanged = composer.changed(sheetState) or composer.changed(`f$0`) or composer.changed(expandDescription) or composer.changedInstance(coroutineScope) or composer.changed(collapseDescription) or composer.changed(dismissDescription)
                        var semanticsProperties = composer.rememberedValue()
                        if (semanticsChanged || semanticsProperties == empty) {
                            val properties = `CoreTextFieldKt$$ExternalSyntheticLambda6`(1, sheetState, expandDescription, collapseDescription, dismissDescription, coroutineScope, `f$0`)
                            composer.updateRememberedValue(properties)
                            semanticsProperties = properties
                        }
                        // The drag handle is emitted before the content, so it sits at the top of
                        // the column.
                        DragHandleWithTooltip(clickModifier.semantics(true, semanticsProperties as (SemanticsPropertyReceiver) -> Unit), function2, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1040790405)
                        composer.end(false)
                    }
                    // The content runs inside the column node, after the optional handle, with
                    // ColumnScopeInstance as receiver.
                    function3.invoke(ColumnScopeInstance, composer, 6)
                    composer.end(true)
                } else {
                    // Skipping leaves the previously composed node and children as they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                return converterScreenLambdaXZoz4a6utUcto_Q2C_v66a_Ub_Q(
                    `f$0`,
                    `f$1` as FocusManager,
                    `f$2` as ConverterViewModel,
                    `f$4` as State<*>,
                    `f$3` as MutableState<*>,
                    p0 as Composer,
                    p1 as Int
                )
            }
            else -> {
                return slideshowScreenLambdaqKiWKO0blUV0KH6o9YFUJtRtWvI(
                    `f$0`,
                    `f$1` as MutableState<*>,
                    `f$2` as PagerState,
                    `f$4` as State<*>,
                    `f$3` as SlideshowScreenKtSlideshowScreenContent1PlaceholderImage11,
                    p0 as Composer,
                    p1 as Int
                )
            }
        }
    }
}
