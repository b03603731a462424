/*
 * A Notification carrying one Code; it is not a data class, so instances compare by identity.
 */
package net.torvitec.exchanger.domain.entity.notification

import net.torvitec.exchanger.domain.entity.code.Code

class FavoriteBaseCurrency(val code: Code) : Notification
