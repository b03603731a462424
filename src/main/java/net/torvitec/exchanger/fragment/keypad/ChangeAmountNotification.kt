/*
 * Holds the one-shot events that the keypad view model posts: a zero value, an expression that
 * cannot be evaluated, or a currency newly added to favourites.
 */
package net.torvitec.exchanger.fragment.keypad

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.livedata.ConsumableEvent

sealed class ChangeAmountNotification : ConsumableEvent() {

    class InvalidValue : ChangeAmountNotification()
    class InvalidExpression : ChangeAmountNotification()

    data class FavoriteAdded(val code: Code) : ChangeAmountNotification()

    companion object {
        /**
         * This event is consumed as soon as it is created, so it can serve as the initial value of
         * a non-null notification stream.
         */
        val consumedNotification: ChangeAmountNotification = InvalidExpression().apply { consume() }
    }
}
