/*
 * Forwards a banknote load request for a currency code to the interactor. It passes
 * `viewModelScope`, so any work launched there is cancelled when the ViewModel is cleared.
 */
package net.torvitec.exchanger.fragment.banknotes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import net.torvitec.exchanger.application.interactor.banknote.LoadBanknotesInteractor
import net.torvitec.exchanger.domain.code.Code

class BanknotesViewModel(
    private val loadBanknotesInteractor: LoadBanknotesInteractor,
) : ViewModel() {

    fun loadBanknotes(code: Code) {
        loadBanknotesInteractor(code, viewModelScope)
    }
}
