/*
 * Holds the slideshow screen's state and passes its caption choice on. The slides are read from
 * the interactor once, when the view model is built, and wrapped in a flow that emits that single
 * list. The caption flag a view holder sets is handed to the second interactor.
 */
package net.torvitec.exchanger.fragment.slideshow

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.flowOf
import net.torvitec.exchanger.application.interactor.slideshow.GetSlideshowSlidesInteractor
import net.torvitec.exchanger.application.interactor.slideshow.SetSlideshowCaptionVisibleInteractor
import net.torvitec.exchanger.livedata.NonNullMutableLiveData

class SlideshowViewModel(getSlideshowSlidesInteractor: GetSlideshowSlidesInteractor,
                         private val setSlideshowCaptionVisibleInteractor: SetSlideshowCaptionVisibleInteractor) : ViewModel() {

    /**
     * Position of the current slide; it starts at 0, the first slide.
     */
    val index = NonNullMutableLiveData(default = 0)

    /**
     * The interactor's slides, as the flow the screen collects.
     */
    val slideshowSlides = flowOf(getSlideshowSlidesInteractor.invoke())

    /**
     * Called from a slide tap with the inverse of that slide's caption flag.
     */
    fun setCaptionVisible(value: Boolean) {
        setSlideshowCaptionVisibleInteractor.invoke(value)
    }
}
