package net.torvitec.exchanger.fragment

import net.torvitec.exchanger.fragment.chooser.callback.ChooserChangeListener
import net.torvitec.exchanger.fragment.chooser.callback.FavoritesChangeListener
import net.torvitec.exchanger.resources.Currency

interface FragmentListenerManager {
    fun addChooserChangeListener(listener:ChooserChangeListener)
    fun removeChooserChangeListener(listener:ChooserChangeListener)

    fun notifyChooserOrderingChange()
    fun notifyChooserViewModeChange()

    fun addFavoritesChangeListener(listener: FavoritesChangeListener)
    fun removeFavoritesChangeListener(listener: FavoritesChangeListener)

    fun notifyFavoritesChange()

    /**
     * Returns null until a currency is saved, and again after clearChooserContextCurrency.
     */
    fun findChooserContextCurrency(): Currency?
    fun saveChooserContextCurrency(currency: Currency)
    fun clearChooserContextCurrency()
}
