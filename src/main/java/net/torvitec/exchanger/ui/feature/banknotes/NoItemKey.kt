package net.torvitec.exchanger.ui.feature.banknotes

// Default content type: every item maps to null
object NoItemKey : (Any?) -> Nothing? {
    /**
     * The Nothing? return type means only null can ever come back.
     */
    override fun invoke(item: Any?): Nothing? = null
}
