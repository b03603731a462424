// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private T data;
    private IMarker marker;
    private String noDataText = "";
    private boolean touchEnabled = true;
    private float extraBottomOffset;
    private Highlight highlighted;
    private int animationMillis;

    public Chart(Context context) { super(context); }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public T getData() { return data; }

    public void setData(T data) { this.data = data; invalidate(); }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public void setNoDataText(String text) { noDataText = text; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public float getExtraBottomOffset() { return extraBottomOffset; }

    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The duration is only stored and the view redrawn, whereas MPAndroidChart animates the
     * entries in along x over that time.
     */
    public void animateX(int durationMillis) { animationMillis = durationMillis; invalidate(); }

    /** Selects the entry at x in the given data set. */
    public void highlightValue(float x, int dataSetIndex) { highlighted = new Highlight(x, dataSetIndex); invalidate(); }

    public Highlight getHighlighted() { return highlighted; }
}
