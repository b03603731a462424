/*
 * Stores and reads app settings in Android SharedPreferences by turning domain values into
 * primitive entries. Codes and enums are stored by name, code lists as comma-joined names, code
 * pairs as two names joined by an underscore, instants as epoch milliseconds and BigDecimals as
 * their string form. The query-based finders return the query's default when the key is absent,
 * and for codes and pairs also when a stored name is not recognized. The key-only finders return
 * null instead. Every write goes through the androidx edit block, so each call applies one batch
 * of changes.
 */
package net.torvitec.exchanger.infrastructure.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import java.math.BigDecimal
import java.time.Instant
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.system.repository.BigDecimalQuery
import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodeListQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodeQuery
import net.torvitec.exchanger.infrastructure.system.repository.EnumQuery
import net.torvitec.exchanger.infrastructure.system.repository.InstantQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

/**
 * Every method delegates to the injected preferences, and nothing is cached here, so entries
 * written elsewhere to the same file are seen at once.
 */
class AndroidPreferencesRepository(private val preferences: SharedPreferences) : PreferencesRepository {

    override fun findBigDecimal(query: BigDecimalQuery): BigDecimal =
        if (preferences.contains(query.key)) {
            // Reads back the string that save writes for a BigDecimal: a stored "1.25" becomes
            // 1.25 with scale 2.
            preferences.getString(query.key, null)!!.toBigDecimal()
        } else {
            query.default
        }

    override fun findBoolean(query: BooleanQuery): Boolean =
        preferences.getBoolean(query.key, query.default)

    override fun findCode(query: CodeQuery): Code {
        // A missing key yields the empty string, which toCode maps to null, so the default is
        // returned.
        val name = preferences.getString(query.key, "")
        return name?.toCode() ?: query.default
    }

    override fun findCodeList(query: CodeListQuery): List<Code> {
        val value = preferences.getString(query.key, null) ?: return query.default
        // Unknown or blank names are dropped rather than causing a fallback. An empty list saved
        // as "" splits into one blank token and reads back as an empty list, not the default.
        return value.split(",").map { it.toCode() }.filterNotNull()
    }

    override fun findCodePair(query: CodePairQuery): CodePair {
        // Because of the empty-string fallback, a missing key still reaches the split and is then
        // rejected by the size check.
        val value = preferences.getString(query.key, "") ?: return query.default
        val tokens = value.split("_")
        // A value like "A_B" gives two tokens, while a name that itself contains an underscore
        // gives more tokens and yields the default.
        if (tokens.size != 2) return query.default

        val baseCode = tokens[0].toCode()
        val quoteCode = tokens[1].toCode()

        return if (baseCode != null && quoteCode != null) CodePair(baseCode, quoteCode) else query.default
    }

    override fun <T : Enum<T>> findEnum(query: EnumQuery<T>): T? {
        // A missing key passes the empty string, not null, to the resolver, which alone decides
        // the result.
        val name = preferences.getString(query.key, "")
        return query.resolver(name)
    }

    override fun findInstant(query: InstantQuery): Instant =
        if (preferences.contains(query.key)) {
            // Times are kept as epoch milliseconds, so any sub-millisecond part is lost on the
            // round trip.
            Instant.ofEpochMilli(preferences.getLong(query.key, query.default.toEpochMilli()))
        } else {
            query.default
        }

    /**
     * The contains check lets callers tell a stored 0 apart from a missing entry.
     */
    override fun findInt(key: String): Int? = if (preferences.contains(key)) {
        preferences.getInt(key, 0)
    } else {
        null
    }

    override fun findInstant(key: String): Instant? = if (preferences.contains(key)) {
        Instant.ofEpochMilli(preferences.getLong(key, 0))
    } else {
        null
    }

    override fun findString(key: String): String? =
        preferences.getString(key, null)

    override fun findStringSet(key: String): Set<String>? =
        preferences.getStringSet(key, null)

    override fun isEmpty(): Boolean =
        preferences.all.isEmpty()

    override fun keys() =
        preferences.all.keys

    override fun remove(key: String) {
        // The edit block applies the change after the lambda runs, and reads from this same
        // instance see it immediately.
        preferences.edit {
            remove(key)
        }
    }

    override fun remove(keys: Iterable<String>) {
        // All removals share one editor, so they are applied as a single batch.
        preferences.edit {
            keys.forEach {
                remove(it)
            }
        }
    }

    override fun clear() {
        preferences.edit {
            clear()
        }
    }

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun save(pairs: Iterable<Pair<String, Any?>>) =
        preferences.edit {
            pairs.forEach {
                // The runtime type picks the setter, and Instant and BigDecimal use the same
                // encodings the matching finders read back. A null or unsupported value throws
                // before the batch is applied, so none of it is written.
                when (val value = it.second) {
                    is Boolean -> putBoolean(it.first, value)
                    is Int -> putInt(it.first, value)
                    is Long -> putLong(it.first, value)
                    is String -> putString(it.first, value)
                    is Set<*> -> @Suppress("UNCHECKED_CAST") putStringSet(it.first, value as Set<String>)
                    is Instant -> putLong(it.first, value.toEpochMilli())
                    is BigDecimal -> putString(it.first, value.toString())
                    else -> throw IllegalArgumentException()
                }
            }
        }

    override fun saveBoolean(key: String, value: Boolean) =
        preferences.edit {
            putBoolean(key, value)
        }

    override fun saveCode(key: String, value: Code) {
        preferences.edit {
            putString(key, value.name)
        }
    }

    override fun saveCodeList(key: String, value: List<Code>) {
        // Two codes A and B become "A,B", and findCodeList splits on the same comma.
        val serialized = value.joinToString(",") { it.name }
        preferences.edit {
            putString(key, serialized)
        }
    }

    override fun saveCodePair(key: String, value: CodePair) {
        preferences.edit {
            // This format must match the underscore split in findCodePair.
            putString(key, "${value.base.name}_${value.quote.name}")
        }
    }

    override fun <T : Enum<T>> saveEnum(key: String, value: T) =
        preferences.edit {
            // Stored by name so that an EnumQuery resolver can map it back to a constant.
            putString(key, value.name)
        }

    override fun saveInstant(key: String, value: Instant) =
        preferences.edit {
            putLong(key, value.toEpochMilli())
        }

    override fun saveInt(key: String, value: Int) =
        preferences.edit {
            putInt(key, value)
        }

    override fun saveString(key: String, value: String) =
        preferences.edit {
            putString(key, value)
        }

    override fun saveStringSet(key: String, value: Set<String>) =
        preferences.edit {
            putStringSet(key, value)
        }
}

// Resolves a stored code name; null when blank or not a known code.
private fun String?.toCode(): Code? =
    if (isNullOrEmpty()) {
        null
    } else {
        try {
            Code.valueOf(this)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
