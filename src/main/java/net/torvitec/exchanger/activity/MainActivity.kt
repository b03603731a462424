/*
 * MainActivity hosts the app's navigation graph and drives the drawer, the bottom navigation, the
 * action bar and the banner area from ActivityViewModel LiveData. Ads depend on two sources. The
 * consent flow sets mobileAdsInitialized once the Mobile Ads SDK starts, and billing supplies the
 * entitlement; each observer passes the latest pair to BannerAdManager. onCreate runs in a fixed
 * order: views, banner holder and drawer wrapper first, then the observers that use them, then
 * consent, billing and the initial screen. Later lifecycle callbacks forward to the banner holder
 * and dismiss the dialog delegates.
 */
package net.torvitec.exchanger.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.perf.FirebasePerformance
import com.mikepenz.iconics.Iconics
import kotlinx.coroutines.launch
import net.torvitec.domain.entity.billing.entitlement.EntitlementType
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ads.AdRequestConfiguration
import net.torvitec.exchanger.activity.ads.BannerAdManager
import net.torvitec.exchanger.activity.ads.BannerViewHolder
import net.torvitec.exchanger.activity.delegate.InitialScreenHelper
import net.torvitec.exchanger.activity.dialog.ExpiryDialogDelegate
import net.torvitec.exchanger.activity.dialog.UpdateDialogDelegate
import net.torvitec.exchanger.activity.drawer.NavigationDrawerListener
import net.torvitec.exchanger.activity.drawer.NavigationDrawerWrapper
import net.torvitec.exchanger.activity.listener.NavigateUpListener
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.activity.viewmodel.BillingViewModel
import net.torvitec.exchanger.activity.viewmodel.ConsentViewModel
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.IsGooglePlayRatedInteractor
import net.torvitec.exchanger.application.interactor.LoadFirstUsedTimestampInteractor
import net.torvitec.exchanger.application.interactor.LoadInitialScreenInteractor
import net.torvitec.exchanger.application.interactor.SaveGooglePlayRatedInteractor
import net.torvitec.exchanger.application.interactor.SaveInitialScreenInteractor
import net.torvitec.exchanger.application.interactor.notification.GetNotificationEventInteractor
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.domain.entity.InitialScreen
import net.torvitec.exchanger.infrastructure.HandlerFactory
import net.torvitec.exchanger.infrastructure.IconicsDrawableFactory
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.localization.LocalizedAppCompatActivity
import net.torvitec.exchanger.resources.NotificationMessageService
import net.torvitec.exchanger.utils.WindowUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Koin injects the dependencies lazily on first access, so none of them is resolved before
 * onCreate touches it.
 */
class MainActivity : LocalizedAppCompatActivity() {
    private val eventTelemetry by inject<CustomEventTelemetryService>()
    private val remoteConfig by inject<RemoteConfig>()
    private val expiryDialogDelegate by inject<ExpiryDialogDelegate>()
    private val updateDialogDelegate by inject<UpdateDialogDelegate>()
    private val externalCommunicationManager by inject<ExternalCommunicationManager>()
    internal val notificationMessageService by inject<NotificationMessageService>()
    private val isGooglePlayRatedInteractor by inject<IsGooglePlayRatedInteractor>()
    private val saveGooglePlayRatedInteractor by inject<SaveGooglePlayRatedInteractor>()
    private val loadInitialScreenInteractor by inject<LoadInitialScreenInteractor>()
    private val saveInitialScreenInteractor by inject<SaveInitialScreenInteractor>()
    private val loadFirstUsedTimestampInteractor by inject<LoadFirstUsedTimestampInteractor>()
    internal val getNotificationEventInteractor by inject<GetNotificationEventInteractor>()
    private val bannerAdManager by inject<BannerAdManager>()
    /**
     * The only work posted to this handler is the delayed billing update from initializeBilling;
     * onPause clears messages with what 0 from it.
     */
    private val handler = HandlerFactory.create()
    private val logService = AndroidLogService.of(MainActivity::class)
    /**
     * Guards initializeMobileAdsSdk, which can be reached both from initializeConsent and from the
     * consent form callback, so the SDK initialization body runs at most once per activity
     * instance.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    private lateinit var toolbar: Toolbar
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var bottomNavigationView: BottomNavigationView

    private lateinit var bannerHolder: BannerViewHolder

    /**
     * Shared by the drawer listener and by the entitlement observer, which shows or hides the
     * remove-ads entry.
     */
    private lateinit var navigationDrawer: NavigationDrawerWrapper

