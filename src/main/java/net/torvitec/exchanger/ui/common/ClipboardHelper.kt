package net.torvitec.exchanger.ui.common

import android.content.ClipData

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClipboardHelper(
    private val clipboard: Clipboard,
    private val scope: CoroutineScope
) {

    fun copy(text: String) {
        // This returns before the clipboard is written.
        scope.launch {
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
            // If there is no clip or no text, onText is never called.
            clipboard.getClipEntry()
                ?.clipData
                ?.getItemAt(0)
                ?.text
                ?.toString()
                ?.let(onText)
        }
    }
}
