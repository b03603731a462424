package net.torvitec.exchanger.koin

import net.torvitec.exchanger.billing.BillingService
import net.torvitec.exchanger.billing.PurchaseVerifier
import net.torvitec.exchanger.config.AppConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object Billing {

    val billing: Module = module {
        registerBilling(this)
    }

    private fun registerBilling(module: Module) = with(module) {
        // The config keeps the public key as reversed fragments.
        single { PurchaseVerifier(AppConfig.playStorePublicKey.joinToString("").reversed().toString(), get()) }
        // Koin resolves each get() by type when the instance is first requested, so these two
        // may be declared in either order. One service per BillingViewModel: the view model ends
        // its client's connection in onCleared, and a closed BillingClient can't be reused.
        factory { BillingService(androidContext(), get(), get()) }
    }
}
