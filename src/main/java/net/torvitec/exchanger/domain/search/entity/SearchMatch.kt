/*
 * One search hit; isExact holds only when score equals exactly 1.0.
 */
package net.torvitec.exchanger.domain.search.entity

import net.torvitec.exchanger.domain.model.code.Code

data class SearchMatch(
    val matchType: SearchMatchType,
    val code: Code,
    val score: Double,
) {
    val isExact: Boolean get() = score == 1.0
}
