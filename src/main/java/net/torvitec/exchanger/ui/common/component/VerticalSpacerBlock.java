/*
 * Restart block for VerticalSpacer_kHDZbjc: it stores the height, change flags and default mask,
 * and on invoke passes them with the composer and its int argument to verticalSpacerLambda.
 */
package net.torvitec.exchanger.ui.common.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class VerticalSpacerBlock implements Function2 {
    public final float height;
    public final int changed;
    public final int mask;

    /**
     * The constructor takes the flags and mask first and the height last, a different order from
     * the fields.
     */
    public VerticalSpacerBlock(int i, int i2, float f) {
        this.height = f;
        this.changed = i;
        this.mask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        return SpacerKt.verticalSpacerLambda(this.height, this.changed, this.mask, composer, ((Integer) obj2).intValue());
    }
}
