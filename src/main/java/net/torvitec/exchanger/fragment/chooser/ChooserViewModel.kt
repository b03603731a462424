/*
 * Exposes chooser state as flows and passes each user action to one interactor. Chooser order and
 * view mode are merged into one ChooserOptions state, which is then paired with the favorite
 * codes, so a collector sees a new pair whenever either side changes. Tab indices, section
 * positions, the converter pair and the chart or banknote codes are read and written through one
 * interactor each, with no caching here. Search adapts the chooser mode and the infrastructure
 * localization service to the types the search interactor takes, and its outcome is not returned
 * to the caller.
 */
package net.torvitec.exchanger.fragment.chooser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import net.torvitec.exchanger.application.interactor.banknote.IsBanknoteAvailableInteractor
import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.chart.IsChartCodeAvailableInteractor
import net.torvitec.exchanger.application.interactor.chart.SetChartCodeBaseInteractor
import net.torvitec.exchanger.application.interactor.chart.SetChartCodeQuoteInteractor
import net.torvitec.exchanger.application.interactor.chooser.GetChooserOrderInteractor
import net.torvitec.exchanger.application.interactor.chooser.GetChooserViewModeInteractor
import net.torvitec.exchanger.application.interactor.chooser.LoadChooserSectionPositionInteractor
import net.torvitec.exchanger.application.interactor.chooser.LoadChooserTabIndexInteractor
import net.torvitec.exchanger.application.interactor.chooser.SaveChooserSectionPositionInteractor
import net.torvitec.exchanger.application.interactor.chooser.SaveChooserTabIndexInteractor
import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserOrderInteractor
import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserViewModeInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadListStyleInteractor
import net.torvitec.exchanger.application.interactor.search.GetSearchResultsInteractor
import net.torvitec.exchanger.application.interactor.search.SearchInteractor
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder
import net.torvitec.exchanger.domain.entity.chooser.ChooserSection
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.country.Country
import net.torvitec.exchanger.infrastructure.localization.LocalizationService
import net.torvitec.exchanger.application.service.LocalizationService as SearchLocalizationService
import net.torvitec.exchanger.domain.chooser.ChooserMode as SearchChooserMode

/**
 * Parameters without val are read only while the properties below are initialized, to build the
 * exposed flows. Those declared as private val stay as fields for the forwarding methods.
 */
