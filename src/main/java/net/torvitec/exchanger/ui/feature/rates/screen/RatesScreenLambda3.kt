/*
 * Serves two composable bodies through one two-argument function object: the rates screen content
 * and a modal wide navigation rail with its scrim. Each constructor sets classId and stores its
 * captures in shared fields whose meaning depends on that id, so invoke must cast each field back
 * to the type its constructor stored. Id 0 forwards straight to ratesScreenContent. Id 1 emits the
 * rail layout inline: it starts a box layout node with a key handler, animates a scrim alpha,
 * draws the scrim and then the rail content, and closes the node.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.CardKt
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.`NavigationItemKt$$ExternalSyntheticLambda5`
import androidx.compose.material3.R
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.`Updater$$ExternalSyntheticLambda0`
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.ui.feature.rates.RatesViewModel

/** Dispatches to the rates screen content or to the modal rail content, chosen by [classId]. */
class RatesScreenLambda3 : Function2<Any?, Any?, Any?> {
    /**
     * 0 from the rates screen constructor and 1 from the rail constructor; invoke treats any value
     * other than 0 as the rail.
     */
    val classId: Int

    /**
     * BottomSheetScaffoldState for id 0, ModalWideNavigationRailOverrideScope for id 1.
     */
    val sheetOrRailScope: Any

    /**
     * A MutableState for id 0. For id 1 it is a State read as Boolean: it decides scrim visibility
     * when shouldHideOnCollapse is off and feeds the rail's first argument.
     */
    val state: State<*>

    /**
     * MutableState for id 0, RailPredictiveBackState for id 1.
     */
    val mutableOrBackState: Any

    /**
     * Used by both ids; in the rail branch it is also one of the two keys of the remembered key
     * handler.
     */
    val scope: CoroutineScope

    /**
     * RatesViewModel for id 0, the rail's Function1 callback for id 1.
     */
    val viewModelOrCallback: Any

    /**
     * PullToRefreshStateImpl for id 0; for id 1 the railContent function, which goes last among
     * the captures in the rail content call.
     */
    val refreshStateOrContent: Any

    /**
     * A MutableState read as State for id 0; for id 1 the ModalWideNavigationRailState whose
     * targetValue drives the scrim when shouldHideOnCollapse is on.
     */
    val firstStateOrRailState: Any

    /**
     * A MutableState for id 0; for id 1 the onDismiss callback, which the rail branch hands to the
     * scrim.
     */
    val secondStateOrDismiss: Any

    /**
     * A MutableState for id 0; for id 1 the Animatable given to the rail content as its progress.
     */
    val thirdStateOrProgress: Any

    /**
     * Rates screen constructor: each slot receives exactly the type the id 0 branch of invoke
     * casts it back to.
     */
    constructor(
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        state: MutableState<*>,
        mutableState: MutableState<*>,
        coroutineScope: CoroutineScope,
        ratesViewModel: RatesViewModel,
        pullToRefreshStateImpl: PullToRefreshStateImpl,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
    ) : super() {
        classId = 0

        sheetOrRailScope = bottomSheetScaffoldState
        this.state = state
        mutableOrBackState = mutableState
        scope = coroutineScope
        viewModelOrCallback = ratesViewModel
        refreshStateOrContent = pullToRefreshStateImpl
        firstStateOrRailState = state1
        secondStateOrDismiss = state2
        thirdStateOrProgress = state3
    }

    /**
     * Rail constructor: the slots are filled in a different mapping from the first constructor,
     * and classId 1 routes invoke to the inline rail branch.
     */
    constructor(
        coroutineScope: CoroutineScope,
        modalWideNavigationRailOverrideScope: ModalWideNavigationRailOverrideScope,
        modalWideNavigationRailState: ModalWideNavigationRailState,
        onDismiss: Function0<*>,
        animatable: Animatable<*, *>,
        railPredictiveBackState: RailPredictiveBackState,
        railCallback: Function1<*, *>,
        railContent: Function2<*, *, *>,
        state: State<*>,
    ) : super() {
        classId = 1

        scope = coroutineScope
        sheetOrRailScope = modalWideNavigationRailOverrideScope
        firstStateOrRailState = modalWideNavigationRailState
        secondStateOrDismiss = onDismiss
        thirdStateOrProgress = animatable
        mutableOrBackState = railPredictiveBackState
        viewModelOrCallback = railCallback
        refreshStateOrContent = railContent
        this.state = state
    }

