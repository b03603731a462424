package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import net.torvitec.exchanger.application.interactor.SaveInvertModeInteractor
import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.chart.SetChartPairInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteAmountInteractor
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetBaseCurrencyInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesAmountInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository
import net.torvitec.exchanger.fragment.favorites.FavoriteContextMenuHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds the favorites context-menu handler from dependencies already registered
 * in the same scope. Each get throws if its type has no definition.
 */
object FavoriteContextMenuHandlerDefinition : Function2<Scope, ParametersHolder, FavoriteContextMenuHandler> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FavoriteContextMenuHandler {
        val setConverterPair = scope.get<SetConverterPairInteractor>()
        val setChartPair = scope.get<SetChartPairInteractor>()
        val getFavoriteAmount = scope.get<GetFavoriteAmountInteractor>()
        val setFavoritesAmount = scope.get<SetFavoritesAmountInteractor>()
        val setBanknotesCode = scope.get<SetBanknotesCodeInteractor>()
        val saveInvertMode = scope.get<SaveInvertModeInteractor>()
        val setBaseCurrency = scope.get<SetBaseCurrencyInteractor>()
        val removeFavorite = scope.get<RemoveFavoriteInteractor>()
        val isBloombergAvailable = scope.get<IsBloombergAvailableInteractor>()
        val getGroupingEnabled = scope.get<GetGroupingEnabledInteractor>()
        val chartAvailability = scope.get<ChartAvailabilityRepository>()
        val banknoteAvailability = scope.get<BanknoteAvailabilityRepository>()
        // Arguments are positional. getGroupingEnabled goes seventh, between saveInvertMode and
        // setBaseCurrency, not in the order resolved above. Keep this order in step with the
        // constructor.
        return FavoriteContextMenuHandler(
                setConverterPair,
                setChartPair,
                getFavoriteAmount,
                setFavoritesAmount,
                setBanknotesCode,
                saveInvertMode,
                getGroupingEnabled,
                setBaseCurrency,
                removeFavorite,
                isBloombergAvailable,
                chartAvailability,
                banknoteAvailability)
    }
}
