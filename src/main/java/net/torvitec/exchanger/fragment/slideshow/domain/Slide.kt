/*
 * Data class describing one slide by currency, qualifier, denomination, year, banknote side and
 * file, with field-based equality.
 */
package net.torvitec.exchanger.fragment.slideshow.domain

import net.torvitec.exchanger.infrastructure.banknote.domain.Side
import net.torvitec.exchanger.resources.Currency

data class Slide(
        val currency: Currency,
        val qualifier: String,
        val denomination: Double,
        val year: Int,
        val side: Side,
        val file: String
)
