/*
 * Notification holding a currency Code; plain class, so instances compare by identity.
 */
package net.torvitec.exchanger.domain.notification

import net.torvitec.exchanger.domain.code.Code

class FavoriteAddCurrency(val code: Code) : Notification
