/*
 * Holds the state of the rate-configuration screen for the converter's current pair: whether the
 * live or a forced rate applies, the latest interbank rate and its time, and the user's forced
 * rate. Values are loaded from the stored pair at construction and reloaded after the pair is
 * inverted. Edits to the mode or the forced rate are saved through interactors before the matching
 * LiveData is updated.
 */
package net.torvitec.exchanger.fragment.configurerate

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.application.interactor.LoadCustomRateInteractor
import net.torvitec.exchanger.application.interactor.LoadCustomRateModeInteractor
import net.torvitec.exchanger.application.interactor.SaveCustomRateInteractor
import net.torvitec.exchanger.application.interactor.SaveCustomRateModeInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetSnapshotInteractor
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.rate.RateType
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.livedata.preference.CodePairLiveData
import net.torvitec.exchanger.util.math.MoreMath

class ConfigureRateViewModel(
    sharedPreferences: SharedPreferences,
    val preferencesRepository: PreferencesRepository,
    converterPairQuery: CodePairQuery,
    private val setConverterPairInteractor: SetConverterPairInteractor,
    private val loadCustomRateInteractor: LoadCustomRateInteractor,
    private val saveCustomRateInteractor: SaveCustomRateInteractor,
    private val loadCustomRateModeInteractor: LoadCustomRateModeInteractor,
    private val saveCustomRateModeInteractor: SaveCustomRateModeInteractor,
    private val getSnapshotInteractor: GetSnapshotInteractor,
    private val getGroupingEnabledInteractor: GetGroupingEnabledInteractor
) : ViewModel() {

    val ratePair = CodePairLiveData(sharedPreferences, preferencesRepository, converterPairQuery)

    /** The stored pair, as the pair type the interactors take (both share the one Code enum). */
    val pair: CodePair get() = ratePair.value.let { CodePair(it.base, it.quote) }

    /**
     * Starts at DefaultRateMode so observers never see null before updateValues runs in init.
     */
    val rateMode = NonNullMutableLiveData<RateType>(DefaultRateMode)
    val interbankTimestamp = MutableLiveData<Instant?>()
    val interbankRate = MutableLiveData<BigDecimal?>()
    val customRate = MutableLiveData<BigDecimal?>()

    val groupingEnabled: StateFlow<Boolean> = getGroupingEnabledInteractor()

    init {
        updateValues(pair)
    }

    fun invertRate() {
        // The new pair is stored and then used directly for reloading, so the screen shows the
        // inverted pair's saved mode, forced rate and interbank rate.
        val newPair = pair.inverse()
        setConverterPairInteractor.invoke(newPair)
        updateValues(newPair)
    }

    fun setRateMode(update: RateType) {
        saveCustomRateModeInteractor.invoke(pair, update)
        rateMode.value = update
    }

    fun setCustomRate(number: String) {
        // Text that BigDecimal cannot parse throws and is ignored, and a zero rate is skipped, so
        // in both cases the saved and shown forced rate stay as they were.
        try {
            val updateValue = BigDecimal(number)
            if (!MoreMath.isZero(updateValue)) {
                saveCustomRateInteractor.invoke(pair, RateType.Forced, updateValue)
                customRate.value = updateValue
            }
        } catch (ex: Exception) {
            // squash
        }
    }

    private fun updateValues(rateKey: CodePair) {
        // One snapshot read feeds both the timestamp and the rate, so they come from the same
        // data.
        val snapshot = getSnapshotInteractor.invoke().value
        rateMode.value = loadCustomRateModeInteractor.invoke(rateKey) ?: DefaultRateMode
        interbankTimestamp.value = snapshot.timestamp
        interbankRate.value = snapshot.rateFor(rateKey)
        // With no forced rate saved for the pair, the field is prefilled with the interbank rate
        // from the same snapshot.
        customRate.value = loadCustomRateInteractor.invoke(rateKey, RateType.Forced) ?: snapshot.rateFor(rateKey)
    }

    companion object {
        val DefaultRateMode: RateType = RateType.Current
    }
}
