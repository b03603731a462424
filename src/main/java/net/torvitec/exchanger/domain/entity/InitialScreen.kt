/*
 * Lists four starting-screen choices: Favorites, Converter, Charts and Banknotes.
 */
package net.torvitec.exchanger.domain.entity

enum class InitialScreen {
    Favorites,
    Converter,
    Charts,
    Banknotes
}
