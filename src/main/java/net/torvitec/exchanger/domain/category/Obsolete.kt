/*
 * Maps retired codes to the code that replaced them and the replacement year, and answers lookups
 * on that map. isObsolete and hasObsolete test keys only, so a target such as EUR is not obsolete,
 * and findReplacement gives null for codes absent from the map. values lists the retired codes
 * sorted rather than in map order.
 */
package net.torvitec.exchanger.domain.category

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.Code.*
import net.torvitec.exchanger.domain.code.CodePair

object Obsolete {

    /**
     * eur, usd and frf alias the constants used as targets below, while SLE is used directly.
     */
    private val eur = EUR

    private val usd = USD

    private val frf = FRF

    /**
     * A target can itself be retired: MCF maps to FRF, which maps to EUR. findReplacement takes
     * one step, so MCF gives FRF, and reaching EUR needs a second lookup.
     */
    private val replacements = linkedMapOf(
            ATS to ReplacementCode(code = eur, year = 2002),
            BEF to ReplacementCode(code = eur, year = 2002),
            CUC to ReplacementCode(code = usd, year = 2021),
            CYP to ReplacementCode(code = eur, year = 2008),
            DEM to ReplacementCode(code = eur, year = 2002),
            ECS to ReplacementCode(code = usd, year = 2000),
            EEK to ReplacementCode(code = eur, year = 2011),
            ESP to ReplacementCode(code = eur, year = 2002),
            FIM to ReplacementCode(code = eur, year = 2002),
            FRF to ReplacementCode(code = eur, year = 2002),
            GRD to ReplacementCode(code = eur, year = 2002),
            HRK to ReplacementCode(code = eur, year = 2023),
            IEP to ReplacementCode(code = eur, year = 2002),
            ITL to ReplacementCode(code = eur, year = 2002),
            LTL to ReplacementCode(code = eur, year = 2015),
            LUF to ReplacementCode(code = eur, year = 2002),
            LVL to ReplacementCode(code = eur, year = 2014),
            MCF to ReplacementCode(code = frf, year = 1995),
            MTL to ReplacementCode(code = eur, year = 2008),
            NLG to ReplacementCode(code = eur, year = 2002),
            PTE to ReplacementCode(code = eur, year = 2002),
            SIT to ReplacementCode(code = eur, year = 2007),
            SLL to ReplacementCode(code = SLE, year = 2022),
            SKK to ReplacementCode(code = eur, year = 2009),
            SML to ReplacementCode(code = eur, year = 2002),
            SVC to ReplacementCode(code = usd, year = 2001),
            VAL to ReplacementCode(code = eur, year = 2002),
    )

    private val list = replacements.keys.toList().sorted()

    fun isObsolete(code: Code) = replacements.containsKey(code)

    fun hasObsolete(pair: CodePair) = (pair.base in replacements) || (pair.quote in replacements)

    fun findReplacement(code: Code) = replacements[code]

    fun values() = list
}
