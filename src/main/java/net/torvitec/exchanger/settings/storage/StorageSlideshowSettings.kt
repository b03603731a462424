/*
 * Stores the slideshow caption visibility as a boolean under a banknotes key, reading back true
 * when nothing has been saved.
 */
package net.torvitec.exchanger.settings.storage

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.settings.SlideshowSettings

class StorageSlideshowSettings(private val storage: Storage) : SlideshowSettings {
    private val KeyMemoryBanknotesCaptionVisible = "memory.banknotes.caption.visible"
    /**
     * Captions start visible on a fresh install until the user saves a different choice.
     */
    private val DefaultMemoryBanknotesCaptionVisible = true

    override fun loadSlideshowCaptionVisible(): Boolean {
        return storage.findBoolean(KeyMemoryBanknotesCaptionVisible)
                ?: DefaultMemoryBanknotesCaptionVisible
    }

    override fun saveSlideshowCaptionVisible(visible: Boolean) {
        storage.saveBoolean(KeyMemoryBanknotesCaptionVisible, visible)
    }
}
