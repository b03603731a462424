/*
 * Configures a NavigationView menu by giving its items themed icons and deciding whether to show
 * the Google Play rating item. initialize does this once, guarded by a flag, so it can be called
 * on every drawer state change. The public show and hide methods toggle items directly at any
 * time. setupItemVisibility can only show the Google Play item, so a hideGooglePlay call made
 * before initialize is undone if rating is due.
 */
package net.torvitec.exchanger.activity.drawer

import android.app.Activity
import com.google.android.material.navigation.NavigationView
import java.time.Instant
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.IsGooglePlayRatedInteractor
import net.torvitec.exchanger.application.interactor.LoadFirstUsedTimestampInteractor
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.config.IconConfigData
import net.torvitec.exchanger.infrastructure.IconicsDrawableFactory

class NavigationDrawerWrapper(private val activity: Activity,
                              private val navigationView: NavigationView,
                              private val isGooglePlayRatedInteractor: IsGooglePlayRatedInteractor,
                              private val loadFirstUsedTimestampInteractor: LoadFirstUsedTimestampInteractor) {

    /**
     * Once this flag is set, later calls to initialize are no-ops, so the icons are not rebuilt
     * and the visibility is not recomputed.
     */
    private var initialized = false

    fun initialize() {
        if (!initialized) {
            setupItemIcons()
            setupItemVisibility()
            initialized = true
        }
    }

    private fun showGooglePlay() {
        showItem(R.id.nav_drawer_menu_item_google_play)
    }

    fun hideGooglePlay() {
        hideItem(R.id.nav_drawer_menu_item_google_play)
    }

    fun showRemoveAds() {
        showItem(R.id.nav_drawer_menu_item_remove_ads)
    }

    fun hideRemoveAds() {
        hideItem(R.id.nav_drawer_menu_item_remove_ads)
    }

    private fun setupItemIcons() {
        with(IconConfig.NavigationDrawer) {
            setupIcon(R.id.favoritesFragment, favorites)
            setupIcon(R.id.converterFragment, converter)
            setupIcon(R.id.chartsFragment, charts)
            setupIcon(R.id.banknotesFragment, banknotes)
            setupIcon(R.id.settingsFragment, settings)
            setupIcon(R.id.nav_drawer_menu_item_share_app, shareTheApp)
            setupIcon(R.id.nav_drawer_menu_item_remove_ads, removeAds)
            setupIcon(R.id.nav_drawer_menu_item_google_play, rateOnGooglePlay)
        }
    }

    private fun setupItemVisibility() {
        val now = Instant.now()
        // Rating becomes due once the googlePlayRatingDelay has passed since first use. For
        // example, with a seven-day delay and first use on day 0, the item appears only after day
        // 7, and only if the app has not yet been rated.
        val ratingDue = loadFirstUsedTimestampInteractor.invoke(now)
                .plus(AppConfig.googlePlayRatingDelay)
        // There is no else branch, so when rating is not due or is already done, the item keeps
        // whatever visibility it had.
        if (!isGooglePlayRatedInteractor.invoke()) {
            if (now.isAfter(ratingDue)) {
                showGooglePlay()
            }
        }
    }

    private fun setupIcon(id: Int, data: IconConfigData) {
        // Icons are tinted with the theme's textColorPrimary attribute, so they follow the current
        // theme.
        val drawable = IconicsDrawableFactory.create(activity, data, android.R.attr.textColorPrimary)
        // findItem returns null for an id that is not in the menu, and setting the icon on null
        // would throw. Every id passed here must therefore exist in the menu.
        navigationView.menu.findItem(id).icon = drawable
    }

    private fun showItem(id: Int) {
        navigationView.menu.findItem(id).isVisible = true
    }

    private fun hideItem(id: Int) {
        navigationView.menu.findItem(id).isVisible = false
    }
}
