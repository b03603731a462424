/*
 * Loads one PricesSnapshot; its return type is non-null.
 */
package net.torvitec.exchanger.application.service

import net.torvitec.exchanger.domain.rates.PricesSnapshot

interface FallbackSnapshotService {
    fun load(): PricesSnapshot
}
