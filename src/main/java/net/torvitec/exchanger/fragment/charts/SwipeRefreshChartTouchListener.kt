/*
 * Suspends pull-to-refresh while a chart is being touched and turns it back on once touches stop.
 * Each touch records its time. The first touch after a quiet interval disables the
 * SwipeRefreshLayout and posts a check to the handler. That check re-enables refresh, or re-posts
 * itself until a whole interval passes with no touch.
 */
package net.torvitec.exchanger.fragment.charts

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

    private val lastTouchTimestamp = AtomicLong()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val now = System.currentTimeMillis()

        // The timestamp starts at zero, so the first touch always disables refresh. Touches within
        // the interval only refresh the timestamp and post no extra check.
        if (lastTouchTimestamp.get() < now - AppConfig.ChartConfig.swipeDisableInterval.toMillis()) {
            swipeRefresh.isEnabled = false
            handler.postDelayed(createRunnable(), AppConfig.ChartConfig.swipeDisableInterval.toMillis())
        }

        lastTouchTimestamp.set(now)
        // Returning false leaves the event unconsumed, so the chart still handles it.
        return false
    }

    private fun createRunnable(): Runnable = Runnable {
        val now = System.currentTimeMillis()

        // A touch during the wait pushes re-enabling back by one more interval.
        if (lastTouchTimestamp.get() < now - AppConfig.ChartConfig.swipeDisableInterval.toMillis()) {
            swipeRefresh.isEnabled = true
        } else {
            handler.postDelayed(createRunnable(), AppConfig.ChartConfig.swipeDisableInterval.toMillis())
        }
    }
}
