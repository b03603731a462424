/*
 * Reads the stored banknotes code from preferences and returns the injected fallback code whenever
 * the repository finds none.
 */
package net.torvitec.exchanger.application.interactor.banknotes

import net.torvitec.exchanger.application.repository.CodeQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.code.Code

class LoadBanknotesCodeInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackBanknotesCode: Code
) {

    /**
     * Built once, on first access, and reused afterwards; it carries the fallback code along with
     * the key.
     */
    val query by lazy { CodeQuery("memory.banknotes.code", fallbackBanknotesCode) }

    operator fun invoke(): Code {
        return preferencesRepository.findCode(query) ?: fallbackBanknotesCode
    }
}
