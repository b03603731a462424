/*
 * Keeps eight composable lambdas for the converter screen, each built once at class load and
 * returned by its own getter. They are the screen title, four icons (more_vert, edit, replay,
 * swap_horiz) and three text labels from the rate menu strings. Every body method has the same
 * shape: cast the composer, test the change flags, then either draw one icon or one text from a
 * resource, or skip to the group end. Public forwarders expose the private bodies. No state is
 * shared beyond the static fields, which are set only in their initializers.
 */
package net.torvitec.exchanger.ui.feature.converter.screen;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.koin.ViewModel$$ExternalSyntheticLambda9;
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffoldKt;

public final class ComposableSingletons$ConverterScreenKt {
    public static final ComposableSingletons$ConverterScreenKt INSTANCE = new ComposableSingletons$ConverterScreenKt();

    /**
     * The key 823211818 matches both the body lambda$823211818 and the getter getLambda$823211818.
     * The argument to ViewModel$$ExternalSyntheticLambda9 differs per field, running from 12 to 19
     * in this class.
     */
    private static Function2 titleLambda = new ComposableLambdaImpl(
            823211818,
            false,
            new ViewModel$$ExternalSyntheticLambda9(12));

    /**
     * A negative key loses its sign in the body name and gains an underscore in the getter name:
     * -540368776 gives lambda$540368776 and getLambda$_540368776.
     */
    private static Function2 moreIconLambda = new ComposableLambdaImpl(
            -540368776,
            false,
            new ViewModel$$ExternalSyntheticLambda9(13));

    /**
     * Label for the adjust-fixed-rate menu entry, drawn by lambda$924128500.
     */
    private static Function2 adjustFixedRateTextLambda = new ComposableLambdaImpl(
            924128500,
            false,
            new ViewModel$$ExternalSyntheticLambda9(14));

    /**
     * Edit icon lambda, drawn by lambda$2028493969.
     */
    private static Function2 editIconLambda = new ComposableLambdaImpl(
            2028493969,
            false,
            new ViewModel$$ExternalSyntheticLambda9(15));

    /**
     * Label for the sync-fixed-rate menu entry, drawn by lambda$2089719971.
     */
    private static Function2 syncFixedRateTextLambda = new ComposableLambdaImpl(
            -2089719971,
            false,
            new ViewModel$$ExternalSyntheticLambda9(16));

    /**
     * Replay icon lambda, drawn by lambda$1651426374.
     */
    private static Function2 replayIconLambda = new ComposableLambdaImpl(
            -1651426374,
            false,
            new ViewModel$$ExternalSyntheticLambda9(17));

    /**
     * Label for the invert-rate menu entry, drawn by lambda$1671732497.
     */
    private static Function2 invertRateTextLambda = new ComposableLambdaImpl(
            -1671732497,
            false,
            new ViewModel$$ExternalSyntheticLambda9(18));

    /**
     * Swap icon lambda, drawn by lambda$1992746292.
     */
    private static Function2 swapIconLambda = new ComposableLambdaImpl(
            -1992746292,
            false,
            new ViewModel$$ExternalSyntheticLambda9(19));

    /**
     * Each forwarder below only passes the composer and flags to one private body; the number in
     * the body's name matches the key of the field it serves.
     */
    public static Unit $r8$lambda$6ymyem5_DILCtfQd3eVkcBwhKuk(Composer $composer, int $changed) {
        return lambda$1671732497$lambda$13($composer, $changed);
    }

    public static Unit $r8$lambda$CIDXP0CiwU5VzhL2dJmS3kxwDvo(Composer $composer, int $changed) {
        return lambda$1992746292$lambda$15($composer, $changed);
    }

    public static Unit $r8$lambda$Ev6ieBTulagjEamzcIbBz11b60k(Composer $composer, int $changed) {
        return lambda$823211818$lambda$1($composer, $changed);
    }

