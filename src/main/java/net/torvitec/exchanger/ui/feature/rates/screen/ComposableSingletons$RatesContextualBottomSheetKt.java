/*
 * Holds eleven composable content blocks: an icon and a label for each of five BottomSheetAction
 * constants, plus a more-vert icon. Each block is created once in the static initializer and
 * shared for the life of the process. Each field wraps a body object in a ComposableLambdaImpl
 * that carries a fixed int key. The public getters return that same instance on every call, and
 * their names carry the key. The private content methods draw an Icon or a Text and share one skip
 * pattern. Each $r8$lambda method forwards one to one to a content method.
 */
package net.torvitec.exchanger.ui.feature.rates.screen;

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
import kotlin.time.DurationKt;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.koin.ViewModel$$ExternalSyntheticLambda9;
import net.torvitec.exchanger.ui.common.component.bottomsheet.BottomSheetAction;
import net.torvitec.exchanger.ui.feature.search.ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1;

public final class ComposableSingletons$RatesContextualBottomSheetKt {
    /**
     * The single shared instance through which callers reach the getters, which are instance
     * methods even though every field they read is static.
     */
    public static final ComposableSingletons$RatesContextualBottomSheetKt INSTANCE = new ComposableSingletons$RatesContextualBottomSheetKt();
    /**
     * Each of these eleven fields is assigned once in the static block and nowhere else in this
     * class, so a getter hands out the same object every time it is called.
     */
    private static Function2 invertRateIcon;
    private static Function2 invertRateLabel;
    private static Function2 moreVertIcon;
    private static Function2 removeFavouriteIcon;
    private static Function2 removeFavouriteLabel;
    private static Function2 setHomeIcon;
    private static Function2 setHomeLabel;
    private static Function2 wikipediaIcon;
    private static Function2 wikipediaLabel;
    private static Function2 grokipediaIcon;
    private static Function2 grokipediaLabel;

    static {
        // Each body object is wrapped at once in a ComposableLambdaImpl whose first argument is a
        // fixed int key and whose false argument leaves the tracked flag off.
        ViewModel$$ExternalSyntheticLambda9 moreVertIconBody = new ViewModel$$ExternalSyntheticLambda9(25);
        // The key here, 1216926942, is the number that getLambda$1216926942$android carries in its
        // name, which is how a caller pairs a getter with its block.
        moreVertIcon = new ComposableLambdaImpl(1216926942, false, moreVertIconBody);
        ViewModel$$ExternalSyntheticLambda9 invertRateLabelBody = new ViewModel$$ExternalSyntheticLambda9(28);
        invertRateLabel = new ComposableLambdaImpl(1343963874, false, invertRateLabelBody);
        ViewModel$$ExternalSyntheticLambda9 invertRateIconBody = new ViewModel$$ExternalSyntheticLambda9(29);
        invertRateIcon = new ComposableLambdaImpl(1414298917, false, invertRateIconBody);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 wikipediaLabelBody = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(1);
        // Negative keys such as -1877831463 appear in getter names with an underscore in place of
        // the minus sign, as in getLambda$_1877831463$android.
        wikipediaLabel = new ComposableLambdaImpl(-1877831463, false, wikipediaLabelBody);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 wikipediaIconBody = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(2);
        wikipediaIcon = new ComposableLambdaImpl(1289635420, false, wikipediaIconBody);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 grokipediaLabelBody = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(3);
        grokipediaLabel = new ComposableLambdaImpl(-1775354470, false, grokipediaLabelBody);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 grokipediaIconBody = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(4);
        grokipediaIcon = new ComposableLambdaImpl(1392112413, false, grokipediaIconBody);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 setHomeLabelBody = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(5);
        setHomeLabel = new ComposableLambdaImpl(1631245319, false, setHomeLabelBody);
        ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 setHomeIconBody = new ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(6);
        setHomeIcon = new ComposableLambdaImpl(937457162, false, setHomeIconBody);
        ViewModel$$ExternalSyntheticLambda9 removeFavouriteLabelBody = new ViewModel$$ExternalSyntheticLambda9(26);
        // Blocks are not created in field order; every field is still assigned before any getter
        // can run, because the static initializer completes first.
        removeFavouriteLabel = new ComposableLambdaImpl(-678269762, false, removeFavouriteLabelBody);
        ViewModel$$ExternalSyntheticLambda9 removeFavouriteIconBody = new ViewModel$$ExternalSyntheticLambda9(27);
        removeFavouriteIcon = new ComposableLambdaImpl(-1688757759, false, removeFavouriteIconBody);
    }

