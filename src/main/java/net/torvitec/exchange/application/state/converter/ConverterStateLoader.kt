/*
 * Builds a ConverterState from PreferencesRepository and passes the fallback state's pair and
 * amount into each query. The keys read here are the same keys ConverterStatePersistence writes,
 * so renaming a key on one side only stops saved values from coming back.
 */
package net.torvitec.exchange.application.state.converter

import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.model.code.CodePair as ModelCodePair
import net.torvitec.exchanger.infrastructure.system.repository.BigDecimalQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodeQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.application.math.MoreMath

class ConverterStateLoader(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackState: ConverterState
) {

    fun loadState(): ConverterState {
        return ConverterState(
            converterPair = loadConverterPair(fallbackState.converterPair),
            converterAmount = loadConverterAmount(fallbackState.converterAmount)
        )
    }

    private fun loadConverterPair(pair: CodePair): CodePair {
        // Converts between the entity and model CodePair types in both directions, copying base
        // and quote.
        val converterPairQuery = CodePairQuery("memory.converter.pair", ModelCodePair(pair.base, pair.quote))
        return preferencesRepository.findCodePair(converterPairQuery).let { CodePair(it.base, it.quote) }
    }

    private fun loadConverterAmount(amount: Amount): Amount {
        // Code and quantity are read as two separate preferences and then rebuilt into one Amount.
        val converterStickyCodeQuery = CodeQuery("converter.sticky.code", amount.code)
        val converterStickyQuantityQuery = BigDecimalQuery("converter.sticky.quantity", amount.quantity)

        val code = preferencesRepository.findCode(converterStickyCodeQuery)
        // The stored quantity goes through MoreMath.normalize before it is put in the Amount.
        val quantity = MoreMath.normalize(preferencesRepository.findBigDecimal(converterStickyQuantityQuery))

        return Amount(code = code, quantity = quantity)
    }
}