class ChooserViewModel(getChooserViewModeInteractor: GetChooserViewModeInteractor,
                       getChooserOrderInteractor: GetChooserOrderInteractor,
                       private val loadListStyleInteractor: LoadListStyleInteractor,
                       private val toggleChooserOrderInteractor: ToggleChooserOrderInteractor,
                       private val toggleChooserViewModeInteractor: ToggleChooserViewModeInteractor,
                       private val loadChooserTabIndexInteractor: LoadChooserTabIndexInteractor,
                       private val saveChooserTabIndexInteractor: SaveChooserTabIndexInteractor,
                       private val loadChooserSectionPositionInteractor: LoadChooserSectionPositionInteractor,
                       private val saveChooserSectionPositionInteractor: SaveChooserSectionPositionInteractor,
                       getFavoriteCodesInteractor: GetFavoriteCodesInteractor,
                       private val addFavoriteInteractor: AddFavoriteInteractor,
                       getConverterPairInteractor: GetConverterPairInteractor,
                       private val setConverterPairInteractor: SetConverterPairInteractor,
                       private val loadConverterPairOrderInteractor: LoadConverterPairOrderInteractor,
                       private val saveConverterPairOrderInteractor: SaveConverterPairOrderInteractor,
                       private val setChartCodeBaseInteractor: SetChartCodeBaseInteractor,
                       private val setChartCodeQuoteInteractor: SetChartCodeQuoteInteractor,
                       private val setBanknotesCodeInteractor: SetBanknotesCodeInteractor,
                       private val searchInteractor: SearchInteractor,
                       getSearchResultsInteractor: GetSearchResultsInteractor,
                       private val isChartCodeAvailableInteractor: IsChartCodeAvailableInteractor,
                       private val isBanknoteAvailableInteractor: IsBanknoteAvailableInteractor) : ViewModel() {

    // Shared seed for both state flows below, held until their sources emit: order by code, list
    // view mode.
    private val initialChooserOptions = ChooserOptions(ChooserOrder.Code, ChooserViewMode.ListViewMode)

    // combine emits only after order and view mode have each emitted once, and again on every
    // later change of either; until then value is initialChooserOptions. Eagerly starts collecting
    // at construction in viewModelScope and stops when the ViewModel is cleared.
    val chooserOptions = getChooserOrderInteractor.invoke()
            .combine(getChooserViewModeInteractor.invoke()) { order, mode ->
                ChooserOptions(order, mode)
            }
            .stateIn(scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = initialChooserOptions)

    val favoriteCodes = getFavoriteCodesInteractor.invoke()

    // Because chooserOptions is a StateFlow it always has a current value, so this pair starts
    // updating as soon as favoriteCodes first emits; before that it holds an empty list with the
    // initial options. Example: favorites emit [A, B] while options are still initial, giving
    // Pair([A, B], initialChooserOptions).
    val favoriteChooserOptions = favoriteCodes.combine(chooserOptions) { codes, options ->
        Pair(codes, options)
    }.stateIn(scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Pair(emptyList(), initialChooserOptions))

    val converterPair = getConverterPairInteractor.invoke()

    val searchResults = getSearchResultsInteractor.invoke()

    // Each method from here through isBanknotesAvailable passes its arguments unchanged to a
    // single interactor and returns whatever that interactor returns; the ViewModel keeps no state
    // for these calls.
    fun loadListStyle() = loadListStyleInteractor.invoke()

    fun toggleChooserOrder() = toggleChooserOrderInteractor.invoke()

    fun toggleChooserViewMode() = toggleChooserViewModeInteractor.invoke()

    fun loadTabIndex(chooserMode: ChooserMode) = loadChooserTabIndexInteractor.invoke(chooserMode)

    fun saveTabIndex(chooserMode: ChooserMode, index: Int) = saveChooserTabIndexInteractor.invoke(chooserMode, index)

    fun loadSectionPosition(section: ChooserSection) = loadChooserSectionPositionInteractor.invoke(section)

    fun saveSectionPosition(section: ChooserSection, position: Int) = saveChooserSectionPositionInteractor.invoke(section, position)

    fun addFavorite(code: Code) = addFavoriteInteractor.invoke(code)

    fun setConverterPair(pair: CodePair) = setConverterPairInteractor.invoke(pair)

    fun loadConverterPairOrder(ratePair: CodePair) = loadConverterPairOrderInteractor.invoke(ratePair)

    fun saveConverterPairOrder(pair: CodePair) = saveConverterPairOrderInteractor.invoke(pair)

    fun setChartCodeBase(code: Code) = setChartCodeBaseInteractor.invoke(code)

    fun setChartCodeQuote(code: Code) = setChartCodeQuoteInteractor.invoke(code)

    fun setBanknotesCode(code: Code) = setBanknotesCodeInteractor.invoke(code)

    fun isChartAvailable(code: Code) = isChartCodeAvailableInteractor.invoke(code)

    fun isBanknotesAvailable(code: Code) = isBanknoteAvailableInteractor.invoke(code)

    // Returns Unit, so nothing from the interactor reaches the caller. The mode is mapped to the
    // search module's enum by constant name, and a ChooserMode constant with no counterpart of the
    // same name makes valueOf throw IllegalArgumentException.
    fun search(query: String, chooserMode: ChooserMode, localizationService: LocalizationService) {
        // The anonymous adapter passes each call to localizationService at the moment it is made,
        // so the search side reads locale, names and resources from the service given to this
        // call.
        searchInteractor.execute(query, SearchChooserMode.valueOf(chooserMode.name), object : SearchLocalizationService {
            override fun locale() = localizationService.locale()
            override fun getName(code: Code) = localizationService.getName(code)
            override fun getUnit(code: Code) = localizationService.getUnit(code)
            override fun getSign(code: Code) = localizationService.getSign(code)
            override fun getAuthority(code: Code) = localizationService.getAuthority(code)
            override fun getWikipediaUrl(code: Code) = localizationService.getWikipediaUrl(code)
            override fun getImageResource(code: Code) = localizationService.getImageResource(code)
            override fun getCountryName(country: Country) = localizationService.getCountryName(country)
        })
    }
}
