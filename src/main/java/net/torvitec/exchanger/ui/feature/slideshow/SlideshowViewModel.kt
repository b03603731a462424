/*
 * Loads the banknotes for the given code once, when the view model is created, and exposes them as
 * a flat list of slides through read-only state flows. Each banknote becomes two slides, its
 * obverse followed by its reverse. The loading flag stays true while the fetch runs and is cleared
 * whether the load succeeds or throws. Callers can set index directly to track the current slide.
 */
package net.torvitec.exchanger.ui.feature.slideshow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesInteractor
import net.torvitec.exchanger.domain.model.banknote.RemoteBanknoteSlide
import net.torvitec.exchanger.domain.model.banknote.Side
import net.torvitec.exchanger.domain.model.code.Code

class SlideshowViewModel(

    val code: Code,

    private val loadBanknotesInteractor: LoadBanknotesInteractor

) : ViewModel() {

    /**
     * Starts true, so observers see a loading state before the coroutine has run.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Position within slideshowSlides; banknote n's obverse sits at 2n and its reverse at 2n+1.
     */
    val index = MutableStateFlow(0)

    private val _slideshowSlides = MutableStateFlow<List<RemoteBanknoteSlide>>(emptyList())
    val slideshowSlides: StateFlow<List<RemoteBanknoteSlide>> = _slideshowSlides.asStateFlow()

    init {
        loadBanknotes()
    }

    private fun loadBanknotes() {
        viewModelScope.launch {

            try {
                withContext(Dispatchers.Main) {
                    _isLoading.value = true
                }

                // Each banknote contributes an obverse and a reverse slide
                val items = withContext(Dispatchers.IO) {
                    // Runs on the IO dispatcher; for example, three banknotes yield six slides,
                    // and any exception skips the assignment below.
                    loadBanknotesInteractor(code).flatMap { banknote ->
                        listOf(
                            RemoteBanknoteSlide(banknote, Side.OBVERSE, false),
                            RemoteBanknoteSlide(banknote, Side.REVERSE, false)
                        )
                    }
                }

                withContext(Dispatchers.Main) {
                    _slideshowSlides.value = items
                }
            } catch (exception: Exception) {
                // A failed load leaves the current slides unchanged
                withContext(Dispatchers.Main) {
                }
            } finally {

                // Runs in finally, so loading ends after both success and failure.
                withContext(Dispatchers.Main) {
                    _isLoading.value = false
                }
            }
        }
    }

    fun onImageClicked(isLandscapeVideo: Boolean) = Unit
}
