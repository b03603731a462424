/*
 * Keeps the fixed content lambdas of the annual pass expired dialog in static fields created once
 * at class load, so every dialog reuses the same objects rather than building new ones on each
 * composition. The getters hand these lambdas to the dialog. The public $r8$lambda methods forward
 * to private bodies that draw two button labels, a warning icon, the title and the message. Each
 * body first asks the composer whether it may skip, and otherwise reads a string or drawable
 * resource and emits a Text or an Icon.
 */
package net.torvitec.exchanger.ui.common.dialog;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.time.DurationKt;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.koin.ViewModel$$ExternalSyntheticLambda9;

public final class ComposableSingletons$AnnualPassExpiredDialogKt {
    /**
     * This is the only instance; its getters are instance methods but read only static fields.
     */
    public static final ComposableSingletons$AnnualPassExpiredDialogKt INSTANCE = new ComposableSingletons$AnnualPassExpiredDialogKt();
    /**
     * Three-argument lambdas take a RowScope receiver, which button content requires; the false
     * argument turns tracking off for these lambdas.
     */
    private static Function3 lambda$1146908789 = new ComposableLambdaImpl(1146908789, false, new BadgeKt$$ExternalSyntheticLambda0(8));
    private static Function3 lambda$1145292998 = new ComposableLambdaImpl(1145292998, false, new BadgeKt$$ExternalSyntheticLambda0(9));
    /**
     * Two-argument lambdas have no scope and match the dialog's icon, title and text slots.
     */
    private static Function2 lambda$1353626818 = new ComposableLambdaImpl(1353626818, false, new ViewModel$$ExternalSyntheticLambda9(2));
    private static Function2 lambda$692037345 = new ComposableLambdaImpl(692037345, false, new ViewModel$$ExternalSyntheticLambda9(3));
    private static Function2 lambda$30447872 = new ComposableLambdaImpl(30447872, false, new ViewModel$$ExternalSyntheticLambda9(4));

    /**
     * Each of these methods only forwards to a private body, with either the (Composer, int) shape
     * or the (RowScope, Composer, int) shape.
     */
    public static Unit $r8$lambda$IsPx7_n4zkY6F9nQj2ol6G0gWTI(Composer it, int $changed) {
        return lambda_692037345$lambda$0(it, $changed);
    }

    public static Unit $r8$lambda$OOaHIFiCiNx21ODZeEZfunCKdxs(Composer it, int $changed) {
        return lambda_1353626818$lambda$0(it, $changed);
    }

    public static Unit $r8$lambda$Vj4U4IB_hHMOXFA1EWE0hs9OvRA(RowScope rowScope, Composer it, int $changed) {
        return lambda_1146908789$lambda$0(rowScope, it, $changed);
    }

    public static Unit $r8$lambda$Wu5kYXT97g3QOyJF3MOTmcLXluQ(Composer it, int $changed) {
        return lambda_30447872$lambda$0(it, $changed);
    }

    public static Unit $r8$lambda$zLAMT6bgeBb_XP5K_Ccv3hT0TlU(RowScope rowScope, Composer it, int $changed) {
        return lambda_1145292998$lambda$0(rowScope, it, $changed);
    }

    public final Function3 getLambda$1145292998$android() {
        return lambda$1145292998;
    }

    public final Function3 getLambda$1146908789$android() {
        return lambda$1146908789;
    }

    public final Function2 getLambda$1353626818$android() {
        return lambda$1353626818;
    }

    public final Function2 getLambda$30447872$android() {
        return lambda$30447872;
    }

    public final Function2 getLambda$692037345$android() {
        return lambda$692037345;
    }

    private static final Unit lambda_1146908789$lambda$0(RowScope rowScope, Composer it, int $changed) {
        GapComposer composer = (GapComposer) it;
        // The body may be skipped only when $changed & 17 equals 16, that is, the 1 bit is clear
        // and the 16 bit is set. For example, $changed = 16 may skip, while 17 runs the body.
        if (!composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            composer.skipToGroupEnd();
        } else {
            // The renew label is resolved through the composer from the string resources.
            String stringResource = ResultKt.stringResource(composer, R.string.annual_pass_expired_dialog_button_renew);
            TextKt.Text_Nvy7gAk(stringResource, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_1145292998$lambda$0(RowScope rowScope, Composer it, int $changed) {
        GapComposer composer = (GapComposer) it;
        // This body uses the same skip rule as the renew label but shows the not_now button label.
        if (!composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = ResultKt.stringResource(composer, R.string.annual_pass_expired_dialog_button_not_now);
            TextKt.Text_Nvy7gAk(stringResource, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_1353626818$lambda$0(Composer it, int $changed) {
        GapComposer composer = (GapComposer) it;
        // Bodies without a scope parameter have no receiver slot, so the test uses mask 3 and
        // value 2 instead of 17 and 16.
        if (!composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // The tint is the current Material theme's onSurfaceVariant color, read through the
            // composition local, so it follows theme changes. contentDescription is null, so the
            // icon has no spoken label.
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.warning_24px, composer, 0), null, null, ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, composer, Painter.$stable | 48, 4);
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_692037345$lambda$0(Composer it, int $changed) {
        GapComposer composer = (GapComposer) it;
        if (!composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // The title string is resolved from resources and passed to a Text with no explicit
            // style.
            String stringResource = ResultKt.stringResource(composer, R.string.annual_pass_expired_dialog_title);
            TextKt.Text_Nvy7gAk(stringResource, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_30447872$lambda$0(Composer it, int $changed) {
        GapComposer composer = (GapComposer) it;
        if (!composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // The message text is resolved and rendered the same way as the title.
            String stringResource = ResultKt.stringResource(composer, R.string.annual_pass_expired_dialog_message);
            TextKt.Text_Nvy7gAk(stringResource, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
