/*
 * Unchecked exception that rates() throws, wrapping any fetch or conversion failure.
 */
package net.torvitec.exchanger.rates.source

class RatesException : RuntimeException {
    constructor(cause: Exception) : super(cause)
    constructor(message: String) : super(message)
}
