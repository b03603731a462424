/*
 * Keeps one shared composable lambda for a code list item, stored once in a static field and
 * handed out by a getter so every caller gets the same object. The draw path, reached through
 * codeListItemLambda and iconLambda, renders a more-vertical icon tinted with the theme's
 * onSurfaceVariant color, or skips when the composer reports nothing to redo.
 */
package net.torvitec.exchanger.ui.common.component;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.koin.ViewModel$$ExternalSyntheticLambda9;

public final class ComposableSingletons$CodeListItemKt {
    public static final ComposableSingletons$CodeListItemKt INSTANCE = new ComposableSingletons$CodeListItemKt();
    /**
     * Built once when the class loads; 266551194 is the key given to ComposableLambdaImpl, and
     * false is its second flag.
     */
    private static Function2 lambda = new ComposableLambdaImpl(266551194, false, new ViewModel$$ExternalSyntheticLambda9(1));

    public static Unit codeListItemLambda(Composer composer, final int i) {
        return iconLambda(composer, i);
    }

    private static final Unit iconLambda(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        // Bit 0 of i is the force flag; when the low two bits equal 2, the caller reports no
        // change and the body may skip.
        boolean zShouldExecute = gapComposer.shouldExecute(i & 1, (i & 3) != 2);
        if (zShouldExecute) {
            // The icon is passed a null content description; the flags combine Painter.$stable
            // with 48, and the final 4 is the default mask.
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.more_vert_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$266551194$android() {
        return lambda;
    }
}
