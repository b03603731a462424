/*
 * Reads each persisted setting from PreferencesRepository and assembles an ApplicationState, using
 * the matching fallback field when a value is missing. Every query carries a preference key plus a
 * default, and for nullable lookups the loader also applies that default with an elvis. Amount
 * quantities pass through MoreMath.normalize, and enum settings are parsed from their stored
 * names.
 */
package net.torvitec.exchanger.application.state

import net.torvitec.exchanger.application.repository.BigDecimalQuery
import net.torvitec.exchanger.application.repository.BooleanQuery
import net.torvitec.exchanger.application.repository.CodeListQuery
import net.torvitec.exchanger.application.repository.CodePairQuery
import net.torvitec.exchanger.application.repository.CodeQuery
import net.torvitec.exchanger.application.repository.EnumQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.Amount
import net.torvitec.exchanger.domain.chooser.ChooserOrder
import net.torvitec.exchanger.domain.chooser.ChooserViewMode
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.util.MoreMath

class ApplicationStateLoader(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackState: ApplicationState
) {
    /**
     * Each field loads on its own, so a missing or unparseable preference falls back for that
     * field only.
     */
    fun loadState(): ApplicationState {
        return ApplicationState(
            favoriteCodes = loadFavoriteCodes(fallbackState.favoriteCodes),
            favoriteAmount = loadFavoriteAmount(fallbackState.favoriteAmount),
            converterPair = loadConverterPair(fallbackState.converterPair),
            converterAmount = loadConverterAmount(fallbackState.converterAmount),
            banknotesCode = loadBanknotesCode(fallbackState.banknotesCode),
            banknotesCaptionVisible = loadBanknotesCaptionVisible(fallbackState.banknotesCaptionVisible),
            chooserOrder = loadChooserOrder(fallbackState.chooserOrder),
            chooserViewMode = loadChooserViewMode(fallbackState.chooserViewMode),
            groupingEnabled = loadGroupingEnabled(fallbackState.groupingEnabled)
        )
    }

    private fun loadFavoriteCodes(default: List<Code>) =
        preferencesRepository.findCodeList(CodeListQuery("favourites", default))

    /**
     * Code and quantity sit under separate keys and fall back separately, so a stored code can be
     * paired with the default quantity.
     */
    private fun loadFavoriteAmount(default: Amount): Amount {
        val code = preferencesRepository.findCode(CodeQuery("fixed.currency", default.code)) ?: default.code
        // The normalize call wraps the elvis result, so it applies to the default quantity as well
        // as a stored one.
        val quantity = MoreMath.normalize(preferencesRepository.findBigDecimal(BigDecimalQuery("fixed.amount", default.quantity)) ?: default.quantity)
        return Amount(code, quantity)
    }

    /**
     * The pair is stored under a single key, so both codes fall back together.
     */
    private fun loadConverterPair(default: CodePair) =
        preferencesRepository.findCodePair(CodePairQuery("memory.converter.pair", default)) ?: default

    private fun loadConverterAmount(default: Amount): Amount {
        val code = preferencesRepository.findCode(CodeQuery("converter.sticky.code", default.code)) ?: default.code
        val quantity = MoreMath.normalize(preferencesRepository.findBigDecimal(BigDecimalQuery("converter.sticky.quantity", default.quantity)) ?: default.quantity)
        return Amount(code, quantity)
    }

    private fun loadBanknotesCode(default: Code) =
        preferencesRepository.findCode(CodeQuery("memory.banknotes.code", default)) ?: default

    /**
     * findBoolean returns a non-null Boolean here, so the default reaches it only through the
     * query.
     */
    private fun loadBanknotesCaptionVisible(default: Boolean) =
        preferencesRepository.findBoolean(BooleanQuery("memory.banknotes.caption.visible", default))

    // Unknown or empty stored names fall back to the default
    private fun loadChooserOrder(default: ChooserOrder): ChooserOrder =
        preferencesRepository.findEnum(EnumQuery("memory.chooser.ordering") { value: String? ->
            val found = if (!value.isNullOrEmpty()) {
                // valueOf throws IllegalArgumentException for a name that matches no constant; the
                // catch turns that into null so the default applies.
                try {
                    ChooserOrder.valueOf(value)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else null
            // The default is non-null, so the parser never yields null; the outer elvis covers a
            // null from findEnum itself.
            found ?: default
        }) ?: default

    /**
     * Uses the same parsing scheme as loadChooserOrder, under its own key and enum type.
     */
    private fun loadChooserViewMode(default: ChooserViewMode): ChooserViewMode =
        preferencesRepository.findEnum(EnumQuery("memory.chooser.view.mode") { value: String? ->
            val found = if (!value.isNullOrEmpty()) {
                try {
                    ChooserViewMode.valueOf(value)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else null
            found ?: default
        }) ?: default

    private fun loadGroupingEnabled(default: Boolean) =
        preferencesRepository.findBoolean(BooleanQuery("preference.grouping", default))
}
