/*
 * Derives dp sizes from pixels divided by density, truncated: 1080/2.75 gives 392.
 */
package net.torvitec.exchanger.domain.model

data class Display(val pxWidth: Int, val pxHeight: Int, val density: Float) {

    val dpWidth: Int = (pxWidth / density).toInt()

    val dpHeight: Int = (pxHeight / density).toInt()
}
