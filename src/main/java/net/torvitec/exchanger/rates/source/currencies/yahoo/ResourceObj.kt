/*
 * One resource entry, which carries its quote data under fields.
 */
package net.torvitec.exchanger.rates.source.currencies.yahoo

data class ResourceObj(val fields: Fields)
