/*
 * Keeps one composable lambda for the charts screen title, built once when the class loads and
 * returned by the getter. Beside it sits a private body method, reached through a public
 * forwarder, that draws the title with TopAppBarTextTitle or skips the group.
 */
package net.torvitec.exchanger.ui.feature.charts.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.koin.ViewModel$$ExternalSyntheticLambda9;
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffoldKt;

public final class ComposableSingletons$ChartsScreenKt {
    public static final ComposableSingletons$ChartsScreenKt INSTANCE = new ComposableSingletons$ChartsScreenKt();

    /**
     * Its key, -171935594, matches the body name lambda$171935594 without the sign. The block
     * comes from ViewModel$$ExternalSyntheticLambda9 built with argument 10.
     */
    private static Function2 titleLambda = new ComposableLambdaImpl(
            -171935594,
            false,
            new ViewModel$$ExternalSyntheticLambda9(10));

    public static Unit $r8$lambda$tARqFZ02bNQz8ZH5tpiAqnmt2LY(Composer $composer, int $changed) {
        return lambda$171935594$lambda$0($composer, $changed);
    }

    private static final Unit lambda$171935594$lambda$0(Composer $composer, int $changed) {
        // The test below is false only when ($changed & 3) equals 2, for example with $changed of
        // 2 or 6; values 0, 1 and 3 give true.
        GapComposer composer = (GapComposer) $composer;
        // Runs the content unless the composer may skip this group
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            TopAppBarScreenScaffoldKt.TopAppBarTextTitle(R.string.screen_title_charts, composer, 0);
        } else {
            // Keeps the title from the previous composition in place instead of drawing it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The underscore in this name stands for the key's minus sign.
     */
    public final Function2 getLambda$_171935594$android() {
        return titleLambda;
    }
}
