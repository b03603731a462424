/*
 * Provides StorageEntitlementDao, passing it the one dependency the scope resolves by type.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.billing.manager.StorageEntitlementDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val entitlementDaoFactory = { scope: Scope, _: ParametersHolder ->
    StorageEntitlementDao(scope.get())
}
