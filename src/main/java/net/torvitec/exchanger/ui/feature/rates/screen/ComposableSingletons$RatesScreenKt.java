/*
 * Keeps two shared composable blocks for the rates screen: a top-bar title and a thin spacer used
 * as a lazy list item. Both are built once in the static initializer, and the getters return them
 * unchanged. Each getter name carries its block's key, with an underscore for a leading minus.
 */
package net.torvitec.exchanger.ui.feature.rates.screen;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier$Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.ui.feature.search.ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1;
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffoldKt;

public final class ComposableSingletons$RatesScreenKt {
    public static final ComposableSingletons$RatesScreenKt INSTANCE = new ComposableSingletons$RatesScreenKt();
    private static Function3 spacer;
    private static Function2 screenTitle;

    static {
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 screenTitleBody = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(7);
        screenTitle = new ComposableLambdaImpl(-1108336222, false, screenTitleBody);
        BadgeKt$$ExternalSyntheticLambda0 spacerBody = new BadgeKt$$ExternalSyntheticLambda0(13);
        // The spacer is a Function3 because its body also receives a LazyItemScope, unlike the
        // two-argument title block.
        spacer = new ComposableLambdaImpl(-1542727720, false, spacerBody);
    }

    // Entry points called by the synthetic lambda classes.
    public static Unit $r8$lambda$7lPSecWJNDA_WqaH5X8yhhLkEEo(LazyItemScope scope, Composer composer, int changed) {
        return spacer$lambda$1(scope, composer, changed);
    }

    public static Unit $r8$lambda$KoWqdwJkmJ71BzGH_xIFqq_btY0(Composer composer, int changed) {
        return screenTitle$lambda$0(composer, changed);
    }

    private static final Unit screenTitle$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Draws the top bar title from the rates screen string resource, passing 0 as its
            // changed value.
            TopAppBarScreenScaffoldKt.TopAppBarTextTitle(R.string.screen_title_rates, gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit spacer$lambda$1(LazyItemScope scope, Composer composer, int changed) {
        // With the extra scope argument the mask widens to 17, which is bits 0 and 4. changed = 16
        // gives 16, so parametersChanged is false; changed = 17 or 0 makes it true.
        boolean parametersChanged = (changed & 17) != 16;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Emits a Spacer 2 dp tall, built on the empty Modifier companion.
            OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(Modifier$Companion.$$INSTANCE, 2));
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_1108336222$android() {
        return screenTitle;
    }

    /**
     * Returns the spacer block, keyed -1542727720, for use where a lazy item content function is
     * expected.
     */
    public final Function3 getLambda$_1542727720$android() {
        return spacer;
    }
}
