/*
 * Turns raw user input into trimmed, normalized and tokenized forms, using the same SearchTextUtil
 * steps applied to document names.
 */
package net.torvitec.exchanger.domain.search.entity

import net.torvitec.exchanger.domain.search.util.SearchTextUtil

data class SearchQuery(
    val trimmed: String,
    val normalized: String,
    val tokens: List<String>,
) {
    companion object {
        fun fromString(text: String): SearchQuery {
            val trimmed = text.trim()
            // Trimming first means surrounding whitespace never reaches normalization.
            val normalized = SearchTextUtil.normalize(trimmed)
            val tokens = SearchTextUtil.tokenize(normalized)
            return SearchQuery(trimmed, normalized, tokens)
        }
    }
}