    // Entry points called by the synthetic lambda classes.
    public static Unit $r8$lambda$AezG8I_MW_aVbMrnK2Lo_Rz_3LU(Composer composer, int changed) {
        return grokipediaIconContent$lambda$5(composer, changed);
    }

    public static Unit $r8$lambda$CVvWrmC2nAqhS1Z7jbYks7ogtcU(Composer composer, int changed) {
        return removeFavouriteLabelContent$lambda$9(composer, changed);
    }

    public static Unit $r8$lambda$Dju8ZTE_PVqAPuSqG1QAf1sB2hs(Composer composer, int changed) {
        return wikipediaIconContent$lambda$3(composer, changed);
    }

    public static Unit $r8$lambda$IeWrkq6SRtcGvxfrOmiFabdpSlg(Composer composer, int changed) {
        return invertRateIconContent$lambda$1(composer, changed);
    }

    public static Unit $r8$lambda$Ipg0gHzb_QA_tIFnQ56iMlBPaEE(Composer composer, int changed) {
        return grokipediaLabelContent$lambda$4(composer, changed);
    }

    public static Unit $r8$lambda$V1apm__wtsWF8rhEmXYg__H9BlU(Composer composer, int changed) {
        return setHomeLabelContent$lambda$7(composer, changed);
    }

    public static Unit $r8$lambda$VqhDFQIVdd8zeurvGz_1kGRkTqM(Composer composer, int changed) {
        return moreVertIconContent$lambda$0(composer, changed);
    }

    public static Unit $r8$lambda$Wwwqopw7rtnTmpfzchgEaFoRhLo(Composer composer, int changed) {
        return removeFavouriteIconContent$lambda$10(composer, changed);
    }

    public static Unit $r8$lambda$kANq9WyMlkHwlWa1pJxTNIGOdZI(Composer composer, int changed) {
        return invertRateLabelContent$lambda$6(composer, changed);
    }

    public static Unit $r8$lambda$kZ9f6sVz3iG6SiAYhvW8KN286ZE(Composer composer, int changed) {
        return wikipediaLabelContent$lambda$2(composer, changed);
    }

    public static Unit $r8$lambda$yEF3X4KGHEDdSFEdCGTCZYORJTo(Composer composer, int changed) {
        return setHomeIconContent$lambda$8(composer, changed);
    }

