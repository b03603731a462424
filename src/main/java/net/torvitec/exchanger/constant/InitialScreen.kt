/*
 * Enumerates four initial screens: Favorites, Converter, Charts and Banknotes.
 */
package net.torvitec.exchanger.constant

enum class InitialScreen {
    Favorites,
    Converter,
    Charts,
    Banknotes
}
