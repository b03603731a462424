/*
 * Callback a favorites screen implements so other code can trigger rate recalculation and redraw.
 */
package net.torvitec.exchanger.fragment.favorites

interface FavoritesFragmentCallback {

    fun recalculateAndRenderRates()
}
