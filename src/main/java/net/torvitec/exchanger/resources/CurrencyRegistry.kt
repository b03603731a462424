package net.torvitec.exchanger.resources

import net.torvitec.exchanger.domain.entity.code.Code

/**
 * Looks up the display resources for a currency Code.
 */
interface CurrencyRegistry {
    /**
     * The return type is non-null, so an implementation must return a CodeResource for every code
     * it receives or throw.
     */
    fun findByCode(code: Code): CodeResource
}
