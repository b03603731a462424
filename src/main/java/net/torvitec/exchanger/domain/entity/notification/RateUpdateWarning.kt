/*
 * A Notification carrying a Set of Codes, so duplicates collapse; equality is by identity.
 */
package net.torvitec.exchanger.domain.entity.notification

import net.torvitec.exchanger.domain.entity.code.Code

class RateUpdateWarning(val codes: Set<Code>) : Notification
