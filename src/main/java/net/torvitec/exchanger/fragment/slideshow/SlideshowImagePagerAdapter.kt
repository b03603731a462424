/*
 * Builds one ViewPager page per banknote side, each showing the banknote image loaded through
 * Picasso and a caption with issuing authority, currency name, sign, denomination, year and side.
 * When a page is created, its caption visibility is read from SlideshowSettings. Tapping any image
 * flips that stored setting and applies it to the recently created pages kept in history. Pages
 * are attached in instantiateItem and detached in destroyItem, and the page view itself is the key
 * object the pager tracks.
 */
package net.torvitec.exchanger.fragment.slideshow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import net.torvitec.exchanger.R
import net.torvitec.exchanger.banknote.domain.Banknote
import net.torvitec.exchanger.banknote.domain.Denomination
import net.torvitec.exchanger.banknote.domain.Side
import net.torvitec.exchanger.domain.Currency
import net.torvitec.exchanger.fragment.banknotes.BanknoteImageUrlFactory
import net.torvitec.exchanger.infrastructure.CurrencyRegistry
import net.torvitec.exchanger.settings.SlideshowSettings

class SlideshowImagePagerAdapter(
        private val activity: AppCompatActivity,
        private val slideshowSettings: SlideshowSettings,
        private val currencyRegistry: CurrencyRegistry,
        private val banknotes: List<Banknote>) : PagerAdapter() {

    // Recently created pages, so caption visibility can be toggled on all of them
    private var history = emptyList<View>()

    /**
     * instantiateItem returns the page view as its key, so a view belongs to an item exactly when
     * it is that same object.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * Each banknote contributes one page per Side value, so an empty banknote list gives zero
     * pages.
     */
    override fun getCount() = banknotes.size * Side.values().size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pager = container as ViewPager
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val page = inflater.inflate(R.layout.slideshow_page, null)

        val progress = page.findViewById<ProgressBar>(R.id.slideshow_progress)
        val image = page.findViewById<ImageView>(R.id.slideshow_image)
        image.scaleType = ImageView.ScaleType.FIT_CENTER

        // Read once at creation; a later toggle reaches this page only if it is still in history.
        var isCaptionVisible = slideshowSettings.loadSlideshowCaptionVisible()

        // Pages for one banknote are consecutive: with two sides, position 5 gives banknote index
        // 2 and side index 1.
        val banknote = banknotes[position / Side.values().size]
        // Throws if the registry has no currency for the banknote's code.
        val currency = currencyRegistry.findByCode(banknote.code)!!

        page.findViewById<View>(R.id.banknotes_caption).apply {
            if (isCaptionVisible) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        val side = Side.values()[position % Side.values().size]

        renderCaption(banknote, side, currency, page)

        val url = BanknoteImageUrlFactory.create(banknote, side)

        // The progress indicator is hidden whether loading succeeds or fails.
        Picasso.get().load(url).into(image, object : Callback {
            override fun onSuccess() {
                progress.visibility = View.GONE
            }

            override fun onError(e: Exception) {
                progress.visibility = View.GONE
            }
        })

        // The stored setting is read at tap time rather than the page's initial value, so taps on
        // any page toggle one shared state.
        image.setOnClickListener {
            if (slideshowSettings.loadSlideshowCaptionVisible()) {
                slideshowSettings.saveSlideshowCaptionVisible(false)
                history.forEach {
                    it.findViewById<View>(R.id.banknotes_caption).visibility = View.GONE
                }
            } else {
                slideshowSettings.saveSlideshowCaptionVisible(true)
                history.forEach {
                    it.findViewById<View>(R.id.banknotes_caption).visibility = View.VISIBLE
                }
            }
        }

        // Once history holds more than 16 pages the oldest is dropped before appending, so at most
        // 17 pages are kept; older pages miss later toggles until they are recreated.
        if (history.size > 16) {
            history = history.subList(1, history.size)
        }
        history = history + page

        pager.addView(page, 0)

        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The view is only detached; it may remain in history and still receive caption toggles.
        container.removeView(obj as View)
    }

    private fun renderCaption(banknote: Banknote, side: Side, currency: Currency, page: View) {
        val authority = page.findViewById<TextView>(R.id.slideshow_authority)
        val sign = page.findViewById<TextView>(R.id.slideshow_sign)
        val amount = page.findViewById<TextView>(R.id.slideshow_amount)
        val sideTextView = page.findViewById<TextView>(R.id.slideshow_side)

        val denominationText = Denomination.asString(banknote.denomination)

        val resources = activity.resources

        val sideTextResId = when (side) {
            Side.Obverse -> R.string.banknotes_side_obverse
            Side.Reverse -> R.string.banknotes_side_reverse
        }

        val authorityText = resources.getString(currency.authority)
        val nameText = resources.getString(currency.name)

        // The amount text starts with a space so it follows the sign; denomination text "100" and
        // year 1995 give " 100 (1995)".
        authority.text = "$authorityText, $nameText"
        sign.setText(currency.sign)
        amount.text = " $denominationText (${banknote.year})"
        sideTextView.setText(sideTextResId)
    }
}
