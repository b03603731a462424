package net.torvitec.exchanger.fragment.chooser.listener

import android.view.View

/**
 * Click listener that ignores every tap, for tiles that should not react.
 */
class NoOpTileOnClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // No operation
    }
}
