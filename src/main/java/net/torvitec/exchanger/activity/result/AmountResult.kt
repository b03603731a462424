/*
 * Carries the keypad mode, currency code and entered amount back as one result.
 */
package net.torvitec.exchanger.activity.result

import java.math.BigDecimal

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.constant.AmountKeypadMode

data class AmountResult(val mode: AmountKeypadMode, val code: Code, val amount: BigDecimal)
