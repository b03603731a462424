/*
 * Groups a product id with an integer request code and a Duration.
 */
package net.torvitec.exchanger.domain

import java.time.Duration

data class Product(val productId: String, val iabRequestCode: Int, val duration: Duration)
