/*
 * Carries the slideshow's start index to the destination, writing it to and reading it from a
 * Bundle or SavedStateHandle under the key "index". Reading throws IllegalArgumentException when
 * the key is absent.
 */
package net.torvitec.exchanger.fragment.slideshow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SlideshowFragmentArgs(val index: Int) : NavArgs {

    fun toBundle() = Bundle().apply {
        putInt("index", this@SlideshowFragmentArgs.index)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        this["index"] = index
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlideshowFragmentArgs {
            bundle.classLoader = SlideshowFragmentArgs::class.java.classLoader
            val __index : Int
            // A missing key is an error because the argument has no default value; a bundle
            // holding index 3 yields SlideshowFragmentArgs(3).
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            return SlideshowFragmentArgs(__index)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SlideshowFragmentArgs {
            val __index : Int?
            if (savedStateHandle.contains("index")) {
                __index = savedStateHandle["index"]
                // A handle can hold the key mapped to null, which cannot become the non-null Int
                // index, so that case is rejected separately from a missing key.
                if (__index == null) {
                    throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            return SlideshowFragmentArgs(__index)
        }
    }
}
