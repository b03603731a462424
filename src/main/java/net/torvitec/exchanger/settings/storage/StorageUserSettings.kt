/*
 * Reads and writes the user's display and behaviour preferences through a Storage key-value store.
 * Each find method reads one key and falls back to a default when the key is absent or the stored
 * enum name matches no constant. Each save method writes the same key. Enum reads go through
 * valueOfOrNull, so a bad stored name never throws. Each find and save pair shares one key string,
 * so changing the key on only one side loses the saved value.
 */
package net.torvitec.exchanger.settings.storage

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.constant.Language
import net.torvitec.exchanger.constant.ListStyle
import net.torvitec.exchanger.constant.ThemeType
import net.torvitec.exchanger.constant.TimeFormat
import net.torvitec.exchanger.settings.UserSettings

/**
 * Preferences live in Storage under fixed "preference.*" keys. Enums are saved by constant name,
 * so renaming a constant makes an earlier saved value read back as the default.
 */
class StorageUserSettings(private val storage: Storage) : UserSettings {
    /**
     * An unreadable or empty stored name gives the AppConfig default.
     */
    override fun findThemeType() = storage.findString("preference.theme")?.let { valueOfOrNull<ThemeType>(it) } ?: AppConfig.defaultThemeType

    /**
     * Same lookup as findThemeType, so an unknown language name such as one left by a removed
     * constant reads back as AppConfig.defaultLanguage.
     */
    override fun findLanguage() = storage.findString("preference.language")?.let { valueOfOrNull<Language>(it) } ?: AppConfig.defaultLanguage

    override fun findListStyle() = storage.findString("preference.list.style")?.let { valueOfOrNull<ListStyle>(it) } ?: AppConfig.defaultListStyle

    override fun findTimeFormat() = storage.findString("preference.time.format")?. let { valueOfOrNull<TimeFormat>(it) } ?: AppConfig.defaultTimeFormat

    /**
     * A missing boolean key falls back to the default fields at the end of the class, so with
     * nothing stored this returns true.
     */
    override fun isGroupingEnabled() = storage.findBoolean("preference.grouping") ?: DefaultGroupingEnabled

    override fun isAutoSyncEnabled() = storage.findBoolean("preference.automatic.sync") ?: DefaultAutomaticSyncEnabled

    override fun isVibrateEnabled() = storage.findBoolean("preference.vibrate") ?: DefaultVibrateEnabled

    /**
     * Stores the constant name, the form that valueOfOrNull parses back with enumValueOf; the
     * other enum saves follow the same pattern.
     */
    override fun saveThemeType(themeType: ThemeType) = storage.saveString("preference.theme", themeType.name)

    override fun saveLanguage(language: Language) = storage.saveString("preference.language", language.name)

    override fun saveListStyle(style: ListStyle) = storage.saveString("preference.list.style", style.name)

    override fun saveTimeFormat(format: TimeFormat) = storage.saveString("preference.time.format", format.name)

    override fun saveGroupingEnabled(value: Boolean) = storage.saveBoolean("preference.grouping", value)

    override fun saveAutomaticSyncEnabled(value: Boolean) = storage.saveBoolean("preference.automatic.sync", value)

    override fun saveVibrateEnabled(value: Boolean) = storage.saveBoolean("preference.vibrate", value)

    // Empty or unknown stored names yield null
    private inline fun <reified T : Enum<T>> valueOfOrNull(value: String): T? =
            if (value.isEmpty()) null else try { enumValueOf<T>(value) } catch (e: IllegalArgumentException) { null }

    /**
     * These are instance properties, not constants, so each StorageUserSettings object holds its
     * own defaults.
     */
    val DefaultVibrateEnabled = false

    val DefaultGroupingEnabled = true

    val DefaultAutomaticSyncEnabled = true
}
