/*
 * Enumerates two rate types, Current and Forced, with no behavior attached.
 */
package net.torvitec.exchanger.constant

enum class RateType {
    Current,
    Forced
}
