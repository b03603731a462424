/*
 * Lets callers check whether a code has banknotes and look up the banknotes for that code.
 */
package net.torvitec.exchanger.banknote.repository

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.banknote.domain.Banknotes

interface BanknoteRepository {
    fun contains(code: Code): Boolean
    fun findBanknotesFor(code: Code): Banknotes?
}
