/*
 * A Notification carrying a Code plus an Int index; equality is by identity.
 */
package net.torvitec.exchanger.domain.entity.notification

import net.torvitec.exchanger.domain.entity.code.Code

class FavoriteRemoveCurrency(val code: Code, val index: Int) : Notification
