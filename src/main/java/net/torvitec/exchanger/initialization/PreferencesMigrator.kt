/*
 * Moves a converter currency pair kept under two separate legacy keys into one pair entry under a
 * new key, passing the configured default converter pair as fallback codes.
 */
package net.torvitec.exchanger.initialization

import net.torvitec.exchanger.abstraction.CodeQuery
import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.config.AppConfig

class PreferencesMigrator(private val storage: Storage) {

    fun migrate() {
        migrateCodePair("memory.pair.base", "memory.pair.quote", "memory.converter.pair", AppConfig.ConverterConfig.defaultConverterPair.let { CodePair(it.base, it.quote) })
    }

    private fun migrateCodePair(legacyBaseKey: String, legacyQuoteKey: String, storageKey: String, defaultPair: CodePair) {
        // Runs only when both legacy keys exist, so with just one present nothing is moved or
        // removed. After a migration this check fails, so repeat calls do nothing.
        if (storage.contains(legacyBaseKey) && storage.contains(legacyQuoteKey)) {
            val base = storage.findCode(CodeQuery(legacyBaseKey, defaultPair.base))
            val quote = storage.findCode(CodeQuery(legacyQuoteKey, defaultPair.quote))

            storage.saveCodePair(storageKey, CodePair(base, quote))

            // The legacy keys are removed only after the new pair has been saved.
            storage.remove(legacyBaseKey)
            storage.remove(legacyQuoteKey)
        }
    }
}
