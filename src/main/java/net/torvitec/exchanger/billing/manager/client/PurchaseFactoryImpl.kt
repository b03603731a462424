package net.torvitec.exchanger.billing.manager.client

import org.joda.time.Instant

class PurchaseFactoryImpl : PurchaseFactory {
    /**
     * Copies field for field; the millisecond purchase time becomes an Instant. A purchase here is
     * of one product, so its first product id is the SKU.
     */
    override fun fromPurchase(purchase: com.android.billingclient.api.Purchase) = Purchase(
            sku = purchase.products.first(),
            purchaseTime = Instant(purchase.purchaseTime),
            purchaseToken = purchase.purchaseToken,
            originalJson = purchase.originalJson,
            signature = purchase.signature)
}
