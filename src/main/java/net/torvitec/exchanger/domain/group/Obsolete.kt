/*
 * Maps retired currency codes to the code that replaced them and the year of that replacement. It
 * also answers whether a code, or either side of a pair, is retired, all by plain lookups in one
 * fixed table.
 */
package net.torvitec.exchanger.domain.group

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

object Obsolete {

    /**
     * MCF maps to FRF, which is itself retired, so findReplacement(MCF) yields FRF rather than
     * EUR; reaching EUR takes a second call on FRF.
     */
    private val replacements = linkedMapOf(
            Code.ATS to ReplacementCode(Code.EUR, 2002),
            Code.BEF to ReplacementCode(Code.EUR, 2002),
            Code.CYP to ReplacementCode(Code.EUR, 2008),
            Code.DEM to ReplacementCode(Code.EUR, 2002),
            Code.ECS to ReplacementCode(Code.USD, 2000),
            Code.EEK to ReplacementCode(Code.EUR, 2011),
            Code.ESP to ReplacementCode(Code.EUR, 2002),
            Code.FIM to ReplacementCode(Code.EUR, 2002),
            Code.FRF to ReplacementCode(Code.EUR, 2002),
            Code.GRD to ReplacementCode(Code.EUR, 2002),
            Code.IEP to ReplacementCode(Code.EUR, 2002),
            Code.ITL to ReplacementCode(Code.EUR, 2002),
            Code.LTL to ReplacementCode(Code.EUR, 2015),
            Code.LUF to ReplacementCode(Code.EUR, 2002),
            Code.LVL to ReplacementCode(Code.EUR, 2014),
            Code.MCF to ReplacementCode(Code.FRF, 1995),
            Code.MTL to ReplacementCode(Code.EUR, 2008),
            Code.NLG to ReplacementCode(Code.EUR, 2002),
            Code.PTE to ReplacementCode(Code.EUR, 2002),
            Code.SIT to ReplacementCode(Code.EUR, 2007),
            Code.SKK to ReplacementCode(Code.EUR, 2009),
            Code.SML to ReplacementCode(Code.EUR, 2002),
            Code.SVC to ReplacementCode(Code.USD, 2001),
            Code.VAL to ReplacementCode(Code.EUR, 2002))

    fun isObsolete(code: Code) = code in replacements

    /**
     * DEM/USD returns true through its base alone.
     */
    fun hasObsolete(pair: CodePair) = pair.base in replacements || pair.quote in replacements

    /**
     * Returns null for any code outside the table, including current ones such as EUR.
     */
    fun findReplacement(code: Code): ReplacementCode? = replacements[code]

}
