/*
 * Two notification variants, InvalidValue and InvalidExpression, both ConsumableEvent subclasses;
 * the companion holds one that is already consumed.
 */
package net.torvitec.exchanger.domain.model.event

sealed class ChangeAmountNotification : ConsumableEvent() {

    class InvalidValue : ChangeAmountNotification()

    class InvalidExpression : ChangeAmountNotification()

    companion object {
        val consumedNotification: ChangeAmountNotification = InvalidExpression().apply { consume() }
    }
}
