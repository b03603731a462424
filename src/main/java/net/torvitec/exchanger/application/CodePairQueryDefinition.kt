/*
 * Supplies the converter's pair query from a fixed storage key and the configured default pair. It
 * reads nothing from the scope or the parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.repository.CodePairQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CodePairQueryDefinition : Function2<Scope, ParametersHolder, CodePairQuery> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CodePairQuery {
        return CodePairQuery("memory.converter.pair", AppConfig.ConverterConfig.defaultPair)
    }
}
