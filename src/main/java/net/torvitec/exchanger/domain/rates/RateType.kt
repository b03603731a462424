/*
 * Two-value enum: Current has ordinal 0 and Forced has ordinal 1.
 */
package net.torvitec.exchanger.domain.rates

enum class RateType {
    Current, Forced
}
