/*
 * Declares one purchase signature check returning a Boolean; implementations may throw
 * IOException, which callers must handle.
 */
package net.torvitec.exchanger.billing.manager.security

import java.io.IOException

/**
 * Verifies the signature of purchase data.
 */
interface Security {
    @Throws(IOException::class)
    fun verifyPurchase(signedData: String, signature: String): Boolean
}
