/*
 * Names the two banknote faces; getImageUrl picks the file name by this value.
 */
package net.torvitec.exchanger.domain.entity.banknote

enum class Side {
    Obverse,
    Reverse
}
