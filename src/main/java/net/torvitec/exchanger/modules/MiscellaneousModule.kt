/*
 * Registers three Koin singletons: the Bloomberg availability interactor from its definition
 * object and two context-menu handlers whose constructor arguments are all resolved from the
 * container. Each single is built on first request and then shared.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.fragment.favorites.FavoriteContextMenuHandler

import org.koin.dsl.module

internal val MiscellaneousModule = module {

    // The explicit type argument registers the definition under IsBloombergAvailableInteractor,
    // which lets the favorites handler's get() find it by that type.
    single<IsBloombergAvailableInteractor>(definition = IsBloombergAvailableDefinition)

    single {
        // Each get() resolves by the parameter's type, so every dependency needs a matching
        // definition in a loaded module, or creation fails on first lookup.
        CurrencyContextMenuHandler(
            getFavoriteCodesInteractor = get(),
            addFavoriteInteractor = get(),
            removeFavoriteInteractor = get(),
            setBanknotesCodeInteractor = get(),
            banknoteRepository = get()
        )
    }

    // Arguments are resolved in this order; the grouping interactor is looked up after the Bloomberg one.
    single {
        FavoriteContextMenuHandler(
            setConverterPairInteractor = get(),
            setChartPairInteractor = get(),
            getFavoriteAmountInteractor = get(),
            saveConverterStickyAmountInteractor = get(),
            setBanknotesCodeInteractor = get(),
            saveInvertModeInteractor = get(),
            setBaseCurrencyInteractor = get(),
            removeFavoriteInteractor = get(),
            isBloombergAvailableInteractor = get(),
            getGroupingEnabledInteractor = get(),
            chartAvailabilityRepository = get(),
            banknoteAvailabilityRepository = get()
        )
    }
}