    private val billingViewModel by viewModel<BillingViewModel>()
    private val consentViewModel by viewModel<ConsentViewModel>()
    private val activityViewModel by viewModel<ActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace spans all of onCreate and is stopped on its last line.
        val trace = FirebasePerformance.startTrace("MainActivity.onCreate")

        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        setTheme(R.style.Exchanger_AppTheme)

        super.onCreate(savedInstanceState)

        eventTelemetry.logCustomEvent(CustomEventName.ActivityCreated)

        setContentView(R.layout.main_activity)

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        bottomNavigationView = findViewById(R.id.bottom_navigation)
        toolbar = findViewById(R.id.main_toolbar)

        // Must precede setupNavigationDrawer, because setupActionBarWithNavController works on the
        // support action bar installed here.
        setSupportActionBar(toolbar)

        // Remote config is initialized before BannerViewHolder receives it on the next line.
        updateRemoteConfig()

        // Created before the LiveData observers below, which call setBannerVisibility and
        // setContainerVisibility on it.
        bannerHolder = BannerViewHolder(activity = this, eventTelemetry, remoteConfig)
        bannerHolder.setContainerHeight()

        // Iconics is initialized before setupBottomNavigation builds its icon drawables.
        Iconics.init(this)

        // Must exist before setupNavigationDrawer wraps it in a NavigationDrawerListener and
        // before the entitlement observer calls it.
        navigationDrawer = NavigationDrawerWrapper(this, navigationView, isGooglePlayRatedInteractor, loadFirstUsedTimestampInteractor)

        setupNavigationDrawer()
        setupBottomNavigation()

        // The fullscreen, banner-container and bottom-navigation observers all rerun
        // setupBottomLayout, which reads all three values with !!, so each of these LiveData must
        // already hold a value when any of them fires.
        activityViewModel.title.observe(this) { supportActionBar?.setTitle(it) }
        activityViewModel.fullscreenMode.observe(this) {
            setupActionBarVisibility(it)
            setupBottomLayout()
        }
        activityViewModel.bannerContainerVisible.observe(this) { setupBottomLayout() }
        activityViewModel.bannerAdVisible.observe(this) { bannerHolder.setBannerVisibility(it) }
        activityViewModel.bottomNavigationEnabled.observe(this) { setupBottomLayout() }

        // The entitlement value is read with !!, so billing must already hold an entitlement when
        // consent reports the SDK state.
        consentViewModel.mobileAdsInitialized.observe(this) {
            bannerAdManager.onUpdate(activityViewModel, it, billingViewModel.entitlementLiveData.value!!.entitlementType)
        }

