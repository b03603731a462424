/*
 * Holds the converter screen's state: the loading flag, rate snapshot, entered amount and grouping
 * setting from interactors, and the rate pair read from shared preferences. amountPair follows
 * ratePair and turns each rate pair into the display order stored for it. Saving an order and then
 * notifying ratePair makes amountPair load that order again. The remaining methods choose the
 * banknotes code, invert the rate pair, and check chart and banknote availability.
 */
package net.torvitec.exchanger.fragment.converter

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import net.torvitec.exchanger.application.interactor.banknote.IsBanknoteAvailableInteractor
import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.chart.IsChartPairAvailableInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetLoadingFlagInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetSnapshotInteractor
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.livedata.preference.CodePairLiveData

class ConverterViewModel(
        sharedPreferences: SharedPreferences,
        preferencesRepository: PreferencesRepository,
        private val setConverterPairInteractor: SetConverterPairInteractor,
        getLoadingFlagInteractor: GetLoadingFlagInteractor,
        getSnapshotInteractor: GetSnapshotInteractor,
        getGroupingEnabledInteractor: GetGroupingEnabledInteractor,
        private val loadConverterPairOrderInteractor: LoadConverterPairOrderInteractor,
        private val saveConverterPairOrderInteractor: SaveConverterPairOrderInteractor,
        getConverterAmountInteractor: GetConverterAmountInteractor,
        converterPairQuery: CodePairQuery,
        private val isChartPairAvailableInteractor: IsChartPairAvailableInteractor,
        private val isBanknoteAvailableInteractor: IsBanknoteAvailableInteractor,
        private val setBanknotesCodeInteractor: SetBanknotesCodeInteractor) : ViewModel() {

    val loading = getLoadingFlagInteractor()

    val snapshot = getSnapshotInteractor()

    val amount = getConverterAmountInteractor()

    val groupingEnabled = getGroupingEnabledInteractor()

    val ratePair = CodePairLiveData(sharedPreferences = sharedPreferences, preferencesRepository = preferencesRepository, query = converterPairQuery)

    /**
     * switchMap recomputes only while amountPair has an active observer. Each new rate pair yields
     * a fresh LiveData holding its stored order; for example, a rate pair A/B with a saved order
     * B/A shows B/A.
     */
    val amountPair = ratePair.switchMap { pair ->
        val savedPair = loadPairOrder(CodePair(pair.base, pair.quote))
        NonNullMutableLiveData(savedPair)
    }

    fun saveAmountPair(pair: CodePair) {
        saveConverterPairOrderInteractor(pair)
        // Forcing ratePair to re-emit reruns the switchMap, so amountPair picks up the order just
        // saved.
        ratePair.notifyDataChanged()
    }

    // Stores the given order when none has been saved for the pair yet
    private fun loadPairOrder(pair: CodePair): CodePair {
        // The first lookup for a pair fixes its order as the rate pair's own order, and later
        // lookups return whatever order was saved since.
        val encodedPair = loadConverterPairOrderInteractor(pair)
        if (encodedPair == null) {
            saveConverterPairOrderInteractor(pair)
            return pair
        }

        return encodedPair
    }

    fun setBanknotesCode() {
        // Needs amountPair to already hold a value, which only happens once it has been observed;
        // otherwise the non-null assertion throws.
        val pair = amountPair.value!!
        // The quote currency is chosen when it has banknotes; otherwise the base is used without
        // checking its availability.
        val code = if (isBanknoteAvailableInteractor(pair.quote)) {
            pair.quote
        } else {
            pair.base
        }

        setBanknotesCodeInteractor(code)
    }

    fun invertRatePair() {
        // The current pair is copied into a new CodePair before inverting. The inverted pair goes
        // to the interactor instead of being set on ratePair directly.
        val currentRatePair = ratePair.value.let { CodePair(it.base, it.quote) }
        val invertedRatePair = currentRatePair.inverse()
        setConverterPairInteractor(invertedRatePair)
    }

    fun isChartAvailable(pair: CodePair) = isChartPairAvailableInteractor(pair)

    fun isBanknoteAvailable(code: Code) = isBanknoteAvailableInteractor(code)
}
