/*
 * Holds the string key naming a theme-change extra.
 */
package net.torvitec.exchanger.fragment.settings

object ExtraKey {
    val themeChange = "theme.change"
}
