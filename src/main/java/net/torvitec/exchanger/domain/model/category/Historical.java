/*
 * Singleton mapping codes that are no longer in use to a ReplacementCode built from a successor
 * Code and an integer. isHistorical tests the map's keys, findReplacement returns the mapped value
 * or null for other codes, and values lists the keys. The map and the list are filled once in the
 * static block.
 */
package net.torvitec.exchanger.domain.model.category;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.torvitec.exchanger.domain.model.code.Code;

public final class Historical {

    public static final Historical INSTANCE = new Historical();
    /**
     * mapCapacity(29) sizes the map for the 29 entries added below, so filling it causes no
     * rehash.
     */
    private static final LinkedHashMap<Code, ReplacementCode> replacements = new LinkedHashMap(MapsKt.mapCapacity(29));
    private static final List<Code> list;

    private Historical() {
    }

    public final ReplacementCode findReplacement(Code code) {
        code.getClass();
        // Only one step is resolved: MCF maps to FRF, which is itself historical, so reaching EUR
        // needs a second lookup on the returned code.
        return replacements.get(code);
    }

    public final boolean isHistorical(Code code) {
        code.getClass();
        return replacements.containsKey(code);
    }

    public final List<Code> values() {
        return list;
    }

    static {
        // This block runs after the field initializers above, so replacements already exists when
        // it is filled. list is built only after putAll, so it holds all 29 keys.
        Pair[] pairs = {new Pair(Code.ANG, new ReplacementCode(Code.XCG, 2025)), new Pair(Code.ATS, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.BEF, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.BGN, new ReplacementCode(Code.EUR, 2025)), new Pair(Code.CUC, new ReplacementCode(Code.USD, 2021)), new Pair(Code.CYP, new ReplacementCode(Code.EUR, 2008)), new Pair(Code.DEM, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.ECS, new ReplacementCode(Code.USD, 2000)), new Pair(Code.EEK, new ReplacementCode(Code.EUR, 2011)), new Pair(Code.ESP, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.FIM, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.FRF, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.GRD, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.HRK, new ReplacementCode(Code.EUR, 2023)), new Pair(Code.IEP, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.ITL, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.LTL, new ReplacementCode(Code.EUR, 2015)), new Pair(Code.LUF, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.LVL, new ReplacementCode(Code.EUR, 2014)), new Pair(Code.MCF, new ReplacementCode(Code.FRF, 1995)), new Pair(Code.MTL, new ReplacementCode(Code.EUR, 2008)), new Pair(Code.NLG, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.PTE, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.SIT, new ReplacementCode(Code.EUR, 2007)), new Pair(Code.SLL, new ReplacementCode(Code.SLE, 2022)), new Pair(Code.SKK, new ReplacementCode(Code.EUR, 2009)), new Pair(Code.SML, new ReplacementCode(Code.EUR, 2002)), new Pair(Code.SVC, new ReplacementCode(Code.USD, 2001)), new Pair(Code.VAL, new ReplacementCode(Code.EUR, 2002))};
        MapsKt.putAll(replacements, pairs);
        Set<Code> keys = replacements.keySet();
        keys.getClass();
        // Sorted by Code ordinal, not by the order in which the pairs are listed.
        list = CollectionsKt.sorted(CollectionsKt.toList(keys));
    }
}
