/*
 * Declares a lookup that returns the RemoteBanknote entries for a code.
 */
package net.torvitec.exchanger.application.service

import net.torvitec.exchanger.domain.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.code.Code

interface BanknoteService {
    fun findBanknotes(code: Code): List<RemoteBanknote>
}