    /**
     * The unchecked casts depend on each branch reading the slots as its own constructor filled
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // The nine captures go in constructor order, followed by the Composer from p1 and
                // the changed flags from p2.
                return ratesScreenContent(
                    sheetOrRailScope as BottomSheetScaffoldState,
                    state,
                    mutableOrBackState as MutableState<*>,
                    scope,
                    viewModelOrCallback as RatesViewModel,
                    refreshStateOrContent as PullToRefreshState,
                    firstStateOrRailState as State<*>,
                    secondStateOrDismiss as State<*>,
                    thirdStateOrProgress as State<*>,
                    composer,
                    changed,
                )
            }

            else -> {
                // Unpacks the rail captures: content holds the onDismiss callback passed to the
                // scrim, and modifier holds railContent, passed to the rail content call.
                val overrideScope = sheetOrRailScope as ModalWideNavigationRailOverrideScope
                val shouldHideOnCollapse: Boolean = overrideScope.shouldHideOnCollapse
                val railState: ModalWideNavigationRailState = firstStateOrRailState as ModalWideNavigationRailState
                val content = secondStateOrDismiss as () -> Unit
                val providedRailProgress: Animatable<*, *> = thirdStateOrProgress as Animatable<*, *>
                val predictiveBackState: RailPredictiveBackState = mutableOrBackState as RailPredictiveBackState
                val railCallback: Function1<*, *> = viewModelOrCallback as Function1<*, *>
                val modifier: Function2<*, *, *> = refreshStateOrContent as Function2<*, *, *>
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                // shouldRun is false only when the low two bits of changed equal 2, and bit 0
                // becomes the force flag. For changed = 2, shouldRun is false and forceFlag 0; for
                // changed = 3, shouldRun is true and forceFlag 1.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val gapComposer = composer as GapComposer

                // If execution is allowed, the node is emitted and filled; otherwise
                // skipToGroupEnd keeps what the previous composition produced.
                if (gapComposer.shouldExecute(forceFlag, shouldRun)) {
                    // The layout fills the available size and takes IME padding, so it stays clear
                    // of the on-screen keyboard.
                    val boxModifier = OffsetKt.imePadding(SizeKt.FillWholeMaxSize)
                    val keyScope = scope
                    // The key handler is remembered and rebuilt only when the coroutine scope or
                    // override scope instance changes, or on first composition while the slot
                    // still holds Composer.Empty.
                    val scopesChanged =
                        gapComposer.changedInstance(keyScope) or gapComposer.changedInstance(overrideScope)
                    var keyHandler = gapComposer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (scopesChanged || keyHandler === empty) {
                        keyHandler = `Latch$await$2$2`(3, keyScope, overrideScope)
                        gapComposer.updateRememberedValue(keyHandler)
                    }
                    // Key events reaching this layout go to that handler, whose Boolean result
                    // reports whether the event was consumed.
                    val keyModifier = Key_androidKt.onKeyEvent(boxModifier, keyHandler as (KeyEvent) -> Boolean)
                    // Children use a box measure policy aligned to the top start, with false
                    // passed for the second argument.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node starts, because the setters below apply them to it.
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(gapComposer, keyModifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // On first insertion a new UI node is created; on recomposition the existing
                    // node is reused, and the setters below update it where values differ.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // Measure policy, composition locals and key hash are set first, then the
                    // reconcile step runs, and the modifier is set last.
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val visibleState = state
                    // The scrim is shown while the rail is (or is becoming) visible.
                    val scrimAlpha =
                        AnimateAsStateKt.animateFloatAsState(
                            if (
                                if (shouldHideOnCollapse) {
                                    // With shouldHideOnCollapse, visibility follows the rail's
                                    // target, so a target of Expanded animates toward 1.0 and
                                    // Collapsed toward 0.0. Otherwise the captured Boolean state
                                    // decides.
                                    railState.targetValue != WideNavigationRailValue.Collapsed
                                } else {
                                    visibleState.value as Boolean
                                }
                            ) {
                                1.0f
                            } else {
                                0.0f
                            },
                            CardKt.value(MotionSchemeKeyTokens.DefaultEffects, gapComposer),
                            gapComposer,
                        )
                    // The label comes from the m3c_wide_navigation_rail_close_rail string resource
                    // and is the scrim's first argument.
                    val closeRailLabel =
                        ShapeUtilKt.getString_2EP1pXo(gapComposer, R.string.m3c_wide_navigation_rail_close_rail)
                    // The alpha provider is rebuilt only when the composer reports scrimAlpha as
                    // changed or the slot is still Composer.Empty; it is then cast to () -> Float
                    // for the scrim.
                    val alphaChanged = gapComposer.changed(scrimAlpha)
                    var alphaProvider = gapComposer.rememberedValue()
                    if (alphaChanged || alphaProvider === empty) {
                        alphaProvider = `NavigationItemKt$$ExternalSyntheticLambda5`(scrimAlpha, 4)
                        gapComposer.updateRememberedValue(alphaProvider)
                    }
                    // The scrim is emitted before the rail content, so inside this box the rail is
                    // placed on top of it.
                    CardKt.Scrim_yrwZFoE(
                        closeRailLabel,
                        null,
                        content,
                        alphaProvider as () -> Float,
                        overrideScope.colors.modalScrimColor,
                        gapComposer,
                        0,
                    )
                    // The first argument is true whenever shouldHideOnCollapse is set and
                    // otherwise follows the captured Boolean state; shouldHideOnCollapse false
                    // with the state false gives false. Most other arguments come from the
                    // override scope, and the remembered composable lambda built from it is passed
                    // among them.
                    WideNavigationRailKt.ModalWideNavigationRailContent__zuB_KE(
                        shouldHideOnCollapse || visibleState.value as Boolean,
                        overrideScope.shouldHideOnCollapse,
                        providedRailProgress,
                        predictiveBackState,
                        railCallback,
                        overrideScope.modifier,
                        railState,
                        overrideScope.colors,
                        overrideScope.expandedShape,
                        WideNavigationRailKt.ExpandedRailMaxWidth,
                        Expect_jvmKt.rememberComposableLambda(
                            208840989,
                            `Updater$$ExternalSyntheticLambda0`(13, overrideScope),
                            gapComposer,
                        ),
                        overrideScope.windowInsets,
                        overrideScope.shouldHideOnCollapse,
                        overrideScope.arrangement,
                        overrideScope.contentPadding,
                        modifier,
                        gapComposer,
                        805309952,
                    )
                    // Closes the node opened by startReusableNode, keeping the composer's group
                    // structure balanced for the next pass.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                // The rail path returns Unit whether its body ran or was skipped.
                return Unit
            }
        }
    }
}
