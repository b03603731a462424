/*
 * Describes a directed pair of codes and gives a form that a pair and its inverse share. Ordering
 * compares code names as strings, and getUnique, ascending and descending all depend on isOrdered.
 */
package net.torvitec.exchanger.application.domain

import net.torvitec.exchanger.domain.code.DisplayCode

data class CodePair(val base: Code, val quote: Code) {
    private val identifier = base.name + quote.name
    val isOrdered = base.name > quote.name
    val isSymmetric = base == quote
    val symbols = "${DisplayCode.toDisplayCode(base)}/${DisplayCode.toDisplayCode(quote)}"
    val codes by lazy { listOf(base, quote) }

    fun contains(code: Code) = base == code || quote == code

    fun inverse(): CodePair = CodePair(quote, base)

    /**
     * Names are joined in descending order, so both (A,B) and (B,A) give "BA".
     */
    fun getUnique(): String {
        return if (isOrdered) identifier else inverse().identifier
    }

    fun ascending(): CodePair {
        return if (isOrdered) this else inverse()
    }

    fun descending(): CodePair {
        return if (isOrdered) inverse() else this
    }

    fun withBase(code: Code): CodePair {
        return copy(base = code)
    }

    fun withQuote(code: Code): CodePair {
        return copy(quote = code)
    }

    enum class Order {
        Ascending,
        Descending
    }
}
