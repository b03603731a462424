/*
 * Turns the stored one-time purchases into the user's entitlement, emitting a new value each time
 * that stored list changes.
 */
package net.torvitec.exchanger.application.interactor.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore

class GetUserEntitlementInteractor(
    private val userDataStore: UserDataStore
) {
    operator fun invoke(): Flow<UserEntitlement> = userDataStore
        .oneTimeProducts
        .map { oneTimeProducts ->
            val oneTimeProduct = oneTimeProducts
                .firstOrNull { oneTimeProduct -> oneTimeProduct.productId == "premium.pass.one.year" }
            // The first product with this exact ID gives Premium with its acquisition time; an
            // empty list or no match gives Standard.
            if (oneTimeProduct == null) {
                UserEntitlement.Standard
            } else {
                UserEntitlement.Premium(oneTimeProduct.acquiredAt)
            }
        }
}
