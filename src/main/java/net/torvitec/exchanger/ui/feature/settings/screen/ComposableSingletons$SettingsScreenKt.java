/*
 * Holds one shared set of composable content slots for the settings screen: five setting titles,
 * five matching icons, the top bar title, a cancel button label, and nine slots that draw nothing.
 * The static initializer wraps each body in a ComposableLambdaImpl under its own key and stores it
 * in a static field, and the instance getters return those stored objects, so repeated calls hand
 * back the same object. Each body sits behind a public $r8$lambda method that forwards to a
 * private body. Every body first reads the changed bits and then either draws or calls
 * skipToGroupEnd.
 */
package net.torvitec.exchanger.ui.feature.settings.screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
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
import net.torvitec.exchanger.ui.feature.search.ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1;
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffoldKt;

/**
 * Has no instance state. Everything lives in static fields that are set once when the class
 * initializes, and INSTANCE exists only so callers can reach the getters.
 */
public final class ComposableSingletons$SettingsScreenKt {
    /**
     * The getters are instance methods, so callers go through this single object. It reads the
     * same static fields whichever instance is used.
     */
    public static final ComposableSingletons$SettingsScreenKt INSTANCE = new ComposableSingletons$SettingsScreenKt();
    /**
     * Slot content taking only (Composer, int) is typed Function2. It is read through
     * getLambda$_1626616048$android, whose name matches the key -1626616048 given to this field's
     * ComposableLambdaImpl.
     */
    private static Function2 topBarTitle;
    /**
     * Function3 because this body also receives a RowScope before the Composer and changed int, so
     * it has to be placed inside a row-scoped slot.
     */
    private static Function3 emptyRowScopeContent;
    private static Function2 colourPaletteTitle;
    private static Function2 paletteIcon;
    /**
     * emptyContentA through emptyContentH all have bodies that draw nothing. They are distinct
     * objects with distinct keys, so each can be handed to a different slot.
     */
    private static Function2 emptyContentA;
    private static Function2 themeTitle;
    private static Function2 darkModeIcon;
    private static Function2 emptyContentB;
    private static Function2 languageTitle;
    private static Function2 languageIcon;
    private static Function2 emptyContentC;
    private static Function2 timeFormatTitle;
    private static Function2 scheduleIcon;
    private static Function2 emptyContentD;
    private static Function2 startScreenTitle;
    private static Function2 screenShareIcon;
    private static Function2 emptyContentE;
    private static Function2 emptyContentF;
    private static Function2 emptyContentG;
    private static Function2 emptyContentH;
    /**
     * The other RowScope-taking slot, which draws the cancel label as Text inside a row-scoped
     * slot.
     */
    private static Function3 cancelButtonContent;

