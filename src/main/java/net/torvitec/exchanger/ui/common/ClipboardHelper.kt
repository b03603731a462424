/*
 * Lets Compose UI copy and paste plain text without handling coroutines itself: copy and paste
 * launch on the supplied scope, while hasText suspends. rememberClipboard builds one helper from
 * the ambient clipboard and a composition-bound scope, so launched clipboard work is cancelled
 * once that composition ends.
 */
package net.torvitec.exchanger.ui.common

import android.content.ClipData

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClipboardHelper(
    private val clipboard: Clipboard,
    private val scope: CoroutineScope
) {

    fun copy(text: String) {
        scope.launch {
            // The clip label is null; only the text is stored.
            clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, text)))
        }
    }

    suspend fun hasText(): Boolean {
        val clip = clipboard.getClipEntry()?.clipData ?: return false
        // Only the first item is checked, and empty text counts as no text.
        return clip.itemCount > 0 && !clip.getItemAt(0).text.isNullOrEmpty()
    }

    fun paste(onText: (String) -> Unit) {
        scope.launch {
            // onText is skipped when there is no clip or the first item has no text; empty text is
            // still passed on.
            clipboard.getClipEntry()
                ?.clipData
                ?.getItemAt(0)
                ?.text
                ?.toString()
                ?.let(onText)
        }
    }
}

@Composable
fun rememberClipboard(): ClipboardHelper {
    val clipboard = LocalClipboard.current
    // Remember a coroutine scope tied to the composition
    val scope = rememberCoroutineScope()
    // Recreate the helper whenever the clipboard or the scope changes
    return remember(clipboard, scope) { ClipboardHelper(clipboard, scope) }
}
