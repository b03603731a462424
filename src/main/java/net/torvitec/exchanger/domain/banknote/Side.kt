/*
 * The two faces of a banknote, which BanknoteSlide uses to pick one.
 */
package net.torvitec.exchanger.domain.banknote

enum class Side {

    Obverse,

    Reverse,

}
