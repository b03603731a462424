/*
 * Holds six shared composable lambdas for the search screen: a header that draws HeaderColumn
 * around an empty column body, a placeholder text, a search icon, a clear icon, and a second empty
 * column body. The static initializer builds each one once, wrapping a dispatcher instance in
 * ComposableLambdaImpl with a fixed key, and the getters hand out those same objects on every
 * call. For the four two-argument wrappers, the dispatcher in this package calls a public
 * forwarding method here, which delegates to a private body. Each body reads the changed bitmask
 * and asks GapComposer.shouldExecute whether to run; if not, it calls skipToGroupEnd.
 */
package net.torvitec.exchanger.ui.feature.search;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.IconKt;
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
import net.torvitec.exchanger.ui.common.component.HeaderSurfaceKt;

public final class ComposableSingletons$SearchScreenKt {
    /**
     * Used only to reach the getters; the lambdas live in static fields, so every getter call
     * returns shared objects.
     */
    public static final ComposableSingletons$SearchScreenKt INSTANCE = new ComposableSingletons$SearchScreenKt();
    /**
     * Typed Function3 because its body takes a ColumnScope receiver as well as the Composer and
     * changed flags; the header body passes it to HeaderColumn as content.
     */
    private static Function3 lambda$1179317132;
    private static Function2 lambda$210907177;
    private static Function2 _lambda$_717431091;
    private static Function2 lambda$446150094;
    private static Function2 _lambda$_1137573112;
    private static Function3 lambda$671115393;

    static {
        // The integer selects behaviour inside BadgeKt$$ExternalSyntheticLambda0, so it cannot be
        // renumbered without regard to that class.
        BadgeKt$$ExternalSyntheticLambda0 headerColumnBody = new BadgeKt$$ExternalSyntheticLambda0(14);
        // The ComposableLambdaImpl constructor takes a key, a tracked flag (false here) and the
        // body; each field gets its own key.
        lambda$1179317132 = new ComposableLambdaImpl(1179317132, false, headerColumnBody);
        // Id 0 makes invoke call $r8$lambda$H2bMREOBZIQu4Zg2ctg5N6zrmxE, which draws HeaderColumn.
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 headerContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(0);
        lambda$210907177 = new ComposableLambdaImpl(210907177, false, headerContent);
        // Ids 8, 9 and 10 map to the placeholder text, search icon and clear icon forwarders in
        // the dispatcher's switch.
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 placeholderText = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(8);
        _lambda$_717431091 = new ComposableLambdaImpl(-717431091, false, placeholderText);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 searchIcon = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(9);
        lambda$446150094 = new ComposableLambdaImpl(446150094, false, searchIcon);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 clearIcon = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(10);
        _lambda$_1137573112 = new ComposableLambdaImpl(-1137573112, false, clearIcon);
        BadgeKt$$ExternalSyntheticLambda0 columnBody = new BadgeKt$$ExternalSyntheticLambda0(15);
        lambda$671115393 = new ComposableLambdaImpl(671115393, false, columnBody);
    }

    /**
     * These forwarders are public so the dispatcher can reach the private bodies; their names must
     * match its calls exactly.
     */
    public static Unit $r8$lambda$6DAUIlTuXw2DX0pR08_n6NYk5cI(Composer composer, int changed) {
        return lambda_446150094$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$H2bMREOBZIQu4Zg2ctg5N6zrmxE(Composer composer, int changed) {
        return lambda_210907177$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$J0rF0z8tIVho5Of8P_n9N6MJ91E(ColumnScope scope, Composer composer, int changed) {
        return lambda_1179317132$lambda$0(scope, composer, changed);
    }

    public static Unit $r8$lambda$KJ_kGaaEH5HkXN660d_G50_rSac(ColumnScope scope, Composer composer, int changed) {
        return lambda_671115393$lambda$0(scope, composer, changed);
    }

    public static Unit $r8$lambda$sIIhoLSAkPBFrkRe1Nq8ZQAOtWY(Composer composer, int changed) {
        return lambda__717431091$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$xPdzNcjnX0O3mGFfeS00G3SBHHo(Composer composer, int changed) {
        return lambda__1137573112$lambda$0(composer, changed);
    }

    // Empty column body: only skips the group when nothing changed.
    private static final Unit lambda_1179317132$lambda$0(ColumnScope scope, Composer composer, int changed) {
        scope.getClass();
        // dirty is false only when changed & 17 equals 16. For example, changed = 16 gives dirty
        // false and force 0, while changed = 17 gives dirty true and force 1.
        boolean dirty = (changed & 0x11) != 16;
        int force = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (!gapComposer.shouldExecute(force, dirty)) {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_210907177$lambda$0(Composer composer, int changed) {
        // The mask 3 covers bits 0 and 1: changed = 2 gives dirty false and force 0, while changed
        // = 0, 1 or 3 all give dirty true.
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(force, dirty)) {
            // Passes null for the first three parameters and the empty column body as content;
            // 3072 and 7 go to HeaderColumn unchanged as its trailing int arguments.
            HeaderSurfaceKt.HeaderColumn(null, null, null, lambda$1179317132, gapComposer, 3072, 7);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the search icon, using the search menu-item label as its content description.
     */
    private static final Unit lambda_446150094$lambda$0(Composer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(force, dirty)) {
            // painterResource and stringResource both read through gapComposer, so they resolve
            // during composition; Painter.$stable and 12 are passed to Icon_ww6aTOc as its
            // trailing int arguments.
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.search_24px, gapComposer, 0),
                    ResultKt.stringResource(gapComposer, R.string.action_bar_menu_item_search), null, 0L, gapComposer,
                    Painter.$stable, 12);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same skip-or-run logic as the first column body, with the same 17 mask because of the extra
     * ColumnScope parameter.
     */
    private static final Unit lambda_671115393$lambda$0(ColumnScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean dirty = (changed & 0x11) != 16;
        int force = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (!gapComposer.shouldExecute(force, dirty)) {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clear icon: the close_24px drawable labelled by search_bar_clear, built the same way as the
     * search icon.
     */
    private static final Unit lambda__1137573112$lambda$0(Composer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(force, dirty)) {
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.close_24px, gapComposer, 0),
                    ResultKt.stringResource(gapComposer, R.string.search_bar_clear), null, 0L, gapComposer, Painter.$stable,
                    12);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__717431091$lambda$0(Composer composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(force, dirty)) {
            // Only the placeholder string is supplied; every other Text parameter is null, 0, 0L
            // or false, and the trailing ints, including 262142, are passed through unchanged.
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.search_bar_placeholder), null, 0L, null, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These getters return the wrappers stored by the static initializer; as instance methods,
     * they are called through INSTANCE.
     */
    public final Function2 getLambda$_1137573112$android() {
        return _lambda$_1137573112;
    }

    public final Function2 getLambda$_717431091$android() {
        return _lambda$_717431091;
    }

    public final Function3 getLambda$1179317132$android() {
        return lambda$1179317132;
    }

    public final Function2 getLambda$210907177$android() {
        return lambda$210907177;
    }

    public final Function2 getLambda$446150094$android() {
        return lambda$446150094;
    }

    public final Function3 getLambda$671115393$android() {
        return lambda$671115393;
    }
}
