/*
 * Draws an icon button inside a tooltip box whose plain tooltip shows the label text. The overload
 * that takes a BottomSheetAction resolves the icon painter and label string from resources and
 * passes them to the Painter overload. Each composable compares its parameters with the previous
 * composition through bit slots in its flag arguments and skips its body when nothing changed.
 * Each one also stores a restart block on its scope, built from its original arguments. The
 * private lambda functions supply the tooltip text, the button and the icon, and the $r8$lambda
 * statics forward to them.
 */
package net.torvitec.exchanger.ui.common.component.bottomsheet;

import androidx.compose.foundation.layout.FlowLayoutKt$$ExternalSyntheticLambda1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TooltipDefaults;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipPositionProviderImpl;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.TooltipStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.time.DurationKt;

import net.torvitec.exchanger.ExchangerActivity$$ExternalSyntheticLambda0;
import net.torvitec.exchanger.ui.feature.search.SearchScreenKt$$ExternalSyntheticLambda16;

public final class BottomSheetActionButtonKt {
    public static Unit $r8$lambda$6ZuMYFAYIiZxGqRfyEumPBAyx7c(BottomSheetAction bottomSheetAction, Function0 function0, Modifier modifier, String str, int i, int i2, Composer composer, int i3) {
        return BottomSheetActionButton$lambda$7(bottomSheetAction, function0, modifier, str, i, i2, composer, i3);
    }

    public static Unit $r8$lambda$CLgsFe33JoqBVBZDkhJFCbta4VE(Painter painter, String str, Composer composer, int i) {
        return BottomSheetActionButton$lambda$6$lambda$5$lambda$0(painter, str, composer, i);
    }

    public static Unit $r8$lambda$WA450mjo_e3pEIwgZ_GEXnkaOBc(Painter painter, String str, Function0 function0, Modifier modifier, String str2, int i, int i2, Composer composer, int i3) {
        return BottomSheetActionButton$lambda$0(painter, str, function0, modifier, str2, i, i2, composer, i3);
    }

    public static Unit $r8$lambda$kYjy_7f3zoY7d0h4glEoxafAzR8(String str, Composer composer, int i) {
        return BottomSheetActionButton$lambda$4$lambda$3$lambda$2(str, composer, i);
    }

