/*
 * Notification carrying the code that became the favourites base.
 */
package net.torvitec.exchanger.domain.model.notification

import net.torvitec.exchanger.domain.model.code.Code

data class FavouritesBaseCodeChanged(val code: Code) : Notification
