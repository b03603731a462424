/*
 * Declares a membership check on codes that works with Kotlin's in operator.
 */
package net.torvitec.exchanger.application.repository

import net.torvitec.exchanger.domain.code.Code

interface BanknoteAvailabilityRepository {
    operator fun contains(code: Code): Boolean
}
