/*
 * Synchronous key-value preferences API: inspect and remove keys, read typed values either by raw
 * key or through query objects, and write typed values by key, singly or as a batch of pairs.
 */
package net.torvitec.exchanger.infrastructure.system.repository;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;

public interface PreferencesRepository {

    public boolean contains(String key);

    public boolean isEmpty();

    public Set<String> keys();

    public void clear();

    public void remove(String key);

    public void remove(Iterable<String> keys);

    /**
     * Booleans, BigDecimals, enums and code types are read through query types rather than a bare
     * key; Instant has both forms.
     */
    public boolean findBoolean(BooleanQuery query);

    public Instant findInstant(InstantQuery query);

    public Instant findInstant(String key);

    public BigDecimal findBigDecimal(BigDecimalQuery query);

    public <T extends Enum<T>> T findEnum(EnumQuery<T> query);

    public Code findCode(CodeQuery query);

    public List<Code> findCodeList(CodeListQuery query);

    public CodePair findCodePair(CodePairQuery query);

    public String findString(String key);

    /**
     * Returns a boxed Integer, while saveInt takes a primitive int.
     */
    public Integer findInt(String key);

    public Set<String> findStringSet(String key);

    public void saveBoolean(String key, boolean value);

    public void saveInstant(String key, Instant value);

    public <T extends Enum<T>> void saveEnum(String key, T value);

    public void saveCode(String key, Code code);

    public void saveCodeList(String key, List<? extends Code> list);

    public void saveCodePair(String key, CodePair value);

    public void saveString(String key, String value);

    public void saveInt(String key, int value);

    public void saveStringSet(String key, Set<String> values);

    /**
     * Batch write of key-value pairs whose value type is unconstrained here; the typed save
     * methods above cover single writes.
     */
    public void save(Iterable<? extends Pair<String, ?>> iterable);
}
