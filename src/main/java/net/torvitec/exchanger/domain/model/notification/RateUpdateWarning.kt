/*
 * Notification holding the set of codes for a rate update warning.
 */
package net.torvitec.exchanger.domain.model.notification

import net.torvitec.exchanger.domain.model.code.Code

data class RateUpdateWarning(val codes: Set<Code>) : Notification
