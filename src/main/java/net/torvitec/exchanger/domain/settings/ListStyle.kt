/*
 * Two list layout choices, Normal and Compact, kept as a setting.
 */
package net.torvitec.exchanger.domain.settings

enum class ListStyle
{
    Normal,
    Compact
}
