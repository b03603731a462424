// Stand-in for MPAndroidChart (not served here): only the members the older chart fragments call.
// It keeps the settings and data it is given and draws no chart.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }

    public float getTextSize() { return textSize; }

    /**
     * The size is stored as given, whereas MPAndroidChart clamps it to 6–24 and converts it from
     * dp to pixels.
     */
    public void setTextSize(float size) { textSize = size; }
}
