/*
 * Models an ordered pair of codes and normalises it against a canonical order, in which the base
 * name sorts no later than the quote name. canonical, inverse, direction and asDirection all
 * depend on isCanonical, so swapping a pair flips which of them returns it unchanged. identifier
 * and ofIdentifier convert a pair to and from its two names joined by an underscore.
 */
package net.torvitec.exchanger.domain.model.code

import java.io.Serializable

data class CodePair(val base: Code, val quote: Code) : Serializable {

    /**
     * INVERSE always yields the non-canonical orientation, whichever way this pair is currently
     * ordered.
     */
    fun asDirection(direction: PairDirection): CodePair = when (direction) {
        PairDirection.INVERSE -> inverse()
        PairDirection.CANONICAL -> canonical()
    }

    fun canonical(): CodePair = if (isCanonical()) this else swap()

    operator fun contains(code: Code) = base == code || quote == code

    fun direction(): PairDirection = if (isCanonical()) PairDirection.CANONICAL else PairDirection.INVERSE

    fun identifier() = base.name + IDENTIFIER_SEPARATOR + quote.name

    fun inverse(): CodePair = if (isCanonical()) swap() else this

    /**
     * Names are compared as strings, so a symmetrical pair counts as canonical and swapping it
     * gives an equal pair.
     */
    fun isCanonical() = base.name <= quote.name

    fun isSymmetrical() = base == quote

    /**
     * Each side is replaced on its own, so a pair with from on both sides gets to on both sides.
     */
    fun replace(from: Code, to: Code): CodePair = replaceBase(from, to).replaceQuote(from, to)

    fun swap(): CodePair = CodePair(base = quote, quote = base)

    private fun replaceBase(from: Code, to: Code): CodePair {
        return if (base == from) copy(base = to) else this
    }

    private fun replaceQuote(from: Code, to: Code): CodePair {
        return if (quote == from) copy(quote = to) else this
    }

    companion object {

        private const val IDENTIFIER_SEPARATOR = "_"

        fun ofIdentifier(value: String): CodePair {
            val parts = value.split(IDENTIFIER_SEPARATOR)
            // Any other part count throws IllegalArgumentException, e.g. "A_B_C" splits into three
            // parts.
            require(parts.size == 2)

            val base = Code.valueOf(parts.first())
            val quote = Code.valueOf(parts.last())

            return CodePair(base, quote)
        }
    }
}
