/*
 * Notification carrying a Set of Codes, so each code appears once.
 */
package net.torvitec.exchanger.domain.notification

import net.torvitec.exchanger.domain.code.Code

class RateUpdateWarning(val codes: Set<Code>) : Notification
