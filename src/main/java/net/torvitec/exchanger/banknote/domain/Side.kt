/*
 * Names the two faces of a banknote, obverse and reverse.
 */
package net.torvitec.exchanger.banknote.domain

enum class Side {
    Obverse,
    Reverse
}
