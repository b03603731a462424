/*
 * Extends RecyclerView so that decorations and listeners added while a flag is on are also
 * remembered in sets. Each override first performs the normal RecyclerView registration and only
 * then records the object, so recording does not change how the view behaves. Only additions are
 * tracked; the sets are never touched by removals.
 */
package net.torvitec.exchanger.fragment.favorites.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that records item decorations and listeners added while capture mode is enabled.
 */
class FavoritesRecyclerView
@JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    // Starts false, so nothing is recorded until this flag is switched on.
    private var captureModeEnabled = false

    // Because this is a set, a decoration added twice is recorded once here.
    private val capturedItemDecorations: MutableSet<ItemDecoration> = mutableSetOf()

    private val capturedOnItemTouchListeners: MutableSet<OnItemTouchListener> = mutableSetOf()

    private val capturedOnChildAttachStateChangeListeners: MutableSet<OnChildAttachStateChangeListener> = mutableSetOf()

    override fun addItemDecoration(decor: ItemDecoration) {
        super.addItemDecoration(decor)
        if (captureModeEnabled) {
            capturedItemDecorations.add(decor)
        }
    }

    override fun addOnItemTouchListener(listener: OnItemTouchListener) {
        super.addOnItemTouchListener(listener)
        if (captureModeEnabled) {
            capturedOnItemTouchListeners.add(listener)
        }
    }

    override fun addOnChildAttachStateChangeListener(listener: OnChildAttachStateChangeListener) {
        super.addOnChildAttachStateChangeListener(listener)
        if (captureModeEnabled) {
            capturedOnChildAttachStateChangeListeners.add(listener)
        }
    }
}