    /**
     * Here i holds three change bits per parameter, starting at bit value 2, with bit 1 forcing
     * execution. In i2, the value 8 marks the modifier as omitted and 16 marks the test tag str2
     * as omitted. The label str serves as both tooltip text and icon content description.
     */
    public static final void BottomSheetActionButton(Painter painter, String str, Function0<Unit> function0, Modifier modifier, String str2, Composer composer, int i, int i2) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) composer;
        gapComposerStartRestartGroup.startRestartGroup(-389089872);
        int iChanged;
        // A slot left at 0 by the caller is compared here. The painter slot becomes 4 if the value
        // changed and 2 if it stayed the same, and bit 8 switches from an equals check to an
        // identity check.
        if ((i & 6) == 0) {
            iChanged = (((i & 8) == 0 ? gapComposerStartRestartGroup.changed(painter) : gapComposerStartRestartGroup.changedInstance(painter)) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        if ((i & 48) == 0) {
            // The label slot uses 32 for changed and 16 for the same, the click slot 256 and 128.
            iChanged |= gapComposerStartRestartGroup.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= gapComposerStartRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        int i6 = i2 & 8;
        Modifier companion;
        if (i6 != 0) {
            // An omitted modifier is recorded as both bits, 3072 = 1024 + 2048, so its "same" bit
            // 1024 counts as unchanged in the skip test below.
            iChanged |= 3072;
            companion = modifier;
        } else if ((i & 3072) == 0) {
            companion = modifier;
            iChanged |= gapComposerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            companion = modifier;
        }
        int i7 = i2 & 16;
        String str4;
        if (i7 != 0) {
            iChanged |= 24576;
            str4 = str2;
        } else if ((i & 24576) == 0) {
            str4 = str2;
            iChanged |= gapComposerStartRestartGroup.changed(str2) ? 16384 : 8192;
        } else {
            str4 = str2;
        }
        // 9363 keeps the force bit and the "same" bit of all five slots, so the body is skipped
        // only when the result is exactly 9362. For example, 2|16|128|1024|8192 = 9362 means every
        // parameter reported unchanged and nothing forced a run.
        if (gapComposerStartRestartGroup.shouldExecute(iChanged & 1, (iChanged & 9363) != 9362)) {
            // Defaults are applied only when the body runs: an empty Modifier, and a null tag when
            // str2 was omitted.
            Modifier modifier2 = i6 != 0 ? Modifier$Companion.$$INSTANCE : companion;
            if (i7 != 0) {
                str4 = null;
            }
            // The position provider and tooltip state are remembered, so they persist across
            // recompositions of this call site.
            TooltipPositionProviderImpl tooltipPositionProviderImplRememberTooltipPositionProvider_Hu5FAss = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(gapComposerStartRestartGroup, 0);
            ComposableLambdaImpl composableLambdaImplRememberComposableLambda = Expect_jvmKt.rememberComposableLambda(-738524763, (Function3) (obj, obj2, obj3) -> BottomSheetActionButton$lambda$4(str, (TooltipScope) obj, (Composer) obj2, (Integer) obj3), gapComposerStartRestartGroup);
            TooltipStateImpl tooltipStateRememberTooltipState = TooltipKt.rememberTooltipState(gapComposerStartRestartGroup);
            Modifier modifier4 = modifier2;
            String str3 = str4;
            // The tooltip content shows the label, and the anchor content is the icon button built
            // in BottomSheetActionButton$lambda$6$lambda$5.
            TooltipKt.TooltipBox(tooltipPositionProviderImplRememberTooltipPositionProvider_Hu5FAss, composableLambdaImplRememberComposableLambda, tooltipStateRememberTooltipState, null, false, Expect_jvmKt.rememberComposableLambda(1040253581, (Function2) (obj, obj2) -> BottomSheetActionButton$lambda$6$lambda$5(function0, modifier4, str3, painter, str, (Composer) obj, (Integer) obj2), gapComposerStartRestartGroup), gapComposerStartRestartGroup, 100663344, 248);
            // Updating companion here makes the restart block receive the resolved modifier rather
            // than the omitted one.
            companion = modifier4;
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposerStartRestartGroup.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            // The restart block is built from the original flags and default mask together with
            // the current argument values.
            recomposeScopeImplEndRestartGroup.block = new FlowLayoutKt$$ExternalSyntheticLambda1(painter, str, function0, companion, str4, i, i2);
        }
    }

    /**
     * Calls the composable again with the force bit ORed into i, so a restart runs the body
     * instead of skipping. The default mask i2 is passed unchanged, so omitted parameters are
     * defaulted again.
     */
    private static final Unit BottomSheetActionButton$lambda$0(Painter painter, String str, Function0 function0, Modifier modifier, String str2, int i, int i2, Composer composer, int i3) {
        BottomSheetActionButton(painter, str, function0, modifier, str2, composer, Updater.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Masking with 14 (2 + 4 + 8) passes on only the TooltipScope slot's change bits, and the
     * label is wrapped by BottomSheetActionButtonKt$$ExternalSyntheticLambda1 with id 0.
     */
    private static final Unit BottomSheetActionButton$lambda$4(String str, TooltipScope tooltipScope, Composer composer, int i) {
        int i2 = i & 14;
        TooltipKt.PlainTooltip_gv3ox5I(tooltipScope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, Expect_jvmKt.rememberComposableLambda(870030839, new BottomSheetActionButtonKt$$ExternalSyntheticLambda1(0, str), composer), composer, i2 | 805306368);
        return Unit.INSTANCE;
    }

    private static final Unit BottomSheetActionButton$lambda$4$lambda$3$lambda$2(String str, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        // (i & 3) equals 2 only when the force bit is clear and bit 2 is set. With i = 2 the Text
        // is skipped, while i = 3 or 0 renders it.
        if (gapComposer.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the anchor: an IconButton that calls function0 when clicked, with content built from
     * the painter and label.
     */
    private static final Unit BottomSheetActionButton$lambda$6$lambda$5(Function0 function0, Modifier modifier, String str, Painter painter, String str2, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(i & 1, (i & 3) != 2)) {
            Modifier companion = Modifier$Companion.$$INSTANCE;
            // A test tag is appended only when str is non-null; otherwise the empty Modifier is
            // chained, which leaves the caller's modifier as it was.
            CardKt.IconButton(function0, modifier.then(str != null ? TestTagKt.testTag(companion, str) : companion), false, null, null, Expect_jvmKt.rememberComposableLambda(1426309163, new ExchangerActivity$$ExternalSyntheticLambda0(2, painter, str2), gapComposer), gapComposer, 1572864, 60);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit BottomSheetActionButton$lambda$6$lambda$5$lambda$0(Painter painter, String str, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(i & 1, (i & 3) != 2)) {
            // Draws the icon at size 24 with the label as content description, tinted with
            // onSurfaceVariant from the MaterialTheme in the current composition.
            IconKt.Icon_ww6aTOc(painter, str, SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 24), ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant, gapComposer, Painter.$stable | 384, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Here the action's slot holds 2 or 4, function0 16 or 32, the modifier 128 or 256 and the tag
     * 1024 or 2048. In i2, bit 4 marks the modifier as omitted and bit 8 the tag.
     */
    public static final void BottomSheetActionButton(final BottomSheetAction bottomSheetAction, final Function0<Unit> function0, Modifier modifier, String str, Composer composer, final int i, final int i2) {
        int i3;
        Modifier modifier2;
        String str2;
        Modifier companion;
        String str3;
        GapComposer gapComposerStartRestartGroup = (GapComposer) composer;
        gapComposerStartRestartGroup.startRestartGroup(1514025548);
        int i4;
        if ((i & 6) == 0) {
            // The action is compared by ordinal, so a change between constants is detected by a
            // plain int comparison.
            i4 = (gapComposerStartRestartGroup.changed(bottomSheetAction.ordinal()) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= gapComposerStartRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            i4 |= 384;
            modifier2 = modifier;
        } else {
            if ((i & 384) == 0) {
                modifier2 = modifier;
                i4 |= gapComposerStartRestartGroup.changed(modifier2) ? 256 : 128;
            } else {
                modifier2 = modifier;
            }
        }
        int i6 = i2 & 8;
        if (i6 != 0) {
            i4 |= 3072;
            str2 = str;
        } else {
            if ((i & 3072) == 0) {
                str2 = str;
                i4 |= gapComposerStartRestartGroup.changed(str2) ? 2048 : 1024;
            } else {
                str2 = str;
            }
        }
        // 1171 = 1 + 2 + 16 + 128 + 1024, and 1170 means all four parameters reported unchanged
        // with no forced run.
        if (gapComposerStartRestartGroup.shouldExecute(i4 & 1, (i4 & 1171) != 1170)) {
            if (i5 != 0) {
                i3 = i4;
                modifier2 = Modifier$Companion.$$INSTANCE;
            } else {
                i3 = i4;
            }
            if (i6 != 0) {
                str2 = null;
            }
            // Resources are resolved each time the body runs, and the label string becomes both
            // the tooltip text and the content description.
            Painter painterPainterResource = DurationKt.painterResource(bottomSheetAction.getIcon(), gapComposerStartRestartGroup, 0);
            String strStringResource = ResultKt.stringResource(gapComposerStartRestartGroup, bottomSheetAction.getLabel());
            int i7 = Painter.$stable;
            Modifier modifier3 = modifier2;
            String str4 = str2;
            int i8 = i3;
            // Shifting left by 3 moves each slot one position right, because the Painter overload
            // has painter and label where this one has only the action. An unchanged click value,
            // 16, becomes 128, and the modifier and tag slots are kept by masks 7168 and 57344.
            // The painter slot takes Painter.$stable and the label slot stays 0, so the label is
            // compared there. The default mask is 0 because the defaults are already applied.
            BottomSheetActionButton(painterPainterResource, strStringResource, function0, modifier3, str4, gapComposerStartRestartGroup, i7 | ((i8 << 3) & 896) | (((i8 << 3) & 7168) | ((i8 << 3) & 57344)), 0);
            companion = modifier2;
            str3 = str4;
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
            companion = modifier2;
            str3 = str2;
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposerStartRestartGroup.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            // This overload's restart block is likewise built from its original arguments and
            // flags.
            recomposeScopeImplEndRestartGroup.block = new SearchScreenKt$$ExternalSyntheticLambda16(bottomSheetAction, function0, companion, str3, i, i2);
        }
    }

    /**
     * Calls this overload again with the force bit set and the default mask unchanged, mirroring
     * BottomSheetActionButton$lambda$0.
     */
    private static final Unit BottomSheetActionButton$lambda$7(BottomSheetAction bottomSheetAction, Function0 function0, Modifier modifier, String str, int i, int i2, Composer composer, int i3) {
        BottomSheetActionButton(bottomSheetAction, function0, modifier, str, composer, Updater.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
