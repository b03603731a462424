/*
 * Stores a single TempPass as two instant preferences, which save writes together, load reads back
 * and clear removes together.
 */
package net.torvitec.exchanger.billing.manager

import net.torvitec.domain.entity.billing.entitlement.TempPass
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class StorageEntitlementDao(private val preferencesRepository: PreferencesRepository) : EntitlementDao {

    override fun save(pass: TempPass) {
        preferencesRepository.save(listOf(
                PurchaseTimeKey to pass.purchaseTime,
                ExpiryTimeKey to pass.expiryTime))
    }

    override fun load(): TempPass? {
        val purchaseTime = preferencesRepository.findInstant(PurchaseTimeKey)
        val expiryTime = preferencesRepository.findInstant(ExpiryTimeKey)

        // If either key is missing, for example after clear, load returns null rather than a
        // half-built pass.
        return if (purchaseTime != null && expiryTime != null)
            TempPass(purchaseTime = purchaseTime, expiryTime = expiryTime)
        else
            null
    }

    override fun clear() {
        preferencesRepository.remove(listOf(PurchaseTimeKey, ExpiryTimeKey))
    }

    companion object {
        /**
         * Renaming these keys orphans any passes already stored under the old names.
         */
        private const val PurchaseTimeKey = "temp.pass.purchase.time"
        private const val ExpiryTimeKey = "temp.pass.expiry.time"
    }
}
