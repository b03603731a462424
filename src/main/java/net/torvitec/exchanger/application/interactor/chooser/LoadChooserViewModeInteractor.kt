/*
 * Loads the stored chooser view mode from preferences by its enum name and uses the injected
 * fallbackViewMode when decoding or lookup yields nothing. SaveChooserViewModeInteractor writes
 * under this same key.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchanger.application.repository.EnumQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.chooser.ChooserViewMode

class LoadChooserViewModeInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackViewMode: ChooserViewMode
) {

    // Unknown, empty or missing stored names fall back to the default view mode
    private val query by lazy {
        EnumQuery<ChooserViewMode>("memory.chooser.view.mode") { value: String? ->
            val mode = if (value.isNullOrEmpty()) null else try {
                ChooserViewMode.valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
            mode ?: fallbackViewMode
        }
    }

    operator fun invoke(): ChooserViewMode {
        // The fallback is applied twice: once inside the query's decoder and once here, for when
        // findEnum itself returns null.
        return preferencesRepository.findEnum(query) ?: fallbackViewMode
    }
}
