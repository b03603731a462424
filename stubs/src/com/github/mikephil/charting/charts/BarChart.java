// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    /**
     * Unlike the library, there is no AttributeSet constructor, so no XML inflation.
     */
    public BarChart(Context context) { super(context); }
}
