/*
 * Passes every change of a SearchView's query text to ChooserViewModel.search, with a fixed
 * chooser mode and localization service. Submitting returns false, so the SearchView performs its
 * default action, while a change returns true as handled.
 */
package net.torvitec.exchanger.fragment.chooser

import androidx.appcompat.widget.SearchView

import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class SearchViewOnQueryTextListener(private val chooserViewModel: ChooserViewModel,
                                    private val chooserMode: ChooserMode,
                                    private val localizationService: LocalizationService) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String) = false

    override fun onQueryTextChange(query: String): Boolean {
        chooserViewModel.search(query, chooserMode, localizationService)
        return true
    }
}
