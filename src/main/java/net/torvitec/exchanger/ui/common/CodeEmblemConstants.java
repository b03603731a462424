/*
 * Two shared float ratios, a corner-radius fraction of 0.15 and an aspect ratio of 0.6, kept as
 * static constants behind a private constructor with one instance.
 */
package net.torvitec.exchanger.ui.common;

public final class CodeEmblemConstants {
    public static final CodeEmblemConstants INSTANCE = new CodeEmblemConstants();
    
    public static final float CORNER_RADIUS_PERCENTAGE = 0.15f;
    public static final float ASPECT_RATIO = 0.6f;
    public static final int $stable = 0;
    
    private CodeEmblemConstants() {
    }
}
