/*
 * Two rate kinds, Current and Forced, so an exhaustive when over it has exactly two branches.
 */
package net.torvitec.exchanger.domain.entity.rate

enum class RateType { Current, Forced }
