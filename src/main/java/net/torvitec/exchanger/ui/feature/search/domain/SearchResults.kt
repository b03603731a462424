/*
 * Pairs a search query with the codes found for it; EMPTY gives a blank query with no codes.
 */
package net.torvitec.exchanger.ui.feature.search.domain

import net.torvitec.exchanger.domain.model.code.Code

data class SearchResults(
    val query: String,
    val codes: List<Code>,
) {
    companion object {
        val EMPTY = SearchResults(query = "", codes = emptyList())
    }
}