    private static final Unit moreVertIconContent$lambda$0(Composer composer, int changed) {
        // Bits 0 and 1 of changed decide whether to skip. With changed = 2 the masked value is 2,
        // so parametersChanged is false and flags is 0. With changed = 3 the masked value is 3, so
        // parametersChanged is true and flags is 1.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        // When shouldExecute returns false, skipToGroupEnd keeps what this group emitted last time
        // instead of drawing again. Every content method in this file repeats this branch
        // unchanged.
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Loads the more-vert drawable by its resource id, passing 0 as the changed value for
            // that argument.
            Painter painter = DurationKt.painterResource(R.drawable.more_vert_24px, gapComposer, 0);
            // Reads the theme through its composition local, so the tint follows theme changes.
            // onSurfaceVariant is the only tint this file supplies itself.
            long tint = ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant;
            // Default mask 4 sets only bit 2, so just the modifier keeps its default and the tint
            // read above is applied. The 48 marks the null content description as a constant.
            IconKt.Icon_ww6aTOc(painter, null, null, tint, gapComposer, Painter.$stable | 48, 4);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit invertRateIconContent$lambda$1(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // A changed value of 6 sets bits 1 and 2, flagging the icon id from INVERT_RATE as
            // static, unlike the 0 passed for the more-vert drawable.
            Painter painter = DurationKt.painterResource(BottomSheetAction.INVERT_RATE.getIcon(), gapComposer, 6);
            long tint = 0L;
            // Mask 12 sets bits 2 and 3, so both the modifier and the tint keep their defaults.
            // The WIKIPEDIA, GROKIPEDIA, SET_HOME and REMOVE_FAVOURITE icons use the same call
            // shape.
            IconKt.Icon_ww6aTOc(painter, null, null, tint, gapComposer, Painter.$stable | 48, 12);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit wikipediaLabelContent$lambda$2(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Resolves the label text from the string resource id that WIKIPEDIA returns, inside
            // the current composition.
            String text = ResultKt.stringResource(gapComposer, BottomSheetAction.WIKIPEDIA.getLabel());
            // Mask 262142 equals 2^18 minus 2, which sets bits 1 through 17. Every Text argument
            // after the string therefore takes its default, and only the text itself is supplied.
            TextKt.Text_Nvy7gAk(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit wikipediaIconContent$lambda$3(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Same icon pattern as the invert-rate icon, driven by the id from
            // WIKIPEDIA.getIcon().
            Painter painter = DurationKt.painterResource(BottomSheetAction.WIKIPEDIA.getIcon(), gapComposer, 6);
            long tint = 0L;
            IconKt.Icon_ww6aTOc(painter, null, null, tint, gapComposer, Painter.$stable | 48, 12);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit grokipediaLabelContent$lambda$4(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Label for GROKIPEDIA, built exactly like the WIKIPEDIA label, with the same
            // all-defaults Text mask.
            String text = ResultKt.stringResource(gapComposer, BottomSheetAction.GROKIPEDIA.getLabel());
            TextKt.Text_Nvy7gAk(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit grokipediaIconContent$lambda$5(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Icon for GROKIPEDIA, with changed value 6 and default mask 12 as in the other action
            // icons.
            Painter painter = DurationKt.painterResource(BottomSheetAction.GROKIPEDIA.getIcon(), gapComposer, 6);
            long tint = 0L;
            IconKt.Icon_ww6aTOc(painter, null, null, tint, gapComposer, Painter.$stable | 48, 12);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit invertRateLabelContent$lambda$6(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Label for INVERT_RATE; its icon counterpart is invertRateIconContent$lambda$1.
            String text = ResultKt.stringResource(gapComposer, BottomSheetAction.INVERT_RATE.getLabel());
            TextKt.Text_Nvy7gAk(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit setHomeLabelContent$lambda$7(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Label for SET_HOME, resolved from the action's label resource id on each run that is
            // not skipped.
            String text = ResultKt.stringResource(gapComposer, BottomSheetAction.SET_HOME.getLabel());
            TextKt.Text_Nvy7gAk(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit setHomeIconContent$lambda$8(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Icon for SET_HOME, following the same static-id and default-tint pattern.
            Painter painter = DurationKt.painterResource(BottomSheetAction.SET_HOME.getIcon(), gapComposer, 6);
            long tint = 0L;
            IconKt.Icon_ww6aTOc(painter, null, null, tint, gapComposer, Painter.$stable | 48, 12);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit removeFavouriteLabelContent$lambda$9(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Label for REMOVE_FAVOURITE, the last of the five action labels.
            String text = ResultKt.stringResource(gapComposer, BottomSheetAction.REMOVE_FAVOURITE.getLabel());
            TextKt.Text_Nvy7gAk(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit removeFavouriteIconContent$lambda$10(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(flags, parametersChanged)) {
            // Icon for REMOVE_FAVOURITE, the last of the five action icons drawn with default
            // tint.
            Painter painter = DurationKt.painterResource(BottomSheetAction.REMOVE_FAVOURITE.getIcon(), gapComposer, 6);
            long tint = 0L;
            IconKt.Icon_ww6aTOc(painter, null, null, tint, gapComposer, Painter.$stable | 48, 12);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the more-vert icon block. Callers invoke it as a Function2 with a Composer and a
     * changed int, which reach the skip check in the content methods.
     */
    public final Function2 getLambda$1216926942$android() {
        return moreVertIcon;
    }

    public final Function2 getLambda$1343963874$android() {
        return invertRateLabel;
    }

    public final Function2 getLambda$1414298917$android() {
        return invertRateIcon;
    }

    /**
     * The underscore in this getter's name stands for the minus sign of key -1877831463.
     */
    public final Function2 getLambda$_1877831463$android() {
        return wikipediaLabel;
    }

    public final Function2 getLambda$1289635420$android() {
        return wikipediaIcon;
    }

    public final Function2 getLambda$_1775354470$android() {
        return grokipediaLabel;
    }

    public final Function2 getLambda$1392112413$android() {
        return grokipediaIcon;
    }

    public final Function2 getLambda$1631245319$android() {
        return setHomeLabel;
    }

    public final Function2 getLambda$937457162$android() {
        return setHomeIcon;
    }

    /**
     * Returns the REMOVE_FAVOURITE label block, keyed -678269762.
     */
    public final Function2 getLambda$_678269762$android() {
        return removeFavouriteLabel;
    }

    /**
     * Returns the REMOVE_FAVOURITE icon block, keyed -1688757759. Like every getter here, it only
     * reads the field the static block set.
     */
    public final Function2 getLambda$_1688757759$android() {
        return removeFavouriteIcon;
    }
}
