/*
 * Shows an alert dialog whose confirm and dismiss buttons are built from the two callbacks, while
 * the icon, title and text slots get three content lambdas shared from the singletons class.
 * AnnualPassExpiredDialog works out change flags for both callbacks, wraps each callback in a
 * remembered button lambda through the adapter class, and hands everything to the material
 * AlertDialog. onDismiss serves both as the dismiss request and as the dismiss button's click.
 * When the group ends, a restart block is stored so the runtime can run the function again with
 * the same callbacks.
 */
package net.torvitec.exchanger.ui.common.dialog;

import androidx.compose.material3.CardKt;
import androidx.compose.material3.TextKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnnualPassExpiredDialogKt {
    public static Unit confirmButtonContent(Function0 $onConfirm, Composer $composer, int $changed) {
        return confirmButton$lambda$0($onConfirm, $composer, $changed);
    }

    public static Unit dismissButtonContent(Function0 $onDismiss, Composer $composer, int $changed) {
        return dismissButton$lambda$1($onDismiss, $composer, $changed);
    }

    // Entry point used by the recompose scope to restart the dialog
    public static Unit $r8$lambda$iHhtbze86ppMmvbDcfbi5hdbxp4(Function0 $onConfirm, Function0 $onDismiss, int $changed, Composer $composer, int i) {
        return AnnualPassExpiredDialog$lambda$2($onConfirm, $onDismiss, $changed, $composer, i);
    }

    public static final void AnnualPassExpiredDialog(Function0 onConfirm, Function0 onDismiss, Composer $composer, int $changed) {
        int i;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(-786222163);
        // If the caller reported nothing for onConfirm (bits 2 and 4 clear), the instances are
        // compared: 4 marks the callback as changed and 2 as unchanged.
        if (($changed & 6) == 0) {
            i = $changed | ($composer2.changedInstance(onConfirm) ? 4 : 2);
        } else {
            i = $changed;
        }
        // onDismiss gets the same treatment one slot up, with 32 for changed and 16 for unchanged.
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(onDismiss) ? 32 : 16;
        }
        // The second test is false only when i & 19 equals 18, meaning both callbacks are
        // unchanged (2 | 16) and the 1 bit is clear. For example, $changed = 0 with both instances
        // equal gives i = 18, so the composer may skip.
        if ($composer2.shouldExecute(i & 1, (i & 19) != 18)) {
            ComposableLambdaImpl confirmButton = Expect_jvmKt.rememberComposableLambda(-956572059, new AnnualPassExpiredDialogKt$$ExternalSyntheticLambda0(0, onConfirm), $composer2);
            ComposableLambdaImpl dismissButton = Expect_jvmKt.rememberComposableLambda(2015216291, new AnnualPassExpiredDialogKt$$ExternalSyntheticLambda0(1, onDismiss), $composer2);
            ComposableSingletons$AnnualPassExpiredDialogKt singletons = ComposableSingletons$AnnualPassExpiredDialogKt.INSTANCE;
            // Shifting by 3 moves onDismiss's flags (16 or 32) into the lowest slot (2 or 4),
            // because onDismiss is the first argument here; for example, 32 >> 3 = 4.
            CardKt.AlertDialog_Oix01E0(onDismiss, confirmButton, null, dismissButton, singletons.getLambda$1353626818$android(), singletons.getLambda$692037345$android(), singletons.getLambda$30447872$android(), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer2, ((i >> 3) & 14) | 1797168, 16260);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the original $changed, not i, so on restart the instance checks
            // run again unless the caller supplied the flags itself.
            endRestartGroup.block = new TextKt$$ExternalSyntheticLambda2(onConfirm, onDismiss, $changed, 10);
        }
    }

    private static final Unit confirmButton$lambda$0(Function0 $onConfirm, Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        // The Button is emitted unless $changed & 3 is exactly 2, which means the 1 bit is clear
        // and nothing is reported changed; clicking it calls $onConfirm.
        if ($composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            CardKt.Button($onConfirm, null, false, null, null, null, null, null, ComposableSingletons$AnnualPassExpiredDialogKt.INSTANCE.getLambda$1146908789$android(), $composer2, 805306368, 510);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dismissButton$lambda$1(Function0 $onDismiss, Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        if ($composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // The text button uses its own shared label, and its $onDismiss is the same callback
            // the dialog uses as onDismissRequest.
            CardKt.TextButton($onDismiss, null, false, null, null, null, ComposableSingletons$AnnualPassExpiredDialogKt.INSTANCE.getLambda$1145292998$android(), $composer2, 805306368, 510);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AnnualPassExpiredDialog$lambda$2(Function0 $onConfirm, Function0 $onDismiss, int $changed, Composer $composer, int i) {
        // ORing in 1 makes the restarted call's test (i & 19) != 18 true, so the body runs instead
        // of skipping.
        AnnualPassExpiredDialog($onConfirm, $onDismiss, $composer, Updater.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
