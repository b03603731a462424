package net.torvitec.exchanger.fragment

import net.torvitec.exchanger.fragment.chooser.callback.ChooserChangeListener
import net.torvitec.exchanger.fragment.chooser.callback.FavoritesChangeListener
import net.torvitec.exchanger.resources.Currency

class FragmentListenerManagerImpl : FragmentListenerManager {
    /**
     * An immutable set replaced on every add and remove. A forEach already running keeps its old
     * snapshot, so listeners can add or remove themselves while being notified. Adding an equal
     * listener twice keeps one entry.
     */
    private var chooserChangeListeners = setOf<ChooserChangeListener>()
    private var favoritesChangeListeners = setOf<FavoritesChangeListener>()
    private var chooserContextCurrency: Currency? = null

    override fun addChooserChangeListener(listener: ChooserChangeListener) {
        chooserChangeListeners += listener
    }

    override fun removeChooserChangeListener(listener: ChooserChangeListener) {
        chooserChangeListeners -= listener
    }

    override fun notifyChooserOrderingChange() {
        chooserChangeListeners.forEach { it.onOrderingChanged() }
    }

    override fun notifyChooserViewModeChange() {
        chooserChangeListeners.forEach { it.onViewModeChanged() }
    }

    override fun addFavoritesChangeListener(listener: FavoritesChangeListener) {
        favoritesChangeListeners += listener
    }

    override fun removeFavoritesChangeListener(listener: FavoritesChangeListener) {
        favoritesChangeListeners -= listener
    }

    override fun notifyFavoritesChange() {
        favoritesChangeListeners.forEach { it.onFavoritesChanged() }
    }

    override fun findChooserContextCurrency(): Currency? {
        return chooserContextCurrency
    }

    override fun saveChooserContextCurrency(currency: Currency) {
        chooserContextCurrency = currency
    }

    override fun clearChooserContextCurrency() {
        chooserContextCurrency = null
    }
}
