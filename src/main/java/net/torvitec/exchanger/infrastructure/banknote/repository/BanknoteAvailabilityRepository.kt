/*
 * Contract for checking whether banknotes are available for a given code.
 */
package net.torvitec.exchanger.infrastructure.banknote.repository

import net.torvitec.exchanger.domain.code.Code

interface BanknoteAvailabilityRepository {
    fun contains(code: Code): Boolean
}
