/*
 * Pairs a banknote with the side to show and a caption flag.
 */
package net.torvitec.exchanger.domain.model.banknote

data class RemoteBanknoteSlide(
    val banknote: RemoteBanknote,
    val side: Side,
    val caption: Boolean
)
