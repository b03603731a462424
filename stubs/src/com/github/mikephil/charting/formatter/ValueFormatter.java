// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
}
