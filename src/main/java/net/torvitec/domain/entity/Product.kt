/*
 * Pairs a public productId with a private iabRequestCode and duration.
 */
package net.torvitec.domain.entity

import java.time.Duration

data class Product(val productId: String,
                   private val iabRequestCode: Int,
                   private val duration: Duration)
