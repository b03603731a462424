/*
 * Loads the stored chooser order from preferences by its enum name and substitutes the injected
 * fallbackViewMode when nothing usable is found. SaveChooserOrderInteractor writes under this same
 * key, so the two key strings must stay identical.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchanger.application.repository.EnumQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.chooser.ChooserOrder

class LoadChooserOrderInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackViewMode: ChooserOrder
) {

    // Unknown, empty or missing stored names fall back to the default order
    private val query by lazy {
        EnumQuery<ChooserOrder>("memory.chooser.ordering") { value: String? ->
            val order = if (value.isNullOrEmpty()) null else try {
                // valueOf matches names exactly and is case-sensitive, so a stored lowercase name
                // such as a lowercased constant also ends at the fallback.
                ChooserOrder.valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
            order ?: fallbackViewMode
        }
    }

    operator fun invoke(): ChooserOrder {
        return preferencesRepository.findEnum(query) ?: fallbackViewMode
    }
}
