/*
 * Draws a vertical gap of a given height with the composer's restart-group protocol.
 * VerticalSpacer_kHDZbjc works out whether its height changed, draws or skips, then leaves a
 * VerticalSpacerBlock so the runtime can call it again. That later call goes through
 * verticalSpacerLambda and verticalSpacerRestart, which set the force bit before re-entering.
 */
package net.torvitec.exchanger.ui.common.component;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier$Companion;

import kotlin.Unit;

public final class SpacerKt {
    public static Unit verticalSpacerLambda(float f, int i, int i2, Composer composer, int i3) {
        return verticalSpacerRestart(f, i, i2, composer, i3);
    }

    public static final void VerticalSpacer_kHDZbjc(float f, Composer composer, int i, int i2) {
        int changedInstance;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(2133469998);
        // Bit 0 of i2 set means the caller left the height to its default.
        int i3 = i2 & 1;
        if (i3 != 0) {
            // A defaulted height is marked 6, treated as settled, so no comparison is needed.
            changedInstance = i | 6;
        } else if ((i & 6) == 0) {
            // If bits 1–2 are still empty, the height is compared with the stored value: 4 means
            // changed, 2 means same.
            changedInstance = i | (gapComposer.changed(f) ? 4 : 2);
        } else {
            changedInstance = i;
        }
        if (gapComposer.shouldExecute(changedInstance & 1, (changedInstance & 3) != 2)) {
            if (i3 != 0) {
                // Default height: a call with i2 = 1 draws a 16 dp gap whatever f held.
                f = 16;
            }
            OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(Modifier$Companion.$$INSTANCE, f));
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposer.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            // The block captures f after any default was applied, so a rerun keeps the same
            // height.
            recomposeScopeImplEndRestartGroup.block = new VerticalSpacerBlock(i, i2, f);
        }
    }

    private static final Unit verticalSpacerRestart(float f, int i, int i2, Composer composer, int i3) {
        // Setting bit 0 forces the rerun to execute its body instead of skipping.
        VerticalSpacer_kHDZbjc(f, composer, Updater.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
