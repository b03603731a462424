/*
 * Notification carrying a currency Code together with an Int index position.
 */
package net.torvitec.exchanger.domain.notification

import net.torvitec.exchanger.domain.code.Code

class FavoriteRemoveCurrency(val code: Code, val index: Int) : Notification
