/*
 * Callback with one argument-free notification that the favorites have changed.
 */
package net.torvitec.exchanger.fragment.chooser.callback

interface FavoritesChangeListener {
    fun onFavoritesChanged()
}
