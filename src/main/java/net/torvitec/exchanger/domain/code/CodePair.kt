/*
 * Models a base/quote code pair whose key, ordering flag and display label are all fixed in init;
 * inverse, ascending and descending flip the sides according to name order.
 */
package net.torvitec.exchanger.domain.code

data class CodePair(val base: Code, val quote: Code) {

    enum class Order {
        Ascending,
        Descending,
    }

    private val identifier: String
    val unique: String
        get() = if (isOrdered) identifier else inverse().identifier
    val isOrdered: Boolean
    val isSymmetric: Boolean
    val symbols: String
    val codes by lazy { listOf(base, quote) }

    init {
        identifier = "${base.name}${quote.name}"

        // Ordered means the base name sorts after the quote name as a string; a pair with equal
        // codes is never ordered.
        isOrdered = base.name > quote.name
        isSymmetric = base == quote

        symbols = "${DisplayCode.toDisplayCode(base)}/${DisplayCode.toDisplayCode(quote)}"
    }

    fun contains(code: Code) = base == code || quote == code

    fun inverse() = CodePair(quote, base)
    fun ascending() = if (isOrdered) this else inverse()
    fun descending() = if (isOrdered) inverse() else this

    fun withBase(code: Code) = copy(base = code)
    fun withQuote(code: Code) = copy(quote = code)

    /** Replaces from by to on each side that holds it. */
    fun replace(from: Code, to: Code) = CodePair(if (base == from) to else base, if (quote == from) to else quote)
}
