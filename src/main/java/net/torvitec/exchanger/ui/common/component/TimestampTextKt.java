/*
 * Shows an Instant as a localized date-time in a row, with a small icon appended when updates are
 * off. The pattern comes from a 12-hour or 24-hour string resource picked by TimeFormat, the
 * locale from LocalLocale, and the zone from the system default. A null instant gives empty text.
 * Each parameter gets two change bits, and the body is skipped only when all of them report no
 * change. A restart block captures the resolved arguments so the runtime can recompose the text
 * alone.
 */
package net.torvitec.exchanger.ui.common.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.TextStyle;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.domain.model.settings.TimeFormat;
import net.torvitec.exchanger.ui.common.LocalProvidersKt;

public final class TimestampTextKt {
    public static final void TimestampText(final Instant instant, final TimeFormat timeFormat, boolean areUpdatesEnabled, Modifier modifier, Composer composer, final int i, final int i2) {
        int changed;
        String localDateTime;
        // Calling getClass on a null timeFormat throws NullPointerException, so a null value fails
        // here before any group is opened.
        timeFormat.getClass();
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-520149936);
        if ((i & 6) == 0) {
            // Bits 1–2 track instant: 4 if the reference differs from the stored one, 2 if it is
            // the same.
            changed = i | (gapComposer.changedInstance(instant) ? 4 : 2);
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            // Bits 4–5 track timeFormat, compared by ordinal: 32 changed, 16 same.
            changed |= gapComposer.changed(timeFormat.ordinal()) ? 32 : 16;
        }
        int i3 = i2 & 4;
        if (i3 != 0) {
            // Bit 2 of i2 means areUpdatesEnabled was defaulted, so it is marked 384 and treated
            // as settled.
            changed |= 384;
        } else if ((i & 384) == 0) {
            changed |= gapComposer.changed(areUpdatesEnabled) ? 256 : 128;
        }
        int i4 = i2 & 8;
        if (i4 != 0) {
            // Bit 3 of i2 defaults the modifier, and it is marked 3072 in the same way.
            changed |= 3072;
        } else if ((i & 3072) == 0) {
            changed |= gapComposer.changed(modifier) ? 2048 : 1024;
        }
        // 1171 masks the force bit plus the low bit of each parameter's pair. The result equals
        // 1170 (2 + 16 + 128 + 1024) only when all four parameters report unchanged and nothing is
        // forced, and only that case may skip.
        if (gapComposer.shouldExecute(changed & 1, (changed & 1171) != 1170)) {
            if (i3 != 0) {
                areUpdatesEnabled = true;
            }
            if (i4 != 0) {
                modifier = Modifier$Companion.$$INSTANCE;
            }
            Locale locale = (Locale) gapComposer.consume(LocalProvidersKt.getLocalLocale());
            if (instant == null) {
                // Each branch opens a replace group with its own key, so switching between null
                // and non-null keeps the slot table aligned.
                gapComposer.startReplaceGroup(455489497);
                gapComposer.end(false);
                localDateTime = null;
            } else {
                gapComposer.startReplaceGroup(455489498);
                switch (timeFormat) {
                    case TWELVE_HOUR:
                        gapComposer.startReplaceGroup(2012188908);
                        String strStringResource = ResultKt.stringResource(gapComposer, R.string.long_date_format_12);
                        gapComposer.end(false);
                        ZoneId zoneIdSystemDefault = ZoneId.systemDefault();
                        // The date-time is built from the instant in the system default zone, then
                        // formatted with the resource pattern in the consumed locale.
                        localDateTime = DateTimeFormatter.ofPattern(strStringResource, locale).format(ZonedDateTime.ofInstant(instant, zoneIdSystemDefault));
                        gapComposer.end(false);
                        break;
                    case TWENTY_FOUR_HOUR:
                        gapComposer.startReplaceGroup(2012191724);
                        String strStringResource2 = ResultKt.stringResource(gapComposer, R.string.long_date_format_24);
                        gapComposer.end(false);
                        ZoneId zoneIdSystemDefault2 = ZoneId.systemDefault();
                        localDateTime = DateTimeFormatter.ofPattern(strStringResource2, locale).format(ZonedDateTime.ofInstant(instant, zoneIdSystemDefault2));
                        gapComposer.end(false);
                        break;
                    default:
                        gapComposer.startReplaceGroup(2012187208);
                        gapComposer.end(false);
                        DecodeUtils$$ExternalSyntheticBUOutline0.m();
                        return;
                }
            }
            if (localDateTime == null) {
                // Text needs a non-null string, so a null instant shows as empty text.
                localDateTime = "";
            }
            BiasAlignment$Vertical biasAlignment$Vertical = Alignment$Companion.CenterVertically;
            // Children are centered vertically and spaced 4 dp apart.
            RowMeasurePolicy rowMeasurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(4), biasAlignment$Vertical, gapComposer, 54);
            int currentCompositeKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap compositionLocalScope = gapComposer.currentCompositionLocalScope();
            Modifier modifierMaterializeModifier = AbsoluteAlignment.materializeModifier(gapComposer, modifier);
            LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
            gapComposer.startReusableNode();
            // On the first composition a new layout node is created; later passes reuse the
            // existing one, and the setters below update only what differs.
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor);
            } else {
                gapComposer.useNode();
            }
            Updater.set_impl(gapComposer, rowMeasurePolicyRowMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl(gapComposer, compositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl(gapComposer, currentCompositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl(gapComposer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
            Updater.set_impl(gapComposer, modifierMaterializeModifier, ComposeUiNode$Companion.SetModifier);
            StaticProvidableCompositionLocal staticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme;
            TextStyle textStyle = ((MaterialTheme$Values) gapComposer.consume(staticProvidableCompositionLocal)).typography.titleSmall;
            // The text uses titleSmall and the onSurfaceVariant color from the current theme.
            TextKt.Text_Nvy7gAk(localDateTime, null, ((MaterialTheme$Values) gapComposer.consume(staticProvidableCompositionLocal)).colorScheme.onSurfaceVariant, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, gapComposer, 0, 24960, 110586);
            // The 16 dp icon in the tertiary color appears only when updates are disabled; the
            // empty else group keeps the group structure the same in both states.
            if (!areUpdatesEnabled) {
                gapComposer.startReplaceGroup(-1469470449);
                Painter painterPainterResource = DurationKt.painterResource(R.drawable.update_disabled_24px, gapComposer, 0);
                IconKt.Icon_ww6aTOc(painterPainterResource, null, SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 16), ((MaterialTheme$Values) gapComposer.consume(staticProvidableCompositionLocal)).colorScheme.tertiary, gapComposer, Painter.$stable | 432, 0);
                gapComposer.end(false);
            } else {
                gapComposer.startReplaceGroup(-1469238538);
                gapComposer.end(false);
            }
            // Closes the row's node group opened by startReusableNode.
            gapComposer.end(true);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposer.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            // The resolved default values are copied into finals so a rerun keeps the same flag
            // and modifier instead of applying the defaults again.
            final boolean enabled = areUpdatesEnabled;
            final Modifier modifier2 = modifier;
            recomposeScopeImplEndRestartGroup.block = new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    // Bit 0 is set so the rerun executes its body rather than skipping.
                    int changedInstance2 = Updater.updateChangedFlags(i | 1);
                    Modifier modifier3 = modifier2;
                    TimestampText(instant, timeFormat, enabled, modifier3, (Composer) obj, changedInstance2, i2);
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
