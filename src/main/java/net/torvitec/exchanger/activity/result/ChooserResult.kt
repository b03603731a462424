/*
 * Pairs a chooser mode with the code that was picked.
 */
package net.torvitec.exchanger.activity.result

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.domain.chooser.ChooserMode

data class ChooserResult(val mode: ChooserMode, val code: Code)
