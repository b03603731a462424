/*
 * Declares a key-value settings store keyed by strings, with typed find and save pairs for
 * strings, booleans, enums, string sets, ints, codes, code pairs, code lists and instants, plus
 * contains and remove for any key. Some reads take a plain key and others a query object, and most
 * reads return a nullable result.
 */
package net.torvitec.exchanger.application.repository

import java.math.BigDecimal
import java.time.Instant

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

interface PreferencesRepository {
    fun findString(key: String): String?
    fun saveString(key: String, value: String)
    /**
     * Returns a non-null Boolean, unlike the nullable reads, so a lookup always yields a value.
     */
    fun findBoolean(query: BooleanQuery): Boolean
    fun saveBoolean(key: String, value: Boolean)
    fun <T : Enum<T>> findEnum(query: EnumQuery<T>): T?
    fun <T : Enum<T>> saveEnum(key: String, value: T)
    fun findStringSet(key: String): Set<String>?
    fun saveStringSet(key: String, values: Set<String>)
    /**
     * Writes several entries in one call; the star-projected value type accepts values of any
     * kind.
     */
    fun save(values: Iterable<Pair<String, *>>)
    fun findInt(key: String): Int?
    fun saveInt(key: String, value: Int)
    fun findBigDecimal(query: BigDecimalQuery): BigDecimal?
    fun findCode(query: CodeQuery): Code?
    fun saveCode(key: String, code: Code)
    fun findCodePair(query: CodePairQuery): CodePair?
    fun saveCodePair(key: String, codePair: CodePair)
    /**
     * Returns a non-null list, so an absent entry never surfaces as null here.
     */
    fun findCodeList(query: CodeListQuery): List<Code>
    fun saveCodeList(key: String, codes: List<Code>)
    fun findInstant(query: InstantQuery): Instant?
    fun findInstant(key: String): Instant?
    fun saveInstant(key: String, instant: Instant)
    fun contains(key: String): Boolean
    fun remove(key: String)
    fun remove(keys: Iterable<String>)
}
