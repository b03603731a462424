/*
 * Declares load and save pairs for rate settings. A custom rate is keyed by pair and rate type,
 * while the rate mode and invert mode are keyed by pair alone. Nullable loads allow for an absent
 * value.
 */
package net.torvitec.exchanger.settings

import java.math.BigDecimal

import net.torvitec.exchanger.constant.RateType
import net.torvitec.exchanger.domain.board.InvertMode
import net.torvitec.exchanger.domain.code.CodePair

interface RateSettings {
    fun loadCustomRateFor(pair: CodePair, rateType: RateType): BigDecimal?
    fun saveCustomRateFor(pair: CodePair, rateType: RateType, rate: BigDecimal)

    fun loadCustomRateModeFor(pair: CodePair): RateType?
    fun saveCustomRateModeFor(pair: CodePair, rateType: RateType)

    fun loadInvertModeFor(pair: CodePair): InvertMode?
    fun saveInvertModeFor(pair: CodePair, invertMode: InvertMode)
}
