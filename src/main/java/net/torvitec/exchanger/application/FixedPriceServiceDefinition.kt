/*
 * Provides the fixed price service as the default implementation, backed by the fixed rate
 * repository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.repository.FixedRateRepository
import net.torvitec.exchanger.application.service.DefaultFixedPriceService
import net.torvitec.exchanger.application.service.FixedPriceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object FixedPriceServiceDefinition : Function2<Scope, ParametersHolder, FixedPriceService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FixedPriceService {
        // The repository is resolved without a qualifier, so it must be registered without one.
        return DefaultFixedPriceService(scope.get<FixedRateRepository>(null as Qualifier?, null))
    }
}