    public static Unit $r8$lambda$RkXADL_wnqstg44vqd9WJGNJ00g(Composer $composer, int $changed) {
        return lambda$2089719971$lambda$9($composer, $changed);
    }

    public static Unit $r8$lambda$T24WjlJae1GFm1xEWneznRQ4EvI(Composer $composer, int $changed) {
        return lambda$540368776$lambda$3($composer, $changed);
    }

    public static Unit $r8$lambda$ZQ49GvJE2jcSO_lssPS38pzZ6w4(Composer $composer, int $changed) {
        return lambda$1651426374$lambda$11($composer, $changed);
    }

    public static Unit $r8$lambda$buM49xXbSoKcZmEdxVcJntN_DUM(Composer $composer, int $changed) {
        return lambda$924128500$lambda$5($composer, $changed);
    }

    public static Unit $r8$lambda$fUwMyDNeHjmkIDRlLrzamxGULeI(Composer $composer, int $changed) {
        return lambda$2028493969$lambda$7($composer, $changed);
    }

    /**
     * Title body: leaves the text and its styling to TopAppBarTextTitle and passes only the
     * converter title string.
     */
    private static final Unit lambda$823211818$lambda$1(Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        // Runs the content unless the composer may skip this group
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TopAppBarScreenScaffoldKt.TopAppBarTextTitle(R.string.screen_title_converter, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda$540368776$lambda$3(Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        // ($changed & 3) != 2 is false for $changed of 2 or 6 and true for 0, 1 or 3; $changed & 1
        // keeps only the lowest bit.
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Passes null for the content description and the modifier and 0L for the tint; only
            // the painter is given.
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.more_vert_24px, composer, 0), null, null, 0L, composer, Painter.$stable | 48, 12);
        } else {
            // Skipping keeps the icon drawn in the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The label string is resolved from resources through the composer each time the body runs.
     */
    private static final Unit lambda$924128500$lambda$5(Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Only the text is given; every other Text parameter is passed as null, 0L, 0 or
            // false.
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(composer, R.string.converter_rate_menu_adjust_fixed_rate), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the more_vert body, but with edit_24px.
     */
    private static final Unit lambda$2028493969$lambda$7(Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.edit_24px, composer, 0), null, null, 0L, composer, Painter.$stable | 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Drawn the same way as the adjust label, with converter_rate_menu_sync_fixed_rate.
     */
    private static final Unit lambda$2089719971$lambda$9(Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(composer, R.string.converter_rate_menu_sync_fixed_rate), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same icon shape, with replay_24px.
     */
    private static final Unit lambda$1651426374$lambda$11(Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.replay_24px, composer, 0), null, null, 0L, composer, Painter.$stable | 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same label shape, with converter_rate_menu_invert_rate.
     */
    private static final Unit lambda$1671732497$lambda$13(Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(composer, R.string.converter_rate_menu_invert_rate), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same icon shape, with swap_horiz_24px.
     */
    private static final Unit lambda$1992746292$lambda$15(Composer $composer, int $changed) {
        GapComposer composer = (GapComposer) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.swap_horiz_24px, composer, 0), null, null, 0L, composer, Painter.$stable | 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the shared static instance instead of building a new lambda, so every
     * call yields the same object.
     */
    public final Function2 getLambda$_1651426374$android() {
        return replayIconLambda;
    }

    public final Function2 getLambda$_1671732497$android() {
        return invertRateTextLambda;
    }

    public final Function2 getLambda$_1992746292$android() {
        return swapIconLambda;
    }

    public final Function2 getLambda$_2089719971$android() {
        return syncFixedRateTextLambda;
    }

    public final Function2 getLambda$_540368776$android() {
        return moreIconLambda;
    }

    /**
     * No underscore here because the key 2028493969 is positive.
     */
    public final Function2 getLambda$2028493969$android() {
        return editIconLambda;
    }

    public final Function2 getLambda$823211818$android() {
        return titleLambda;
    }

    public final Function2 getLambda$924128500$android() {
        return adjustFixedRateTextLambda;
    }
}
