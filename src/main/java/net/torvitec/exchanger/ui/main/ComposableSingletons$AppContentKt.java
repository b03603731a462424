/*
 * Holds seven composable lambdas, each created once in a static ComposableLambdaImpl wrapper, so
 * every caller of a getter gets the same instance. Each wrapper's anonymous invoke casts its
 * untyped arguments and unboxes the Integer flags, then forwards them to a private static body.
 * One body shows the slideshow screen for the code carried by a SlideshowRoute. The other six draw
 * menu-item icons tinted with the theme's onSurfaceVariant colour, or their text labels from
 * string resources. Every body first asks the composer whether it must run; if not, it skips to
 * the end of its group and draws nothing.
 */
package net.torvitec.exchanger.ui.main;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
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
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.ui.feature.slideshow.screen.SlideshowScreenKt;
import net.torvitec.exchanger.ui.navigation.SlideshowRoute;

public final class ComposableSingletons$AppContentKt {
    public static final ComposableSingletons$AppContentKt INSTANCE = new ComposableSingletons$AppContentKt();
    /**
     * Key 1597684855 also appears in the getter name; this wrapper takes three arguments (route,
     * composer, flags), so it is a Function3, while the icon and label wrappers take only composer
     * and flags.
     */
    private static Function3 slideshowRouteLambda = new ComposableLambdaImpl(1597684855, false, new Function3() {
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit slideshowRouteLambda$lambda$0;
            slideshowRouteLambda$lambda$0 = ComposableSingletons$AppContentKt.slideshowRouteLambda$lambda$0((SlideshowRoute) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return slideshowRouteLambda$lambda$0;
        }
    });
    private static Function2 shareIconLambda = new ComposableLambdaImpl(523529, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit shareIconLambda$lambda$4;
            shareIconLambda$lambda$4 = ComposableSingletons$AppContentKt.shareIconLambda$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            return shareIconLambda$lambda$4;
        }
    });
    private static Function2 shareTheAppLambda = new ComposableLambdaImpl(-6856792, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit shareTheAppLambda$lambda$5;
            shareTheAppLambda$lambda$5 = ComposableSingletons$AppContentKt.shareTheAppLambda$lambda$5((Composer) obj, ((Integer) obj2).intValue());
            return shareTheAppLambda$lambda$5;
        }
    });
    private static Function2 feedbackIconLambda = new ComposableLambdaImpl(-1574108814, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit feedbackIconLambda$lambda$6;
            feedbackIconLambda$lambda$6 = ComposableSingletons$AppContentKt.feedbackIconLambda$lambda$6((Composer) obj, ((Integer) obj2).intValue());
            return feedbackIconLambda$lambda$6;
        }
    });
    private static Function2 feedbackLambda = new ComposableLambdaImpl(-76662703, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit feedbackLambda$lambda$7;
            feedbackLambda$lambda$7 = ComposableSingletons$AppContentKt.feedbackLambda$lambda$7((Composer) obj, ((Integer) obj2).intValue());
            return feedbackLambda$lambda$7;
        }
    });
    private static Function2 adGroupOffIconLambda = new ComposableLambdaImpl(-113919794, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit adGroupOffIconLambda$lambda$8;
            adGroupOffIconLambda$lambda$8 = ComposableSingletons$AppContentKt.adGroupOffIconLambda$lambda$8((Composer) obj, ((Integer) obj2).intValue());
            return adGroupOffIconLambda$lambda$8;
        }
    });
    private static Function2 removeAdsLambda = new ComposableLambdaImpl(410886317, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit removeAdsLambda$lambda$9;
            removeAdsLambda$lambda$9 = ComposableSingletons$AppContentKt.removeAdsLambda$lambda$9((Composer) obj, ((Integer) obj2).intValue());
            return removeAdsLambda$lambda$9;
        }
    });

    /**
     * When the route's bits in $changed (mask 6) are 0, the composer is asked whether the route
     * changed, and 4 or 2 is ORed in. For example, $changed 0 with an unchanged route becomes 2,
     * and 2 & 19 = 2, which is not 18. The comparison and bit 0 then go to shouldExecute.
     */
    private static final Unit slideshowRouteLambda$lambda$0(final SlideshowRoute route, Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        if (($changed & 6) == 0) {
            $changed |= gapComposer.changed(route) ? 4 : 2;
        }
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The route's code is converted with Code.valueOf before SlideshowScreen receives it; the
        // trailing 0 gives the screen no change bits, so it works out for itself what changed.
        Code code = Code.valueOf(route.getCode());
        SlideshowScreenKt.SlideshowScreen(code, gapComposer, 0);
        return Unit.INSTANCE;
    }

    /**
     * Same skip test as every Function2 body here: with $changed 2 (bit 1 set, bit 0 clear),
     * ($changed & 3) != 2 is false; any other low pair makes it true.
     */
    private static final Unit shareIconLambda$lambda$4(Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The tint is read from the MaterialTheme composition local each time this runs, so the
        // icon follows the current colour scheme; the null content description leaves the icon
        // without an accessibility label.
        IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.share_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
        return Unit.INSTANCE;
    }

    /**
     * Label for the share item; only the string is supplied, and the remaining arguments are
     * zeros, nulls and false.
     */
    private static final Unit shareTheAppLambda$lambda$5(Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The string is looked up through the composer, so it follows the current resource
        // configuration.
        TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.nav_drawer_menu_item_title_share_the_app), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the share icon; only the drawable differs.
     */
    private static final Unit feedbackIconLambda$lambda$6(Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.feedback_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
        return Unit.INSTANCE;
    }

    /**
     * Label for the feedback item, built like the share label but with its own string resource.
     */
    private static final Unit feedbackLambda$lambda$7(Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.nav_drawer_menu_item_title_feedback), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        return Unit.INSTANCE;
    }

    /**
     * Icon for the remove-ads item, using the ad_group_off drawable with the same theme tint and
     * null description as the other two icons.
     */
    private static final Unit adGroupOffIconLambda$lambda$8(Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.ad_group_off_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
        return Unit.INSTANCE;
    }

    /**
     * Label for the remove-ads item; if the composer says nothing changed, the label from the
     * previous pass stays.
     */
    private static final Unit removeAdsLambda$lambda$9(Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        if (!gapComposer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            gapComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.nav_drawer_menu_item_title_remove_ads), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same static wrapper on every call; its name carries that wrapper's
     * key.
     */
    public final Function3 getLambda$1597684855$android() {
        return slideshowRouteLambda;
    }

    public final Function2 getLambda$523529$android() {
        return shareIconLambda;
    }

    /**
     * A negative key appears in the getter name with the minus sign written as an underscore, as
     * in _6856792 for -6856792.
     */
    public final Function2 getLambda$_6856792$android() {
        return shareTheAppLambda;
    }

    public final Function2 getLambda$_1574108814$android() {
        return feedbackIconLambda;
    }

    public final Function2 getLambda$_76662703$android() {
        return feedbackLambda;
    }

    public final Function2 getLambda$_113919794$android() {
        return adGroupOffIconLambda;
    }

    public final Function2 getLambda$410886317$android() {
        return removeAdsLambda;
    }
}
