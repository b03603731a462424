/*
 * Holds one shared composable lambda of three arguments, over a FloatingActionButtonMenuScope, a
 * Composer and change flags. It is built once in a static field and returned by a getter, and its
 * path through menuLambda and menuBodyLambda emits nothing and ignores all three arguments.
 */
package net.torvitec.exchanger.ui.common.component;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SimpleFloatingActionButtonMenuKt {
    public static final ComposableSingletons$SimpleFloatingActionButtonMenuKt INSTANCE = new ComposableSingletons$SimpleFloatingActionButtonMenuKt();
    /**
     * 1729787362 is the key passed to ComposableLambdaImpl, and false is its second flag.
     */
    private static Function3 lambda = new ComposableLambdaImpl(1729787362, false, new BadgeKt$$ExternalSyntheticLambda0(6));

    public static Unit menuLambda(FloatingActionButtonMenuScope floatingActionButtonMenuScope, Composer composer, int i) {
        return menuBodyLambda(floatingActionButtonMenuScope, composer, i);
    }

    // Empty menu content.
    private static final Unit menuBodyLambda(FloatingActionButtonMenuScope floatingActionButtonMenuScope, Composer composer, int i) {
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$1729787362$android() {
        return lambda;
    }
}
