/*
 * Holds the currency and banknote list that slideshow screens share as live data, starting from
 * the fallback currency and an empty list.
 */
package net.torvitec.exchanger.fragment.slideshow.viewmodel

import androidx.lifecycle.ViewModel
import net.torvitec.exchanger.infrastructure.CurrencyFallback
import net.torvitec.exchanger.infrastructure.banknote.domain.RemoteBanknote
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.resources.Currency

class BanknotesSharedViewModel : ViewModel() {

    /**
     * Copies the fallback's fields into a new Currency, passing rectangle as both the second and
     * third arguments.
     */
    val currency = NonNullMutableLiveData<Currency>(CurrencyFallback.fallback.run { Currency(code, rectangle, rectangle, authority, name, sign, wikipedia) })

    val banknotes = NonNullMutableLiveData<List<RemoteBanknote>>(emptyList())
}
