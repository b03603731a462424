/*
 * Implements Storage on top of Android SharedPreferences. Reads take either a bare key and return
 * null when it is absent, or a query object carrying a key and a default that is returned when the
 * value is absent or can't be parsed. Codes, code pairs and code lists are stored as strings of
 * enum names, Instants as epoch milliseconds and BigDecimals as their text. Each save format is
 * the one its matching find method parses back. Every write goes through an editor and apply();
 * batch save and remove put all their keys through a single editor.
 */
package net.torvitec.exchanger.infrastructure

import android.content.SharedPreferences

import java.math.BigDecimal

import net.torvitec.exchanger.abstraction.BigDecimalQuery
import net.torvitec.exchanger.abstraction.BooleanQuery
import net.torvitec.exchanger.abstraction.CodeListQuery
import net.torvitec.exchanger.abstraction.CodePairQuery
import net.torvitec.exchanger.abstraction.CodeQuery
import net.torvitec.exchanger.abstraction.EnumQuery
import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair

import org.joda.time.Instant

class PreferencesStorage(private val preferences: SharedPreferences) : Storage {

    // Empty, missing or unknown names yield null
    private fun parseCode(value: String?): Code? {
        // The early return keeps Code.valueOf from being called on an absent value.
        if (value == null || value.isEmpty()) return null
        return try {
            Code.valueOf(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun findCode(query: CodeQuery): Code =
            parseCode(preferences.getString(query.key, "")) ?: query.default

    override fun findCodeList(query: CodeListQuery): List<Code> {
        // Only an absent key falls back to the default; names in a stored list that aren't Code
        // constants are dropped, so a list of three names with one unknown yields two codes.
        val list = preferences.getString(query.key, null) ?: return query.default
        return list.split(",").mapNotNull { parseCode(it) }
    }

    override fun findCodePair(query: CodePairQuery): CodePair {
        val string = preferences.getString(query.key, "") ?: return query.default
        val pair = string.split("_")
        // Text with no underscore, or with more than one, can't form a pair.
        if (pair.size != 2) return query.default

        // If either half fails to parse, the whole default pair is returned rather than a partial
        // one.
        return CodePair(
                parseCode(pair[0]) ?: return query.default,
                parseCode(pair[1]) ?: return query.default
        )
    }

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun findBoolean(query: BooleanQuery): Boolean =
            preferences.getBoolean(query.key, query.default)

    /**
     * The resolver receives the stored text and decides for itself what an unknown or missing name
     * becomes.
     */
    override fun <T : Enum<T>> findEnum(query: EnumQuery<T>): T =
            query.resolver.invoke(preferences.getString(query.key, "") ?: "")

    /**
     * The contains check tells an absent key apart from a stored 0, which getInt alone can't do.
     */
    override fun findInt(key: String): Int? = when {
        preferences.contains(key) -> preferences.getInt(key, 0)
        else -> null
    }

    override fun findBoolean(key: String): Boolean? = when {
        preferences.contains(key) -> preferences.getBoolean(key, false)
        else -> null
    }

    override fun findBigDecimal(key: String): BigDecimal? =
            preferences.getString(key, null)?.let { BigDecimal(it) }

    override fun findString(key: String): String? =
            preferences.getString(key, null)

    override fun findStringSet(key: String): Set<String> =
            preferences.getStringSet(key, null) ?: emptySet()

    override fun findInstant(key: String): Instant? = when {
        // Checking contains first lets the method return null for an absent key rather than an
        // Instant built from getLong's default of 0.
        preferences.contains(key) -> Instant(preferences.getLong(key, 0))
        else -> null
    }

    override fun findInstant(key: String, default: Instant): Instant = when {
        preferences.contains(key) -> Instant(preferences.getLong(key, default.millis))
        else -> default
    }

    /**
     * The query default applies only when the key is absent; a stored value is parsed as
     * BigDecimal text, the form that save writes.
     */
    override fun findBigDecimal(query: BigDecimalQuery) = when {
        preferences.contains(query.key) -> BigDecimal(preferences.getString(query.key, null))
        else -> query.default
    }

    override fun saveBoolean(key: String, value: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun saveCode(key: String, value: Code) {
        preferences.edit().putString(key, value.name).apply()
    }

    override fun saveCodePair(key: String, value: CodePair) {
        // Written as base name, underscore, quote name, which findCodePair splits back into two
        // parts.
        preferences.edit().putString(key, value.base.name + "_" + value.quote.name).apply()
    }

    override fun saveCodeList(key: String, value: List<Code>) {
        // Names are joined with commas, which findCodeList splits back into codes.
        preferences.edit().putString(key, value.joinToString(",", transform = { p -> p.name })).apply()
    }

    override fun <T : Enum<T>> saveEnum(key: String, value: T) {
        preferences.edit().putString(key, value.name).apply()
    }

    override fun saveInstant(key: String, value: Instant) {
        preferences.edit().putLong(key, value.millis).apply()
    }

    override fun saveInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun saveStringSet(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).apply()
    }

    /**
     * Each value is put according to its runtime type. Instants are stored as millis and
     * BigDecimals as text, so findInstant and findBigDecimal can read them back.
     */
    override fun save(pairs: Iterable<Pair<String, Any>>) {
        with(preferences.edit()) {
            pairs.forEach { (key, value) ->
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    is Set<*> -> putStringSet(key, value as Set<String>)
                    is Instant -> putLong(key, value.millis)
                    is BigDecimal -> putString(key, value.toString())
                    else -> throw IllegalArgumentException()
                }
            }
            // A single apply commits every pair together. An unsupported value type throws before
            // this point, so none of the batch is written.
            apply()
        }
    }

    override fun remove(keys: Iterable<String>) {
        with(preferences.edit()) {
            // All removals go through one editor, so they are committed together.
            keys.forEach { key -> remove(key) }
            apply()
        }
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
