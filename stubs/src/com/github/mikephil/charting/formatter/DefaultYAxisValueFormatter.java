// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public class DefaultYAxisValueFormatter implements YAxisValueFormatter {
    private final DefaultValueFormatter formatter;

    public DefaultYAxisValueFormatter(int digits) { formatter = new DefaultValueFormatter(digits); }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) { return formatter.getFormattedValue(value); }
}
