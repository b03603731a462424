package net.torvitec.exchanger.resources

import net.torvitec.exchanger.domain.entity.code.Code

/**
 * Looks up the display resources for a currency Code.
 */
interface CurrencyRegistry {
    /**
     * Null when the registry holds no row for the code.
     */
    fun findByCode(code: Code): CodeResource?
}
