package net.torvitec.exchanger.infrastructure.android.datastore.model

import java.time.Instant

/** One-time product with the time it was acquired. */
data class OneTimeProduct(
    val productId: String,
    val acquiredAt: Instant,
)
