/*
 * Holds pixel size and density and derives truncated dp width and height.
 */
package net.torvitec.exchanger.fragment.about.screen

/**
 * Container for information about display.
 */
internal data class Display(val pxWidth: Int, val pxHeight: Int, val density: Float) {
    val dpWidth = (pxWidth / density).toInt()
    val dpHeight = (pxHeight / density).toInt()
}
