/*
 * Notification carrying a removed favourites code together with an index.
 */
package net.torvitec.exchanger.domain.model.notification

import net.torvitec.exchanger.domain.model.code.Code

data class FavouritesCodeRemoved(val code: Code, val index: Int) : Notification
