/*
 * Supplies four composable lambdas that draw the icon and the label of the set-home and
 * remove-favourite actions in a bottom sheet, taking the resources from the matching
 * BottomSheetAction entry. Each lambda is a ComposableLambdaImpl built once when the class loads.
 * Its invoke casts the two arguments to a Composer and an int, then passes them through a public
 * callback to a private content method. The getters hand back those stored instances, so every
 * caller of a getter shares one lambda. Each content method first decides from the int flags
 * whether to run, then either skips its group or emits a single Icon or Text.
 */
package net.torvitec.exchanger.ui.feature.favourites.screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;

import net.torvitec.exchanger.ui.common.component.bottomsheet.BottomSheetAction;

public final class ComposableSingletons$FavouritesContextualBottomSheetKt {
    /**
     * Single shared instance, needed because the getters below are instance methods even though
     * the lambdas they return are static fields.
     */
    public static final ComposableSingletons$FavouritesContextualBottomSheetKt INSTANCE = new ComposableSingletons$FavouritesContextualBottomSheetKt();
    private static Function2 setHomeLabelLambda = new ComposableLambdaImpl(1968800762, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The first argument must be a Composer and the second a boxed Integer, or the cast
            // throws ClassCastException before any content runs.
            return setHomeLabelCallback((Composer) obj, ((Integer) obj2).intValue());
        }
    });
    private static Function2 setHomeIconLambda = new ComposableLambdaImpl(-1267164810, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return setHomeIconCallback((Composer) obj, ((Integer) obj2).intValue());
        }
    });
    private static Function2 removeFavouriteLabelLambda = new ComposableLambdaImpl(1938431843, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return removeFavouriteLabelCallback((Composer) obj, ((Integer) obj2).intValue());
        }
    });
    private static Function2 removeFavouriteIconLambda = new ComposableLambdaImpl(1731839455, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return removeFavouriteIconCallback((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Passes both arguments straight on and returns what the content method returns, which is
     * always Unit.INSTANCE.
     */
    public static final Unit removeFavouriteIconCallback(Composer composer, int i) {
        return removeFavouriteIconContent(composer, i);
    }

    public static final Unit removeFavouriteLabelCallback(Composer composer, int i) {
        return removeFavouriteLabelContent(composer, i);
    }

    public static final Unit setHomeLabelCallback(Composer composer, int i) {
        return setHomeLabelContent(composer, i);
    }

    public static final Unit setHomeIconCallback(Composer composer, int i) {
        return setHomeIconContent(composer, i);
    }

    private static final Unit removeFavouriteIconContent(Composer composer, int i) {
        boolean z;
        // z is false only when the low two bits of i equal 2. For example, i = 2 or i = 6 gives
        // false, while i = 0, 1 or 3 gives true.
        if ((i & 3) != 2) {
            z = true;
        } else {
            z = false;
        }
        // A Composer that is not a GapComposer makes this cast throw. When shouldExecute returns
        // false, skipToGroupEnd leaves the content from the previous composition in place instead
        // of emitting it again.
        if (!((GapComposer) composer).shouldExecute(i & 1, z)) {
            composer.skipToGroupEnd();
        } else {
            // Draws the remove-favourite icon at size 24 with a null content description, leaving
            // the remaining arguments at their defaults.
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(BottomSheetAction.REMOVE_FAVOURITE.getIcon(), composer, 6), null, SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 24), 0L, composer, Painter.$stable | 432, 8);
        }
        return Unit.INSTANCE;
    }

    private static final Unit removeFavouriteLabelContent(Composer composer, int i) {
        boolean z;
        if ((i & 3) != 2) {
            z = true;
        } else {
            z = false;
        }
        if (!((GapComposer) composer).shouldExecute(i & 1, z)) {
            composer.skipToGroupEnd();
        } else {
            // Text shows the string resource named by the action's label, with every other
            // parameter left at its default.
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(composer, BottomSheetAction.REMOVE_FAVOURITE.getLabel()), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    private static final Unit setHomeLabelContent(Composer composer, int i) {
        boolean z;
        if ((i & 3) != 2) {
            z = true;
        } else {
            z = false;
        }
        if (!((GapComposer) composer).shouldExecute(i & 1, z)) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(composer, BottomSheetAction.SET_HOME.getLabel()), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    private static final Unit setHomeIconContent(Composer composer, int i) {
        boolean z;
        if ((i & 3) != 2) {
            z = true;
        } else {
            z = false;
        }
        if (!((GapComposer) composer).shouldExecute(i & 1, z)) {
            composer.skipToGroupEnd();
        } else {
            // The set-home icon uses the same size and arguments as the remove-favourite icon, so
            // the two rows line up.
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(BottomSheetAction.SET_HOME.getIcon(), composer, 6), null, SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 24), 0L, composer, Painter.$stable | 432, 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same stored instance on every call, never a new lambda.
     */
    public final Function2 getLambda$_1267164810$android() {
        return setHomeIconLambda;
    }

    public final Function2 getLambda$1731839455$android() {
        return removeFavouriteIconLambda;
    }

    public final Function2 getLambda$1938431843$android() {
        return removeFavouriteLabelLambda;
    }

    public final Function2 getLambda$1968800762$android() {
        return setHomeLabelLambda;
    }
}
