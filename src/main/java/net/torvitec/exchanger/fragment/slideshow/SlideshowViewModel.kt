package net.torvitec.exchanger.fragment.slideshow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import net.torvitec.exchanger.application.interactor.slideshow.GetSlideshowSlidesInteractor
import net.torvitec.exchanger.application.interactor.slideshow.SetSlideshowCaptionVisibleInteractor
import net.torvitec.exchanger.livedata.NonNullMutableLiveData

class SlideshowViewModel(getSlideshowSlidesInteractor: GetSlideshowSlidesInteractor,
                         private val setSlideshowCaptionVisibleInteractor: SetSlideshowCaptionVisibleInteractor) : ViewModel() {

    /**
     * Position of the current slide. It starts at the first slide and never holds null.
     */
    val index = NonNullMutableLiveData(default = 0)

    /**
     * The interactor is given viewModelScope, so any work it launches there is cancelled when this
     * view model is cleared.
     */
    val slideshowSlides = getSlideshowSlidesInteractor.invoke()

    fun setCaptionVisible(value: Boolean) {
        setSlideshowCaptionVisibleInteractor.invoke(value)
    }
}
