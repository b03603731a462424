/*
 * Holds one composable lambda, built once in the static initializer and returned by
 * getLambda$_1733786391$android. The private lambda$1940828520$lambda$1 renders the localized "see
 * all" string as Text in a RowScope and skips when its flags report no change. The $r8$lambda
 * static forwards to that function.
 */
package net.torvitec.exchanger.ui.common.component.bottomsheet;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import net.torvitec.exchanger.R;

public final class ComposableSingletons$CodeSelectorBottomSheetKt {
    public static final ComposableSingletons$CodeSelectorBottomSheetKt INSTANCE = new ComposableSingletons$CodeSelectorBottomSheetKt();
    private static Function3 lambda;

    public static Unit $r8$lambda$KtYGy7mwuQdJSKy_WFiGpi27TN8(RowScope rowScope, Composer composer, int i) {
        return lambda$1940828520$lambda$1(rowScope, composer, i);
    }

    private static final Unit lambda$1940828520$lambda$1(RowScope rowScope, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        // (i & 17) equals 16 only when the force bit is clear and bit 16 is set. With i = 16 the
        // Text is skipped, while i = 17 or 0 renders it.
        if (gapComposer.shouldExecute(i & 1, (i & 17) != 16)) {
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.bottom_sheet_action_see_all), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1733786391$android() {
        return lambda;
    }

    static {
        // Runs once when the class initializes, so every call to the getter returns this same
        // instance.
        lambda = new ComposableLambdaImpl(-1733786391, false, new BadgeKt$$ExternalSyntheticLambda0(7));
    }
}
