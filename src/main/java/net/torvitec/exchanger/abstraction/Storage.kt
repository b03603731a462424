/*
 * Declares a key-value store for app settings. Lookups that take a query object return non-null
 * values, and the query carries the default. Bare-key lookups mostly return nullable values, while
 * findStringSet and the defaulted findInstant do not.
 */
package net.torvitec.exchanger.abstraction

import java.math.BigDecimal

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair

import org.joda.time.Instant

interface Storage {
    fun findBoolean(query: BooleanQuery): Boolean
    fun findCode(query: CodeQuery): Code
    fun findBigDecimal(query: BigDecimalQuery): BigDecimal
    fun findCodeList(query: CodeListQuery): List<Code>
    fun findCodePair(query: CodePairQuery): CodePair
    /**
     * Enum lookups get a resolver from EnumQuery instead of a default value.
     */
    fun <T : Enum<T>> findEnum(query: EnumQuery<T>): T

    fun findInt(key: String): Int?
    fun findBoolean(key: String): Boolean?
    fun findBigDecimal(key: String): BigDecimal?
    fun findString(key: String): String?
    fun findStringSet(key: String): Set<String>
    fun findInstant(key: String): Instant?
    fun findInstant(key: String, default: Instant): Instant

    fun contains(key: String): Boolean

    /**
     * Values are typed Any, so the implementation decides which types it accepts.
     */
    fun save(values: Iterable<Pair<String, Any>>)
    fun saveBoolean(key: String, value: Boolean)
    fun saveCode(key: String, value: Code)
    fun saveCodeList(key: String, value: List<Code>)
    fun saveCodePair(key: String, value: CodePair)
    fun <T : Enum<T>> saveEnum(key: String, value: T)
    fun saveInt(key: String, value: Int)
    fun saveString(key: String, value: String)
    fun saveStringSet(key: String, value: Set<String>)
    fun saveInstant(key: String, value: Instant)

    fun remove(key: String)
    /**
     * Removes every key in the iterable.
     */
    fun remove(keys: Iterable<String>)
}
