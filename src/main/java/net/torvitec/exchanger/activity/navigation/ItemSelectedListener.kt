/*
 * Turns a drawer tap into a screen change or an outside action, but only once the drawer has
 * finished closing. A tap on the item for the fragment already in the content frame just closes
 * the drawer. Otherwise a one-shot drawer listener is registered and the drawer is closed. The
 * listener then reports the choice to telemetry, loads any saved currency pair or code, and calls
 * the screen manager, the share helper or Google Play.
 */
package net.torvitec.exchanger.activity.navigation

import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ExternalCommunicationManager
import net.torvitec.exchanger.activity.ExternalResourceManager
import net.torvitec.exchanger.activity.ScreenManagerCallback
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.GlobalSettings
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.NavigationDrawerItemName

/**
 * Holds no state of its own; every collaborator is passed in, and the activity also serves as the
 * context for sharing and opening Google Play.
 */
class ItemSelectedListener(private val activity: AppCompatActivity,
                           private val selectContentTelemetry: Telemetry,
                           private val currencySettings: CurrencySettings,
                           private val globalSettings: GlobalSettings,
                           private val navigationDrawer: NavigationDrawer,
                           private val drawerLayout: DrawerLayout,
                           private val screenManager: ScreenManagerCallback) : NavigationView.OnNavigationItemSelectedListener {

    /**
     * Always returns true, so the navigation view treats the tapped item as selected in both
     * branches.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (isAlreadyShowing(item)) {
            navigationDrawer.close()
            return true
        }

        // The screen manager is fetched once here and captured by the listener below, so the later
        // callback uses the instance current at tap time.
        val manager = screenManager.screenManager()

        // The selected action runs once the navigation view has closed.
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {

            override fun onDrawerStateChanged(newState: Int) {
                // NOP
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // NOP
            }

            override fun onDrawerOpened(drawerView: View) {
                // NOP
            }

            // An item id not matched below runs no action, but the listener is still removed.
            override fun onDrawerClosed(drawerView: View) {
                when (item.itemId) {
                    R.id.nav_drawer_menu_item_favorites -> {
                        selectContentTelemetry.reportNavigationDrawerItemSelected(NavigationDrawerItemName.Favorites)
                        manager.showFavorites()
                    }

                    R.id.nav_drawer_menu_item_converter -> {
                        selectContentTelemetry.reportNavigationDrawerItemSelected(NavigationDrawerItemName.Converter)
                        val pair = currencySettings.loadConverterPair()
                        manager.showConverter(pair, true)
                    }

                    R.id.nav_drawer_menu_item_charts -> {
                        selectContentTelemetry.reportNavigationDrawerItemSelected(NavigationDrawerItemName.Charts)
                        val pair = currencySettings.loadChartsPair()
                        manager.showCharts(pair, true)
                    }

                    R.id.nav_drawer_menu_item_banknotes -> {
                        selectContentTelemetry.reportNavigationDrawerItemSelected(NavigationDrawerItemName.Banknotes)
                        // A missing saved banknotes code falls back to the configured default, so
                        // the screen always receives a code.
                        val code = currencySettings.loadBanknotesCode() ?: AppConfig.BanknotesConfig.defaultBanknotesCode
                        manager.showBanknotes(code, true)
                    }

                    R.id.nav_drawer_menu_item_settings -> {
                        selectContentTelemetry.reportNavigationDrawerItemSelected(NavigationDrawerItemName.Settings)
                        manager.showSettings()
                    }

                    R.id.nav_drawer_menu_item_remove_ads -> {
                        selectContentTelemetry.reportNavigationDrawerItemSelected(NavigationDrawerItemName.RemoveAds)
                        manager.startPurchase()
                    }

                    R.id.nav_drawer_menu_item_share_app -> {
                        selectContentTelemetry.reportNavigationDrawerItemSelected(NavigationDrawerItemName.ShareApp)
                        ExternalCommunicationManager().shareApp(activity)
                    }

                    R.id.nav_drawer_menu_item_google_play -> {
                        selectContentTelemetry.reportNavigationDrawerItemSelected(NavigationDrawerItemName.GooglePlay)
                        // Recording the rating as actioned stops later initialization from showing
                        // this item again; hiding it here updates the drawer already on screen.
                        globalSettings.saveGooglePlayRatingActioned(true)
                        ExternalResourceManager.openGooglePlay(activity)
                        navigationDrawer.hideGooglePlay()
                    }
                }

                // Removing itself makes the listener fire once, so a later close by swipe or back
                // press does not repeat this action.
                drawerLayout.removeDrawerListener(this)
            }
        })

        // Closing navigation view immediately
        navigationDrawer.close()

        // Indicate that menu item will be selected
        return true
    }

    private fun isAlreadyShowing(item: MenuItem): Boolean {
        val frontFragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame)
        val frontFragmentId = navigationDrawer.findIdFor(frontFragment)

        // An empty frame, or a fragment with no mapped item, gives null and thus false. Slideshow
        // and chooser fragments map to the Banknotes item, so tapping Banknotes while either is in
        // front counts as already showing.
        return frontFragmentId?.equals(item.itemId) ?: false
    }
}