    static {
        // The wrapper is built with an int argument that differs for each field. What that
        // argument selects inside the wrapper class is not visible here, so each argument must
        // stay paired with the field it is assigned to.
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 topBarTitleContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(11);
        // The first ComposableLambdaImpl argument is the group key, and the matching getter name
        // encodes it: -1626616048 here is read through getLambda$_1626616048$android, with the
        // underscore standing for the minus sign. The false argument marks the lambda as not
        // tracked.
        topBarTitle = new ComposableLambdaImpl(-1626616048, false, topBarTitleContent);
        // The two RowScope slots use a BadgeKt wrapper with an int argument instead of the search
        // screen wrapper used by the plain slots.
        BadgeKt$$ExternalSyntheticLambda0 emptyRowScopeLambda = new BadgeKt$$ExternalSyntheticLambda0(16);
        // The key -1097883969 appears again in the getter name getLambda$_1097883969$android,
        // which returns this Function3.
        emptyRowScopeContent = new ComposableLambdaImpl(-1097883969, false, emptyRowScopeLambda);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 colourPaletteTitleContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(13);
        colourPaletteTitle = new ComposableLambdaImpl(-1139720974, false, colourPaletteTitleContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 paletteIconContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(14);
        // A positive key has no underscore in its getter name: 1047458805 is read through
        // getLambda$1047458805$android.
        paletteIcon = new ComposableLambdaImpl(1047458805, false, paletteIconContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 emptyContentALambda = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(15);
        emptyContentA = new ComposableLambdaImpl(-357732873, false, emptyContentALambda);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 themeTitleContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(16);
        themeTitle = new ComposableLambdaImpl(-89517752, false, themeTitleContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 darkModeIconContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(17);
        darkModeIcon = new ComposableLambdaImpl(-323488565, false, darkModeIconContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 emptyContentBLambda = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(18);
        emptyContentB = new ComposableLambdaImpl(-479469107, false, emptyContentBLambda);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 languageTitleContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(19);
        languageTitle = new ComposableLambdaImpl(-566955470, false, languageTitleContent);
        // Both the arguments and the key values for languageIcon and emptyContentC are distinct
        // from every other field's. Reordering these lines changes nothing as long as each
        // argument stays with its own field.
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 languageIconContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(21);
        languageIcon = new ComposableLambdaImpl(-2074607371, false, languageIconContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 emptyContentCLambda = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(20);
        emptyContentC = new ComposableLambdaImpl(-1648052873, false, emptyContentCLambda);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 timeFormatTitleContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(22);
        timeFormatTitle = new ComposableLambdaImpl(-224446182, false, timeFormatTitleContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 scheduleIconContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(23);
        scheduleIcon = new ComposableLambdaImpl(-1622725027, false, scheduleIconContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 emptyContentDLambda = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(24);
        emptyContentD = new ComposableLambdaImpl(308400607, false, emptyContentDLambda);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 startScreenTitleContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(25);
        startScreenTitle = new ComposableLambdaImpl(2140229266, false, startScreenTitleContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 screenShareIconContent = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(26);
        screenShareIcon = new ComposableLambdaImpl(-1575944427, false, screenShareIconContent);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 emptyContentELambda = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(27);
        emptyContentE = new ComposableLambdaImpl(-1190082025, false, emptyContentELambda);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 emptyContentFLambda = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(28);
        emptyContentF = new ComposableLambdaImpl(1444067899, false, emptyContentFLambda);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 emptyContentGLambda = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(29);
        emptyContentG = new ComposableLambdaImpl(655532702, false, emptyContentGLambda);
        // The argument here is 12 and not part of the rising sequence of the lines above; it
        // belongs to emptyContentH and must stay paired with it.
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 emptyContentHLambda = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(12);
        emptyContentH = new ComposableLambdaImpl(1922239430, false, emptyContentHLambda);
        BadgeKt$$ExternalSyntheticLambda0 cancelButtonLambda = new BadgeKt$$ExternalSyntheticLambda0(17);
        // After this line all 21 fields are non-null. Nothing below ever reassigns them, so the
        // getters keep returning the same objects for the life of the class.
        cancelButtonContent = new ComposableLambdaImpl(-26965307, false, cancelButtonLambda);
    }

    // Entry points invoked by the synthetic lambda classes.
    public static Unit $r8$lambda$5RL8TQVBTWEkOXy7lrHfKGapLCc(Composer composer, int changed) {
        return emptyContentC$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$A0v5SfeIhT2qCdpLDfNyY3RVmhE(Composer composer, int changed) {
        return emptyContentD$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$A_ecJ8AdMrdfKxemwOKkpQvXKg0(Composer composer, int changed) {
        return emptyContentH$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$EBkqNaeEx5x0sKHQqKih_9nZeWA(Composer composer, int changed) {
        return languageTitle$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$K1rlgWAvvzHMolOgxIIa1FIBIxY(Composer composer, int changed) {
        return colourPaletteTitle$lambda$0(composer, changed);
    }

    /**
     * Takes a RowScope as well, matching the Function3 shape. The scope is passed through,
     * although the body never uses it.
     */
    public static Unit $r8$lambda$Ltp8Q2TA02dL41M25vKXTjbxy5k(RowScope scope, Composer composer, int changed) {
        return emptyRowScopeContent$lambda$0(scope, composer, changed);
    }

    public static Unit $r8$lambda$NwBia2wG_qjxX5k8Zu_qPXCwpnQ(Composer composer, int changed) {
        return emptyContentB$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$Sq_bi4eqbTVswuQrbllTQ7lZNi0(Composer composer, int changed) {
        return scheduleIcon$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$UWJ03PXQP_DyHqOvjM1AeTFVthU(Composer composer, int changed) {
        return topBarTitle$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$YRd3RpVMdQ_LbHEMtEUOroePFhk(Composer composer, int changed) {
        return themeTitle$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$ZHV2lluDMqmexhp0QNaNYodnUR0(Composer composer, int changed) {
        return emptyContentF$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$_KOgDfLwKeNgD1XMjGqwiN5eNO8(Composer composer, int changed) {
        return screenShareIcon$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$cFTqU8M3IIeEdAvnD2BKZfVtjao(Composer composer, int changed) {
        return timeFormatTitle$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$jQpu7eWyDM_fD3RMvMIsgw7Aw_Y(Composer composer, int changed) {
        return emptyContentE$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$majS_bIN5_LH_AtJsTEuXck1lcw(Composer composer, int changed) {
        return emptyContentA$lambda$0(composer, changed);
    }

    /**
     * The second of the two RowScope forwarders, leading to the cancel label body.
     */
    public static Unit $r8$lambda$ty8STPCGwzWLYyKfpdeDZdzuCAE(RowScope scope, Composer composer, int changed) {
        return cancelButtonContent$lambda$0(scope, composer, changed);
    }

    public static Unit $r8$lambda$uFci65aug1mTmNvM3ZX3ejSF1co(Composer composer, int changed) {
        return languageIcon$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$vkwR8ZtFzA025iMukdAmWdw_28I(Composer composer, int changed) {
        return startScreenTitle$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$vnRra84ouT2EVw0I7avqq9nlsLM(Composer composer, int changed) {
        return emptyContentG$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$ww3_8K_KIJzXes4Z4j11sQD_T0w(Composer composer, int changed) {
        return paletteIcon$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$xJZ0OPix2b4kpYvZpKTUXHKPnkY(Composer composer, int changed) {
        return darkModeIcon$lambda$0(composer, changed);
    }

    /**
     * Draws the palette icon tinted with the theme's onSurfaceVariant colour. No content
     * description is passed, so the icon carries no spoken label of its own.
     */
    private static final Unit paletteIcon$lambda$0(Composer composer, int changed) {
        // The body relies on GapComposer-specific calls. A Composer of any other class would fail
        // here with a ClassCastException.
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        // Low two bits equal to 2 means the low bit is clear and the next bit is set, and only
        // then is skipping allowed. For example changed=2 gives 2&3=2, so shouldRender becomes
        // false; changed=3 gives 3 and changed=0 gives 0, both leaving it true.
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        // With changed=2, 1&changed is 0 and shouldRender is false, so shouldExecute answers false
        // and control falls to skipToGroupEnd. Setting the low bit, as in changed=3, makes it run
        // the body.
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            // The tint is read through consume on the local Material theme, so this icon recolours
            // whenever the theme supplying that value changes. The flags pass Painter.$stable
            // combined with 48 for the painter and content description.
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.palette_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
            return Unit.INSTANCE;
        }
        // Skipping must still close this composable's group, so skipToGroupEnd reuses the output
        // from the previous composition instead of drawing again.
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Empty slot body. Both paths return Unit, but the skip path still has to call skipToGroupEnd
     * so the composer's group stays balanced.
     */
    private static final Unit emptyContentF$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Same empty pattern as emptyContentF, under its own key 1922239430.
     */
    private static final Unit emptyContentH$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Shows the start screen setting title as Text using the string looked up for
     * R.string.preferences_title_start_screen. Every styling argument is left at its zero or null
     * default.
     */
    private static final Unit startScreenTitle$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            // The string is resolved through the composer on every run, so a change of locale or
            // configuration yields the new text the next time this body executes.
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.preferences_title_start_screen), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Empty slot body paired with the key 308400607.
     */
    private static final Unit emptyContentD$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Empty slot body paired with the key 655532702.
     */
    private static final Unit emptyContentG$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * The row-scoped skip test uses mask 17 and value 16 instead of 3 and 2, because the RowScope
     * parameter moves the Composer flags up. For example changed=16 gives 16, so it skips;
     * changed=17 gives 17, so it runs; changed=48 gives 48&17=16, so it skips.
     */
    private static final Unit emptyRowScopeContent$lambda$0(RowScope scope, Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 17) == 16) {
            shouldRender = false;
        }
        // The low bit of changed still forces execution here, just as in the two-parameter bodies.
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Shows the colour palette setting title from R.string.preferences_title_colour_palette,
     * paired with the paletteIcon slot.
     */
    private static final Unit colourPaletteTitle$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.preferences_title_colour_palette), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Empty slot body reached through getLambda$_1190082025$android.
     */
    private static final Unit emptyContentE$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Draws the screen_share_24px drawable with the same onSurfaceVariant tint and flags as the
     * other four icon bodies.
     */
    private static final Unit screenShareIcon$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.screen_share_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Draws the schedule_24px drawable beside the time format title, with the same tint lookup as
     * the other icons.
     */
    private static final Unit scheduleIcon$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.schedule_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * The top bar title does not call Text directly. It passes the R.string.screen_title_settings
     * id to TopAppBarTextTitle, which does the lookup and styling.
     */
    private static final Unit topBarTitle$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            // A changed value of 0 is passed, so TopAppBarTextTitle gets no stability hints about
            // its arguments from this call.
            TopAppBarScreenScaffoldKt.TopAppBarTextTitle(R.string.screen_title_settings, gapComposer, 0);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Empty slot body whose forwarder is $r8$lambda$5RL8TQVBTWEkOXy7lrHfKGapLCc.
     */
    private static final Unit emptyContentC$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Draws the language_24px drawable next to the language title, tinted from the theme like the
     * other icons.
     */
    private static final Unit languageIcon$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.language_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Shows the time format setting title from R.string.preferences_title_time_format.
     */
    private static final Unit timeFormatTitle$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.preferences_title_time_format), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Label for a cancel button: Text from R.string.button_cancel laid out inside the RowScope it
     * receives. It uses the 17/16 skip test because of that scope parameter.
     */
    private static final Unit cancelButtonContent$lambda$0(RowScope scope, Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 17) == 16) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            // The RowScope is not passed to Text, so the label takes no row weight or alignment
            // from it.
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.button_cancel), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Draws the dark_mode_24px drawable beside the theme title.
     */
    private static final Unit darkModeIcon$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            IconKt.Icon_ww6aTOc(DurationKt.painterResource(R.drawable.dark_mode_24px, gapComposer, 0), null, null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 48, 4);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Empty slot body reached through getLambda$_357732873$android.
     */
    private static final Unit emptyContentA$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Empty slot body reached through getLambda$_479469107$android.
     */
    private static final Unit emptyContentB$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Shows the language setting title from R.string.preferences_title_language.
     */
    private static final Unit languageTitle$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.preferences_title_language), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Shows the theme setting title from R.string.preferences_title_theme.
     */
    private static final Unit themeTitle$lambda$0(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        boolean shouldRender = true;
        if ((changed & 3) == 2) {
            shouldRender = false;
        }
        if (gapComposer.shouldExecute(1 & changed, shouldRender)) {
            TextKt.Text_Nvy7gAk(ResultKt.stringResource(gapComposer, R.string.preferences_title_theme), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        gapComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Each getter only returns its static field, so callers get the same object on every call. The
     * name carries the field's key, with a leading underscore for a negative key.
     */
    public final Function3 getLambda$_1097883969$android() {
        return emptyRowScopeContent;
    }

    public final Function2 getLambda$_1139720974$android() {
        return colourPaletteTitle;
    }

    public final Function2 getLambda$_1190082025$android() {
        return emptyContentE;
    }

    public final Function2 getLambda$_1575944427$android() {
        return screenShareIcon;
    }

    public final Function2 getLambda$_1622725027$android() {
        return scheduleIcon;
    }

    public final Function2 getLambda$_1626616048$android() {
        return topBarTitle;
    }

    public final Function2 getLambda$_1648052873$android() {
        return emptyContentC;
    }

    public final Function2 getLambda$_2074607371$android() {
        return languageIcon;
    }

    public final Function2 getLambda$_224446182$android() {
        return timeFormatTitle;
    }

    /**
     * One of only two getters typed Function3, because the cancel slot takes a RowScope.
     */
    public final Function3 getLambda$_26965307$android() {
        return cancelButtonContent;
    }

    public final Function2 getLambda$_323488565$android() {
        return darkModeIcon;
    }

    public final Function2 getLambda$_357732873$android() {
        return emptyContentA;
    }

    public final Function2 getLambda$_479469107$android() {
        return emptyContentB;
    }

    public final Function2 getLambda$_566955470$android() {
        return languageTitle;
    }

    public final Function2 getLambda$_89517752$android() {
        return themeTitle;
    }

    /**
     * Positive key, so there is no underscore: returns the object built with key 1047458805.
     */
    public final Function2 getLambda$1047458805$android() {
        return paletteIcon;
    }

    public final Function2 getLambda$1444067899$android() {
        return emptyContentF;
    }

    public final Function2 getLambda$1922239430$android() {
        return emptyContentH;
    }

    public final Function2 getLambda$2140229266$android() {
        return startScreenTitle;
    }

    public final Function2 getLambda$308400607$android() {
        return emptyContentD;
    }

    /**
     * Returns emptyContentG, built with key 655532702. Like every getter here it cannot return
     * null once the class has initialized.
     */
    public final Function2 getLambda$655532702$android() {
        return emptyContentG;
    }
}
