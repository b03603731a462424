/*
 * A Notification carrying one Code; it is a plain class, so equality is by identity.
 */
package net.torvitec.exchanger.domain.entity.notification

import net.torvitec.exchanger.domain.entity.code.Code

class FavoriteAddCurrency(val code: Code) : Notification
