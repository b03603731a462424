/*
 * Maps a set of codes to floating codes, and a list of prices to fixed prices.
 */
package net.torvitec.exchanger.application.service

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.rates.Price

interface FixedPriceService {
    fun toFloatingCodes(codes: Set<Code>): Set<Code>
    fun toFixedPrices(prices: List<Price>): List<Price>
}
