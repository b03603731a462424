/*
 * Builds one query object per stored setting, each pairing a storage key with either a fixed
 * default or a parser that turns the raw stored string into a typed value. Each property is
 * created lazily on first access and then reused, so a fixed default is evaluated once, when its
 * query is first built, while the enum parsers read their config default on every parse. Most
 * entries use the repository query types with StorageRepositoryKey constants; the last group uses
 * this package's own query types with literal keys, written fully qualified because the imported
 * simple names would otherwise take priority.
 */
package net.torvitec.exchanger.abstraction

import net.torvitec.exchanger.application.repository.BigDecimalQuery
import net.torvitec.exchanger.application.repository.BooleanQuery
import net.torvitec.exchanger.application.repository.CodePairQuery
import net.torvitec.exchanger.application.repository.CodeQuery
import net.torvitec.exchanger.application.repository.EnumQuery
import net.torvitec.exchanger.application.interactor.FindPresetAmountInteractor
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.application.AppConfig as OlderAppConfig
import net.torvitec.exchanger.constant.Language
import net.torvitec.exchanger.constant.InitialScreen
import net.torvitec.exchanger.domain.charts.ChartMode
import net.torvitec.exchanger.domain.charts.ChartRange

object StorageQuery {

    val googlePlayRated by lazy {
        BooleanQuery(StorageRepositoryKey.GooglePlayRated, false)
    }

    val welcomeDialogShown by lazy {
        BooleanQuery(StorageRepositoryKey.WelcomeDialogShown, false)
    }

    val banknotesCaptionVisible by lazy {
        BooleanQuery(StorageRepositoryKey.BanknotesCaptionVisible, true)
    }

    // Unknown or empty stored names fall back to the configured default.
    val initialScreen by lazy {
        // valueOf needs the exact, case-sensitive constant name; a null or empty raw skips the
        // call, and any other mismatch throws IllegalArgumentException, which is caught so the
        // read returns the default instead of failing.
        EnumQuery(StorageRepositoryKey.InitialScreen){ raw ->
            val defaultInitialScreen = AppConfig.defaultInitialScreen
            val screen = if (raw.isNullOrEmpty()) null else try {
                InitialScreen.valueOf(raw)
            } catch (e: IllegalArgumentException) {
                null
            }
            screen ?: defaultInitialScreen
        }
    }

    val converterPair by lazy {
        // Unlike the enum queries, this default pair is passed in once and stays fixed after the
        // query is first built.
        CodePairQuery(StorageRepositoryKey.ConverterPair, OlderAppConfig.ConverterConfig.defaultPair)
    }

    val chartsRange by lazy {
        // Same parse as initialScreen: the stored name must equal a ChartRange constant exactly,
        // otherwise the default range from the older config is returned.
        EnumQuery(StorageRepositoryKey.ChartsRange) { raw ->
            val defaultRange = OlderAppConfig.ChartConfig.defaultRange
            val range = if (raw.isNullOrEmpty()) null else try {
                ChartRange.valueOf(raw)
            } catch (e: IllegalArgumentException) {
                null
            }
            range ?: defaultRange
        }
    }

    val chartsMode by lazy {
        // Same pattern again, falling back to the older config's default ChartMode.
        EnumQuery(StorageRepositoryKey.ChartsMode) { raw ->
            val defaultMode = OlderAppConfig.ChartConfig.defaultMode
            val mode = if (raw.isNullOrEmpty()) null else try {
                ChartMode.valueOf(raw)
            } catch (e: IllegalArgumentException) {
                null
            }
            mode ?: defaultMode
        }
    }

    val favoritesStickyCode by lazy {
        CodeQuery(StorageRepositoryKey.FavoritesStickyCode, AppConfig.defaultFavoritesBaseCode)
    }
    val favoritesStickyQuantity by lazy {
        // The default quantity is the preset for the default favorites code, the same code
        // favoritesStickyCode defaults to, so the first access to this property also runs the
        // preset lookup.
        BigDecimalQuery(StorageRepositoryKey.FavoritesStickyQuantity, FindPresetAmountInteractor.findPresetFor(AppConfig.defaultFavoritesBaseCode).quantity)
    }

    val converterStickyCode by lazy {
        // Code and quantity both default from the same converter amount, so until either is stored
        // the two defaults describe one amount.
        CodeQuery(StorageRepositoryKey.ConverterStickyCode, AppConfig.ConverterConfig.defaultConverterAmount.code)
    }

    val converterStickyQuantity by lazy {
        BigDecimalQuery(StorageRepositoryKey.ConverterStickyQuantity, AppConfig.ConverterConfig.defaultConverterAmount.quantity)
    }

    val lastKnownStatus by lazy {
        BooleanQuery(StorageRepositoryKey.LastKnownStatus, false)
    }

    // The older Storage callers read these with Storage's own query types.

    val vibrateEnabled by lazy {
        net.torvitec.exchanger.abstraction.BooleanQuery("preference.vibrate", false)
    }

    val groupingEnabled by lazy {
        net.torvitec.exchanger.abstraction.BooleanQuery("preference.grouping", true)
    }

    val favorites by lazy {
        // Unqualified, this resolves to the same-package CodeListQuery; its default is an empty
        // list.
        CodeListQuery("favourites", emptyList())
    }

    // An unknown or empty stored name gives the configured default language.
    val language by lazy {
        // firstOrNull compares names exactly, so a null raw matches nothing and falls to the
        // default without the exception path the valueOf parses need.
        net.torvitec.exchanger.abstraction.EnumQuery("preference.language") { raw ->
            Language.values().firstOrNull { it.name == raw } ?: AppConfig.defaultLanguage
        }
    }
}
