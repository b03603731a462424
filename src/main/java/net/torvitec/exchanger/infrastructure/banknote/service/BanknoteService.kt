/*
 * Contract for looking up the remote banknote entries that belong to one code.
 */
package net.torvitec.exchanger.infrastructure.banknote.service

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.infrastructure.banknote.domain.RemoteBanknote

interface BanknoteService {
    fun findBanknotes(code: Code): List<RemoteBanknote>
}
