/*
 * Lets an event be handled once; consumed can only go from false to true.
 */
package net.torvitec.exchanger.livedata

abstract class ConsumableEvent {
    var consumed: Boolean = false
        private set

    fun consume() {
        consumed = true
    }
}
