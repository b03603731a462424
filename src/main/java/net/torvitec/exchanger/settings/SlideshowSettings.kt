/*
 * Declares saving and loading of whether slideshow captions are shown.
 */
package net.torvitec.exchanger.settings

interface SlideshowSettings {
    fun saveSlideshowCaptionVisible(visible: Boolean)
    fun loadSlideshowCaptionVisible(): Boolean
}
