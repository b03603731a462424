/*
 * Composable effect that loosens the activity's screen orientation while it is in composition and
 * sets it back when it leaves. It reads the activity from LocalActivity and remembers its effect
 * callback, which is rebuilt only when that activity instance changes. It then registers the
 * callback with DisposableEffect keyed on Unit, so recomposition never restarts the effect. The
 * effect runs once on entry, and its dispose on exit.
 */
package net.torvitec.exchanger.ui.common.component;

import android.annotation.SuppressLint;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;

import coil3.disk.DiskLruCache$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.torvitec.exchanger.ExchangerActivity;
import net.torvitec.exchanger.ui.common.LocalProvidersKt;
import net.torvitec.exchanger.ui.feature.settings.screen.SettingsScreenKt$$ExternalSyntheticLambda4;

public final class UnlockedOrientationDisposableEffectKt {
    public static DisposableEffectResult disposeEffectLambda(ExchangerActivity exchangerActivity, DisposableEffectScope disposableEffectScope) {
        return disposableEffectBody(exchangerActivity, disposableEffectScope);
    }

    public static Unit unlockedOrientationLambda(int i, Composer composer, int i2) {
        return unlockedOrientationRestart(i, composer, i2);
    }

    @SuppressLint({"SourceLockedOrientationActivity"})
    public static final void UnlockedOrientationDisposableEffect(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-440033086);
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            ExchangerActivity exchangerActivity = (ExchangerActivity) gapComposer.consume(LocalProvidersKt.getLocalActivity());
            boolean zChangedInstance = gapComposer.changedInstance(exchangerActivity);
            Object objRememberedValue = gapComposer.rememberedValue();
            // The callback is rebuilt when the activity instance differs or nothing is stored yet;
            // otherwise the remembered one is reused.
            if (zChangedInstance || objRememberedValue == Composer$Companion.Empty) {
                objRememberedValue = new DiskLruCache$$ExternalSyntheticLambda0(27, exchangerActivity);
                gapComposer.updateRememberedValue(objRememberedValue);
            }
            // A constant Unit key means the effect starts once per entry into composition and is
            // disposed only when leaving it.
            Updater.DisposableEffect(Unit.INSTANCE, (Function1) objRememberedValue, gapComposer);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposer.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            recomposeScopeImplEndRestartGroup.block = new SettingsScreenKt$$ExternalSyntheticLambda4(i, 1);
        }
    }

    // Lets the orientation follow the sensor while active and goes back to portrait on dispose.
    private static final DisposableEffectResult disposableEffectBody(final ExchangerActivity exchangerActivity, DisposableEffectScope disposableEffectScope) {
        exchangerActivity.setRequestedOrientation(4);
        // Captures the activity so dispose can reset the orientation on that same instance.
        return new DisposableEffectResult() {
            @Override // androidx.compose.runtime.DisposableEffectResult
            public void dispose() {
                exchangerActivity.setRequestedOrientation(1);
            }
        };
    }

    private static final Unit unlockedOrientationRestart(int i, Composer composer, int i2) {
        // Setting bit 0 forces the rerun to execute its body.
        UnlockedOrientationDisposableEffect(composer, Updater.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
