/*
 * Runs one of nineteen parameterless bodies chosen by capturedClassId, each reading up to three
 * captured values. The primary constructor stores the captures and the id directly, while the two
 * secondary constructors fix ids 5 and 3 and drop or reorder arguments, so a branch's capture
 * roles depend on which constructor built the object. The branches range from bring-into-view
 * bookkeeping, lazy list and pager content, sheet, rail and tooltip state, stack-trace assembly,
 * counter and callback cleanup and a WorkManager progress write to app-level actions, with
 * certificate chain cleaning as the else case.
 */
package net.torvitec.exchanger

import android.net.ConnectivityManager
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UnspecifiedIntSize
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material.ripple.`RippleNode$onAttach$1`
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.SheetState
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.`FocusTargetNode$invalidateFocus$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.IntSize
import androidx.navigation3.scene.Scene
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.constraints.TAG
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import coil3.disk.`DiskLruCache$launchCleanup$1`
import coil3.util.performBlocking
import com.google.android.gms.internal.ads.zzban
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.common.component.bottomsheet.hideCodeSelectorBottomSheet
import net.torvitec.exchanger.ui.common.component.toggleMenuIcon
import net.torvitec.exchanger.ui.feature.charts.screen.chartsScreenAction
import net.torvitec.exchanger.ui.feature.rates.screen.RatesContextualBottomSheetKt.RatesContextualActionButtons.ActionButton
import net.torvitec.exchanger.ui.feature.rates.screen.onRatesContextualActionClick
import net.torvitec.exchanger.ui.main.onAppContentRailToggle
import net.torvitec.exchanger.ui.navigation.AppNavigation
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.http.StatusLine
import okio.buildTrace
import org.koin.core.Koin

// Switch on capturedClassId to invoke the lambda body it stands for.
class ExchangerActivityLambda1(
    private val capture0: Any?,
    private val capture1: Any?,
    private val capture2: Any?,
    private val capturedClassId: Int
) : () -> Any? {

    // The last motion spec is accepted but not kept.
    constructor(
        state: SheetState,
        spec: FiniteAnimationSpec<Float>,
        spec1: FiniteAnimationSpec<Float>,
        spec2: FiniteAnimationSpec<Float>
    ) : this(state, spec, spec1, 5)

    /**
     * Arguments are stored out of order: state1 becomes capture0, function capture1 and state
     * capture2, which is why branch 3 reads its content state from capture2 and its key state from
     * capture0.
     */
    constructor(state: MutableState<*>, state1: MutableState<*>, function: () -> Any?) : this(state1, function, state, 3)

    /**
     * Every branch casts its captures without checks, so an object built with mismatched types
     * throws ClassCastException only when invoked.
     */
    override fun invoke(): Any? {
        return when (capturedClassId) {
            0 -> ExchangerActivity.onCreateAction(capture0 as ExchangerActivity, capture1 as ExchangerActivity, capture2 as MutableState<*>)
            1 -> {
                    val boundsCalculator = capture0 as ContentInViewNode
                    val oldRect = capture1 as UpdatableAnimationState
                    val relocationRequest = capture2 as BringIntoViewSpec
                    // Resume pending requests from the end of the queue while their
                    // bounds are unknown or already fully visible.
                    val requests = boundsCalculator.bringIntoViewRequests
                    // Requests are taken from the tail: a request with null bounds or bounds that
                    // pass isMaxVisible is resumed with Unit and removed, and the first tail
                    // request that is not yet visible stops the loop, leaving it and every earlier
                    // one pending.
                    while (true) {
                        val queue = requests.beyondBoundsItems
                        if (queue.size == 0) {
                            break
                        }
                        val bounds = (queue.last() as ContentInViewNode.Request).currentBounds()
                        if (bounds != null && !boundsCalculator.isMaxVisible(bounds)) {
                            break
                        }
                        (queue.removeAt(queue.size - 1) as ContentInViewNode.Request).continuation.resume(Unit)
                    }

                    // Stop tracking the focused child once it is fully visible.
                    if (boundsCalculator.trackingFocusedChild) {
                        val focusedChild = boundsCalculator.getFocusedRect()
                        if (focusedChild != null && boundsCalculator.isMaxVisible(focusedChild)) {
                            boundsCalculator.trackingFocusedChild = false
                        }
                    }

                    // The delta is computed after the queue has been trimmed and focus tracking
                    // updated, and is passed IntSize.Zero as the size; the branch itself returns
                    // Unit.
                    oldRect.value = boundsCalculator.calculateScrollDelta(
                        relocationRequest,
                        IntSize.Zero
                    )
                    Unit
                }
            2 -> {
                val state = capture0 as DerivedSnapshotState<*>
                val listState = capture1 as LazyListState
                val itemScope = capture2 as LazyItemScopeImpl
                // The derived state is read once, so the key-index map and the provider are built
                // from the same interval content value.
                val intervalContent = state.value as LazyListIntervalContent
                // The map is built from the list's current nearest range, taken from the state's
                // LazyLayoutNearestRangeState.
                val keyIndexMap = StatusLine(
                    (listState.scrollPosition.application as LazyLayoutNearestRangeState).value as IntRange,
                    intervalContent
                )
                LazyListItemProviderImpl(listState, intervalContent, itemScope, keyIndexMap)
            }
            3 -> {
                val contentState: State<*> = capture2 as MutableState<*>
                val keyState: State<*> = capture0 as MutableState<*>
                // pageCount is called on every invocation and must return a Number, which is
                // truncated to Int, so 3.9 becomes 3.
                val pageCount = capture1 as () -> Any?
                PagerLayoutIntervalContent(
                    contentState.value as Function4<*, *, *, *, *>,
                    keyState.value as Function1<*, *>?,
                    (pageCount() as Number).toInt()
                )
            }
            4 -> {
                val node = capture0 as BringIntoViewResponderNode
                // A null local rect means there is nothing to bring into view, and the branch
                // returns null instead of a rect.
                val rect = BringIntoViewResponderNode.`bringIntoView$localRect`(
                    node,
                    capture1 as NodeCoordinator,
                    capture2 as `FocusTargetNode$invalidateFocus$1`
                )
                if (rect != null) {
                    val responder = node.responder
                    // The viewport size must be known before an offset can be computed; an
                    // unspecified size throws IllegalStateException here.
                    if (responder.viewportSize == UnspecifiedIntSize) {
                        throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The rect is moved opposite to the relocation offset: if the responder
                    // reports an offset of (0, 40), a rect with top 100 ends with top 60.
                    rect.translate(-responder.relocationOffset(rect, responder.getViewportSizeOrZero(), Offset.Zero))
                } else {
                    null
                }
            }
            5 -> {
                val state = capture0 as SheetState
                // Only the show and hide specs are assigned; the third spec given to the secondary
                // constructor never reaches this branch.
                state.showMotionSpec = capture1 as FiniteAnimationSpec<Float>
                state.hideMotionSpec = capture2 as FiniteAnimationSpec<Float>
                Unit
            }
            6 -> {
                val scope = capture0 as CoroutineScope
                val overrideScope = capture1 as ModalWideNavigationRailOverrideScope
                val railState = capture2 as ModalWideNavigationRailState
                // The launched Job is discarded and the branch returns Unit without waiting for
                // it.
                scope.launch(
                    block = `RippleNode$onAttach$1`(overrideScope, railState, null, 18) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            7 -> {
                val tooltipState = capture0 as TooltipStateImpl
                val scope = capture1 as CoroutineScope
                val visibleState = capture2 as MutableState<Boolean>
                // When the tooltip is not visible nothing happens, visibleState included;
                // otherwise dismissal is launched and visibleState is cleared without waiting for
                // that coroutine.
                if (tooltipState.isVisible) {
                    scope.launch(
                        block = `DiskLruCache$launchCleanup$1`(tooltipState, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                    visibleState.value = false
                }
                Unit
            }
            8 -> {
                val to = capture0 as GapAnchor?
                val sync = capture1 as SlotWriter
                val internalContext = capture2 as OperationErrorContext
                if (to != null) {
                    // Moves the writer forward by the distance from its current group to the
                    // anchor's index, so the trace starts at the anchored group; a null anchor
                    // leaves the writer where it is.
                    sync.advanceBy(sync.anchorIndex(to) - sync.currentGroup)
                }

                val reads = buildTrace(sync, null, sync.currentGroup, null)
                // origin is the group offset of the last frame in the writer trace, or null if
                // that trace is empty.
                val origin = (reads.lastOrNull() as ComposeStackTraceFrame?)?.groupOffset
                var writes = internalContext.buildStackTrace(origin)
                // The first write frame is replaced by one with the same group key, no source
                // information and origin as its offset; a last read frame at offset 7 turns the
                // first write frame into (key, null, 7). Read frames come first in the result.
                if (origin != null && writes.isNotEmpty()) {
                    val root = writes.first() as ComposeStackTraceFrame
                    writes = listOf(ComposeStackTraceFrame(root.groupKey, null, origin)) + writes.drop(1)
                }
                ComposeStackTrace(
                    reads + writes,
                    internalContext.sourceInformationEnabled
                )
            }
            9 -> {
                val awaiter = capture0 as AwaiterQueue.Awaiter
                val koin = capture1 as Koin
                val ref = capture2 as Ref.IntRef
                awaiter.cancel()
                val scopeRegistry: AtomicInteger = koin.scopeRegistry as AtomicInt
                val element = ref.element
                var current: Int
                // Compare-and-set loop that re-reads the value until its write succeeds, so a
                // concurrent change forces a retry. The value is decremented only when bits 27 to
                // 30 equal ref.element: 0x18000003 has field 3 and becomes 0x18000002 when element
                // is 3, and is written back unchanged otherwise.
                do {
                    current = scopeRegistry.get()
                } while (!scopeRegistry.compareAndSet(
                        current,
                        if (((current ushr 27) and 0xf) == element) current - 1 else current
                    )
                )
                Unit
            }
            10 -> {
                val entries = capture0 as ArrayList<*>
                val scene = capture1 as Scene<*>
                val onBack = capture2 as () -> Any?
                val count = entries.size - scene.previousEntries.size
                // onBack runs once per entry beyond the scene's previous entries: 5 entries
                // against 3 previous gives 2 calls, and a count of zero or less gives none.
                for (i in 0 until count) {
                    onBack()
                }
                Unit
            }
            11 -> {
                val registered = capture0 as Ref.BooleanRef
                val manager = capture1 as ConnectivityManager
                val callback = capture2 as zzban
                // The callback is unregistered only when the flag records that it was registered,
                // so no unregister call is made for a callback that was never added.
                if (registered.element) {
                    Logger.LogcatLogger.get().debug(TAG, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
                Unit
            }
            12 -> {
                val spec = capture0 as WorkProgressUpdater
                val request = capture1 as UUID
                val method = capture2 as Data
                val id = (request).toString()
                LogcatLogger@ run {
                    Logger.LogcatLogger.get().debug(WorkProgressUpdater.TAG, "Updating progress for $request ($method)")
                }
                // All reads and writes below share one transaction; endTransaction in finally runs
                // on success and failure alike, and only setTransactionSuccessful lets the work
                // commit.
                spec.mWorkDatabase.beginTransaction()
                try {
                    // A missing work spec throws inside the try, so it is logged by the catch and
                    // rethrown after the transaction ends.
                    val block =
                        spec.mWorkDatabase.workSpecDao().getWorkSpec(id)
                            ?: run {
                                throw IllegalStateException(
                                    "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                                )
                            }

                    // Progress is stored only for RUNNING work; any other state is logged as a
                    // warning, yet the transaction is still marked successful.
                    when(block.state) {
                        WorkInfo.State.RUNNING -> {
                            val progress = WorkProgress(id, method)
                            val dao = spec.mWorkDatabase.workProgressDao()
                            performBlocking(dao.__db, false, true, `ScrimKt$$ExternalSyntheticLambda0`(22, dao, progress, false))
                        }
                        else -> {
                            Logger.LogcatLogger.get().warning(
                                WorkProgressUpdater.TAG,
                                "Ignoring setProgressAsync(...). WorkSpec ($id) is not in a RUNNING state."
                            )
                        }
                    }
                    spec.mWorkDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.LogcatLogger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", e)
                    throw e
                } finally {
                    spec.mWorkDatabase.endTransaction()
                }
                // The branch returns null on success, and failures propagate as the rethrown
                // Throwable.
                null
            }
            // Ids 13 to 17 pass their three captures unchanged, in order, to app functions and
            // return their results.
            13 -> toggleMenuIcon(capture0 as ToggleFloatingActionButtonScope, capture1 as Painter, capture2 as Painter)
            14 -> hideCodeSelectorBottomSheet(capture0 as CoroutineScope, capture1 as BottomSheetScaffoldState, capture2 as () -> Unit)
            15 -> chartsScreenAction(capture0 as CodePair, capture1 as AppNavigation, capture2 as State<*>)
            16 -> onRatesContextualActionClick(capture0 as CoroutineScope, capture1 as ActionButton, capture2 as BottomSheetScaffoldState)
            17 -> onAppContentRailToggle(capture0 as CoroutineScope, capture1 as WideNavigationRailState, capture2 as EventAnalyticsService)
            else -> {
                val pinner = capture0 as CertificatePinner
                val handshake = capture1 as Handshake
                val address = capture2 as Address
                // The !! throws NullPointerException if the pinner has no chain cleaner; otherwise
                // the peer certificates are cleaned against the address host and the cleaned list
                // is returned.
                val certificateChainCleaner = pinner.certificateChainCleaner!!
                certificateChainCleaner.clean(handshake.peerCertificates, address.url.host)
            }
        }
    }
}
