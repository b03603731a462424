/*
 * Callback contract notified when a chooser's view mode or ordering changes.
 */
package net.torvitec.exchanger.fragment.chooser.callback

interface ChooserChangeListener {
    fun onViewModeChanged()
    fun onOrderingChanged()
}
