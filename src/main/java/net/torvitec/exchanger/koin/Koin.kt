/*
 * Declares the app's Koin dependency graph as six module values grouped under Koin.Modules,
 * binding interfaces from the app's packages to Android, Firebase, Room and Play implementations.
 * Every definition is a single, so each Koin container builds at most one instance of it, lazily
 * on first request. Arguments written as get() are resolved by type at that moment, so a
 * definition can depend on one declared in another module, such as the SharedPreferences or
 * FirebaseAnalytics instances. A dependency whose module was not loaded fails only when it is
 * first resolved.
 */
package net.torvitec.exchanger.koin

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.time.Clock
import java.time.Duration

import net.torvitec.exchanger.application.interactor.BloombergAvailabilityRepository
import net.torvitec.exchanger.application.interactor.DefaultIsBloombergAvailableInteractor
import net.torvitec.exchanger.application.interactor.SetupAnalyticsUserPropertiesInteractor
import net.torvitec.exchanger.application.interactor.SetupApplicationDataStoreInteractor
import net.torvitec.exchanger.application.interactor.SetupUserDataStoreInteractor
import net.torvitec.exchanger.billing.PurchaseExpiryChecker
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.consent.ConsentManager
import net.torvitec.exchanger.infrastructure.android.database.AndroidRatePreferenceRepository
import net.torvitec.exchanger.infrastructure.android.database.ExchangerDatabase
import net.torvitec.exchanger.infrastructure.android.database.RatePreferenceDao
import net.torvitec.exchanger.infrastructure.android.service.AndroidCountryCodeService
import net.torvitec.exchanger.infrastructure.android.service.AndroidInternetConnectionService
import net.torvitec.exchanger.infrastructure.repository.AndroidPreferencesRepository
import net.torvitec.exchanger.infrastructure.system.database.RatePreferenceRepository
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.telemetry.CrashReportService
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService
import net.torvitec.exchanger.infrastructure.time.timezonedb.RemoteTimeService
import net.torvitec.exchanger.infrastructure.time.timezonedb.TimeApiTimeService
import net.torvitec.exchanger.infrastructure.time.timezonedb.TimeNowTimeService
import net.torvitec.exchanger.infrastructure.time.timezonedb.TimeService
import net.torvitec.exchanger.telemetry.AnalyticsService
import net.torvitec.exchanger.telemetry.firebase.FirebaseAnalyticsService
import net.torvitec.exchanger.telemetry.firebase.FirebaseCrashReportService
import net.torvitec.exchanger.ui.common.notification.NotificationMessageService

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

object Koin {

    object Modules {

        val core = module {
            single<CountryCodeService> { AndroidCountryCodeService(androidContext()) }
            // The first argument is a fixed string literal, not a value read from the package; the
            // two get() calls take whatever definitions match the constructor's parameter types.
            single { SetupAnalyticsUserPropertiesInteractor("3.1.1", get(), get()) }
            // Uses the device's default time zone, unlike PurchaseExpiryChecker below, which gets
            // a UTC clock.
            single { SetupUserDataStoreInteractor(Clock.systemDefaultZone(), get(), get()) }
            single { SetupApplicationDataStoreInteractor(get(), get(), get()) }
            single<InternetConnectionService> { AndroidInternetConnectionService(androidContext()) }
            single { NotificationMessageService() }
            // Remote time sources, tried in order
            single<TimeService> {
                // Each source is built with its own ten-second timeout, and the list is built only
                // once because the enclosing RemoteTimeService is a single.
                RemoteTimeService(
                    listOf(
                        TimeNowTimeService(timeout = Duration.ofSeconds(10L)),
                        TimeApiTimeService(timeout = Duration.ofSeconds(10L))
                    )
                )
            }
            single {
                // Failures go to a lambda that records them directly through
                // FirebaseCrashlytics.getInstance(), not through the CrashReportService defined in
                // the telemetry module; the expiry period comes from AppConfig.
                PurchaseExpiryChecker(Clock.systemUTC(), get(), AppConfig.removeAdsExpiry) { e: Throwable ->
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        val settings = module {
            single<SharedPreferences> {
                val context = androidContext()
                // The name packageName plus _preferences with MODE_PRIVATE is the same file that
                // PreferenceManager's default shared preferences use, so values written through
                // either path are shared.
                context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
            }
            single<PreferencesRepository> { AndroidPreferencesRepository(get()) }
        }

        val database = module {
            single {
                // Because this is a single, only one Room database named exchanger_db is opened
                // per container.
                Room.databaseBuilder(androidContext(), ExchangerDatabase::class.java, "exchanger_db")
                    .build()
            }
            // The DAO comes from that one database instance, so the repository below and any other
            // user of the DAO work on the same database.
            single<RatePreferenceDao> { get<ExchangerDatabase>().ratePreferenceDao() }
            single<RatePreferenceRepository> { AndroidRatePreferenceRepository(get()) }
        }

        val consent = module {
            single { ConsentManager(androidContext()) }
        }

        val telemetry = module {
            single { FirebaseAnalytics.getInstance(androidContext()) }
            // binds makes this one instance also resolvable as EventAnalyticsService and
            // UserPropertyAnalyticsService, so all three types receive the same object and share
            // its FirebaseAnalytics.
            single<AnalyticsService> { FirebaseAnalyticsService(get()) } binds arrayOf(
                EventAnalyticsService::class,
                UserPropertyAnalyticsService::class
            )
            // Wraps the process-wide Crashlytics instance rather than one obtained from the
            // container.
            single<CrashReportService> { FirebaseCrashReportService(FirebaseCrashlytics.getInstance()) }
        }

        val miscellaneous = module {
            single<BloombergAvailabilityRepository> { DefaultIsBloombergAvailableInteractor() }
            // androidContext() needs a context supplied at Koin startup; without it, resolving
            // this definition fails.
            single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
        }
    }
}
