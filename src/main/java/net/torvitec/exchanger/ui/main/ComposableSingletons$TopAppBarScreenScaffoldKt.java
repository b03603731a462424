/*
 * Holds four shared composable lambdas for a top-app-bar scaffold: an empty row-scoped slot and
 * three icons (more-vert, back arrow and menu). Each is built once into a static
 * ComposableLambdaImpl whose invoke casts its arguments and forwards them to a private body. The
 * getLambda getters return those same instances by key. Each body asks the composer whether to run
 * and otherwise skips to its group end. These icons pass 0L for the colour instead of reading a
 * theme colour.
 */
package net.torvitec.exchanger.ui.main;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconKt;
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

public final class ComposableSingletons$TopAppBarScreenScaffoldKt {
    public static final ComposableSingletons$TopAppBarScreenScaffoldKt INSTANCE = new ComposableSingletons$TopAppBarScreenScaffoldKt();
    /**
     * Takes a RowScope receiver as well as the composer and flags, so it is a Function3; the
     * receiver is never used.
     */
    private static Function3 rowScopeLambda = new ComposableLambdaImpl(463355359, false, new Function3() {
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit rowScopeLambda$lambda$0;
            rowScopeLambda$lambda$0 = ComposableSingletons$TopAppBarScreenScaffoldKt.rowScopeLambda$lambda$0((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return rowScopeLambda$lambda$0;
        }
    });
    private static Function2 moreVertIconLambda = new ComposableLambdaImpl(-81713435, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit moreVertIconLambda$lambda$1;
            moreVertIconLambda$lambda$1 = ComposableSingletons$TopAppBarScreenScaffoldKt.moreVertIconLambda$lambda$1((Composer) obj, ((Integer) obj2).intValue());
            return moreVertIconLambda$lambda$1;
        }
    });
    private static Function2 backIconLambda = new ComposableLambdaImpl(-753181113, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit backIconLambda$lambda$2;
            backIconLambda$lambda$2 = ComposableSingletons$TopAppBarScreenScaffoldKt.backIconLambda$lambda$2((Composer) obj, ((Integer) obj2).intValue());
            return backIconLambda$lambda$2;
        }
    });
    private static Function2 menuIconLambda = new ComposableLambdaImpl(-570544098, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit menuIconLambda$lambda$3;
            menuIconLambda$lambda$3 = ComposableSingletons$TopAppBarScreenScaffoldKt.menuIconLambda$lambda$3((Composer) obj, ((Integer) obj2).intValue());
            return menuIconLambda$lambda$3;
        }
    });

    // Empty actions slot: only skips the group when nothing has changed
    private static final Unit rowScopeLambda$lambda$0(RowScope $this$null, Composer $composer, int $changed) {
        GapComposer gapComposer = (GapComposer) $composer;
        // The mask 17 covers bit 0 and bit 4: with $changed 16 the test is false, and with 0 or 17
        // it is true. That result and bit 0 go to shouldExecute.
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * The overflow icon has a null content description, so it carries no accessibility label of
     * its own.
     */
    private static final Unit moreVertIconLambda$lambda$1(Composer $composer, int $changed) {
        GapComposer gapComposer = (GapComposer) $composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The colour is 0L here, unlike the themed menu icons in AppContent, and a different
        // trailing mask (12) is passed.
        IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.more_vert_24px, gapComposer, 0), null, null, 0L, gapComposer, Painter.$stable | 48, 12);
        return Unit.INSTANCE;
    }

    /**
     * The back arrow is given a content description from a string resource, so it has an
     * accessibility label.
     */
    private static final Unit backIconLambda$lambda$2(Composer $composer, int $changed) {
        GapComposer gapComposer = (GapComposer) $composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The flags are Painter.$stable alone, without the 48 that the undescribed icons add.
        IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.arrow_back_24px, gapComposer, 0), ResultKt.stringResource(gapComposer, R.string.content_description_navigation_back), null, 0L, gapComposer, Painter.$stable, 12);
        return Unit.INSTANCE;
    }

    private static final Unit menuIconLambda$lambda$3(Composer $composer, int $changed) {
        GapComposer gapComposer = (GapComposer) $composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The painter and description are stored in locals first; they are looked up in the same
        // order as in the back icon, painter first and then string.
        Painter painterResource = DurationKt.painterResource(R.drawable.menu_24px, gapComposer, 0);
        String content_description_navigation_menu = ResultKt.stringResource(gapComposer, R.string.content_description_navigation_menu);
        IconKt.Icon_ww6aTOc(painterResource, content_description_navigation_menu, null, 0L, gapComposer, Painter.$stable, 12);
        return Unit.INSTANCE;
    }

    /**
     * The getters hand out the static wrappers unchanged, so repeated calls return the same
     * object.
     */
    public final Function3 getLambda$463355359$android() {
        return rowScopeLambda;
    }

    /**
     * Negative keys appear in the getter names with the minus sign written as an underscore.
     */
    public final Function2 getLambda$_81713435$android() {
        return moreVertIconLambda;
    }

    public final Function2 getLambda$_753181113$android() {
        return backIconLambda;
    }

    public final Function2 getLambda$_570544098$android() {
        return menuIconLambda;
    }
}
