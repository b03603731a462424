/*
 * An immutable base/quote pair of codes from which display text, identity and orientation are
 * derived. The helpers that swap the pair or substitute a code return copies. unique gives a pair
 * and its inverse the same identifier by always naming the orientation whose base name sorts after
 * the quote name. ascending and descending flip the pair into one fixed orientation.
 */
package net.torvitec.exchanger.domain.entity.code

data class CodePair(val base: Code, val quote: Code) {

    val symbols = "${DisplayCode.toDisplayCode(base)}/${DisplayCode.toDisplayCode(quote)}"

    private val identifier = "${base.name}${quote.name}"

    val isSymmetric = (base == quote)

    val isOrdered = base.name > quote.name

    val codes by lazy { listOf(base, quote) }

    fun contains(code: Code) = (base == code) || (quote == code)

    fun inverse() = copy(base = quote, quote = base)

    /**
     * Example: USD/EUR is ordered ("USD" > "EUR"), so it yields "USDEUR", and EUR/USD inverts
     * first and also yields "USDEUR"; a symmetric pair inverts to itself.
     */
    val unique
        get() = when {
            isOrdered -> identifier
            else -> inverse().identifier
        }

    fun ascending(): CodePair = when {
        isOrdered -> this
        else -> this.inverse()
    }

    fun descending(): CodePair = when {
        isOrdered -> this.inverse()
        else -> this
    }

    fun withBase(code: Code) = copy(base = code)

    fun withQuote(code: Code) = copy(quote = code)

    private fun replaceBase(code: Code, update: Code): CodePair = when (base) {
        code -> withBase(update)
        else -> this
    }

    private fun replaceQuote(code: Code, update: Code): CodePair = when (quote) {
        code -> withQuote(update)
        else -> this
    }

    /**
     * Both sides are checked, so when base and quote both equal code, both are replaced.
     */
    fun replace(code: Code, update: Code) = replaceBase(code, update).replaceQuote(code, update)

    enum class Order {
        Ascending,
        Descending
    }
}
