/*
 * Persists the app's settings in a Preferences DataStore, storing each enum setting as its
 * constant name and each flag as a boolean. Every getter maps the DataStore's data flow, so a
 * collector receives a fresh value each time the stored preferences change. Enum getters turn the
 * stored name back into a constant and, for most settings, substitute a per-setting default when
 * the key is absent or the name is unrecognised. The chart range and chart header getters have no
 * default and emit null instead. Save methods write one key each through a suspending edit
 * transaction, and readers and writers meet only through the shared DataStore and the key fields.
 */
package net.torvitec.exchanger.infrastructure.android.datastore

import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore

class SettingsPreferencesDataStore(private val dataStore: DataStore<Preferences>) : SettingsDataStore {
    /**
     * These key names are the identifiers held on disk, so renaming a string makes previously
     * saved values unreachable and the getters fall back to their defaults.
     */
    private val colourPaletteKey = stringPreferencesKey("colour_palette")
    private val darkThemeKey = stringPreferencesKey("dark_theme")
    private val languageKey = stringPreferencesKey("language")
    private val timeFormatKey = stringPreferencesKey("time_format")
    private val digitGroupingModeKey = stringPreferencesKey("digit_grouping_mode")
    private val automaticSyncEnabledKey = booleanPreferencesKey("automatic_sync_enabled")
    private val vibrateEnabledKey = booleanPreferencesKey("vibrate_enabled")
    private val startScreenKey = stringPreferencesKey("start_screen")
    private val chartHeaderExpandedKey = booleanPreferencesKey("chart_header_expanded")
    private val chartRangeKey = stringPreferencesKey("chart_range")

    /**
     * A missing key yields the fallback. For example, if automatic sync was never saved,
     * getAutomaticSyncEnabled emits true.
     */
    private fun getBooleanValue(key: Preferences.Key<Boolean>, fallback: Boolean): Flow<Boolean> = dataStore.data.map { preferences -> preferences[key] ?: fallback }

    override fun getColourPalette(): Flow<ColourPalette?> {
            // Dynamic colours are only available from API 31 onwards
            val fallback = if (Build.VERSION.SDK_INT >= 31) ColourPalette.DYNAMIC else ColourPalette.BLUE
            // The fallback is computed once per call to getColourPalette, not on each emission.
            // Stored "BLUE" maps to ColourPalette.BLUE, and a missing key maps to the fallback.
            return dataStore.data.map { preferences ->
                preferences[colourPaletteKey]?.let {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // constant, for example one left over from a removed enum value. Catching it
                    // emits the fallback rather than failing the flow for every collector.
                    try {
                        ColourPalette.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        fallback
                    }
                } ?: fallback
            }
        }

    /**
     * Uses the same parse-or-fallback pattern as the colour palette, with a fixed default of
     * SYSTEM_DEFAULT.
     */
    override fun getDarkTheme(): Flow<DarkTheme?> {
            val fallback = DarkTheme.SYSTEM_DEFAULT
            return dataStore.data.map { preferences ->
                preferences[darkThemeKey]?.let {
                    try {
                        DarkTheme.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        fallback
                    }
                } ?: fallback
            }
        }

    override fun getLanguage(): Flow<Language?> {
            val fallback = Language.SYSTEM_DEFAULT
            return dataStore.data.map { preferences ->
                preferences[languageKey]?.let {
                    try {
                        Language.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        fallback
                    }
                } ?: fallback
            }
        }

    override fun getTimeFormat(): Flow<TimeFormat?> {
            val fallback = TimeFormat.TWENTY_FOUR_HOUR
            return dataStore.data.map { preferences ->
                preferences[timeFormatKey]?.let {
                    try {
                        TimeFormat.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        fallback
                    }
                } ?: fallback
            }
        }

    override fun getDigitGroupingMode(): Flow<DigitGroupingMode?> {
            val fallback = DigitGroupingMode.ENABLED
            return dataStore.data.map { preferences ->
                preferences[digitGroupingModeKey]?.let {
                    try {
                        DigitGroupingMode.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        fallback
                    }
                } ?: fallback
            }
        }

    /**
     * The default is true, so sync counts as on until the user explicitly saves false.
     */
    override fun getAutomaticSyncEnabled(): Flow<Boolean?> = getBooleanValue(automaticSyncEnabledKey, true)

    override fun getVibrateEnabled(): Flow<Boolean?> = getBooleanValue(vibrateEnabledKey, true)

    override fun getStartScreen(): Flow<StartScreen?> {
            val fallback = StartScreen.RATES
            return dataStore.data.map { preferences ->
                preferences[startScreenKey]?.let {
                    try {
                        StartScreen.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        fallback
                    }
                } ?: fallback
            }
        }

    /**
     * The stored boolean passes through unchanged, so the flow emits null until a value has been
     * saved and the caller must choose the default.
     */
    override fun getChartHeaderExpanded(): Flow<Boolean?> = dataStore
            .data
            .map { preferences -> preferences[chartHeaderExpandedKey] }

    /**
     * Unlike the other enum getters, both a missing key and an unrecognised name produce null,
     * leaving it to the caller to pick an initial range.
     */
    override fun getChartRange(): Flow<ChartRange?> {
            return dataStore.data.map { preferences ->
                preferences[chartRangeKey]?.let {
                    try {
                        ChartRange.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            }
        }

    /**
     * The constant's name is stored because that is the string valueOf expects when reading it
     * back. Renaming an enum constant therefore makes old saved values parse to the fallback.
     */
    override suspend fun saveColourPalette(palette: ColourPalette?) {
        dataStore.edit { preferences ->
            preferences[colourPaletteKey] = palette!!.name
        }
    }

    override suspend fun saveDarkTheme(theme: DarkTheme?) {
        dataStore.edit { preferences ->
            preferences[darkThemeKey] = theme!!.name
        }
    }

    override suspend fun saveLanguage(language: Language?) {
        dataStore.edit { preferences ->
            preferences[languageKey] = language!!.name
        }
    }

    override suspend fun saveTimeFormat(format: TimeFormat?) {
        dataStore.edit { preferences ->
            preferences[timeFormatKey] = format!!.name
        }
    }

    override suspend fun saveDigitGroupingMode(mode: DigitGroupingMode?) {
        dataStore.edit { preferences ->
            preferences[digitGroupingModeKey] = mode!!.name
        }
    }

    /**
     * Booleans are written directly with no conversion, matching the boolean keys read by
     * getBooleanValue.
     */
    override suspend fun saveAutomaticSyncEnabled(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[automaticSyncEnabledKey] = enabled
        }
    }

    override suspend fun saveVibrateEnabled(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[vibrateEnabledKey] = enabled
        }
    }

    override suspend fun saveStartScreen(screen: StartScreen?) {
        dataStore.edit { preferences ->
            preferences[startScreenKey] = screen!!.name
        }
    }

    /**
     * Once this has run, getChartHeaderExpanded stops emitting null for this key.
     */
    override suspend fun saveChartHeaderExpanded(expanded: Boolean) {
        dataStore.edit { preferences ->
            preferences[chartHeaderExpandedKey] = expanded
        }
    }

    /**
     * The parameter is non-null, so every write leaves a parseable name that getChartRange reads
     * back as the same constant.
     */
    override suspend fun saveChartRange(range: ChartRange) {
        dataStore.edit { preferences ->
            preferences[chartRangeKey] = range.name
        }
    }
}
