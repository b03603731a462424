/*
 * Exposes a converter's rate pair, read through preferences, and an amount pair derived from it
 * whose base/quote order is stored separately. Each rate pair emission is run through the saved
 * order lookup, so amountPair follows ratePair. Saving an amount order then makes ratePair emit
 * again, so the lookup reruns and amountPair re-emits.
 */
package net.torvitec.exchanger.fragment.converter

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.livedata.preference.CodePairLiveData

class ConverterFragmentViewModel(
    sharedPreferences: SharedPreferences,
    preferencesRepository: PreferencesRepository,
    private val setConverterPairInteractor: SetConverterPairInteractor,
    private val loadConverterPairOrderInteractor: LoadConverterPairOrderInteractor,
    private val saveConverterPairOrderInteractor: SaveConverterPairOrderInteractor,
    converterPairQuery: CodePairQuery
    ) : ViewModel() {

    val ratePair = CodePairLiveData(sharedPreferences, preferencesRepository, converterPairQuery)

    /**
     * Rebuilt on every ratePair emission, wrapping the order found for that pair in a new holder.
     */
    val amountPair: LiveData<CodePair> = ratePair.switchMap { pair ->
        val amountPair = loadPairOrder(CodePair(pair.base, pair.quote))
        NonNullMutableLiveData(amountPair)
    }

    fun saveRatePair(pair: CodePair) {
        setConverterPairInteractor.invoke(pair)
    }

    fun saveAmountPair(pair: CodePair) {
        saveConverterPairOrderInteractor.invoke(pair)

        //  Trigger ratePair to recompute the saved value for the amountPair
        ratePair.notifyDataChanged()
    }

    /**
     * Returns the stored order for the pair. When none is stored, it saves the pair as its own
     * order and returns it unchanged, so the first lookup of a base A, quote B pair yields A/B and
     * also writes A/B.
     */
    private fun loadPairOrder(pair: CodePair) =
        loadConverterPairOrderInteractor.invoke(pair) ?: saveConverterPairOrderInteractor.invoke(pair).let { pair }
}
