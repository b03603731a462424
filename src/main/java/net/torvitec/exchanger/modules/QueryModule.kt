/*
 * Defines one Koin singleton, a CodePairQuery qualified by name, so consumers must ask for it with
 * that qualifier.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery

import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val QueryModule = module {

    // A plain get<CodePairQuery>() without named("converterPairQuery") does not resolve this
    // definition.
    single<CodePairQuery>(named("converterPairQuery")) {
        CodePairQuery(
            key = "memory.converter.pair",
            default = AppConfig.ConverterConfig.defaultConverterPair
        )
    }
}
