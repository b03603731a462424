/*
 * Reads saved banknote state from preferences, building each query from a key plus the matching
 * fallback value.
 */
package net.torvitec.exchange.application.state.banknote

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodeQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class BanknoteStateLoader(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackState: BanknoteState
) {
    fun loadState(): BanknoteState = BanknoteState(
        banknotesCode = loadBanknotesCode(fallbackState.banknotesCode),
        banknotesCaptionVisible = loadBanknotesCaptionVisible(fallbackState.banknotesCaptionVisible)
    )

    /**
     * Uses the same key that BanknoteStatePersistence writes, so a saved code is read back on the
     * next load.
     */
    private fun loadBanknotesCode(code: Code) = CodeQuery("memory.banknotes.code", code)
        .let { query -> preferencesRepository.findCode(query) }

    private fun loadBanknotesCaptionVisible(captionVisible: Boolean) = BooleanQuery("memory.banknotes.caption.visible", captionVisible)
        .let { query -> preferencesRepository.findBoolean(query) }
}
