// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(ILineDataSet... dataSets) { super(null, dataSets); }

    /** The older form: x labels and the data sets. */
    public LineData(List<String> xLabels, ILineDataSet... dataSets) { super(xLabels, dataSets); }
}
