/*
 * UserNotification carrying a code and an integer index; equality is by identity.
 */
package net.torvitec.exchanger.domain

import net.torvitec.exchanger.domain.code.Code

class FavoriteRemoveCurrency(val code: Code, val index: Int) : UserNotification
