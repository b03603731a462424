/*
 * Holds two fixed Compose UI pieces for the banknotes screen as static ComposableLambdaImpl
 * objects, so the same lambda instances are reused on every recomposition. One draws the top app
 * bar title from the screen_title_banknotes string resource. The other takes a RowScope receiver
 * and draws the literal text "0". Callers reach them through the two getLambda accessors, and the
 * public static forwarding methods expose the private bodies.
 */
package net.torvitec.exchanger.ui.feature.banknotes;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.koin.ViewModel$$ExternalSyntheticLambda9;
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffoldKt;

public final class ComposableSingletons$BanknotesScreenKt {
    public static final ComposableSingletons$BanknotesScreenKt INSTANCE = new ComposableSingletons$BanknotesScreenKt();

    /**
     * Each lambda gets its own key (88118907 here, 395892499 below) so the composer can tell their
     * groups apart; the false argument is the tracked flag.
     */
    private static Function2 banknotesTitleLambda = new ComposableLambdaImpl(88118907, false, new ViewModel$$ExternalSyntheticLambda9(5));

    private static Function3 zeroLabelLambda = new ComposableLambdaImpl(395892499, false, new BadgeKt$$ExternalSyntheticLambda0(10));

    public static Unit $r8$lambda$ursXWEYZAkpB6mL0Gk_xuo_iqmw(Composer composer, int changed) {
        return banknotesTitle_(composer, changed);
    }

    public static Unit $r8$lambda$p7Fxry837eE16Do8R_AVCQJBumU(RowScope rowScope, Composer composer, int changed) {
        return zeroLabel_(rowScope, composer, changed);
    }

    public final Function3 getLambda$395892499$android() {
        return zeroLabelLambda;
    }

    public final Function2 getLambda$88118907$android() {
        return banknotesTitleLambda;
    }

    private static final Unit zeroLabel_(RowScope rowScope, Composer composer, int changed) {
        // Compose skips the body when the inputs have not changed
        boolean changedParams = (changed & 0x11) != 16;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, changedParams)) {
            TextKt.Text_Nvy7gAk("0", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit banknotesTitle_(Composer composer, int changed) {
        // Only the low two bits matter, since there are no parameters. For example, changed = 2
        // gives 2 & 3 = 2, so changedParams is false and the composer may reuse the last title;
        // changed = 0 or 1 gives something else, so the title is drawn.
        boolean changedParams = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, changedParams)) {
            TopAppBarScreenScaffoldKt.TopAppBarTextTitle(R.string.screen_title_banknotes, gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
