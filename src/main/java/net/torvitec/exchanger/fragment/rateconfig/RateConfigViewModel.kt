package net.torvitec.exchanger.fragment.rateconfig

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.math.BigDecimal

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.constant.RateType
import net.torvitec.exchanger.infrastructure.Separators
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.livedata.preference.CodePairLiveData
import net.torvitec.exchanger.settings.RateSettings

import org.joda.time.Instant

class RateConfigViewModel(

        sharedPreferences: SharedPreferences,

        val preferencesStorage: Storage,

        val rateSettings: RateSettings) : ViewModel() {

    companion object {
        private val DefaultRateMode = RateType.Current
        fun getDefaultRateMode() = DefaultRateMode
    }

    val snapshot = MutableLiveData<RatesSnapshot>()

    val ratePair = CodePairLiveData(sharedPreferences, preferencesStorage, StorageQuery.converterPair)

    val rateMode = NonNullMutableLiveData(DefaultRateMode)

    val interbankTimestamp = MutableLiveData<Instant>()

    val interbankRate = MutableLiveData<BigDecimal>()

    val customRate = MutableLiveData<BigDecimal>()

    fun setSnapshot(snapshot: RatesSnapshot) {
        initialize(ratePair.value, snapshot)
    }

    /**
     * The inverted pair is saved before reloading, so the mode and rates shown belong to the new
     * pair.
     */
    fun invertRate(snapshot: RatesSnapshot) {
        val pair = ratePair.value.inverse()
        preferencesStorage.saveCodePair("memory.converter.pair", pair)
        initialize(pair, snapshot)
    }

    fun setRateMode(update: RateType) {
        // Modes are stored per pair, so switching pairs restores each pair's own choice.
        rateSettings.saveCustomRateModeFor(ratePair.value, update)
        rateMode.value = update
    }

    fun setCustomRate(update: String) {
        // BigDecimal only parses '.', so a comma decimal is rewritten first, e.g. "1,25" becomes
        // "1.25".
        val value = if (Separators.decimal() == ",") update.replace(",", ".") else update
        try {
            val rate = BigDecimal(value)
            // A zero rate is never saved. Unparseable input, including an empty string, leaves the
            // previous custom rate unchanged.
            if (!MoreMath.isZero(rate)) {
                rateSettings.saveCustomRateFor(ratePair.value, RateType.Forced, rate)
                customRate.value = rate
            }
        } catch (exception: Exception) {
            // Invalid input is ignored
        }
    }

    private fun initialize(pair: CodePair, snapshot: RatesSnapshot) {
        // A pair with no saved mode falls back to the current rate.
        rateMode.value = rateSettings.loadCustomRateModeFor(pair) ?: DefaultRateMode

        interbankTimestamp.value = snapshot.timestamp
        interbankRate.value = snapshot.rateFor(pair)
        // With no saved forced rate, the custom rate starts at the interbank rate.
        customRate.value = rateSettings.loadCustomRateFor(pair, RateType.Forced) ?: snapshot.rateFor(pair)
    }
}
