// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    private Utils() { }

    public static void init(Context c) { context = c.getApplicationContext(); }
}
