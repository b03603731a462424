/*
 * Gives composables a ClipboardHelper that survives recomposition, built from the platform
 * Clipboard read through LocalClipboard and a coroutine scope bound to the composition. Two
 * remembered slots are read in a fixed order, scope first and helper second, and swapping that
 * order would hand each slot the other's stored value.
 */
package net.torvitec.exchanger.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ClipboardHelperKt {
    public static final ClipboardHelper rememberClipboard(Composer composer, int changed) {
        StaticProvidableCompositionLocal localClipboard = CompositionLocalsKt.LocalClipboard;
        // Requires the passed composer to be a GapComposer; any other implementation fails here
        // with ClassCastException.
        GapComposer gapComposer = (GapComposer) composer;
        Clipboard clipboard = (Clipboard) gapComposer.consume(localClipboard);
        // Remember a coroutine scope tied to the composition
        Object rememberedScope = gapComposer.rememberedValue();
        NeverEqualPolicy empty = Composer$Companion.Empty;
        if (rememberedScope == empty) {
            rememberedScope = Updater.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE,
                    gapComposer);
            gapComposer.updateRememberedValue(rememberedScope);
        }
        CoroutineScope clipboardScope = (CoroutineScope) rememberedScope;
        // Recreate the helper whenever the clipboard or the scope changes
        boolean invalid = gapComposer.changed(clipboard) | gapComposer.changed(clipboardScope);
        Object rememberedHelper = gapComposer.rememberedValue();
        if (invalid || rememberedHelper == empty) {
            rememberedHelper = new ClipboardHelper(clipboard, clipboardScope);
            gapComposer.updateRememberedValue(rememberedHelper);
        }
        return (ClipboardHelper) rememberedHelper;
    }
}
