/*
 * Supplies one composable lambda that draws the favourites screen title by calling
 * TopAppBarTextTitle with the favourites title string. The lambda is built once when the class
 * loads, and its invoke passes through screenTitleCallback to screenTitleContent. getLambda
 * returns that stored instance each time it is called.
 */
package net.torvitec.exchanger.ui.feature.favourites.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffoldKt;

public final class ComposableSingletons$FavouritesScreenKt {
    public static final ComposableSingletons$FavouritesScreenKt INSTANCE = new ComposableSingletons$FavouritesScreenKt();
    private static Function2 screenTitleLambda = new ComposableLambdaImpl(1989037183, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return screenTitleCallback((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    public static final Unit screenTitleCallback(Composer composer, int i) {
        return screenTitleContent(composer, i);
    }

    private static final Unit screenTitleContent(Composer composer, int i) {
        boolean z;
        // As in the other content methods, z is false only when i & 3 equals 2, for example i = 2.
        if ((i & 3) != 2) {
            z = true;
        } else {
            z = false;
        }
        // When shouldExecute returns false, the title group is skipped and the previously composed
        // title stays as it was.
        if (!((GapComposer) composer).shouldExecute(i & 1, z)) {
            composer.skipToGroupEnd();
        } else {
            TopAppBarScreenScaffoldKt.TopAppBarTextTitle(R.string.screen_title_favourites, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$1989037183$android() {
        return screenTitleLambda;
    }
}
