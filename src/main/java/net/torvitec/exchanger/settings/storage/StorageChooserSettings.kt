/*
 * Keeps the currency chooser's view mode and ordering as enum names, and integer tab indexes and
 * section positions under keys built from the chooser mode or section. The string settings decode
 * through valueOf inside a try, so stale or corrupted names load as null instead of throwing. The
 * two key builders are the only place the per-mode and per-section keys are formed, so load and
 * save for the same mode or section always hit the same key.
 */
package net.torvitec.exchanger.settings.storage

import java.util.Locale

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.constant.ChooserOrdering
import net.torvitec.exchanger.constant.ChooserViewMode
import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.domain.chooser.ChooserSection
import net.torvitec.exchanger.settings.ChooserSettings

class StorageChooserSettings(private val storage: Storage) : ChooserSettings {
    private val KeyMemoryChooserViewMode = "memory.chooser.view.mode"
    private val KeyMemoryChooserOrdering = "memory.chooser.ordering"

    override fun loadChooserViewMode(): ChooserViewMode? {
        val name = storage.findString(KeyMemoryChooserViewMode)
        // A null or empty string is treated as never saved.
        if (name == null || name.isEmpty()) {
            return null
        }
        return try {
            ChooserViewMode.valueOf(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun saveChooserViewMode(mode: ChooserViewMode) {
        storage.saveString(KeyMemoryChooserViewMode, mode.name)
    }

    override fun loadChooserOrdering(): ChooserOrdering? {
        val name = storage.findString(KeyMemoryChooserOrdering)
        if (name == null || name.isEmpty()) {
            return null
        }
        return try {
            // Same decode rule as the view mode: a name matching no ChooserOrdering constant loads
            // as null.
            ChooserOrdering.valueOf(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun saveChooserOrdering(order: ChooserOrdering) {
        storage.saveString(KeyMemoryChooserOrdering, order.name)
    }

    override fun loadChooserTabIndex(mode: ChooserMode): Int? {
        val key = toChooserTabIndexKey(mode)
        // Returns whatever findInt gives, with no check against the number of tabs the chooser
        // actually has.
        return storage.findInt(key)
    }

    override fun saveChooserTabIndex(mode: ChooserMode, index: Int) {
        storage.saveInt(toChooserTabIndexKey(mode), index)
    }

    override fun loadChooserSectionPosition(section: ChooserSection): Int? {
        val key = toChooserSectionPositionKey(section)
        return storage.findInt(key)
    }

    override fun saveChooserSectionPosition(section: ChooserSection, position: Int) {
        storage.saveInt(toChooserSectionPositionKey(section), position)
    }

    // Base and quote choosers of a screen share one stored tab index
    private fun toChooserTabIndexKey(mode: ChooserMode): String {
        // Paired modes collapse to one suffix. Any other mode uses its lowercased name, so a mode
        // named Foo is stored under memory.chooser.tab.index.foo.
        val suffix = when (mode) {
            ChooserMode.ChartBase, ChooserMode.ChartQuote -> "chart"
            ChooserMode.ConverterBase, ChooserMode.ConverterQuote -> "chart"
            ChooserMode.CustomBase, ChooserMode.CustomQuote -> "custom"
            else -> mode.name.lowercase(Locale.getDefault())
        }

        return "memory.chooser.tab.index.$suffix"
    }

    /**
     * A section named ABC maps to memory.chooser.abc.position, so each section keeps its own
     * stored position.
     */
    private fun toChooserSectionPositionKey(section: ChooserSection): String {
        return "memory.chooser.${section.name.lowercase(Locale.getDefault())}.position"
    }
}
