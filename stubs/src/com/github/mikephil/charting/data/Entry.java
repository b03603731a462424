// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) { this.x = x; this.y = y; }

    /** The older form: a value at an x index. */
    public Entry(float value, int xIndex) { this(xIndex, value); }

    public float getX() { return x; }

    public float getY() { return y; }

    public int getXIndex() { return (int) x; }
}
