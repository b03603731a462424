/*
 * Singleton listing the unit-of-account codes CLF, XDR and MXV, with a membership test and an
 * ordinal-sorted list; Currency leaves these codes out of its values.
 */
package net.torvitec.exchanger.domain.model.category;

import kotlin.collections.SetsKt;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import net.torvitec.exchanger.domain.model.code.Code;

public final class UnitOfAccount {

    public static final UnitOfAccount INSTANCE = new UnitOfAccount();
    private static final LinkedHashSet<Code> set = SetsKt.linkedSetOf(Code.CLF, Code.XDR, Code.MXV);
    private static final List<Code> list = CollectionsKt.sorted(CollectionsKt.toList(set));

    private UnitOfAccount() {
    }

    public final boolean isUnitOfAccount(Code code) {
        // A null code throws NullPointerException here rather than returning false.
        code.getClass();
        return set.contains(code);
    }

    public final List<Code> values() {
        return list;
    }
}
