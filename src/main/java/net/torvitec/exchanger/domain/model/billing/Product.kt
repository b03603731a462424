/*
 * Records a product identifier with the instant it was acquired; the companion names the one-year
 * premium identifier.
 */
package net.torvitec.exchanger.domain.model.billing

import java.time.Instant

data class Product(
    val productId: String,
    val acquiredAt: Instant
) {

    companion object {
        const val PRODUCT_ID_PREMIUM_ONE_YEAR = "premium.pass.one.year"
    }
}
