/*
 * A pager adapter for the chooser. It builds one fragment per section for the given mode and gives
 * each tab a string title. The section array fixes both how many tabs there are and their order.
 */
package net.torvitec.exchanger.fragment.chooser

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.chooser.ChooserSection

/**
 * The chooser's tabs: one ChooserSectionFragment per section, in the section enum's order, titled
 * by the section's name.
 */
class ChooserPagerAdapter(fragmentManager: FragmentManager,
                          private val resources: Resources,
                          private val mode: ChooserMode)
    : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read once; positions index straight into this array.
     */
    private val sections = ChooserSection.values()

    override fun getCount() = sections.size

    /**
     * A state pager adapter can destroy and rebuild pages, so each page is created fresh from mode
     * and section alone.
     */
    override fun getItem(position: Int): Fragment = ChooserSectionFragment.newInstance(mode, sections[position])

    /**
     * The when has no else branch, so a new section without a title here fails to compile.
     */
    override fun getPageTitle(position: Int): CharSequence = resources.getString(when (sections[position]) {
        ChooserSection.Favorites -> R.string.screen_title_favorites
        ChooserSection.Currencies -> R.string.chooser_section_currencies
        ChooserSection.Cryptocurrencies -> R.string.chooser_section_crypto
        ChooserSection.Commodities -> R.string.chooser_section_commodities
        ChooserSection.UnitsOfAccount -> R.string.chooser_section_units_of_account
        ChooserSection.Obsolete -> R.string.chooser_section_historical
    })
}
