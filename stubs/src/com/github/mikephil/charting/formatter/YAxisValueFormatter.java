// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/** The older Y axis label formatter. */
public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
