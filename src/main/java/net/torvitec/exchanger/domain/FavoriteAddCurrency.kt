/*
 * UserNotification carrying one code; a plain class, so equality is by identity.
 */
package net.torvitec.exchanger.domain

import net.torvitec.exchanger.domain.code.Code

class FavoriteAddCurrency(val code: Code) : UserNotification
