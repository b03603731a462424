/*
 * Provides a Koin definition lambda that builds the fixed-rate repository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.repository.DefaultFixedRateRepository
import net.torvitec.exchanger.application.repository.FixedRateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both arguments are unused; each invocation constructs a fresh default repository with no
 * constructor arguments.
 */
internal val FixedRateRepositoryDefinition: (Scope, ParametersHolder) -> FixedRateRepository = {
    _, _ -> DefaultFixedRateRepository()
}
