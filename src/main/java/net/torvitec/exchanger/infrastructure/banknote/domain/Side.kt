/*
 * Names the two faces of a banknote, front and back.
 */
package net.torvitec.exchanger.infrastructure.banknote.domain

enum class Side {
    Obverse,
    Reverse
}
