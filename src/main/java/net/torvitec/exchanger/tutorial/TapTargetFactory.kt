/*
 * Builds TapTarget tutorial highlights for a view, coloured from the two theme colours given at
 * construction. The outer circle uses the primary surface colour, while the title, description and
 * target circle use the on-primary colour so they stand out against it.
 */
package net.torvitec.exchanger.tutorial

import android.view.View

import com.getkeepsafe.taptargetview.TapTarget

/** Convenience class for creating themed [tap targets][TapTarget]. */
class TapTargetFactory(
    private val colorPrimarySurface: Int,
    private val colorOnPrimarySurface: Int
) {

    /** Returns a [TapTarget] anchored to the specified [view], coloured accordingly. */
    fun forView(
        id: Int,
        view: View,
        titleResId: Int,
        descriptionResId: Int,
        targetRadius: Int?
    ): TapTarget {

        val title = view.resources.getString(titleResId)
        val description = view.resources.getString(descriptionResId)

        var tapTarget = TapTarget.forView(view, title, description)
            .id(id)
            .titleTextColorInt(colorOnPrimarySurface)
            .descriptionTextColorInt(colorOnPrimarySurface)
            .targetCircleColorInt(colorOnPrimarySurface)
            .outerCircleColorInt(colorPrimarySurface)
            .outerCircleAlpha(outerCircleAlpha)
            .drawShadow(true)

        // A null radius leaves the library default in place; the builder call's result is
        // reassigned so the returned target carries the radius.
        targetRadius?.let { tapTarget = tapTarget.targetRadius(it) }

        return tapTarget
    }

    companion object {
        /**
         * At 0.95 the outer circle is drawn almost fully opaque.
         */
        private const val outerCircleAlpha = .95f
    }
}
