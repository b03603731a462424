/*
 * Lists the warning kinds a rates service result can carry.
 */
package net.torvitec.exchanger.application.service

enum class RatesServiceWarning {
    Commodity,
    Cryptocurrency,
    Miscellaneous
}
