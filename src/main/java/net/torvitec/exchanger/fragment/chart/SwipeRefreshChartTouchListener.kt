/*
 * Turns off the surrounding swipe-to-refresh gesture while the user touches the chart, so chart
 * drags are not taken for pull-to-refresh. Each touch records its time in an atomic timestamp that
 * is shared with the delayed runnables. The first touch after a quiet period disables refresh and
 * posts a check. That check re-enables refresh once no touch has arrived for the configured
 * interval, or reposts itself otherwise.
 */
package net.torvitec.exchanger.fragment.chart

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.concurrent.atomic.AtomicLong

import net.torvitec.exchanger.application.AppConfig

class SwipeRefreshChartTouchListener(
    private val handler: Handler,
    private val swipeRefresh: SwipeRefreshLayout
) : View.OnTouchListener {

    /**
     * Starts at 0, so the very first touch always counts as coming after a quiet period.
     */
    private val lastTouchTimestamp = AtomicLong()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?) : Boolean {
        val currentTimestamp = System.currentTimeMillis()

        val previousTimestamp = lastTouchTimestamp.get()
        val interval = currentTimestamp - previousTimestamp

        // Only a touch after a quiet gap schedules a check. Touches during an active gesture just
        // refresh the timestamp, so at most one check chain runs at a time.
        if (interval > AppConfig.ChartConfig.swipeDisableInterval.toMillis())
        {
            swipeRefresh.isEnabled = false
            val runnable = createRunnable()
            handler.postDelayed(runnable, AppConfig.ChartConfig.swipeDisableInterval.toMillis())
        }

        lastTouchTimestamp.set(currentTimestamp)

        // Returning false leaves the event unconsumed, so the chart still handles the touch
        // itself.
        return false
    }

    // Re-enables swipe refresh once touches have stopped for the configured interval, otherwise checks again later
    private fun createRunnable(): Runnable {
        return Runnable {
            val currentTimestamp = System.currentTimeMillis()

            val previousTimestamp = lastTouchTimestamp.get()
            val interval = currentTimestamp - previousTimestamp

            if (interval > AppConfig.ChartConfig.swipeDisableInterval.toMillis()) {
                swipeRefresh.isEnabled = true
            }
            else {
                val runnable = createRunnable()
                handler.postDelayed(runnable, AppConfig.ChartConfig.swipeDisableInterval.toMillis())
            }
        }
    }
}
