/*
 * One face of a banknote: its identifying fields, a single Side, its file and a caption flag.
 */
package net.torvitec.exchanger.domain.banknote

import net.torvitec.exchanger.domain.code.Code

data class BanknoteSlide(
    val code: Code,
    val qualifier: String,
    val denomination: Double,
    val year: Int,
    val side: Side,
    val file: String,
    val caption: Boolean,
)
