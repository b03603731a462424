// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private boolean doubleTapToZoomEnabled = true;

    public BarLineChartBase(Context context) { super(context); }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public boolean isScaleEnabled() { return scaleEnabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    /** The highest x of the data (the whole chart is in view: nothing is zoomed). */
    public float getHighestVisibleX() {
        // Starting at 0 makes this 0 when there is no data or every x is negative, whereas
        // MPAndroidChart reads the right edge of the viewport, which follows zoom and scroll.
        float max = 0f;
        if (getData() == null) return max;
        for (Object set : getData().getDataSets()) {
            if (set instanceof DataSet) {
                for (Object e : ((DataSet<?>) set).getEntries()) {
                    max = Math.max(max, ((com.github.mikephil.charting.data.Entry) e).getX());
                }
            }
        }
        return max;
    }
}
