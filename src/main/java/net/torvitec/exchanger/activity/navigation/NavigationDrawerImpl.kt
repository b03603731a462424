/*
 * Drives the navigation drawer menu and its toolbar toggle from the activity's fragment state and
 * from stored settings. Initialization gives every menu item its icon and reveals the rating item
 * once a delay after first use has passed and the rating has not been actioned. It also hides
 * Banknotes on Android 4.x. One shared lookup maps the fragment in the content frame to a menu
 * item id, and both selection and the already-showing check rely on it. Open and close check the
 * drawer's current state first, so repeated calls do nothing.
 */
package net.torvitec.exchanger.activity.navigation

import androidx.appcompat.app.ActionBarDrawerToggle as DrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat.START
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.google.android.material.navigation.NavigationView

import net.torvitec.exchanger.AndroidVersion
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.config.IconConfigData
import net.torvitec.exchanger.fragment.banknotes.BanknotesFragment
import net.torvitec.exchanger.fragment.charts.ChartsFragment
import net.torvitec.exchanger.fragment.chooser.ChooserFragment
import net.torvitec.exchanger.fragment.converter.ConverterFragment
import net.torvitec.exchanger.fragment.favorites.FavoritesFragment
import net.torvitec.exchanger.fragment.settings.SettingsFragment
import net.torvitec.exchanger.fragment.slideshow.SlideshowFragment
import net.torvitec.exchanger.infrastructure.IconicsDrawableFactory
import net.torvitec.exchanger.settings.GlobalSettings

import org.joda.time.Instant

/**
 * Keeps no state beyond the injected views and settings; every call re-reads the menu, the drawer
 * or the fragment manager.
 */
class NavigationDrawerImpl(private val activity: AppCompatActivity,
                           private val globalSettings: GlobalSettings,
                           private val navigation: NavigationView,
                           private val drawerLayout: DrawerLayout,
                           private val drawerToggle: DrawerToggle) : NavigationDrawer {

    /**
     * Needs the navigation menu to be inflated already, since every step looks items up by id.
     */
    override fun initialize() {
        setupIcon(R.id.nav_drawer_menu_item_favorites, IconConfig.NavigationDrawer.favorites)
        setupIcon(R.id.nav_drawer_menu_item_converter, IconConfig.NavigationDrawer.converter)
        setupIcon(R.id.nav_drawer_menu_item_charts, IconConfig.NavigationDrawer.charts)
        setupIcon(R.id.nav_drawer_menu_item_banknotes, IconConfig.NavigationDrawer.banknotes)
        setupIcon(R.id.nav_drawer_menu_item_settings, IconConfig.NavigationDrawer.settings)
        setupIcon(R.id.nav_drawer_menu_item_share_app, IconConfig.NavigationDrawer.shareTheApp)
        setupIcon(R.id.nav_drawer_menu_item_remove_ads, IconConfig.NavigationDrawer.removeAds)
        setupIcon(R.id.nav_drawer_menu_item_google_play, IconConfig.NavigationDrawer.rateOnGooglePlay)

        val now = Instant.now()
        // With no stored first-use time, now is used, so allowGooglePlayAfter becomes now plus the
        // delay and the check below fails; the item is not shown on that run.
        val firstUsedTimestamp = globalSettings.loadFirstUsedTimestamp() ?: now
        val allowGooglePlayAfter = firstUsedTimestamp.plus(AppConfig.googlePlayRatingDelay.toMillis())

        // Showing Google Play menu item only when the rating was not actioned
        // by the user and the delay time has passed
        if (!globalSettings.isGooglePlayRatingActioned()) {
            // This method only ever makes the item visible and never hides it.
            if (now.isAfter(allowGooglePlayAfter)) {
                showGooglePlay()
            }
        }

        // Hide Banknotes menu item on Android 4.x
        if (AndroidVersion.isAndroid4x()) {
            hideItem(R.id.nav_drawer_menu_item_banknotes)
        }
    }

    override fun open() {
        // START is the leading edge, which is the left side in left-to-right layouts.
        if (!drawerLayout.isDrawerOpen(START)) {
            drawerLayout.openDrawer(START)
        }
    }

    override fun close() {
        if (drawerLayout.isDrawerOpen(START)) {
            drawerLayout.closeDrawer(START)
        }
    }

    override fun showRemoveAds() {
        showItem(R.id.nav_drawer_menu_item_remove_ads)
    }

    override fun hideRemoveAds() {
        hideItem(R.id.nav_drawer_menu_item_remove_ads)
    }

    override fun showGooglePlay() {
        showItem(R.id.nav_drawer_menu_item_google_play)
    }

    override fun hideGooglePlay() {
        hideItem(R.id.nav_drawer_menu_item_google_play)
    }

    /**
     * A null fragment, or one with no mapped item, leaves the current check mark unchanged.
     */
    override fun selectItem(fragment: Fragment?) {
        getIdFor(fragment)?.let {
            val target = navigation.menu.findItem(it)
            target.isChecked = true
        }
    }

    override fun findIdFor(fragment: Fragment?) = getIdFor(fragment)

    override fun updateIndicator() {
        val fragmentManager = activity.supportFragmentManager
        // The drawer indicator is enabled only while the back stack is empty; one or more entries
        // turn it off.
        drawerToggle.isDrawerIndicatorEnabled = fragmentManager.backStackEntryCount == 0
    }

    override fun updateSelection() {
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.content_frame)
        selectItem(fragment)
    }

    /**
     * Passes the theme's primary text colour attribute to the icon factory together with the icon
     * data.
     */
    private fun setupIcon(id: Int, data: IconConfigData) {
        val icon = IconicsDrawableFactory.create(activity, data, android.R.attr.textColorPrimary)

        val target = navigation.menu.findItem(id)
        target.icon = icon
    }

    private fun showItem(id: Int) {
        val target = navigation.menu.findItem(id)
        target.isVisible = true
    }

    private fun hideItem(id: Int) {
        val target = navigation.menu.findItem(id)
        target.isVisible = false
    }

    companion object {
        /**
         * Banknotes, slideshow and chooser fragments all map to the Banknotes item, so that item
         * stays checked while any of them is in front; any other fragment, or null, gives null.
         */
        private fun getIdFor(fragment: Fragment?) = when (fragment) {
            is FavoritesFragment -> R.id.nav_drawer_menu_item_favorites
            is ConverterFragment -> R.id.nav_drawer_menu_item_converter
            is ChartsFragment -> R.id.nav_drawer_menu_item_charts
            is BanknotesFragment -> R.id.nav_drawer_menu_item_banknotes
            is SlideshowFragment -> R.id.nav_drawer_menu_item_banknotes
            is ChooserFragment -> R.id.nav_drawer_menu_item_banknotes
            is SettingsFragment -> R.id.nav_drawer_menu_item_settings
            else -> null
        }
    }
}
