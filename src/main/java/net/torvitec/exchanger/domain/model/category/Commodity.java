/*
 * Singleton grouping commodity codes into ounce, gram and other sets, merged into one set for
 * membership checks and a sorted list. The sets are built at class load and not changed
 * afterwards; each check throws NullPointerException on a null argument through getClass().
 */
package net.torvitec.exchanger.domain.model.category;

import kotlin.collections.SetsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;

public final class Commodity {

    public static final Commodity INSTANCE = new Commodity();
    private static final LinkedHashSet<Code> ounceCommodities = SetsKt.linkedSetOf(Code.XAG, Code.XAU, Code.XPD, Code.XPT);
    private static final LinkedHashSet<Code> gramCommodities = SetsKt.linkedSetOf(Code.XAGG, Code.XAUG, Code.XPDG, Code.XPTG);
    private static final LinkedHashSet<Code> otherCommodities = SetsKt.linkedSetOf(Code.XCP, Code.XBZ, Code.XCL);
    /**
     * plus keeps insertion order, so allCommodities holds the ounce codes, then the gram codes,
     * then the others.
     */
    private static final Set<Code> allCommodities = SetsKt.plus(SetsKt.plus(ounceCommodities, gramCommodities), otherCommodities);
    /**
     * Enums sort by ordinal, so this list follows Code's declaration order rather than the
     * grouping above.
     */
    private static final List<Code> list = CollectionsKt.sorted(CollectionsKt.toList(allCommodities));

    private Commodity() {
    }

    public final boolean hasCommodity(CodePair pair) {
        pair.getClass();
        // True when either side is a commodity; for example, a pair with base XAU and quote USD
        // gives true through the base.
        return allCommodities.contains(pair.getBase()) || allCommodities.contains(pair.getQuote());
    }

    public final boolean isCommodity(Code code) {
        code.getClass();
        return allCommodities.contains(code);
    }

    public final List<Code> values() {
        return list;
    }
}
