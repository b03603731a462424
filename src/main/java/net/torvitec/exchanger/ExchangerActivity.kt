/*
 * Hosts the app's Compose UI and feeds it user settings, entitlement and the launching intent
 * action. The view models' flows are collected in setContent and handed to the UI tree through
 * CompositionLocals. Intent actions from onCreate and onNewIntent pass through intentActionFlow to
 * AppContent and are also logged to telemetry. Side effects for the status bar, startup, consent
 * and expired purchases run as LaunchedEffects keyed on their inputs. Each onResume runs one
 * coroutine that first refreshes consent and then, when due, checks for an update, cancelling any
 * such coroutine still in flight.
 */
package net.torvitec.exchanger

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.common.dialog.AnnualPassExpiredDialog
import net.torvitec.exchanger.ui.common.LocalActivity
import net.torvitec.exchanger.ui.common.LocalColourPalette
import net.torvitec.exchanger.ui.common.LocalDigitGroupingMode
import net.torvitec.exchanger.ui.common.LocalIsDarkMode
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.LocalTimeFormat
import net.torvitec.exchanger.ui.common.LocalUserEntitlement
import net.torvitec.exchanger.ui.common.viewmodel.ActivityViewModel
import net.torvitec.exchanger.ui.common.viewmodel.BillingViewModel
import net.torvitec.exchanger.ui.common.viewmodel.ConsentViewModel
import net.torvitec.exchanger.ui.common.viewmodel.UpdateViewModel
import net.torvitec.exchanger.ui.main.AppContent
import net.torvitec.exchanger.ui.theme.AppTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExchangerActivity : ComponentActivity() {

    // region handlers

    private var onResumeJob: Job? = null

    /**
     * Koin creates these view models lazily on first access and scopes them to this activity; they
     * are internal so other code in the module can reach them.
     */
    internal val activityViewModel: ActivityViewModel by viewModel()
    internal val billingViewModel: BillingViewModel by viewModel()
    internal val consentViewModel: ConsentViewModel by viewModel()
    private val updateViewModel: UpdateViewModel by viewModel()
    private val telemetry: EventAnalyticsService by inject()
    /**
     * Holds the latest intent action, null until onCreate sets it; setting a value equal to the
     * current one does not emit, so the same action twice in a row leaves collectors unchanged.
     */
    private val intentActionFlow = MutableStateFlow<String?>(null)

    //endregion

    // region compose config

    @Composable
    private fun isDarkMode(darkThemeSetting: DarkTheme): Boolean {
        // Only SYSTEM_DEFAULT depends on the device: isSystemInDarkTheme reads the current
        // configuration, so a system theme change recomposes callers with the new result.
        return when (darkThemeSetting) {
            DarkTheme.DARK -> true
            DarkTheme.SYSTEM_DEFAULT -> isSystemInDarkTheme()
            DarkTheme.LIGHT -> false
        }
    }

    /**
     * Only these four action strings log an event; any other action, including null or the
     * launcher's main action, logs nothing.
     */
    private fun logShortcut(action: String?) = when (action) {
        // region shortcuts
        "net.torvitec.exchanger.CONVERTER" -> telemetry.logCustomEvent(CustomEventName.ShortcutUsedConverter)
        "net.torvitec.exchanger.RATES" -> telemetry.logCustomEvent(CustomEventName.ShortcutUsedRates)
        "net.torvitec.exchanger.CHARTS" -> telemetry.logCustomEvent(CustomEventName.ShortcutUsedCharts)
        "net.torvitec.exchanger.BANKNOTES" -> telemetry.logCustomEvent(CustomEventName.ShortcutUsedBanknotes)
        else -> Unit
        // endregion

    }

    /**
     * A light status bar means dark icons, so isDarkMode = false sets isAppearanceLightStatusBars
     * = true and the icons stay readable on a light background.
     */
    internal fun setStatusBarIconColors(isDarkMode: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = !isDarkMode
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splashscreen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Set before setContent so the first composition already sees the launching action.
        intentActionFlow.value = intent.action
        logShortcut(action = intent.action)

        // Set portrait orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Configure edge-to-edge with a transparent status bar
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT
            )
        )

        setContent {
            val intentAction by intentActionFlow.collectAsState()
            
            // collect all flows
            val darkTheme by activityViewModel.darkTheme.collectAsState()
            val colourPalette by activityViewModel.colourPalette.collectAsState()
            val locale by activityViewModel.locale.collectAsState()

            // Create localized Context
            val localizedContext: Context = remember(locale) {
                // Copies the configuration so the activity's own resources are not changed by
                // setLocale.
                val config = Configuration(resources.configuration)
                config.setLocale(locale)

                // The wrapper keeps the activity as its base context but answers resource lookups
                // in the chosen locale; remember(locale) rebuilds it only when the locale changes.
                val localizedResources = createConfigurationContext(config).resources
                object : ContextWrapper(this@ExchangerActivity) {
                    override fun getResources(): Resources = localizedResources
                }
            }

            // Create layout direction provider
            val layoutDirection: LayoutDirection =
                if (localizedContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // setLocale also sets the configuration's layout direction, so a right-to-left
                    // locale yields Rtl here.
                    LayoutDirection.Rtl
                } else {
                    LayoutDirection.Ltr
                }

            // The initial values passed to collectAsState are what the UI sees until the flow
            // first emits.
            val userEntitlement by activityViewModel.userEntitlement.collectAsState(initial = UserEntitlement.Unknown)
            val consentState by consentViewModel.consentState.collectAsState()
            val timeFormat by activityViewModel.timeFormat.collectAsState(initial = TimeFormat.TWENTY_FOUR_HOUR)
            val digitGroupingMode by activityViewModel.groupingMode.collectAsState(initial = DigitGroupingMode.ENABLED)
            // Null means no purchase data yet, and launchPurchaseEffect receives that null on
            // first composition.
            val expiredPurchases by billingViewModel.expiredPurchases.collectAsState(null)

            val isDarkMode = isDarkMode(darkTheme)

            // Update status bar icon colors when theme changes
            LaunchedEffect(isDarkMode) {
                // Re-runs only when isDarkMode flips, keeping the icon colour in step with the
                // theme.
                setStatusBarIconColors(isDarkMode = isDarkMode)
            }

            // Run startup effect once
            LaunchedEffect(Unit) {
                // Keyed on Unit, so it runs once each time this content is composed, which happens
                // again after the activity is recreated.
                launchStartupEffect(activity = this@ExchangerActivity, activityVM = activityViewModel)
            }

            // Uses remember rather than rememberSaveable, so the dialog flag is not kept across
            // activity recreation.
            var shouldShowDialog by remember { mutableStateOf(false) }

            if (shouldShowDialog) {
                // Confirm starts the remove-ads purchase flow from this activity and hides the
                // dialog; dismiss only hides it.
                AnnualPassExpiredDialog(
                    onConfirm = {
                        billingViewModel.onRemoveAdsClicked(this@ExchangerActivity)
                        shouldShowDialog = false
                    },
                    onDismiss = {
                        shouldShowDialog = false
                    }
                )
            }

            // consent management
            LaunchedEffect(consentState.consentStatus) {
                // Keyed on consentStatus alone, so changes to other fields of consentState do not
                // restart it; it receives the consentState captured when the status changed.
                launchConsentEffect(
                    activity = this@ExchangerActivity,
                    activityVM = activityViewModel,
                    consentState = consentState
                )
            }

            // Handle expired purchases
            LaunchedEffect(expiredPurchases) {
                // Restarts whenever the expiredPurchases value changes; the callback is its only
                // way to show or hide the expiry dialog.
                launchPurchaseEffect(
                    expiredPurchases = expiredPurchases,
                    activityVM = activityViewModel,
                    onShowAnnualPassExpiredDialog = { shouldShowDialog = it }
                )
            }

            // Configure CompositionLocals
            CompositionLocalProvider(
                LocalActivity provides this@ExchangerActivity,
                LocalIsDarkMode provides isDarkMode,
                LocalColourPalette provides colourPalette,
                LocalContext provides localizedContext,
                LocalLayoutDirection provides layoutDirection,
                LocalLocale provides locale,
                LocalUserEntitlement provides userEntitlement,
                LocalTimeFormat provides timeFormat,
                LocalDigitGroupingMode provides digitGroupingMode

            ) {
                // Apply theme and display UI
                AppTheme(isDarkMode, colourPalette) {
                    // intentAction is read from state here, so an action delivered later through
                    // onNewIntent recomposes AppContent with the new value.
                    AppContent(activityViewModel, consentViewModel, intentAction)
                }
            }
        }
    }

    /**
     * Called when a new intent is sent to the activity.
     * This happens when the activity is already running, e.g. when a shortcut is tapped.
     */
    override fun onNewIntent(intent: Intent) {
        // Runs when the activity is already running and receives another intent, for example from
        // a shortcut.
        super.onNewIntent(intent)
        
        // Set the new intent so that it's available via getIntent()
        setIntent(intent)
        
        // Update the intent action flow to trigger UI navigation
        intentActionFlow.value = intent.action
        // Logged on every delivery, even when the action equals the current one and the flow does
        // not emit.
        logShortcut(action = intent.action)
    }

    /**
     * Runs on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()

        // Cancel any in-flight job so rapid onResume calls don't pile up.
        onResumeJob?.cancel()

        // lifecycle.coroutineScope cancels this job when the activity is destroyed, in addition to
        // the manual cancel above.
        onResumeJob = lifecycle.coroutineScope.launch {
            // Step 1 — Consent.
            // Skipped on the initial session. Otherwise refresh the consent state
            // and suspend until the consent flow has completed.
            val isInitialSession = activityViewModel.isInitialSession.filterNotNull().first()
            // filterNotNull().first() suspends until the view model knows whether this is the
            // initial session.
            if (!isInitialSession) {
                consentViewModel.updateConsentState(this@ExchangerActivity)
                // Suspends until the consent flow signals completion, so the update check never
                // overlaps it.
                consentViewModel.consentFlowComplete.first()
            }

            // Step 2 — Update check (always last).
            if (updateViewModel.isCheckDue()) {
                // If another onResume cancels the job during this delay, recordCheck is never
                // reached and the check stays due; once recorded, the check counts even if
                // checkForUpdate fails.
                delay(AppConfig.updateVersionDialogDelay.toMillis())
                updateViewModel.recordCheck()
                updateViewModel.checkForUpdate(this@ExchangerActivity)
                // Keeps the job alive until the update flow finishes, so a later onResume cancels
                // any unfinished update flow.
                updateViewModel.updateFlowComplete.first()
            }
        }
    }

    // endregion
}
