/*
 * Keeps the current slide index as non-null observable state, starting at zero.
 */
package net.torvitec.exchanger.fragment.slideshow.viewmodel

import androidx.lifecycle.ViewModel
import net.torvitec.exchanger.livedata.NonNullMutableLiveData

class SlideshowViewModel : ViewModel() {
    val index = NonNullMutableLiveData(0)
}
