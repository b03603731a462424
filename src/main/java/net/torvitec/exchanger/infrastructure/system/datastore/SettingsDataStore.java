/*
 * Declares user settings kept by the data store layer: language, colour palette, dark theme, digit
 * grouping, time format, sync and vibration switches, start screen, and chart header and range.
 * Each setting has a Flow reader and a suspending saver; savers take a Continuation and return
 * Object as compiled Kotlin suspend functions do, so Java callers must supply a continuation.
 */
package net.torvitec.exchanger.infrastructure.system.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.settings.ColourPalette;
import net.torvitec.exchanger.domain.model.settings.DarkTheme;
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode;
import net.torvitec.exchanger.domain.model.settings.Language;
import net.torvitec.exchanger.domain.model.settings.StartScreen;
import net.torvitec.exchanger.domain.model.settings.TimeFormat;

public interface SettingsDataStore {

    public Flow<Language> getLanguage();

    public Object saveLanguage(Language language, Continuation<? super Unit> $completion);

    public Flow<ColourPalette> getColourPalette();

    public Object saveColourPalette(ColourPalette colourPalette, Continuation<? super Unit> $completion);

    public Flow<DarkTheme> getDarkTheme();

    public Object saveDarkTheme(DarkTheme darkTheme, Continuation<? super Unit> $completion);

    public Flow<DigitGroupingMode> getDigitGroupingMode();

    public Object saveDigitGroupingMode(DigitGroupingMode digitGroupingMode, Continuation<? super Unit> $completion);

    public Flow<TimeFormat> getTimeFormat();

    public Object saveTimeFormat(TimeFormat timeFormat, Continuation<? super Unit> $completion);

    /**
     * Switch settings are read as Flow<Boolean> but saved from a primitive boolean, so a null
     * value cannot be written through these savers.
     */
    public Flow<Boolean> getAutomaticSyncEnabled();

    public Object saveAutomaticSyncEnabled(boolean enabled, Continuation<? super Unit> $completion);

    public Flow<Boolean> getVibrateEnabled();

    public Object saveVibrateEnabled(boolean enabled, Continuation<? super Unit> $completion);

    public Flow<StartScreen> getStartScreen();

    public Object saveStartScreen(StartScreen startScreen, Continuation<? super Unit> $completion);

    public Flow<Boolean> getChartHeaderExpanded();

    public Object saveChartHeaderExpanded(boolean expanded, Continuation<? super Unit> $completion);

    /**
     * Chart range uses the ChartRange type from the chart model rather than a settings type, and
     * sits beside the chart header state.
     */
    public Flow<ChartRange> getChartRange();

    public Object saveChartRange(ChartRange chartRange, Continuation<? super Unit> $completion);
}
