package net.torvitec.exchanger.ui.main

import androidx.compose.foundation.gestures.`DefaultFlingBehavior$performFling$2`
import androidx.compose.foundation.gestures.`ScrollExtensionsKt$animateScrollBy$2`
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.patrykandpatrick.vico.compose.cartesian.CartesianChart
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHostImpl
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartRanges
import com.patrykandpatrick.vico.compose.common.ValueWrapper
import com.patrykandpatrick.vico.compose.common.data.ExtraStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

/**
 * One class carries three unrelated bodies. The constructor sets id, and invoke switches on it, so
 * each body reads only the f$ slots its own constructor filled.
 */
class AppContentKtExternalSyntheticLambda13 : Function2<Any?, Any?, Any?> {

    val `f$0`: Any?
    val `f$1`: Any?
    val `f$2`: Any?
    val `f$3`: Any?
    val `f$4`: Any?
    val `f$5`: Any?
    val `f$6`: Any?
    val id: Int

    constructor(drawerState: WideNavigationRailState, title: String, subtitle: String, scope: CoroutineScope, eventAnalyticsService: EventAnalyticsService, scrollToTopButtonAccessibilityDescription: String, castIconAccessibilityDescription: String) {
        this.id = 0
        this.`f$0` = drawerState
        this.`f$1` = title
        this.`f$2` = subtitle
        this.`f$3` = scope
        this.`f$4` = eventAnalyticsService
        this.`f$5` = scrollToTopButtonAccessibilityDescription
        this.`f$6` = castIconAccessibilityDescription
    }

    /**
     * Slots are filled out of order here: zoom state goes to f$5, ranges to f$6 and the second
     * model to f$3. Case 1 of invoke reads the same slots, so the two must change together. The
     * trailing i is not stored.
     */
    constructor(cartesianChart: CartesianChart, cartesianChartModel: CartesianChartModel, vicoScrollState: VicoScrollState, vicoZoomState: VicoZoomState, cartesianChartRanges: CartesianChartRanges, cartesianChartModel2: CartesianChartModel, extraStore: ExtraStore, i: Int) {
        this.id = 1
        this.`f$0` = cartesianChart
        this.`f$1` = cartesianChartModel
        this.`f$2` = vicoScrollState
        this.`f$5` = vicoZoomState
        this.`f$6` = cartesianChartRanges
        this.`f$3` = cartesianChartModel2
        this.`f$4` = extraStore
    }

    /**
     * flingJob goes to f$5, the function to f$6 and the wrapper to f$4. The else branch of invoke
     * relies on this mapping.
     */
    constructor(enabled: Ref.BooleanRef, started: Ref.BooleanRef, animationJob: Ref.ObjectRef<Job>, coroutineScope: CoroutineScope, flingJob: Ref.ObjectRef<Job>, function3: Function3<*, *, *, *>, valueWrapper: ValueWrapper) {
        this.id = 2
        this.`f$0` = enabled
        this.`f$1` = started
        this.`f$2` = animationJob
        this.`f$3` = coroutineScope
        this.`f$5` = flingJob
        this.`f$6` = function3
        this.`f$4` = valueWrapper
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (id) {
            0 -> {
                return appContentLambdaINvZ6Kc3FV7BT89R7B6eTfvmOOg(
                    `f$0` as WideNavigationRailState,
                    `f$1` as String,
                    `f$2` as String,
                    `f$3` as CoroutineScope,
                    `f$4` as EventAnalyticsService,
                    `f$5` as String,
                    `f$6` as String,
                    p0 as Composer,
                    p1 as Int
                )
            }
            1 -> {
                val cartesianChart = `f$0` as CartesianChart
                val cartesianChartModel = `f$1` as CartesianChartModel
                val vicoScrollState = `f$2` as VicoScrollState
                val vicoZoomState = `f$5` as VicoZoomState
                val cartesianChartRanges = `f$6` as CartesianChartRanges
                val cartesianChartModel2 = `f$3` as CartesianChartModel
                // The changed flags are always 1, whatever p1 holds, and p1 is never read here.
                CartesianChartHostImpl(cartesianChart, cartesianChartModel, vicoScrollState, vicoZoomState, cartesianChartRanges, cartesianChartModel2, `f$4` as ExtraStore, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val enabled = `f$0` as Ref.BooleanRef
                val started = `f$1` as Ref.BooleanRef
                val animationJob = `f$2` as Ref.ObjectRef<Job>
                val coroutineScope = `f$3` as CoroutineScope
                val flingJob = `f$5` as Ref.ObjectRef<Job>
                val function3 = `f$6` as Function3<*, *, *, *>
                val valueWrapper = `f$4` as ValueWrapper
                val floatValue = p0 as Float
                // While enabled is false, every call is a no-op and no job is launched.
                if (enabled.element) {
                    // The first call starts the animation and sets started, so later calls do not
                    // launch a second animation job.
                    if (!started.element) {
                        started.element = true
                        animationJob.element = coroutineScope.launch(
                            block = `ScrollExtensionsKt$animateScrollBy$2`(function3, valueWrapper, floatValue, started, null) as suspend CoroutineScope.() -> Unit
                        )
                    } else if (floatValue == 1.0f) {
                        flingJob.element = coroutineScope.launch(
                            Dispatchers.Default,
                            block = `DefaultFlingBehavior$performFling$2`(animationJob, function3, valueWrapper, floatValue, started, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                return Unit
            }
        }
    }
}