        billingViewModel.entitlementLiveData.observe(this) { entitlement ->
            bannerAdManager.onUpdate(activityViewModel, consentViewModel.mobileAdsInitialized.value, entitlement.entitlementType)

            // The remove-ads drawer entry is offered only to ad-supported users; every other
            // entitlement type hides it.
            if (entitlement.entitlementType == EntitlementType.AdSupported) {
                navigationDrawer.showRemoveAds()
            } else {
                navigationDrawer.hideRemoveAds()
            }
        }
        billingViewModel.expiryLiveData.observe(this) {
            // The event is marked consumed after showing, so a later redelivery of the same value,
            // for example to a recreated activity, does not show the dialog again.
            if (it != null && !it.consumed) {
                expiryDialogDelegate.show(this, billingViewModel)
                it.consume()
            }
        }

        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and restarts on return. A null or
            // already consumed event shows nothing.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getNotificationEventInteractor().collect { notificationEvent ->
                    if (notificationEvent != null && !notificationEvent.consumed) {
                        // The snackbar-style message is anchored to the coordinator layout found
                        // on each event rather than to a cached view.
                        val coordinatorLayout = findViewById<View>(R.id.activity_coordinator_layout)
                        notificationMessageService.show(coordinatorLayout, resources, notificationEvent.notification)
                        notificationEvent.consume()
                    }
                }
            }
        }

        // Consent runs before billing; initializeBilling then reads the entitlement value with !!,
        // so the billing view model must start with a non-null entitlement.
        initializeConsent()
        initializeBilling()

        // The initial screen is chosen only on a fresh start; on recreation the saved navigation
        // state is kept. Favorites triggers no navigation here, so the NavController stays on its
        // graph's starting screen.
        if (savedInstanceState == null) {
            val initialScreen = InitialScreenHelper.findInitialScreen(
                loadInitialScreenInteractor,
                saveInitialScreenInteractor,
                intent
            )
            if (initialScreen != InitialScreen.Favorites) {
                InitialScreenHelper.showInitialScreen(this, initialScreen)
            }
        }

        trace.stop()
    }

    private fun initializeConsent() {
        // Sets the lateinit field that the callbacks in requestConsentInfoUpdate read, so it must
        // be assigned before that call.
        consentInformation = UserMessagingPlatform.getConsentInformation(this@MainActivity)
        // Publishes the status already held by consent information at once; the success callback
        // publishes it again after the update.
        consentViewModel.privacyOptionsRequirementStatus.value = consentInformation.privacyOptionsRequirementStatus
        requestConsentInfoUpdate()
        // Checks the consent already held, so ads can start without waiting for the update
        // request; the success callback checks again after the form.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun requestConsentInfoUpdate() {
        val params = ConsentRequestParameters.Builder().build()
        // On failure the error is only logged, and ads then depend only on the check in
        // initializeConsent.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // The form is shown only when the platform requires it. Its callback logs any form
                // error but still checks canRequestAds, so a form failure does not block ads that
                // consent already allows.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    if (formError != null) {
                        logService.warn(String.format("%s: %s", formError.errorCode, formError.message))
                    }
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }

                // Runs right after the form load is started, not after the form closes, so it
                // reflects the updated consent information.
                consentViewModel.privacyOptionsRequirementStatus.value = consentInformation.privacyOptionsRequirementStatus
            },
            { requestConsentError ->
                logService.warn(String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
            })
    }

    private fun initializeMobileAdsSdk() {
        val trace = FirebasePerformance.startTrace("MainActivity.initializeMobileAds")

        // getAndSet returns the previous value. The first call sees false, stores true and goes
        // on; later calls see true and return, stopping the trace so it is not left open.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            trace.stop()
            return
        }

        MobileAds.initialize(this)
        AdRequestConfiguration.configureGoogleTestDevices()
        AdRequestConfiguration.configureFacebookTestDevices()

        // Setting this fires the consent observer in onCreate, which updates the banner with the
        // current entitlement.
        consentViewModel.mobileAdsInitialized.value = true

        trace.stop()
    }

    private fun setupActionBarVisibility(fullscreen: Boolean) {
        if (fullscreen) {
            supportActionBar?.hide()
            WindowUtils.hideStatusBars(window)
        } else {
            supportActionBar?.show()
            WindowUtils.showStatusBars(window)
        }
    }

    private fun setupBottomLayout() {
        // All three values are read with !!; a LiveData without a value would throw here.
        val bannerContainerVisible = activityViewModel.bannerContainerVisible.value!!
        val bottomNavigationEnabled = activityViewModel.bottomNavigationEnabled.value!!
        val fullscreenMode = activityViewModel.fullscreenMode.value!!

        bannerHolder.setContainerVisibility(bannerContainerVisible)
        bottomNavigationView.setVisibility(toBottomNavigationVisibility(bannerContainerVisible, bottomNavigationEnabled, fullscreenMode))
    }

    private fun isLandscape(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun setupNavigationDrawer() {
        // Returns the same controller that setupBottomNavigation and onSupportNavigateUp look up
        // from the nav host fragment.
        val navController: NavController = findNavController(R.id.nav_host_fragment)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(NavigationTopLevelDestinationIds)
            .setOpenableLayout(drawerLayout)
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        navigationView.setupWithNavController(navController)

        val drawerListener = NavigationDrawerListener(navigationDrawer)
        drawerLayout.addDrawerListener(drawerListener)
        // This replaces the listener installed by setupWithNavController, so each branch has to
        // navigate itself. The four main screens also save themselves as the initial screen;
        // settings does not.
        navigationView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.favoritesFragment -> {
                    saveInitialScreenInteractor.invoke(InitialScreen.Favorites)
                    navController.navigate(R.id.action_global_favoritesFragment)
                }
                R.id.converterFragment -> {
                    saveInitialScreenInteractor.invoke(InitialScreen.Converter)
                    navController.navigate(R.id.action_global_converterFragment)
                }
                R.id.chartsFragment -> {
                    saveInitialScreenInteractor.invoke(InitialScreen.Charts)
                    navController.navigate(R.id.action_global_chartFragment)
                }
                R.id.banknotesFragment -> {
                    saveInitialScreenInteractor.invoke(InitialScreen.Banknotes)
                    navController.navigate(R.id.action_global_banknotesFragment)
                }

                R.id.settingsFragment -> {
                    navController.navigate(R.id.action_global_settingsFragment)
                }

                R.id.nav_drawer_menu_item_share_app -> externalCommunicationManager.shareApp(this)
                R.id.nav_drawer_menu_item_remove_ads -> billingViewModel.purchase(this)
                R.id.nav_drawer_menu_item_google_play -> {
                    // The rated flag is stored before the store opens, and the entry is hidden
                    // right away instead of waiting for the drawer to refresh.
                    saveGooglePlayRatedInteractor.invoke(true)
                    ExternalResourceManager.openGooglePlay(this)
                    navigationDrawer.hideGooglePlay()
                }

                else -> item.isChecked = true
            }

            // Every branch ends here, so the drawer closes and the selection is always reported as
            // handled.
            drawerLayout.closeDrawers()
            return@setNavigationItemSelectedListener true
        }
    }

    private fun setupBottomNavigation() {
        val navController: NavController = findNavController(R.id.nav_host_fragment)

        bottomNavigationView.setupWithNavController(navController)

        // The icons are built in code and tinted with the theme's textColorPrimary attribute,
        // replacing the menu's own icons.
        val favoritesDrawable = IconicsDrawableFactory.create(this, IconConfig.NavigationDrawer.favorites, android.R.attr.textColorPrimary)
        val converterDrawable = IconicsDrawableFactory.create(this, IconConfig.NavigationDrawer.converter, android.R.attr.textColorPrimary)
        val chartsDrawable = IconicsDrawableFactory.create(this, IconConfig.NavigationDrawer.charts, android.R.attr.textColorPrimary)
        val banknotesDrawable = IconicsDrawableFactory.create(this, IconConfig.NavigationDrawer.banknotes, android.R.attr.textColorPrimary)

        bottomNavigationView.menu.findItem(R.id.favoritesFragment).icon = favoritesDrawable
        bottomNavigationView.menu.findItem(R.id.converterFragment).icon = converterDrawable
        bottomNavigationView.menu.findItem(R.id.chartsFragment).icon = chartsDrawable
        bottomNavigationView.menu.findItem(R.id.banknotesFragment).icon = banknotesDrawable

        // Replaces the listener from setupWithNavController and mirrors the drawer's four main
        // routes, including saving the initial screen. Returning true for any id marks the tapped
        // item as selected.
        bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.favoritesFragment -> {
                    saveInitialScreenInteractor.invoke(InitialScreen.Favorites)
                    navController.navigate(R.id.action_global_favoritesFragment)
                }
                R.id.converterFragment -> {
                    saveInitialScreenInteractor.invoke(InitialScreen.Converter)
                    navController.navigate(R.id.action_global_converterFragment)
                }
                R.id.chartsFragment -> {
                    saveInitialScreenInteractor.invoke(InitialScreen.Charts)
                    navController.navigate(R.id.action_global_chartFragment)
                }
                R.id.banknotesFragment -> {
                    saveInitialScreenInteractor.invoke(InitialScreen.Banknotes)
                    navController.navigate(R.id.action_global_banknotesFragment)
                }
            }

            return@setOnItemSelectedListener true
        }

        // With a reselect listener set, tapping the current tab no longer fires the select
        // listener, so reselecting does nothing instead of navigating again.
        bottomNavigationView.setOnItemReselectedListener {}
    }

    override fun onResume() {
        val trace = FirebasePerformance.startTrace("MainActivity.onResume")

        super.onResume()
        bannerHolder.onResume()
        // The update dialog delegate is asked to show on every resume, not only on creation.
        updateDialogDelegate.show(this)

        trace.stop()
    }

    override fun onPause() {
        handler.removeMessages(0)
        bannerHolder.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The dialogs are dismissed before the activity goes away, so no dialog tied to it stays
        // open afterward.
        expiryDialogDelegate.dismiss()
        updateDialogDelegate.dismiss()
        bannerHolder.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When the drawer is open, home closes it; otherwise the event falls through to default
        // handling.
        if (item.itemId == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)

                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and only otherwise leaves the default back behavior.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The current fragment is notified first if it implements NavigateUpListener. navigateUp
        // then opens the drawer on a top-level destination or pops back otherwise.
        val currentFragment = supportFragmentManager.findCurrentNavigationFragment()
        val navigateUpListener = currentFragment as? NavigateUpListener
        navigateUpListener?.onNavigateUp()

        val navController = findNavController(R.id.nav_host_fragment)
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    private fun updateRemoteConfig() {
        remoteConfig.initialize()
    }

    private fun initializeBilling() {
        // The update is scheduled only while the entitlement is still Uninitialized, after the
        // delay from AppConfig. Any other state means billing has already loaded.
        if (billingViewModel.entitlementLiveData.value!!.entitlementType == EntitlementType.Uninitialized) {
            handler.postDelayed({ billingViewModel.update() }, AppConfig.billingUpdateDelay.toMillis())
        }
    }

    // Bottom navigation is shown only in portrait, without banner container, when enabled and not fullscreen.
    private fun toBottomNavigationVisibility(bannerContainerVisible: Boolean, bottomNavigationEnabled: Boolean, fullscreenMode: Boolean): Int {
        val portrait = !isLandscape(resources)

        // Example: container hidden, portrait, enabled and not fullscreen gives VISIBLE. The same
        // case in landscape, or with fullscreen on, gives GONE. A visible banner container always
        // gives GONE.
        if (bannerContainerVisible) {
            return View.GONE
        } else if (portrait && bottomNavigationEnabled && !fullscreenMode) {
            return View.VISIBLE
        } else {
            return View.GONE
        }
    }

    companion object {
        /**
         * These ids are top-level destinations. Their ids differ from the drawer and bottom-menu
         * item ids for the converter, chart and banknotes screens.
         */
        val NavigationTopLevelDestinationIds = setOf(
            R.id.favoritesFragment,
            R.id.topLevelConverterFragment,
            R.id.topLevelChartFragment,
            R.id.topLevelBanknotesFragment
        )
    }

    /**
     * Both fields are assigned during onCreate, in setupNavigationDrawer and initializeConsent,
     * before onSupportNavigateUp or the consent callbacks can read them.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var consentInformation: ConsentInformation
}
