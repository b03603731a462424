/*
 * Singleton holding the fixed set of cryptocurrency codes, with a membership test and a list of
 * the same codes.
 */
package net.torvitec.exchanger.domain.model.category;

import kotlin.collections.SetsKt;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import net.torvitec.exchanger.domain.model.code.Code;

public final class Cryptocurrency {

    public static final Cryptocurrency INSTANCE = new Cryptocurrency();
    private static final LinkedHashSet<Code> set = SetsKt.linkedSetOf(Code.ADA, Code.BCH, Code.BNB, Code.BTC, Code.DASH, Code.DOGE, Code.DOT, Code.ETC, Code.ETH, Code.LINK, Code.LTC, Code.SOL, Code.TRX, Code.VET, Code.XEM, Code.XLM, Code.XMR, Code.XRP, Code.ZEC);
    /**
     * Enums sort by ordinal, so the list follows Code's declaration order, not the insertion order
     * above.
     */
    private static final List<Code> list = CollectionsKt.sorted(CollectionsKt.toList(set));

    private Cryptocurrency() {
    }

    public final boolean isCryptoCurrency(Code code) {
        // getClass() throws NullPointerException for a null code before the lookup.
        code.getClass();
        return set.contains(code);
    }

    public final List<Code> values() {
        return list;
    }
}
