/*
 * Wraps the stored list of one-time products and offers one shared empty instance.
 */
package net.torvitec.exchanger.infrastructure.android.datastore.model

/** Stored list of one-time products. */
data class OneTimeProducts(
    val products: List<OneTimeProduct>,
) {
    companion object {
        val EMPTY = OneTimeProducts(
            products = emptyList(),
        )
    }
}
