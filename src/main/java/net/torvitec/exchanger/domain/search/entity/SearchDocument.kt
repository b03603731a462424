/*
 * Precomputes searchable token forms of a code and its attributes so matching needn't rederive
 * them per query. make builds it from raw values: code, sign and country codes become single
 * lowercase tokens, while free-text names are normalized then split via SearchTextUtil.
 */
package net.torvitec.exchanger.domain.search.entity

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.country.Country
import net.torvitec.exchanger.domain.search.util.SearchTextUtil

data class SearchDocument(
    val code: Code,
    val codeToken: String,
    val signToken: String?,
    val nameTokens: List<String>,
    val issuerCountryCodeToken: String?,
    val substituteCountryCodeTokens: List<String>,
    val issuerCountryNameTokens: List<String>?,
    val substituteCountryNamesTokens: List<List<String>>,
) {
    companion object {
        private fun makeCodeToken(code: Code) = code.name.lowercase()

        private fun makeCountryCodeToken(country: Country) = country.name.lowercase()

        private fun makeSignToken(sign: String) = sign.lowercase()

        /**
         * Normalization happens before tokenizing, matching SearchQuery.fromString, so query
         * tokens and document tokens are produced the same way.
         */
        private fun makeTextTokens(text: String) = SearchTextUtil.tokenize(SearchTextUtil.normalize(text))

        fun make(
            code: Code,
            sign: String?,
            name: String,
            country: Country?,
            substituteCountries: List<Country>,
            issuerCountryName: String?,
            substituteCountryNames: List<String>
        ): SearchDocument {
            // A null sign, country or issuer country name stays null rather than becoming an empty
            // token, and each substitute country name yields its own token list, keeping the
            // per-name grouping.
            return SearchDocument(
                code = code,
                codeToken = makeCodeToken(code),
                signToken = sign?.let { makeSignToken(it) },
                nameTokens = makeTextTokens(name),
                issuerCountryCodeToken = country?.let { makeCountryCodeToken(it) },
                substituteCountryCodeTokens = substituteCountries.map { makeCountryCodeToken(it) },
                issuerCountryNameTokens = issuerCountryName?.let { makeTextTokens(it) },
                substituteCountryNamesTokens = substituteCountryNames.map { makeTextTokens(it) }
            )
        }
    }
}
