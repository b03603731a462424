/*
 * Exposes banknote state to the screen and forwards user requests to interactors. The loading
 * flag, current code and banknote list are fetched once when the model is built, while loading for
 * a code and choosing a random code are passed back to interactors.
 */
package net.torvitec.exchanger.fragment.banknotes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import net.torvitec.exchanger.application.interactor.banknote.GetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.banknote.GetBanknotesInteractor
import net.torvitec.exchanger.application.interactor.banknote.GetBanknotesLoadingInteractor
import net.torvitec.exchanger.application.interactor.banknote.LoadBanknotesInteractor
import net.torvitec.exchanger.application.interactor.banknote.SetRandomBanknotesCodeInteractor
import net.torvitec.exchanger.domain.entity.code.Code

class BanknotesViewModel(
        private val loadBanknotesInteractor: LoadBanknotesInteractor,
        getBanknotesCodeInteractor: GetBanknotesCodeInteractor,
        getBanknotesLoadingInteractor: GetBanknotesLoadingInteractor,
        getBanknotesInteractor: GetBanknotesInteractor,
        private val setRandomBanknotesCodeInteractor: SetRandomBanknotesCodeInteractor,
    ) : ViewModel() {

    val loading = getBanknotesLoadingInteractor.invoke()

    val code = getBanknotesCodeInteractor.invoke()

    val banknotes = getBanknotesInteractor.invoke()

    /**
     * Passes viewModelScope, so work the interactor launches there is cancelled when this
     * ViewModel is cleared.
     */
    fun loadBanknotes(code: Code) {
        loadBanknotesInteractor.invoke(code, viewModelScope)
    }

    fun setRandomCode() {
        setRandomBanknotesCodeInteractor.invoke()
    }

}
