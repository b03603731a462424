/*
 * Names eleven tag strings for screens and dialogs. Each tag is a private compile-time constant
 * that is read through a public getter with the same name in lower camel case.
 */
package net.torvitec.exchanger.navigation

object FragmentTag {
    private const val TagFavorites = "favorites"
    private const val TagConverter = "converter"
    private const val TagCharts = "charts"
    private const val TagBanknotes = "banknotes"
    private const val TagSettings = "settings"
    private const val TagChooser = "chooser"
    private const val TagEditFavorites = "editfavorites"
    private const val TagChangeAmount = "changeamount"
    private const val TagCustomizeRate = "customizerate"
    private const val TagChangeRate = "changerate"
    private const val TagSlideshow = "slideshow"

    /**
     * Each getter returns its constant unchanged; for example, tagEditFavorites yields the string
     * editfavorites.
     */
    val tagFavorites get() = TagFavorites
    val tagConverter get() = TagConverter
    val tagCharts get() = TagCharts
    val tagBanknotes get() = TagBanknotes
    val tagSettings get() = TagSettings
    val tagChooser get() = TagChooser
    val tagEditFavorites get() = TagEditFavorites
    val tagChangeAmount get() = TagChangeAmount
    val tagCustomizeRate get() = TagCustomizeRate
    val tagChangeRate get() = TagChangeRate
    val tagSlideshow get() = TagSlideshow
}
