/*
 * The four screens that can be chosen as the initial screen.
 */
package net.torvitec.exchanger.domain

enum class InitialScreen {

    Favorites,

    Converter,

    Charts,

    Banknotes,

}
