/*
 * Keeps one composable lambda, built once at class load and returned by the getter. A private body
 * method, reached through a public forwarder, draws the keep_24px drawable as an icon. The icon is
 * tinted with the MaterialTheme primary color and sized by converting ResultKt.getSp(18) to Dp
 * through the current Density. When the composer may skip the group, the body skips to its end
 * instead.
 */
package net.torvitec.exchanger.ui.feature.converter.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.koin.ViewModel$$ExternalSyntheticLambda9;

public final class ComposableSingletons$AmountEditorTextKt {
    public static final ComposableSingletons$AmountEditorTextKt INSTANCE = new ComposableSingletons$AmountEditorTextKt();

    /**
     * The positive key 1398988599 appears unchanged in both the body name and the getter name; the
     * block comes from ViewModel$$ExternalSyntheticLambda9 built with argument 11.
     */
    private static Function2 keepIconLambda = new ComposableLambdaImpl(
            1398988599,
            false,
            new ViewModel$$ExternalSyntheticLambda9(11));

    public static Unit $r8$lambda$FT5Y3gSOiicayw1mUrSqMisXL5o(Composer $composer, int $changed) {
        return lambda$1398988599$lambda$1($composer, $changed);
    }

    private static final Unit lambda$1398988599$lambda$1(Composer $composer, int $changed) {
        // The bit test below compares ($changed & 3) with 2, so $changed of 2 yields false and 0
        // yields true.
        GapComposer composer = (GapComposer) $composer;
        // Runs the content unless the composer may skip this group
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // The size is read through LocalDensity on every run, so a different Density,
            // including its font scale, gives a different icon size in Dp.
            float iconSize = ((Density) composer.consume(CompositionLocalsKt.LocalDensity)).toDp_GaN1DYA(ResultKt.getSp(18));
            Painter painter = DurationKt.painterResource(R.drawable.keep_24px, composer, 0);
            // Reads the primary color from the current MaterialTheme as a packed long, so the tint
            // changes with the theme.
            long j = ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.primary;
            // The size modifier applies the computed Dp to both width and height of the icon.
            IconKt.Icon_ww6aTOc(painter, "", SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, iconSize), j, composer, Painter.$stable | 48, 0);
        } else {
            // Leaves the icon from the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the one shared instance, so every call yields the same object.
     */
    public final Function2 getLambda$1398988599$android() {
        return keepIconLambda;
    }
}
