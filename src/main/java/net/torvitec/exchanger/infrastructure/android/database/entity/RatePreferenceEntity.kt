/*
 * Immutable record of a rate preference for one code pair, with its direction, mode, an optional
 * custom rate and direction, and update time.
 */
package net.torvitec.exchanger.infrastructure.android.database.entity

import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.code.PairDirection
import java.math.BigDecimal
import java.time.Instant

/**
 * Both custom fields are nullable and independent; nothing here requires them to be set together.
 */
data class RatePreferenceEntity(
    val canonicalPair: CodePair,
    val rateDirection: PairDirection,
    val rateMode: RateMode,
    val customRate: BigDecimal?,
    val customRateDirection: PairDirection?,
    val updatedAt: Instant,
)
