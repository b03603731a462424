/*
 * Serves the settings screen by reading theme, language, list style and time format through
 * injected interactors and by writing the grouping flag. Each getter invokes its interactor on
 * every call, so no value is cached in the view model and repeated calls may return different
 * results.
 */
package net.torvitec.exchanger.fragment.settings

import androidx.lifecycle.ViewModel
import net.torvitec.exchanger.application.interactor.settings.LoadLanguageInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadListStyleInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadThemeTypeInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadTimeFormatInteractor
import net.torvitec.exchanger.application.interactor.settings.SetGroupingEnabledInteractor
import net.torvitec.exchanger.domain.entity.settings.Language
import net.torvitec.exchanger.domain.entity.settings.ListStyle
import net.torvitec.exchanger.domain.entity.settings.ThemeType
import net.torvitec.exchanger.domain.entity.settings.TimeFormat

class SettingsViewModel(private val loadThemeTypeInteractor: LoadThemeTypeInteractor,
                        private val loadLanguageInteractor: LoadLanguageInteractor,
                        private val loadListStyleInteractor: LoadListStyleInteractor,
                        private val loadTimeFormatInteractor: LoadTimeFormatInteractor,
                        private val setGroupingEnabledInteractor: SetGroupingEnabledInteractor
) : ViewModel() {

    fun getThemeType(): ThemeType {
        return loadThemeTypeInteractor()
    }

    fun getLanguage(): Language {
        return loadLanguageInteractor()
    }

    fun getListStyle(): ListStyle {
        return loadListStyleInteractor()
    }

    fun getTimeFormat(): TimeFormat {
        return loadTimeFormatInteractor()
    }

    /**
     * Grouping is the only setting written from here; the other four settings have only loaders in
     * this view model.
     */
    fun setGroupingEnabled(enabled: Boolean) {
        setGroupingEnabledInteractor(enabled)
    }
}
