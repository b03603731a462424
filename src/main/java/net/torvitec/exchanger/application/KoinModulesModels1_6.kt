package net.torvitec.exchanger.application

import android.content.SharedPreferences

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesCodeInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.service.UserNotificationService
import net.torvitec.exchanger.fragment.banknotes.viewmodel.BanknotesViewModel
import net.torvitec.exchanger.infrastructure.banknote.service.BanknoteService
import net.torvitec.exchanger.resources.CurrencyRegistry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Six dependencies come from the scope, including the currency registry and banknote service. The
 * parameter holder is ignored, and a missing definition for any dependency fails construction.
 */
internal object KoinModulesModels1_6 : Lambda<BanknotesViewModel>(2), Function2<Scope, ParametersHolder, BanknotesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = BanknotesViewModel(
        preferences = p1.get<SharedPreferences>(),
        preferencesRepository = p1.get<PreferencesRepository>(),
        currencyRegistry = p1.get<CurrencyRegistry>(),
        loadBanknotesCodeInteractor = p1.get<LoadBanknotesCodeInteractor>(),
        userNotificationService = p1.get<UserNotificationService>(),
        banknoteService = p1.get<BanknoteService>()
    )
}
