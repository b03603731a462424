/*
 * Stores a TempPass through Storage as its purchase and expiry Instants under two fixed keys, and
 * removes both keys together.
 */
package net.torvitec.exchanger.billing.manager

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.domain.pass.TempPass

import org.joda.time.Instant

class StorageTempPassManager(private val storage: Storage) : TempPassManager {

    /**
     * Changing these keys leaves passes saved under the old keys unreadable.
     */
    companion object {
        private const val PurchaseTimeKey = "temp.pass.purchase.time"
        private const val ExpiryTimeKey = "temp.pass.expiry.time"
    }

    override fun save(pass: TempPass) {
        storage.save(listOf(PurchaseTimeKey to pass.purchaseTime,
                ExpiryTimeKey to pass.expiryTime))
    }

    override fun load(): TempPass? {
        val purchaseTime: Instant? = storage.findInstant(PurchaseTimeKey)
        val expiryTime: Instant? = storage.findInstant(ExpiryTimeKey)

        // A pass is returned only when both values are present; if either key is missing, load
        // returns null.
        return purchaseTime?.let { time ->
            expiryTime?.let { expiry ->
                TempPass(time, expiry)
            }
        }
    }

    override fun clear() {
        storage.remove(listOf(PurchaseTimeKey, ExpiryTimeKey))
    }
}
