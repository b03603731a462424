/*
 * Holds the state of the rate configuration screen for the currently stored converter pair.
 * setSnapshot or invertRate loads into LiveData the pair's saved mode and custom rate plus the
 * snapshot's interbank rate and timestamp, and the setters write user choices back through
 * RateSettings. Every method reads ratePair.value and converts it to the domain CodePair, so the
 * stored pair decides which settings are read and written.
 */
package net.torvitec.exchanger.fragment.rateconfig

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.math.BigDecimal

import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.constant.RateType
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.domain.entity.code.CodePair as SnapshotPair
import net.torvitec.exchanger.domain.entity.rate.RatesSnapshot
import net.torvitec.exchanger.domain.model.code.CodePair as StoredPair
import net.torvitec.exchanger.infrastructure.Separators
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.livedata.preference.CodePairLiveData
import net.torvitec.exchanger.settings.RateSettings

import java.time.Instant

class RateConfigViewModel(

        sharedPreferences: SharedPreferences,

        val preferencesStorage: PreferencesRepository,

        val rateSettings: RateSettings) : ViewModel() {

    companion object {
        private val DefaultRateMode = RateType.Current
        fun getDefaultRateMode() = DefaultRateMode
    }

    val snapshot = MutableLiveData<RatesSnapshot>()

    /**
     * Backed by shared preferences under the key of StorageQuery.converterPair, with that query's
     * default pair used when nothing is stored.
     */
    val ratePair = CodePairLiveData(sharedPreferences, preferencesStorage, StorageQuery.converterPair.let { CodePairQuery(it.key, StoredPair(it.default.base, it.default.quote)) })

    val rateMode = NonNullMutableLiveData(DefaultRateMode)

    val interbankTimestamp = MutableLiveData<Instant>()

    val interbankRate = MutableLiveData<BigDecimal>()

    val customRate = MutableLiveData<BigDecimal>()

    fun setSnapshot(snapshot: RatesSnapshot) {
        initialize(ratePair.value.let { CodePair(it.base, it.quote) }, snapshot)
    }

    /**
     * Saves the inverted pair and reloads every value for it, so base and quote swap and the
     * interbank rate is looked up in the other direction.
     */
    fun invertRate(snapshot: RatesSnapshot) {
        val pair = ratePair.value.let { CodePair(it.base, it.quote) }.inverse()
        preferencesStorage.saveCodePair("memory.converter.pair", StoredPair(pair.base, pair.quote))
        initialize(pair, snapshot)
    }

    fun setRateMode(update: RateType) {
        rateSettings.saveCustomRateModeFor(ratePair.value.let { CodePair(it.base, it.quote) }, update)
        rateMode.value = update
    }

    /**
     * BigDecimal accepts only a dot as decimal point, so with a comma separator "1,25" becomes
     * "1.25" first; zero and unparseable input leave both the saved rate and customRate unchanged.
     */
    fun setCustomRate(update: String) {
        val value = if (Separators.decimal() == ",") update.replace(",", ".") else update
        try {
            val rate = BigDecimal(value)
            if (!MoreMath.isZero(rate)) {
                rateSettings.saveCustomRateFor(ratePair.value.let { CodePair(it.base, it.quote) }, RateType.Forced, rate)
                customRate.value = rate
            }
        } catch (exception: Exception) {
            // Invalid input is ignored
        }
    }

    private fun initialize(pair: CodePair, snapshot: RatesSnapshot) {
        rateMode.value = rateSettings.loadCustomRateModeFor(pair) ?: DefaultRateMode

        interbankTimestamp.value = snapshot.timestamp
        interbankRate.value = snapshot.rateFor(SnapshotPair(pair.base, pair.quote))
        // Without a saved forced rate, the custom rate starts at the interbank rate, so the field
        // shows the market value until the user sets one.
        customRate.value = rateSettings.loadCustomRateFor(pair, RateType.Forced) ?: snapshot.rateFor(SnapshotPair(pair.base, pair.quote))
    }
}
