/*
 * Registers the CommunityMaterial font with IconicsHolder during androidx.startup initialization
 * and returns that typeface object.
 */
package com.mikepenz.iconics.typeface.library.community.material

import android.content.Context
import com.mikepenz.iconics.typeface.ITypeface
import com.mikepenz.iconics.typeface.IconicsHolder
import com.mikepenz.iconics.typeface.IconicsInitializer

/**
 * This initializer will register the CommunityMaterial Font automatically
 * for you
 */
public class Initializer : androidx.startup.Initializer<ITypeface> {
    override fun create(context: Context): ITypeface {
        return CommunityMaterial.also {
            IconicsHolder.registerFont(it)
        }
    }

    /**
     * Listing IconicsInitializer makes androidx.startup run it before this create().
     */
    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> {
        return listOf(IconicsInitializer::class.java)
    }
}
