/*
 * Serves banknote lookups from one lazily created shared instance. The banknote list loads on
 * first use and is then indexed by code, so later calls are map lookups.
 */
package net.torvitec.exchanger.banknote.repository

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.banknote.domain.Banknotes

class BanknoteRepositoryImpl private constructor() : BanknoteRepository {

    companion object {
        val instance by lazy { BanknoteRepositoryImpl() }
    }

    private val banknotes by lazy { loadBanknotes() }

    /**
     * Keys each entry by its first component; if two entries share a key, associateBy keeps the
     * last one.
     */
    private val index by lazy { banknotes.associateBy { it.component1() } }

    override fun contains(code: Code): Boolean {
        return index.containsKey(code)
    }

    override fun findBanknotesFor(code: Code): Banknotes? {
        // Returns null when the code has no entry.
        return index[code]
    }
}
