/*
 * Fetches chart points for a currency pair over a time range from the injected Yahoo chart
 * service. RoboAsyncTask runs call() off the UI thread and then passes the outcome to onSuccess or
 * onException. A successful series goes to the listener. A failure only shows a short toast, and
 * the listener is not called. call reads the pair and range fields when it runs, so the setters
 * can replace them before the task executes.
 */
package net.torvitec.exchanger.infrastructure;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.inject.Inject;

import java.util.List;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.charts.domain.Point;
import net.torvitec.exchanger.charts.domain.Range;
import net.torvitec.exchanger.charts.yahoo.YahooChartService;
import net.torvitec.exchanger.core.Pair;

import roboguice.util.RoboAsyncTask;

public class LoadTimeSeriesTask extends RoboAsyncTask<List<Point>> {
    private static final String LOG_TAG = LoadTimeSeriesTask.class.getSimpleName();

    @Inject
    YahooChartService chartService;

    private TimeSeriesListener listener;
    private Range range;
    private Pair pair;

    public LoadTimeSeriesTask(final Context context, final TimeSeriesListener listener, final Range range, final Pair pair) {
        super(context);
        Log.d(LOG_TAG, "constructor");

        this.listener = listener;
        this.range = range;
        this.pair = pair;
    }

    /**
     * Has effect only if called before call() reads the field.
     */
    public void setRange(final Range range) {
        this.range = range;
    }

    public void setPair(final Pair pair) {
        this.pair = pair;
    }

    @Override
    public void onPreExecute() {
        Log.d(LOG_TAG, "onPreExecute()");
    }

    @Override
    public List<Point> call() throws Exception {
        Log.d(LOG_TAG, "call()");
        return chartService.retrieve(pair, range);
    }

    @Override
    protected void onSuccess(List<Point> series) {
        Log.d(LOG_TAG, "onSuccess()");
        // Runs on the UI thread, so the listener can update views directly.
        listener.updateTimeSeries(series);
    }

    @Override
    protected void onException(Exception exception) {
        Log.d(LOG_TAG, "onException()", exception);
        String message = context.getResources().getString(R.string.toast_load_chart_failure);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
