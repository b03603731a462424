/*
 * Unchecked exception that Keypad.evaluate throws when an expression gives infinity or NaN.
 */
package net.torvitec.exchanger.domain.keypad

class IllegalExpressionException : RuntimeException()
