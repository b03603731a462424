/*
 * Wraps one resource, matching the nesting of each array element.
 */
package net.torvitec.exchanger.rates.source.currencies.yahoo

data class ResourceWrapper(val resource: ResourceObj)
