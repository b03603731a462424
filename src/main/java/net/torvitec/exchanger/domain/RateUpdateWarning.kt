/*
 * UserNotification carrying a set of codes, so duplicate codes collapse.
 */
package net.torvitec.exchanger.domain

import net.torvitec.exchanger.domain.code.Code

class RateUpdateWarning(val codes: Set<Code>) : UserNotification
