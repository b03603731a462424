/*
 * Sealed one-shot events for the change-amount screen, signalling an invalid expression or an
 * invalid value on top of ConsumableEvent.
 */
package net.torvitec.exchanger.fragment.changeamount

import net.torvitec.exchanger.livedata.ConsumableEvent

sealed class ChangeAmountNotification : ConsumableEvent() {
    /**
     * These are classes rather than objects, so each notification is a separate instance.
     */
    class InvalidExpression : ChangeAmountNotification()

    class InvalidValue : ChangeAmountNotification()

    companion object {
        // An already consumed event, so observers ignore it
        val consumedNotification: ChangeAmountNotification = InvalidExpression().apply { consume() }
    }
}
