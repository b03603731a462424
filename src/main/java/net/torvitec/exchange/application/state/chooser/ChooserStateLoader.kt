/*
 * Builds a ChooserState from stored preferences, reading the ordering and the view mode under
 * their own keys. Each value is parsed from its stored enum name by a lambda that is handed to the
 * repository inside an EnumQuery. Any name that cannot be parsed is replaced by the matching field
 * of the fallback state given at construction.
 */
package net.torvitec.exchange.application.state.chooser

import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode
import net.torvitec.exchanger.infrastructure.system.repository.EnumQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class ChooserStateLoader(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackState: ChooserState
) {

    /**
     * Each field is loaded independently, so a bad stored ordering does not reset a valid view
     * mode.
     */
    fun loadState(): ChooserState {
        return ChooserState(
            chooserOrder = loadChooserOrder(fallbackState.chooserOrder),
            chooserViewMode = loadChooserViewMode(fallbackState.chooserViewMode)
        )
    }

    private fun loadChooserOrder(fallback: ChooserOrder): ChooserOrder {
        // This key must equal the one ChooserStatePersistence saves under, or a saved ordering is
        // never read back.
        val query = EnumQuery("memory.chooser.ordering") { name ->
            // Missing, empty or unknown stored names fall back to the given value
            val parsed = if (!name.isNullOrEmpty()) {
                try {
                    // valueOf needs the exact constant name, so a stored name that differs only in
                    // case throws and yields the fallback.
                    ChooserOrder.valueOf(name)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
            parsed ?: fallback
        }
        return preferencesRepository.findEnum(query)
    }

    private fun loadChooserViewMode(fallback: ChooserViewMode): ChooserViewMode {
        // Same parsing as the ordering loader; only the key and the enum type differ.
        val query = EnumQuery("memory.chooser.view.mode") { name ->
            // Missing, empty or unknown stored names fall back to the given value
            val parsed = if (!name.isNullOrEmpty()) {
                try {
                    ChooserViewMode.valueOf(name)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
            parsed ?: fallback
        }
        return preferencesRepository.findEnum(query)
    }
}
