/*
 * Notification carrying a code just added to the favourites.
 */
package net.torvitec.exchanger.domain.model.notification

import net.torvitec.exchanger.domain.model.code.Code

data class FavouritesCodeAdded(val code: Code) : Notification
