/*
 * Scores currency documents against a search query, with one public method per field: code, issuer
 * country code and name, name, sign, and substitute country codes and names. Each method maps the
 * document list to at most one SearchMatch per document, drops non-matches, and tags each match
 * with its type and a score. Single-string fields are scored by calculateScore, which divides the
 * pattern length by the text length, so a query covering more of the field scores higher.
 * Multi-token fields go through calculateMultipleTokenStartsWithScore instead. The methods share
 * no state, and this service neither merges nor sorts their result lists.
 */
package net.torvitec.exchanger.domain.search.service

import kotlin.math.max

import net.torvitec.exchanger.domain.search.entity.SearchDocument
import net.torvitec.exchanger.domain.search.entity.SearchMatch
import net.torvitec.exchanger.domain.search.entity.SearchMatchType
import net.torvitec.exchanger.domain.search.entity.SearchQuery
import net.torvitec.exchanger.domain.search.util.SearchTextUtil

class SearchMatchService {

    companion object {
        /**
         * Score of a pattern that covers the whole text; partial coverage scales down from here.
         */
        private const val MaxScore = 1.0
    }

    /**
     * 返回 text 的长度和 pattern 的长度相比，长度占比越多得分越高
     */
    private fun calculateScore(
        text: String,
        pattern: String
    ): Double = MaxScore / text.length * pattern.length

    /**
     * Prefix-only score: text "euro" with pattern "eu" gives 1.0 / 4 * 2 = 0.5, while "peso" with
     * "eu" gives 0.0.
     */
    private fun calculateSingleStartsWithScore(
        text: String,
        pattern: String
    ): Double {
        return if (text.startsWith(pattern))
            calculateScore(text, pattern)
        else 0.0
    }

    private fun calculateMultipleTokenStartsWithScore(
        textTokens: List<String>,
        patternTokens: List<String>
    ) : Double {

        // All-or-nothing gate: every query token must be a prefix of at least one text token, or
        // the result is 0.0. Two query tokens may match the same text token.
        val tokenMatch = patternTokens.all { pattern ->
            textTokens.any { it.startsWith(pattern) }
        }

        if (!tokenMatch)
            return 0.0

        // Averages over text tokens the best prefix score each one gets from any query token, so
        // unmatched words lower the result. For example, ["united", "states"] with ["uni"] gives
        // (3/6 + 0) / 2 = 0.25.
        return textTokens.fold(0.0) { acc, text ->

            val max = patternTokens.maxOf { pattern -> calculateSingleStartsWithScore(text, pattern) }

            acc + max

        } / textTokens.size.toDouble()
    }

    /**
     * Prefix match of the normalized query on each code token. For example, "usd" with "us" scores
     * 2/3.
     */
    fun searchCodes(
        query: SearchQuery,
        documentList: List<SearchDocument>
    ): List<SearchMatch> {
        return documentList.mapNotNull {
            if (it.codeToken.startsWith(query.normalized)) {
                SearchMatch(
                    matchType = SearchMatchType.CodeStart,
                    code = it.code,
                    score = calculateScore(it.codeToken, query.normalized)
                )
            } else {
                null
            }
        }
    }

    fun searchIssuerCountryCodes(
        query: SearchQuery,
        documentList: List<SearchDocument>
    ): List<SearchMatch> {

        // Only queries of at most two characters are tried against issuer country codes; longer
        // ones return an empty list without scanning.
        if (query.normalized.length > 2)
            return emptyList()

        return documentList.mapNotNull {
            // 判断货币所属国的 ISO 2 位编码是否满足
            val token = it.issuerCountryCodeToken
            if (token != null && token.startsWith(query.normalized)) {
                SearchMatch(
                    matchType = SearchMatchType.IssuerCountryCodeStart,
                    code = it.code,
                    score = calculateScore(token, query.normalized)
                )
            } else {
                null
            }

        }
    }

    fun searchIssuerCountryNames(
        query: SearchQuery,
        documentList: List<SearchDocument>
    ): List<SearchMatch> {

        return documentList.mapNotNull {

            val issuerCountryNameTokens = it.issuerCountryNameTokens
            // Documents without issuer country name tokens cannot match and are dropped.
            if (issuerCountryNameTokens == null)
                return@mapNotNull null

            val score = calculateMultipleTokenStartsWithScore(
                textTokens = issuerCountryNameTokens,
                patternTokens = query.tokens
            )

            // A zero score means some query token prefixed no name token.
            if (score > 0) {
                SearchMatch(
                    matchType = SearchMatchType.IssuerCountryNameStart,
                    code = it.code,
                    score = score
                )
            } else {
                null
            }
        }
    }

    fun searchNames(
        query: SearchQuery,
        documentList: List<SearchDocument>
    ): List<SearchMatch> {

        // Same token scoring as issuer country names, applied to every document's name tokens.
        return documentList.mapNotNull {

            val score = calculateMultipleTokenStartsWithScore(
                textTokens = it.nameTokens,
                patternTokens = query.tokens
            )

            if (score > 0) {
                SearchMatch(
                    matchType = SearchMatchType.NameTokenStart,
                    code = it.code,
                    score = score
                )
            } else {
                null
            }
        }
    }

    fun searchSigns(
        query: SearchQuery,
        documentList: List<SearchDocument>
    ): List<SearchMatch> {

        return documentList.mapNotNull {

            // The sign is normalized here on each call, and it is matched as a substring anywhere,
            // not only as a prefix.
            val token = it.signToken?.let { sign -> SearchTextUtil.normalize(sign) }

            if (token != null && token.contains(query.normalized.lowercase())) {
                // The score divides the length of query.trimmed, not the normalized query, by the
                // length of the normalized sign.
                SearchMatch(
                    matchType = SearchMatchType.Sign,
                    code = it.code,
                    score = calculateScore(text = token, pattern = query.trimmed)
                )
            } else {
                null
            }
        }
    }

    fun searchSubstituteCountryCodes(
        query: SearchQuery,
        documentList: List<SearchDocument>
    ): List<SearchMatch> {
        // Same two-character limit as the issuer country codes.
        if (query.normalized.length > 2)
            return emptyList()

        return documentList.mapNotNull { document ->

            // 同一个货币代码可能对应多个国家/地区，取最高分结果即可
            document.substituteCountryCodeTokens.mapNotNull {

                if (it.startsWith(query.normalized)) {
                    SearchMatch(
                        matchType = SearchMatchType.SubstituteCountryCodeStart,
                        code = document.code,
                        score = calculateScore(it, query.normalized)
                    )
                } else {
                    null
                }
            }.maxByOrNull {
                it.score
            }
        }
    }

    fun searchSubstituteCountryNames(
        query: SearchQuery,
        documentList: List<SearchDocument>
    ): List<SearchMatch> {
        return documentList.mapNotNull {

            val tokenLists = it.substituteCountryNamesTokens

            // Skipping empty lists also keeps the fold seed below from reading tokenLists[0] of an
            // empty list.
            if (tokenLists.isEmpty())
                return@mapNotNull null

            // The fold is seeded with the first list's score and keeps the maximum over all lists.
            // The first list is scored twice, which does not change the maximum.
            val score = tokenLists.fold(
                calculateMultipleTokenStartsWithScore(tokenLists[0], query.tokens)) { old, tokens ->

                max(old, calculateMultipleTokenStartsWithScore(tokens, query.tokens))
            }

            if (score > 0.0) {
                SearchMatch(
                    matchType = SearchMatchType.SubstituteCountryNameStart,
                    code = it.code,
                    score = score
                )
            } else {
                null
            }
        }
    }
}
