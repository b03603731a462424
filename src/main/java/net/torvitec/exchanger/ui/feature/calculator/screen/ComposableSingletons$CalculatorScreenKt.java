/*
 * Keeps three fixed Compose pieces for the calculator screen as static ComposableLambdaImpl
 * singletons that are reused across recompositions. They are the top app bar title from
 * screen_title_calculator, and the Copy and Paste context-menu labels. The labels look up
 * calculator_context_menu_copy and calculator_context_menu_paste through the composer each time
 * they actually run. Each piece is reached through a getLambda accessor named after its group key,
 * and the public static forwarders expose the private bodies. All three follow the same pattern:
 * test the changed bits, then either emit the content or skip to the group end.
 */
package net.torvitec.exchanger.ui.feature.calculator.screen;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.koin.ViewModel$$ExternalSyntheticLambda9;
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffoldKt;

public final class ComposableSingletons$CalculatorScreenKt {
    public static final ComposableSingletons$CalculatorScreenKt INSTANCE = new ComposableSingletons$CalculatorScreenKt();

    /**
     * The three keys differ, so the composer keeps a separate group for each lambda; the false
     * argument is the tracked flag.
     */
    private static Function2 pasteMenuItemLambda = new ComposableLambdaImpl(-1506750452, false, new ViewModel$$ExternalSyntheticLambda9(8));

    private static Function2 copyMenuItemLambda = new ComposableLambdaImpl(-1473664029, false, new ViewModel$$ExternalSyntheticLambda9(7));

    private static Function2 calculatorTitleLambda = new ComposableLambdaImpl(764949442, false, new ViewModel$$ExternalSyntheticLambda9(6));

    public static Unit $r8$lambda$Ir_3NRFVHRziqhRuXQVUxhL01k8(Composer composer, int changed) {
        return copyMenuItem_(composer, changed);
    }

    public static Unit $r8$lambda$xadeSJ4B4Sj2r03Z5F6r8zYe6wg(Composer composer, int changed) {
        return pasteMenuItem_(composer, changed);
    }

    public static Unit $r8$lambda$ySYDvC76X3ydYMueEJCnf73QftA(Composer composer, int changed) {
        return calculatorTitle_(composer, changed);
    }

    /**
     * The minus sign of the key -1473664029 appears as an underscore in the accessor's name; the
     * paste accessor below follows the same rule.
     */
    public final Function2 getLambda$_1473664029$android() {
        return copyMenuItemLambda;
    }

    public final Function2 getLambda$_1506750452$android() {
        return pasteMenuItemLambda;
    }

    public final Function2 getLambda$764949442$android() {
        return calculatorTitleLambda;
    }

    private static final Unit calculatorTitle_(Composer composer, int changed) {
        // Compose skips the body when the inputs have not changed
        boolean changedParams = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, changedParams)) {
            TopAppBarScreenScaffoldKt.TopAppBarTextTitle(R.string.screen_title_calculator, gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit copyMenuItem_(Composer composer, int changed) {
        // This is the same two-bit test as the title: a value of 2 in the low bits allows
        // skipping, and any other value runs the body.
        boolean changedParams = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, changedParams)) {
            // The string is resolved inside the executed branch, so a skipped call also skips the
            // resource lookup.
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.calculator_context_menu_copy), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit pasteMenuItem_(Composer composer, int changed) {
        boolean changedParams = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, changedParams)) {
            // The paste label is resolved the same way as the copy label, but with its own string
            // resource.
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.calculator_context_menu_paste), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
