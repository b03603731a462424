/*
 * Records withdrawn codes, each mapped to the code that replaced it and the year of the change.
 * Only the map keys feed the checks: isObsolete tests one code, hasObsolete tests both sides of a
 * pair, and values() lists the keys in Code declaration order.
 */
package net.torvitec.exchanger.domain.entity.category

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.Code.*
import net.torvitec.exchanger.domain.entity.code.CodePair

object Obsolete {
    /**
     * Each entry points one step only: MCF maps to FRF, which is itself a key here, so following a
     * replacement can land on another obsolete code.
     */
    private val replacements = linkedMapOf(
            ATS to ReplacementCode(code = EUR, year = 2002),
            BEF to ReplacementCode(code = EUR, year = 2002),
            CUC to ReplacementCode(code = USD, year = 2021), //	Cuban Convertible peso
            CYP to ReplacementCode(code = EUR, year = 2008),
            DEM to ReplacementCode(code = EUR, year = 2002),
            ECS to ReplacementCode(code = USD, year = 2000), //	Ecuador Sucre
            EEK to ReplacementCode(code = EUR, year = 2011),
            ESP to ReplacementCode(code = EUR, year = 2002),
            FIM to ReplacementCode(code = EUR, year = 2002),
            FRF to ReplacementCode(code = EUR, year = 2002),
            GRD to ReplacementCode(code = EUR, year = 2002),
            HRK to ReplacementCode(code = EUR, year = 2023),
            IEP to ReplacementCode(code = EUR, year = 2002),
            ITL to ReplacementCode(code = EUR, year = 2002),
            LTL to ReplacementCode(code = EUR, year = 2015),
            LUF to ReplacementCode(code = EUR, year = 2002),
            LVL to ReplacementCode(code = EUR, year = 2014),
            MCF to ReplacementCode(code = FRF, year = 1995), //	Monegasque Franc
            MTL to ReplacementCode(code = EUR, year = 2008),
            NLG to ReplacementCode(code = EUR, year = 2002),
            PTE to ReplacementCode(code = EUR, year = 2002),
            SIT to ReplacementCode(code = EUR, year = 2007),
            SLL to ReplacementCode(code = SLE, year = 2022),
            SKK to ReplacementCode(code = EUR, year = 2009),
            SML to ReplacementCode(code = EUR, year = 2002),
            SVC to ReplacementCode(code = USD, year = 2001), //	El Salvador Colon
            VAL to ReplacementCode(code = EUR, year = 2002)
    )

    /**
     * Sorted by enum ordinal, not by the map's insertion order.
     */
    private val list = replacements.keys.toList().sorted()

    fun isObsolete(code: Code) = replacements.containsKey(code)

    /**
     * True if either side is obsolete; for a pair with base DEM and quote USD, the base alone
     * makes it true.
     */
    fun hasObsolete(pair: CodePair) = replacements.containsKey(pair.base) || replacements.containsKey(pair.quote)

    fun values() = list
}
