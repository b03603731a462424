/*
 * Three theme choices: follow the system, or force Light or Dark.
 */
package net.torvitec.exchanger.constant

enum class ThemeType {
    System,
    Light,
    Dark
}
