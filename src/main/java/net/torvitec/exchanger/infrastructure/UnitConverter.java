/*
 * Scales a dip value by the display density of the context's resources. For example, 16 dip at
 * density 2.0 gives 32.0 pixels.
 */
package net.torvitec.exchanger.infrastructure;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to screen pixels.
 */
public final class UnitConverter {
    private UnitConverter() {
    }

    public static float dipToPixels(final Context context, final float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
