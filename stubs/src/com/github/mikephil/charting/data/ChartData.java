// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T> {
    private final List<String> xLabels;
    private final List<T> dataSets;

    @SafeVarargs
    public ChartData(List<String> xLabels, T... dataSets) {
        this.xLabels = xLabels == null ? new ArrayList<String>() : xLabels;
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() { return dataSets; }

    public List<String> getXVals() { return xLabels; }

    public int getDataSetCount() { return dataSets.size(); }
}
