/*
 * Adapts the composer's two-argument call to one of two button content functions, passing along
 * the stored click callback; any classId other than 0 takes the dismiss branch, not only 1.
 */
package net.torvitec.exchanger.ui.common.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Content of the confirm (0) or dismiss (1) button of the annual pass expired dialog
public final class AnnualPassExpiredDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int classId;
    public final Function0 onClick;

    public AnnualPassExpiredDialogKt$$ExternalSyntheticLambda0(int classId, Function0 onClick) {
        this.classId = classId;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // The flags arrive boxed, so they are unboxed before being forwarded; a value that is not
        // an Integer would fail the cast.
        int $changed = ((Integer) changed).intValue();
        switch (this.classId) {
            case 0:
                return AnnualPassExpiredDialogKt.confirmButtonContent(this.onClick, $composer, $changed);
            default:
                return AnnualPassExpiredDialogKt.dismissButtonContent(this.onClick, $composer, $changed);
        }
    }
}
