/*
 * Declares the user's display and behaviour preferences: theme, time format, list style,
 * vibration, grouping, automatic sync and language. Every reader returns a non-null value, so an
 * implementation must supply its own default when nothing is stored.
 */
package net.torvitec.exchanger.settings

import net.torvitec.exchanger.constant.Language
import net.torvitec.exchanger.constant.ListStyle
import net.torvitec.exchanger.constant.ThemeType
import net.torvitec.exchanger.constant.TimeFormat

interface UserSettings {
    fun findThemeType(): ThemeType
    fun saveThemeType(themeType: ThemeType)

    fun saveTimeFormat(format: TimeFormat)
    fun findTimeFormat(): TimeFormat

    fun saveListStyle(style: ListStyle)
    fun findListStyle(): ListStyle

    fun isVibrateEnabled(): Boolean
    fun saveVibrateEnabled(value: Boolean)

    fun isGroupingEnabled(): Boolean
    fun saveGroupingEnabled(value: Boolean)

    fun saveAutomaticSyncEnabled(value: Boolean)
    fun isAutoSyncEnabled(): Boolean

    fun saveLanguage(language: Language)
    fun findLanguage(): Language
}
