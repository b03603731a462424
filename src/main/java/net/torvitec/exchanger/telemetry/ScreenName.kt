/*
 * Fixed screen names kept as compile-time String constants, one per screen, in the form that
 * logScreenView takes as its screenName argument.
 */
package net.torvitec.exchanger.telemetry

object ScreenName {
    const val Banknotes: String = "Banknotes"
    const val ChangeAmount: String = "ChangeAmount"
    const val Charts: String = "Charts"
    const val Chooser: String = "Chooser"
    const val ConfigureRate: String = "ConfigureRate"
    const val Converter: String = "Converter"
    const val EditFavorites: String = "EditFavorites"
    const val Favorites: String = "Favorites"
    const val Settings: String = "Settings"
    const val Slideshow: String = "Slideshow"
}
