/*
 * Theme choice: follow the system, or force light or dark.
 */
package net.torvitec.exchanger.domain.settings

enum class ThemeType
{
    System,
    Light,
    Dark
}
