// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) { super(null, dataSets); }

    /** The older form: x labels and the data sets. */
    public BarData(List<String> xLabels, BarDataSet... dataSets) { super(xLabels, dataSets); }
}
