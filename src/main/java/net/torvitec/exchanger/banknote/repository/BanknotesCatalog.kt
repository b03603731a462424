/*
 * Supplies a fixed, hard-coded catalog of Banknotes groups for the repository layer. Each group
 * pairs a Code with a list of Banknote values, and each Banknote is built from that same Code plus
 * an Int and a Double. The catalog is exposed as a plain function value, so callers get the data
 * by invoking the object rather than through a lookup or loader. No input, I/O or shared mutable
 * state is involved: the whole result comes from the literal list in invoke.
 */
package net.torvitec.exchanger.banknote.repository

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.banknote.domain.Banknote
import net.torvitec.exchanger.banknote.domain.Banknotes

/**
 * Implementing the function type () -> List<Banknotes> lets this object be passed wherever a
 * catalog supplier of that shape is expected, so it can be swapped for another lambda or object
 * with the same signature. It can also be called directly as BanknotesCatalog(). Being internal,
 * it is visible only inside its own module.
 */
internal object BanknotesCatalog : () -> List<Banknotes> {
    /**
     * Nothing is cached, so each call runs listOf again and allocates new Banknotes and Banknote
     * instances; two calls return equal but separate lists. The returned List is read-only through
     * its type. The Double amounts are not all whole numbers: BHD and KWD use 0.5 and 0.25, and
     * TJS goes down to 0.01. Comparing these values with == or using them as map keys therefore
     * depends on exact Double equality.
     */
    override fun invoke(): List<Banknotes> {
        // Entry order is the literal order written below and is not sorted by code: ANG appears
        // before AMD, SGD before SEK, and a second run starting with ATS follows ZMW. Code that
        // needs a particular group should search by code rather than rely on position or
        // alphabetical order. Lookups such as first { it.code == x } return whichever matching
        // group appears earliest.
        return listOf(
            Banknotes(
                code = Code.AED,
                all = listOf(
                    Banknote(Code.AED, 2015, 5.0),
                    Banknote(Code.AED, 2015, 10.0),
                    Banknote(Code.AED, 2015, 20.0),
                    Banknote(Code.AED, 2014, 50.0),
                    Banknote(Code.AED, 2014, 100.0),
                    Banknote(Code.AED, 2015, 200.0),
                    Banknote(Code.AED, 2015, 500.0),
                    Banknote(Code.AED, 2015, 1000.0),
                )
            ),
            Banknotes(
                code = Code.AFN,
                all = listOf(
                    Banknote(Code.AFN, 2016, 100.0),
                    Banknote(Code.AFN, 2012, 500.0),
                    Banknote(Code.AFN, 2012, 1000.0),
                )
            ),
            Banknotes(
                code = Code.ALL,
                all = listOf(
                    Banknote(Code.ALL, 2012, 200.0),
                    Banknote(Code.ALL, 2007, 500.0),
                    Banknote(Code.ALL, 2011, 1000.0),
                    Banknote(Code.ALL, 2012, 2000.0),
                    Banknote(Code.ALL, 2013, 5000.0),
                )
            ),
            Banknotes(
                code = Code.ANG,
                all = listOf(
                    Banknote(Code.ANG, 2016, 10.0),
                    Banknote(Code.ANG, 2016, 25.0),
                    Banknote(Code.ANG, 2016, 50.0),
                    Banknote(Code.ANG, 2016, 100.0),
                )
            ),
            Banknotes(
                code = Code.AMD,
                all = listOf(
                    Banknote(Code.AMD, 2015, 1000.0),
                    Banknote(Code.AMD, 2011, 5000.0),
                    Banknote(Code.AMD, 2012, 10000.0),
                    Banknote(Code.AMD, 2012, 20000.0),
                )
            ),
            Banknotes(
                code = Code.AOA,
                all = listOf(
                    Banknote(Code.AOA, 2012, 50.0),
                    Banknote(Code.AOA, 2012, 100.0),
                    Banknote(Code.AOA, 2012, 200.0),
                    Banknote(Code.AOA, 2012, 500.0),
                    Banknote(Code.AOA, 2012, 1000.0),
                    Banknote(Code.AOA, 2012, 2000.0),
                    Banknote(Code.AOA, 2012, 5000.0),
                )
            ),
            Banknotes(
                code = Code.ARS,
                all = listOf(
                    Banknote(Code.ARS, 2015, 5.0),
                    Banknote(Code.ARS, 2016, 10.0),
                    Banknote(Code.ARS, 2017, 20.0),
                    Banknote(Code.ARS, 2015, 50.0),
                    Banknote(Code.ARS, 2017, 100.0),
                    Banknote(Code.ARS, 2016, 200.0),
                    Banknote(Code.ARS, 2016, 500.0),
                    Banknote(Code.ARS, 2017, 1000.0),
                )
            ),
            Banknotes(
                code = Code.AUD,
                all = listOf(
                    Banknote(Code.AUD, 2016, 5.0),
                    Banknote(Code.AUD, 2013, 10.0),
                    Banknote(Code.AUD, 2013, 20.0),
                    Banknote(Code.AUD, 2013, 50.0),
                    Banknote(Code.AUD, 2013, 100.0),
                )
            ),
            Banknotes(
                code = Code.AWG,
                all = listOf(
                    Banknote(Code.AWG, 2012, 10.0),
                    Banknote(Code.AWG, 2012, 25.0),
                    Banknote(Code.AWG, 2012, 50.0),
                    Banknote(Code.AWG, 2012, 100.0),
                    Banknote(Code.AWG, 2003, 500.0),
                )
            ),
            Banknotes(
                code = Code.AZN,
                all = listOf(
                    Banknote(Code.AZN, 2017, 1.0),
                    Banknote(Code.AZN, 2017, 5.0),
                    Banknote(Code.AZN, 2005, 10.0),
                    Banknote(Code.AZN, 2005, 20.0),
                    Banknote(Code.AZN, 2005, 50.0),
                    Banknote(Code.AZN, 2013, 100.0),
                    Banknote(Code.AZN, 2018, 200.0),
                )
            ),
            Banknotes(
                code = Code.BAM,
                all = listOf(
                    Banknote(Code.BAM, 2012, 10.0),
                    Banknote(Code.BAM, 2012, 20.0),
                    Banknote(Code.BAM, 2012, 50.0),
                    Banknote(Code.BAM, 2012, 100.0),
                    Banknote(Code.BAM, 2002, 200.0),
                )
            ),
            Banknotes(
                code = Code.BBD,
                all = listOf(
                    Banknote(Code.BBD, 2013, 2.0),
                    Banknote(Code.BBD, 2013, 5.0),
                    Banknote(Code.BBD, 2013, 10.0),
                    Banknote(Code.BBD, 2013, 20.0),
                    Banknote(Code.BBD, 2013, 50.0),
                    Banknote(Code.BBD, 2013, 100.0),
                )
            ),
            Banknotes(
                code = Code.BDT,
                all = listOf(
                    Banknote(Code.BDT, 2015, 2.0),
                    Banknote(Code.BDT, 2012, 5.0),
                    Banknote(Code.BDT, 2015, 10.0),
                    Banknote(Code.BDT, 2012, 20.0),
                    Banknote(Code.BDT, 2015, 50.0),
                    Banknote(Code.BDT, 2015, 100.0),
                    Banknote(Code.BDT, 2016, 500.0),
                    Banknote(Code.BDT, 2016, 1000.0),
                )
            ),
            Banknotes(
                code = Code.BGN,
                all = listOf(
                    Banknote(Code.BGN, 1999, 1.0),
                    Banknote(Code.BGN, 2005, 2.0),
                    Banknote(Code.BGN, 2009, 5.0),
                    Banknote(Code.BGN, 2008, 10.0),
                    Banknote(Code.BGN, 2007, 20.0),
                    Banknote(Code.BGN, 2006, 50.0),
                    Banknote(Code.BGN, 2003, 100.0),
                )
            ),
            Banknotes(
                code = Code.BHD,
                all = listOf(
                    Banknote(Code.BHD, 2016, 0.5),
                    Banknote(Code.BHD, 2016, 1.0),
                    Banknote(Code.BHD, 2016, 5.0),
                    Banknote(Code.BHD, 2016, 10.0),
                    Banknote(Code.BHD, 2016, 20.0),
                )
            ),
            Banknotes(
                code = Code.BIF,
                all = listOf(
                    Banknote(Code.BIF, 2015, 500.0),
                    Banknote(Code.BIF, 2015, 1000.0),
                    Banknote(Code.BIF, 2015, 2000.0),
                    Banknote(Code.BIF, 2015, 5000.0),
                    Banknote(Code.BIF, 2015, 10000.0),
                )
            ),
            Banknotes(
                code = Code.BMD,
                all = listOf(
                    Banknote(Code.BMD, 2009, 2.0),
                    Banknote(Code.BMD, 2009, 5.0),
                    Banknote(Code.BMD, 2009, 10.0),
                    Banknote(Code.BMD, 2009, 20.0),
                    Banknote(Code.BMD, 2009, 50.0),
                    Banknote(Code.BMD, 2009, 100.0),
                )
            ),
            Banknotes(
                code = Code.BND,
                all = listOf(
                    Banknote(Code.BND, 2013, 1.0),
                    Banknote(Code.BND, 2011, 5.0),
                    Banknote(Code.BND, 2011, 10.0),
                    Banknote(Code.BND, 2004, 50.0),
                    Banknote(Code.BND, 2013, 100.0),
                    Banknote(Code.BND, 2006, 500.0),
                    Banknote(Code.BND, 2006, 1000.0),
                    Banknote(Code.BND, 2006, 10000.0),
                )
            ),
            Banknotes(
                code = Code.BOB,
                all = listOf(
                    Banknote(Code.BOB, 2018, 10.0),
                    Banknote(Code.BOB, 2018, 20.0),
                    Banknote(Code.BOB, 2015, 50.0),
                    Banknote(Code.BOB, 2015, 100.0),
                    Banknote(Code.BOB, 2015, 200.0),
                )
            ),
            Banknotes(
                code = Code.BRL,
                all = listOf(
                    Banknote(Code.BRL, 2003, 1.0),
                    Banknote(Code.BRL, 2010, 2.0),
                    Banknote(Code.BRL, 2010, 5.0),
                    Banknote(Code.BRL, 2010, 10.0),
                    Banknote(Code.BRL, 2010, 20.0),
                    Banknote(Code.BRL, 2010, 50.0),
                    Banknote(Code.BRL, 2010, 100.0),
                )
            ),
            Banknotes(
                code = Code.BSD,
                all = listOf(
                    Banknote(Code.BSD, 2017, 1.0),
                    Banknote(Code.BSD, 2007, 5.0),
                    Banknote(Code.BSD, 2016, 10.0),
                    Banknote(Code.BSD, 2006, 20.0),
                    Banknote(Code.BSD, 2006, 50.0),
                    Banknote(Code.BSD, 2009, 100.0),
                )
            ),
            Banknotes(
                code = Code.BTN,
                all = listOf(
                    Banknote(Code.BTN, 2013, 1.0),
                    Banknote(Code.BTN, 2015, 5.0),
                    Banknote(Code.BTN, 2013, 10.0),
                    Banknote(Code.BTN, 2013, 20.0),
                    Banknote(Code.BTN, 2013, 50.0),
                    Banknote(Code.BTN, 2015, 100.0),
                    Banknote(Code.BTN, 2015, 500.0),
                    Banknote(Code.BTN, 2008, 1000.0),
                )
            ),
            Banknotes(
                code = Code.BWP,
                all = listOf(
                    Banknote(Code.BWP, 2012, 10.0),
                    Banknote(Code.BWP, 2014, 20.0),
                    Banknote(Code.BWP, 2012, 50.0),
                    Banknote(Code.BWP, 2012, 100.0),
                    Banknote(Code.BWP, 2114, 200.0),
                )
            ),
            Banknotes(
                code = Code.BYN,
                all = listOf(
                    Banknote(Code.BYN, 2009, 5.0),
                    Banknote(Code.BYN, 2009, 10.0),
                    Banknote(Code.BYN, 2009, 20.0),
                    Banknote(Code.BYN, 2009, 50.0),
                    Banknote(Code.BYN, 2009, 100.0),
                    Banknote(Code.BYN, 2009, 200.0),
                    Banknote(Code.BYN, 2009, 500.0),
                )
            ),
            Banknotes(
                code = Code.BZD,
                all = listOf(
                    Banknote(Code.BZD, 2014, 2.0),
                    Banknote(Code.BZD, 2015, 5.0),
                    Banknote(Code.BZD, 2016, 10.0),
                    Banknote(Code.BZD, 2014, 20.0),
                    Banknote(Code.BZD, 2014, 50.0),
                    Banknote(Code.BZD, 2016, 100.0),
                )
            ),
            Banknotes(
                code = Code.CAD,
                all = listOf(
                    Banknote(Code.CAD, 2013, 5.0),
                    Banknote(Code.CAD, 2013, 10.0),
                    Banknote(Code.CAD, 2012, 20.0),
                    Banknote(Code.CAD, 2012, 50.0),
                    Banknote(Code.CAD, 2011, 100.0),
                )
            ),
            Banknotes(
                code = Code.CDF,
                all = listOf(
                    Banknote(Code.CDF, 2007, 50.0),
                    Banknote(Code.CDF, 2007, 100.0),
                    Banknote(Code.CDF, 2007, 200.0),
                    Banknote(Code.CDF, 2010, 500.0),
                    Banknote(Code.CDF, 2013, 1000.0),
                    Banknote(Code.CDF, 2013, 5000.0),
                    Banknote(Code.CDF, 2013, 10000.0),
                    Banknote(Code.CDF, 2006, 20000.0),
                )
            ),
            Banknotes(
                code = Code.CHF,
                all = listOf(
                    Banknote(Code.CHF, 2016, 10.0),
                    Banknote(Code.CHF, 2015, 20.0),
                    Banknote(Code.CHF, 2015, 50.0),
                    Banknote(Code.CHF, 2014, 100.0),
                    Banknote(Code.CHF, 2013, 200.0),
                    Banknote(Code.CHF, 2012, 1000.0),
                )
            ),
            Banknotes(
                code = Code.CLP,
                all = listOf(
                    Banknote(Code.CLP, 2015, 1000.0),
                    Banknote(Code.CLP, 2013, 2000.0),
                    Banknote(Code.CLP, 2013, 5000.0),
                    Banknote(Code.CLP, 2014, 10000.0),
                    Banknote(Code.CLP, 2017, 20000.0),
                )
            ),
            Banknotes(
                code = Code.CNY,
                all = listOf(
                    Banknote(Code.CNY, 2005, 5.0),
                    Banknote(Code.CNY, 2005, 10.0),
                    Banknote(Code.CNY, 2005, 20.0),
                    Banknote(Code.CNY, 2005, 50.0),
                    Banknote(Code.CNY, 2015, 100.0),
                )
            ),
            Banknotes(
                code = Code.COP,
                all = listOf(
                    Banknote(Code.COP, 2015, 1000.0),
                    Banknote(Code.COP, 2015, 2000.0),
                    Banknote(Code.COP, 2015, 5000.0),
                    Banknote(Code.COP, 2015, 10000.0),
                    Banknote(Code.COP, 2015, 20000.0),
                    Banknote(Code.COP, 2015, 50000.0),
                    Banknote(Code.COP, 2015, 100000.0),
                )
            ),
            Banknotes(
                code = Code.CRC,
                all = listOf(
                    Banknote(Code.CRC, 2009, 1000.0),
                    Banknote(Code.CRC, 2013, 2000.0),
                    Banknote(Code.CRC, 2012, 5000.0),
                    Banknote(Code.CRC, 2009, 10000.0),
                    Banknote(Code.CRC, 2009, 20000.0),
                    Banknote(Code.CRC, 2009, 50000.0),
                )
            ),
            Banknotes(
                code = Code.CUC,
                all = listOf(
                    Banknote(Code.CUC, 2013, 1.0),
                    Banknote(Code.CUC, 2007, 3.0),
                    Banknote(Code.CUC, 2011, 5.0),
                    Banknote(Code.CUC, 2012, 10.0),
                    Banknote(Code.CUC, 2008, 20.0),
                    Banknote(Code.CUC, 2011, 50.0),
                    Banknote(Code.CUC, 2006, 100.0),
                )
            ),
            Banknotes(
                code = Code.CUP,
                all = listOf(
                    Banknote(Code.CUP, 2011, 1.0),
                    Banknote(Code.CUP, 2005, 3.0),
                    Banknote(Code.CUP, 2012, 5.0),
                    Banknote(Code.CUP, 2014, 10.0),
                    Banknote(Code.CUP, 2014, 20.0),
                    Banknote(Code.CUP, 2014, 50.0),
                    Banknote(Code.CUP, 2014, 100.0),
                    Banknote(Code.CUP, 2010, 200.0),
                    Banknote(Code.CUP, 2010, 500.0),
                    Banknote(Code.CUP, 2010, 1000.0),
                )
            ),
            Banknotes(
                code = Code.CVE,
                all = listOf(
                    Banknote(Code.CVE, 2014, 200.0),
                    Banknote(Code.CVE, 2014, 500.0),
                    Banknote(Code.CVE, 2014, 1000.0),
                    Banknote(Code.CVE, 2014, 2000.0),
                    Banknote(Code.CVE, 2014, 5000.0),
                )
            ),
            Banknotes(
                code = Code.CZK,
                all = listOf(
                    Banknote(Code.CZK, 1997, 100.0),
                    Banknote(Code.CZK, 1998, 200.0),
                    Banknote(Code.CZK, 2009, 500.0),
                    Banknote(Code.CZK, 2008, 1000.0),
                    Banknote(Code.CZK, 2007, 2000.0),
                    Banknote(Code.CZK, 2009, 5000.0),
                )
            ),
            Banknotes(
                code = Code.DJF,
                all = listOf(
                    Banknote(Code.DJF, 2005, 1000.0),
                    Banknote(Code.DJF, 2008, 2000.0),
                    Banknote(Code.DJF, 2002, 5000.0),
                    Banknote(Code.DJF, 2009, 10000.0),
                )
            ),
            Banknotes(
                code = Code.DKK,
                all = listOf(
                    Banknote(Code.DKK, 2013, 50.0),
                    Banknote(Code.DKK, 2013, 100.0),
                    Banknote(Code.DKK, 2013, 200.0),
                    Banknote(Code.DKK, 2012, 500.0),
                    Banknote(Code.DKK, 2012, 1000.0),
                )
            ),
            Banknotes(
                code = Code.DOP,
                all = listOf(
                    Banknote(Code.DOP, 2015, 50.0),
                    Banknote(Code.DOP, 2015, 100.0),
                    Banknote(Code.DOP, 2014, 200.0),
                    Banknote(Code.DOP, 2014, 500.0),
                    Banknote(Code.DOP, 2015, 1000.0),
                    Banknote(Code.DOP, 2014, 2000.0),
                )
            ),
            Banknotes(
                code = Code.DZD,
                all = listOf(
                    Banknote(Code.DZD, 1992, 100.0),
                    Banknote(Code.DZD, 1992, 200.0),
                    Banknote(Code.DZD, 1998, 500.0),
                    Banknote(Code.DZD, 1998, 1000.0),
                    Banknote(Code.DZD, 2011, 2000.0),
                )
            ),
            Banknotes(
                code = Code.EGP,
                all = listOf(
                    Banknote(Code.EGP, 2004, 0.25),
                    Banknote(Code.EGP, 2003, 0.5),
                    Banknote(Code.EGP, 2016, 1.0),
                    Banknote(Code.EGP, 2015, 5.0),
                    Banknote(Code.EGP, 2016, 10.0),
                    Banknote(Code.EGP, 2016, 20.0),
                    Banknote(Code.EGP, 2016, 50.0),
                    Banknote(Code.EGP, 2015, 100.0),
                    Banknote(Code.EGP, 2015, 200.0),
                )
            ),
            Banknotes(
                code = Code.ERN,
                all = listOf(
                    Banknote(Code.ERN, 2015, 1.0),
                    Banknote(Code.ERN, 2015, 5.0),
                    Banknote(Code.ERN, 2015, 10.0),
                    Banknote(Code.ERN, 2015, 20.0),
                    Banknote(Code.ERN, 2015, 50.0),
                    Banknote(Code.ERN, 2011, 100.0),
                )
            ),
            Banknotes(
                code = Code.ETB,
                all = listOf(
                    Banknote(Code.ETB, 2008, 1.0),
                    Banknote(Code.ETB, 2015, 5.0),
                    Banknote(Code.ETB, 2015, 10.0),
                    Banknote(Code.ETB, 2012, 50.0),
                    Banknote(Code.ETB, 2015, 100.0),
                )
            ),
            Banknotes(
                code = Code.EUR,
                all = listOf(
                    Banknote(Code.EUR, 2013, 5.0),
                    Banknote(Code.EUR, 2014, 10.0),
                    Banknote(Code.EUR, 2015, 20.0),
                    Banknote(Code.EUR, 2017, 50.0),
                    Banknote(Code.EUR, 2002, 100.0),
                    Banknote(Code.EUR, 2002, 200.0),
                    Banknote(Code.EUR, 2002, 500.0),
                )
            ),
            Banknotes(
                code = Code.FJD,
                all = listOf(
                    Banknote(Code.FJD, 2012, 5.0),
                    Banknote(Code.FJD, 2012, 10.0),
                    Banknote(Code.FJD, 2012, 20.0),
                    Banknote(Code.FJD, 2012, 50.0),
                    Banknote(Code.FJD, 2012, 100.0),
                )
            ),
            Banknotes(
                code = Code.FKP,
                all = listOf(
                    Banknote(Code.FKP, 2005, 5.0),
                    Banknote(Code.FKP, 2011, 10.0),
                    Banknote(Code.FKP, 2011, 20.0),
                    Banknote(Code.FKP, 1990, 50.0),
                )
            ),
            Banknotes(
                code = Code.GBP,
                all = listOf(
                    Banknote(Code.GBP, 2016, 5.0),
                    Banknote(Code.GBP, 2017, 10.0),
                    Banknote(Code.GBP, 2015, 20.0),
                    Banknote(Code.GBP, 2010, 50.0),
                )
            ),
            Banknotes(
                code = Code.GEL,
                all = listOf(
                    Banknote(Code.GEL, 2007, 1.0),
                    Banknote(Code.GEL, 2002, 2.0),
                    Banknote(Code.GEL, 2013, 5.0),
                    Banknote(Code.GEL, 2012, 10.0),
                    Banknote(Code.GEL, 2016, 20.0),
                    Banknote(Code.GEL, 2016, 50.0),
                    Banknote(Code.GEL, 2016, 100.0),
                    Banknote(Code.GEL, 2006, 200.0),
                )
            ),
            Banknotes(
                code = Code.GHS,
                all = listOf(
                    Banknote(Code.GHS, 2015, 1.0),
                    Banknote(Code.GHS, 2015, 2.0),
                    Banknote(Code.GHS, 2015, 5.0),
                    Banknote(Code.GHS, 2015, 10.0),
                    Banknote(Code.GHS, 2015, 20.0),
                    Banknote(Code.GHS, 2015, 50.0),
                )
            ),
            Banknotes(
                code = Code.GIP,
                all = listOf(
                    Banknote(Code.GIP, 2011, 5.0),
                    Banknote(Code.GIP, 2010, 10.0),
                    Banknote(Code.GIP, 2011, 20.0),
                    Banknote(Code.GIP, 2011, 50.0),
                    Banknote(Code.GIP, 2010, 100.0),
                )
            ),
            Banknotes(
                code = Code.GMD,
                all = listOf(
                    Banknote(Code.GMD, 2015, 5.0),
                    Banknote(Code.GMD, 2015, 10.0),
                    Banknote(Code.GMD, 2015, 20.0),
                    Banknote(Code.GMD, 2015, 50.0),
                    Banknote(Code.GMD, 2015, 100.0),
                    Banknote(Code.GMD, 2015, 200.0),
                )
            ),
            Banknotes(
                code = Code.GNF,
                all = listOf(
                    Banknote(Code.GNF, 2015, 100.0),
                    Banknote(Code.GNF, 2015, 500.0),
                    Banknote(Code.GNF, 2015, 1000.0),
                    Banknote(Code.GNF, 2015, 5000.0),
                    Banknote(Code.GNF, 2012, 10000.0),
                    Banknote(Code.GNF, 2015, 20000.0),
                )
            ),
            Banknotes(
                code = Code.GTQ,
                all = listOf(
                    Banknote(Code.GTQ, 2012, 1.0),
                    Banknote(Code.GTQ, 2011, 5.0),
                    Banknote(Code.GTQ, 2011, 10.0),
                    Banknote(Code.GTQ, 2012, 20.0),
                    Banknote(Code.GTQ, 2012, 50.0),
                    Banknote(Code.GTQ, 2014, 100.0),
                )
            ),
            Banknotes(
                code = Code.GYD,
                all = listOf(
                    Banknote(Code.GYD, 2016, 20.0),
                    Banknote(Code.GYD, 2016, 100.0),
                    Banknote(Code.GYD, 2011, 500.0),
                    Banknote(Code.GYD, 2009, 1000.0),
                    Banknote(Code.GYD, 2011, 5000.0),
                )
            ),
            Banknotes(
                code = Code.HKD,
                all = listOf(
                    Banknote(Code.HKD, 2014, 10.0),
                    Banknote(Code.HKD, 2014, 20.0),
                    Banknote(Code.HKD, 2014, 50.0),
                    Banknote(Code.HKD, 2014, 100.0),
                    Banknote(Code.HKD, 2014, 500.0),
                    Banknote(Code.HKD, 2014, 1000.0),
                )
            ),
            Banknotes(
                code = Code.HNL,
                all = listOf(
                    Banknote(Code.HNL, 2012, 1.0),
                    Banknote(Code.HNL, 2012, 2.0),
                    Banknote(Code.HNL, 2012, 5.0),
                    Banknote(Code.HNL, 2012, 10.0),
                    Banknote(Code.HNL, 2012, 20.0),
                    Banknote(Code.HNL, 2012, 50.0),
                    Banknote(Code.HNL, 2012, 100.0),
                    Banknote(Code.HNL, 2012, 500.0),
                )
            ),
            Banknotes(
                code = Code.HRK,
                all = listOf(
                    Banknote(Code.HRK, 2012, 10.0),
                    Banknote(Code.HRK, 2012, 20.0),
                    Banknote(Code.HRK, 2002, 50.0),
                    Banknote(Code.HRK, 2012, 100.0),
                    Banknote(Code.HRK, 2012, 200.0),
                    Banknote(Code.HRK, 1993, 500.0),
                    Banknote(Code.HRK, 1993, 1000.0),
                )
            ),
            Banknotes(
                code = Code.HTG,
                all = listOf(
                    Banknote(Code.HTG, 2013, 10.0),
                    Banknote(Code.HTG, 2004, 25.0),
                    Banknote(Code.HTG, 2014, 50.0),
                    Banknote(Code.HTG, 2014, 100.0),
                    Banknote(Code.HTG, 2014, 250.0),
                    Banknote(Code.HTG, 2014, 500.0),
                    Banknote(Code.HTG, 2014, 1000.0),
                )
            ),
            Banknotes(
                code = Code.HUF,
                all = listOf(
                    Banknote(Code.HUF, 2013, 500.0),
                    Banknote(Code.HUF, 2018, 1000.0),
                    Banknote(Code.HUF, 2016, 2000.0),
                    Banknote(Code.HUF, 2017, 5000.0),
                    Banknote(Code.HUF, 2015, 10000.0),
                    Banknote(Code.HUF, 2017, 20000.0),
                )
            ),
            Banknotes(
                code = Code.IDR,
                all = listOf(
                    Banknote(Code.IDR, 2016, 1000.0),
                    Banknote(Code.IDR, 2016, 2000.0),
                    Banknote(Code.IDR, 2016, 5000.0),
                    Banknote(Code.IDR, 2016, 10000.0),
                    Banknote(Code.IDR, 2016, 20000.0),
                    Banknote(Code.IDR, 2016, 50000.0),
                    Banknote(Code.IDR, 2016, 100000.0),
                )
            ),
            Banknotes(
                code = Code.ILS,
                all = listOf(
                    Banknote(Code.ILS, 2017, 20.0),
                    Banknote(Code.ILS, 2014, 50.0),
                    Banknote(Code.ILS, 2017, 100.0),
                    Banknote(Code.ILS, 2015, 200.0),
                )
            ),
            Banknotes(
                code = Code.INR,
                all = listOf(
                    Banknote(Code.INR, 2018, 10.0),
                    Banknote(Code.INR, 2016, 20.0),
                    Banknote(Code.INR, 2018, 50.0),
                    Banknote(Code.INR, 2018, 100.0),
                    Banknote(Code.INR, 2017, 200.0),
                    Banknote(Code.INR, 2017, 500.0),
                    Banknote(Code.INR, 2017, 2000.0),
                )
            ),
            Banknotes(
                code = Code.IQD,
                all = listOf(
                    Banknote(Code.IQD, 2013, 250.0),
                    Banknote(Code.IQD, 2013, 500.0),
                    Banknote(Code.IQD, 2013, 1000.0),
                    Banknote(Code.IQD, 2013, 5000.0),
                    Banknote(Code.IQD, 2013, 10000.0),
                    Banknote(Code.IQD, 2013, 25000.0),
                    Banknote(Code.IQD, 2015, 50000.0),
                )
            ),
            Banknotes(
                code = Code.IRR,
                all = listOf(
                    Banknote(Code.IRR, 2016, 500.0),
                    Banknote(Code.IRR, 2014, 1000.0),
                    Banknote(Code.IRR, 2013, 2000.0),
                    Banknote(Code.IRR, 2015, 5000.0),
                    Banknote(Code.IRR, 2016, 10000.0),
                    Banknote(Code.IRR, 2014, 20000.0),
                    Banknote(Code.IRR, 2014, 50000.0),
                    Banknote(Code.IRR, 2014, 100000.0),
                )
            ),
            Banknotes(
                code = Code.ISK,
                all = listOf(
                    Banknote(Code.ISK, 2001, 500.0),
                    Banknote(Code.ISK, 2001, 1000.0),
                    Banknote(Code.ISK, 2001, 5000.0),
                    Banknote(Code.ISK, 2001, 10000.0),
                )
            ),
            Banknotes(
                code = Code.JMD,
                all = listOf(
                    Banknote(Code.JMD, 2013, 50.0),
                    Banknote(Code.JMD, 2014, 100.0),
                    Banknote(Code.JMD, 2015, 500.0),
                    Banknote(Code.JMD, 2014, 1000.0),
                    Banknote(Code.JMD, 2010, 5000.0),
                )
            ),
            Banknotes(
                code = Code.JOD,
                all = listOf(
                    Banknote(Code.JOD, 2016, 1.0),
                    Banknote(Code.JOD, 2014, 5.0),
                    Banknote(Code.JOD, 2013, 10.0),
                    Banknote(Code.JOD, 2014, 20.0),
                    Banknote(Code.JOD, 2014, 50.0),
                )
            ),
            Banknotes(
                code = Code.JPY,
                all = listOf(
                    Banknote(Code.JPY, 2004, 1000.0),
                    Banknote(Code.JPY, 2004, 5000.0),
                    Banknote(Code.JPY, 2004, 10000.0),
                )
            ),
            Banknotes(
                code = Code.KES,
                all = listOf(
                    Banknote(Code.KES, 2010, 50.0),
                    Banknote(Code.KES, 2010, 100.0),
                    Banknote(Code.KES, 2010, 200.0),
                    Banknote(Code.KES, 2010, 500.0),
                    Banknote(Code.KES, 2010, 1000.0),
                )
            ),
            Banknotes(
                code = Code.KGS,
                all = listOf(
                    Banknote(Code.KGS, 2009, 20.0),
                    Banknote(Code.KGS, 2016, 50.0),
                    Banknote(Code.KGS, 2016, 100.0),
                    Banknote(Code.KGS, 2016, 200.0),
                    Banknote(Code.KGS, 2016, 500.0),
                    Banknote(Code.KGS, 2016, 1000.0),
                    Banknote(Code.KGS, 2009, 5000.0),
                )
            ),
            Banknotes(
                code = Code.KHR,
                all = listOf(
                    Banknote(Code.KHR, 2014, 100.0),
                    Banknote(Code.KHR, 2014, 500.0),
                    Banknote(Code.KHR, 2007, 1000.0),
                    Banknote(Code.KHR, 2007, 2000.0),
                    Banknote(Code.KHR, 2007, 5000.0),
                    Banknote(Code.KHR, 2006, 10000.0),
                    Banknote(Code.KHR, 2008, 20000.0),
                    Banknote(Code.KHR, 2013, 50000.0),
                )
            ),
            Banknotes(
                code = Code.KMF,
                all = listOf(
                    Banknote(Code.KMF, 2006, 500.0),
                    Banknote(Code.KMF, 2005, 1000.0),
                    Banknote(Code.KMF, 2005, 2000.0),
                    Banknote(Code.KMF, 2006, 5000.0),
                    Banknote(Code.KMF, 2006, 10000.0),
                )
            ),
            Banknotes(
                code = Code.KPW,
                all = listOf(
                    Banknote(Code.KPW, 2009, 5.0),
                    Banknote(Code.KPW, 2009, 10.0),
                    Banknote(Code.KPW, 2009, 20.0),
                    Banknote(Code.KPW, 2009, 100.0),
                    Banknote(Code.KPW, 2009, 200.0),
                    Banknote(Code.KPW, 2009, 500.0),
                    Banknote(Code.KPW, 2009, 1000.0),
                    Banknote(Code.KPW, 2009, 2000.0),
                    Banknote(Code.KPW, 2013, 5000.0),
                )
            ),
            Banknotes(
                code = Code.KRW,
                all = listOf(
                    Banknote(Code.KRW, 2007, 1000.0),
                    Banknote(Code.KRW, 2006, 5000.0),
                    Banknote(Code.KRW, 2007, 10000.0),
                    Banknote(Code.KRW, 2009, 50000.0),
                )
            ),
            Banknotes(
                code = Code.KWD,
                all = listOf(
                    Banknote(Code.KWD, 2014, 0.25),
                    Banknote(Code.KWD, 2014, 0.5),
                    Banknote(Code.KWD, 2014, 1.0),
                    Banknote(Code.KWD, 2015, 5.0),
                    Banknote(Code.KWD, 2014, 10.0),
                    Banknote(Code.KWD, 2014, 20.0),
                )
            ),
            Banknotes(
                code = Code.KYD,
                all = listOf(
                    Banknote(Code.KYD, 2010, 1.0),
                    Banknote(Code.KYD, 2010, 5.0),
                    Banknote(Code.KYD, 2010, 10.0),
                    Banknote(Code.KYD, 2010, 25.0),
                    Banknote(Code.KYD, 2010, 50.0),
                    Banknote(Code.KYD, 2010, 100.0),
                )
            ),
            Banknotes(
                code = Code.KZT,
                all = listOf(
                    Banknote(Code.KZT, 2006, 200.0),
                    Banknote(Code.KZT, 2006, 500.0),
                    Banknote(Code.KZT, 2014, 1000.0),
                    Banknote(Code.KZT, 2012, 2000.0),
                    Banknote(Code.KZT, 2011, 5000.0),
                    Banknote(Code.KZT, 2012, 10000.0),
                    Banknote(Code.KZT, 2015, 20000.0),
                )
            ),
            Banknotes(
                code = Code.LAK,
                all = listOf(
                    Banknote(Code.LAK, 2008, 1000.0),
                    Banknote(Code.LAK, 2011, 2000.0),
                    Banknote(Code.LAK, 2003, 5000.0),
                    Banknote(Code.LAK, 2003, 10000.0),
                    Banknote(Code.LAK, 2003, 20000.0),
                    Banknote(Code.LAK, 2004, 50000.0),
                    Banknote(Code.LAK, 2011, 100000.0),
                )
            ),
            Banknotes(
                code = Code.LBP,
                all = listOf(
                    Banknote(Code.LBP, 2016, 1000.0),
                    Banknote(Code.LBP, 2014, 5000.0),
                    Banknote(Code.LBP, 2014, 10000.0),
                    Banknote(Code.LBP, 2014, 20000.0),
                    Banknote(Code.LBP, 2016, 50000.0),
                    Banknote(Code.LBP, 2016, 100000.0),
                )
            ),
            Banknotes(
                code = Code.LKR,
                all = listOf(
                    Banknote(Code.LKR, 2015, 20.0),
                    Banknote(Code.LKR, 2015, 50.0),
                    Banknote(Code.LKR, 2015, 100.0),
                    Banknote(Code.LKR, 2015, 500.0),
                    Banknote(Code.LKR, 2010, 1000.0),
                    Banknote(Code.LKR, 2015, 5000.0),
                )
            ),
            Banknotes(
                code = Code.LRD,
                all = listOf(
                    Banknote(Code.LRD, 2011, 5.0),
                    Banknote(Code.LRD, 2011, 10.0),
                    Banknote(Code.LRD, 2011, 20.0),
                    Banknote(Code.LRD, 2011, 50.0),
                    Banknote(Code.LRD, 2011, 100.0),
                )
            ),
            Banknotes(
                code = Code.LSL,
                all = listOf(
                    Banknote(Code.LSL, 2013, 10.0),
                    Banknote(Code.LSL, 2013, 20.0),
                    Banknote(Code.LSL, 2013, 50.0),
                    Banknote(Code.LSL, 2013, 100.0),
                    Banknote(Code.LSL, 2015, 200.0),
                )
            ),
            Banknotes(
                code = Code.LYD,
                all = listOf(
                    Banknote(Code.LYD, 2013, 1.0),
                    Banknote(Code.LYD, 2015, 5.0),
                    Banknote(Code.LYD, 2015, 10.0),
                    Banknote(Code.LYD, 2016, 20.0),
                    Banknote(Code.LYD, 2016, 50.0),
                )
            ),
            Banknotes(
                code = Code.MAD,
                all = listOf(
                    Banknote(Code.MAD, 2013, 20.0),
                    Banknote(Code.MAD, 2013, 50.0),
                    Banknote(Code.MAD, 2013, 100.0),
                    Banknote(Code.MAD, 2013, 200.0),
                )
            ),
            Banknotes(
                code = Code.MDL,
                all = listOf(
                    Banknote(Code.MDL, 2015, 1.0),
                    Banknote(Code.MDL, 2013, 5.0),
                    Banknote(Code.MDL, 2013, 10.0),
                    Banknote(Code.MDL, 2013, 20.0),
                    Banknote(Code.MDL, 2013, 50.0),
                    Banknote(Code.MDL, 2015, 100.0),
                    Banknote(Code.MDL, 2013, 200.0),
                    Banknote(Code.MDL, 1992, 500.0),
                    Banknote(Code.MDL, 1992, 1000.0),
                )
            ),
            Banknotes(
                code = Code.MGA,
                all = listOf(
                    Banknote(Code.MGA, 2004, 100.0),
                    Banknote(Code.MGA, 2004, 200.0),
                    Banknote(Code.MGA, 2004, 500.0),
                    Banknote(Code.MGA, 2004, 1000.0),
                    Banknote(Code.MGA, 2007, 2000.0),
                    Banknote(Code.MGA, 2008, 5000.0),
                    Banknote(Code.MGA, 2015, 10000.0),
                )
            ),
            Banknotes(
                code = Code.MKD,
                all = listOf(
                    Banknote(Code.MKD, 2018, 10.0),
                    Banknote(Code.MKD, 2018, 50.0),
                    Banknote(Code.MKD, 2013, 100.0),
                    Banknote(Code.MKD, 2016, 200.0),
                    Banknote(Code.MKD, 2009, 500.0),
                    Banknote(Code.MKD, 2013, 1000.0),
                    Banknote(Code.MKD, 2016, 2000.0),
                    Banknote(Code.MKD, 1996, 5000.0),
                )
            ),
            Banknotes(
                code = Code.MMK,
                all = listOf(
                    Banknote(Code.MMK, 2004, 200.0),
                    Banknote(Code.MMK, 2004, 500.0),
                    Banknote(Code.MMK, 2004, 1000.0),
                    Banknote(Code.MMK, 2015, 5000.0),
                    Banknote(Code.MMK, 2015, 10000.0),
                )
            ),
            Banknotes(
                code = Code.MNT,
                all = listOf(
                    Banknote(Code.MNT, 2008, 1.0),
                    Banknote(Code.MNT, 2008, 5.0),
                    Banknote(Code.MNT, 2014, 10.0),
                    Banknote(Code.MNT, 2014, 20.0),
                    Banknote(Code.MNT, 2014, 50.0),
                    Banknote(Code.MNT, 2000, 100.0),
                    Banknote(Code.MNT, 2013, 500.0),
                    Banknote(Code.MNT, 2013, 1000.0),
                    Banknote(Code.MNT, 1994, 5000.0),
                    Banknote(Code.MNT, 2014, 10000.0),
                    Banknote(Code.MNT, 2013, 20000.0),
                )
            ),
            Banknotes(
                code = Code.MOP,
                all = listOf(
                    Banknote(Code.MOP, 2013, 10.0),
                    Banknote(Code.MOP, 2013, 20.0),
                    Banknote(Code.MOP, 2013, 50.0),
                    Banknote(Code.MOP, 2013, 100.0),
                    Banknote(Code.MOP, 2008, 500.0),
                    Banknote(Code.MOP, 2013, 1000.0),
                )
            ),
            Banknotes(
                code = Code.MRU,
                all = listOf(
                    Banknote(Code.MRU, 2017, 50.0),
                    Banknote(Code.MRU, 2017, 100.0),
                    Banknote(Code.MRU, 2017, 200.0),
                    Banknote(Code.MRU, 2017, 500.0),
                    Banknote(Code.MRU, 2017, 1000.0),
                )
            ),
            Banknotes(
                code = Code.MUR,
                all = listOf(
                    Banknote(Code.MUR, 2013, 25.0),
                    Banknote(Code.MUR, 2013, 50.0),
                    Banknote(Code.MUR, 2012, 100.0),
                    Banknote(Code.MUR, 2013, 200.0),
                    Banknote(Code.MUR, 2013, 500.0),
                    Banknote(Code.MUR, 2010, 1000.0),
                    Banknote(Code.MUR, 1999, 2000.0),
                )
            ),
            Banknotes(
                code = Code.MVR,
                all = listOf(
                    Banknote(Code.MVR, 2017, 5.0),
                    Banknote(Code.MVR, 2015, 10.0),
                    Banknote(Code.MVR, 2015, 20.0),
                    Banknote(Code.MVR, 2015, 50.0),
                    Banknote(Code.MVR, 2015, 100.0),
                    Banknote(Code.MVR, 2015, 500.0),
                    Banknote(Code.MVR, 2015, 1000.0),
                )
            ),
            Banknotes(
                code = Code.MWK,
                all = listOf(
                    Banknote(Code.MWK, 2015, 20.0),
                    Banknote(Code.MWK, 2016, 50.0),
                    Banknote(Code.MWK, 2016, 100.0),
                    Banknote(Code.MWK, 2014, 500.0),
                    Banknote(Code.MWK, 2016, 1000.0),
                )
            ),
            Banknotes(
                code = Code.MXN,
                all = listOf(
                    Banknote(Code.MXN, 2013, 20.0),
                    Banknote(Code.MXN, 2012, 50.0),
                    Banknote(Code.MXN, 2013, 100.0),
                    Banknote(Code.MXN, 2014, 200.0),
                    Banknote(Code.MXN, 2015, 500.0),
                    Banknote(Code.MXN, 2007, 1000.0),
                )
            ),
            Banknotes(
                code = Code.MYR,
                all = listOf(
                    Banknote(Code.MYR, 2014, 1.0),
                    Banknote(Code.MYR, 2011, 5.0),
                    Banknote(Code.MYR, 2011, 10.0),
                    Banknote(Code.MYR, 2011, 20.0),
                    Banknote(Code.MYR, 2009, 50.0),
                    Banknote(Code.MYR, 2011, 100.0),
                )
            ),
            Banknotes(
                code = Code.MZN,
                all = listOf(
                    Banknote(Code.MZN, 2011, 20.0),
                    Banknote(Code.MZN, 2011, 50.0),
                    Banknote(Code.MZN, 2011, 100.0),
                    Banknote(Code.MZN, 2011, 200.0),
                    Banknote(Code.MZN, 2011, 500.0),
                    Banknote(Code.MZN, 2011, 1000.0),
                )
            ),
            Banknotes(
                code = Code.NAD,
                all = listOf(
                    Banknote(Code.NAD, 2015, 10.0),
                    Banknote(Code.NAD, 2015, 20.0),
                    Banknote(Code.NAD, 2012, 50.0),
                    Banknote(Code.NAD, 2012, 100.0),
                    Banknote(Code.NAD, 2012, 200.0),
                )
            ),
            Banknotes(
                code = Code.NGN,
                all = listOf(
                    Banknote(Code.NGN, 2015, 5.0),
                    Banknote(Code.NGN, 2016, 10.0),
                    Banknote(Code.NGN, 2016, 20.0),
                    Banknote(Code.NGN, 2016, 50.0),
                    Banknote(Code.NGN, 2014, 100.0),
                    Banknote(Code.NGN, 2016, 200.0),
                    Banknote(Code.NGN, 2015, 500.0),
                    Banknote(Code.NGN, 2016, 1000.0),
                )
            ),
            Banknotes(
                code = Code.NIO,
                all = listOf(
                    Banknote(Code.NIO, 2014, 10.0),
                    Banknote(Code.NIO, 2014, 20.0),
                    Banknote(Code.NIO, 2014, 50.0),
                    Banknote(Code.NIO, 2014, 100.0),
                    Banknote(Code.NIO, 2014, 200.0),
                    Banknote(Code.NIO, 2014, 500.0),
                )
            ),
            Banknotes(
                code = Code.NOK,
                all = listOf(
                    Banknote(Code.NOK, 2015, 50.0),
                    Banknote(Code.NOK, 2016, 100.0),
                    Banknote(Code.NOK, 2016, 200.0),
                    Banknote(Code.NOK, 2015, 500.0),
                    Banknote(Code.NOK, 2004, 1000.0),
                )
            ),
            Banknotes(
                code = Code.NPR,
                all = listOf(
                    Banknote(Code.NPR, 2017, 5.0),
                    Banknote(Code.NPR, 2017, 10.0),
                    Banknote(Code.NPR, 2017, 20.0),
                    Banknote(Code.NPR, 2015, 50.0),
                    Banknote(Code.NPR, 2015, 100.0),
                    Banknote(Code.NPR, 2016, 500.0),
                    Banknote(Code.NPR, 2016, 1000.0),
                )
            ),
            Banknotes(
                code = Code.NZD,
                all = listOf(
                    Banknote(Code.NZD, 2015, 5.0),
                    Banknote(Code.NZD, 2015, 10.0),
                    Banknote(Code.NZD, 2016, 20.0),
                    Banknote(Code.NZD, 2016, 50.0),
                    Banknote(Code.NZD, 2016, 100.0),
                )
            ),
            Banknotes(
                code = Code.OMR,
                all = listOf(
                    Banknote(Code.OMR, 2000, 5.0),
                    Banknote(Code.OMR, 2000, 10.0),
                    Banknote(Code.OMR, 2000, 20.0),
                    Banknote(Code.OMR, 2000, 50.0),
                )
            ),
            Banknotes(
                code = Code.PAB,
                all = listOf(
                    Banknote(Code.PAB, 2013, 1.0),
                    Banknote(Code.PAB, 2013, 2.0),
                    Banknote(Code.PAB, 2013, 5.0),
                    Banknote(Code.PAB, 2013, 10.0),
                    Banknote(Code.PAB, 2013, 20.0),
                    Banknote(Code.PAB, 2013, 50.0),
                    Banknote(Code.PAB, 2009, 100.0),
                )
            ),
            Banknotes(
                code = Code.PEN,
                all = listOf(
                    Banknote(Code.PEN, 2013, 10.0),
                    Banknote(Code.PEN, 2013, 20.0),
                    Banknote(Code.PEN, 2012, 50.0),
                    Banknote(Code.PEN, 2012, 100.0),
                    Banknote(Code.PEN, 2009, 200.0),
                )
            ),
            Banknotes(
                code = Code.PGK,
                all = listOf(
                    Banknote(Code.PGK, 2014, 2.0),
                    Banknote(Code.PGK, 2009, 5.0),
                    Banknote(Code.PGK, 2013, 10.0),
                    Banknote(Code.PGK, 2013, 20.0),
                    Banknote(Code.PGK, 2012, 50.0),
                    Banknote(Code.PGK, 2012, 100.0),
                )
            ),
            Banknotes(
                code = Code.PHP,
                all = listOf(
                    Banknote(Code.PHP, 2016, 20.0),
                    Banknote(Code.PHP, 2016, 50.0),
                    Banknote(Code.PHP, 2017, 100.0),
                    Banknote(Code.PHP, 2015, 200.0),
                    Banknote(Code.PHP, 2016, 500.0),
                    Banknote(Code.PHP, 2016, 1000.0),
                )
            ),
            Banknotes(
                code = Code.PKR,
                all = listOf(
                    Banknote(Code.PKR, 2010, 5.0),
                    Banknote(Code.PKR, 2015, 10.0),
                    Banknote(Code.PKR, 2015, 20.0),
                    Banknote(Code.PKR, 2016, 50.0),
                    Banknote(Code.PKR, 2015, 100.0),
                    Banknote(Code.PKR, 2008, 500.0),
                    Banknote(Code.PKR, 2015, 1000.0),
                    Banknote(Code.PKR, 2015, 5000.0),
                )
            ),
            Banknotes(
                code = Code.PLN,
                all = listOf(
                    Banknote(Code.PLN, 2012, 10.0),
                    Banknote(Code.PLN, 2012, 20.0),
                    Banknote(Code.PLN, 2012, 50.0),
                    Banknote(Code.PLN, 2012, 100.0),
                    Banknote(Code.PLN, 2015, 200.0),
                    Banknote(Code.PLN, 2017, 500.0),
                )
            ),
            Banknotes(
                code = Code.PYG,
                all = listOf(
                    Banknote(Code.PYG, 2011, 2000.0),
                    Banknote(Code.PYG, 2016, 5000.0),
                    Banknote(Code.PYG, 2011, 10000.0),
                    Banknote(Code.PYG, 2015, 20000.0),
                    Banknote(Code.PYG, 2015, 50000.0),
                    Banknote(Code.PYG, 2015, 100000.0),
                )
            ),
            Banknotes(
                code = Code.QAR,
                all = listOf(
                    Banknote(Code.QAR, 2008, 1.0),
                    Banknote(Code.QAR, 2008, 5.0),
                    Banknote(Code.QAR, 2008, 10.0),
                    Banknote(Code.QAR, 2008, 50.0),
                    Banknote(Code.QAR, 2007, 100.0),
                    Banknote(Code.QAR, 2007, 500.0),
                )
            ),
            Banknotes(
                code = Code.RON,
                all = listOf(
                    Banknote(Code.RON, 2015, 1.0),
                    Banknote(Code.RON, 2014, 5.0),
                    Banknote(Code.RON, 2013, 10.0),
                    Banknote(Code.RON, 2016, 50.0),
                    Banknote(Code.RON, 2016, 100.0),
                    Banknote(Code.RON, 2016, 200.0),
                    Banknote(Code.RON, 2009, 500.0),
                )
            ),
            Banknotes(
                code = Code.RSD,
                all = listOf(
                    Banknote(Code.RSD, 2013, 10.0),
                    Banknote(Code.RSD, 2013, 20.0),
                    Banknote(Code.RSD, 2014, 50.0),
                    Banknote(Code.RSD, 2013, 100.0),
                    Banknote(Code.RSD, 2013, 200.0),
                    Banknote(Code.RSD, 2012, 500.0),
                    Banknote(Code.RSD, 2014, 1000.0),
                    Banknote(Code.RSD, 2012, 2000.0),
                    Banknote(Code.RSD, 2016, 5000.0),
                )
            ),
            Banknotes(
                code = Code.RUB,
                all = listOf(
                    Banknote(Code.RUB, 2004, 50.0),
                    Banknote(Code.RUB, 2004, 100.0),
                    Banknote(Code.RUB, 2017, 200.0),
                    Banknote(Code.RUB, 2010, 500.0),
                    Banknote(Code.RUB, 2010, 1000.0),
                    Banknote(Code.RUB, 2017, 2000.0),
                    Banknote(Code.RUB, 2010, 5000.0),
                )
            ),
            Banknotes(
                code = Code.RWF,
                all = listOf(
                    Banknote(Code.RWF, 2013, 500.0),
                    Banknote(Code.RWF, 2015, 1000.0),
                    Banknote(Code.RWF, 2014, 2000.0),
                    Banknote(Code.RWF, 2014, 5000.0),
                )
            ),
            Banknotes(
                code = Code.SAR,
                all = listOf(
                    Banknote(Code.SAR, 2016, 5.0),
                    Banknote(Code.SAR, 2016, 10.0),
                    Banknote(Code.SAR, 2016, 50.0),
                    Banknote(Code.SAR, 2016, 100.0),
                    Banknote(Code.SAR, 2016, 500.0),
                )
            ),
            Banknotes(
                code = Code.SBD,
                all = listOf(
                    Banknote(Code.SBD, 2011, 2.0),
                    Banknote(Code.SBD, 2009, 5.0),
                    Banknote(Code.SBD, 2009, 10.0),
                    Banknote(Code.SBD, 2011, 20.0),
                    Banknote(Code.SBD, 2013, 50.0),
                    Banknote(Code.SBD, 2015, 100.0),
                )
            ),
            Banknotes(
                code = Code.SCR,
                all = listOf(
                    Banknote(Code.SCR, 2013, 10.0),
                    Banknote(Code.SCR, 2016, 25.0),
                    Banknote(Code.SCR, 2016, 50.0),
                    Banknote(Code.SCR, 2016, 100.0),
                    Banknote(Code.SCR, 2016, 500.0),
                )
            ),
            Banknotes(
                code = Code.SDG,
                all = listOf(
                    Banknote(Code.SDG, 2011, 2.0),
                    Banknote(Code.SDG, 2011, 5.0),
                    Banknote(Code.SDG, 2015, 10.0),
                    Banknote(Code.SDG, 2011, 20.0),
                    Banknote(Code.SDG, 2011, 50.0),
                )
            ),
            Banknotes(
                code = Code.SGD,
                all = listOf(
                    Banknote(Code.SGD, 2005, 2.0),
                    Banknote(Code.SGD, 2016, 5.0),
                    Banknote(Code.SGD, 2016, 10.0),
                    Banknote(Code.SGD, 2015, 50.0),
                    Banknote(Code.SGD, 2014, 100.0),
                    Banknote(Code.SGD, 2015, 1000.0),
                )
            ),
            Banknotes(
                code = Code.SEK,
                all = listOf(
                    Banknote(Code.SEK, 2015, 20.0),
                    Banknote(Code.SEK, 2015, 50.0),
                    Banknote(Code.SEK, 2016, 100.0),
                    Banknote(Code.SEK, 2015, 200.0),
                    Banknote(Code.SEK, 2016, 500.0),
                    Banknote(Code.SEK, 2015, 1000.0),
                )
            ),
            Banknotes(
                code = Code.SHP,
                all = listOf(
                    Banknote(Code.SHP, 1998, 5.0),
                    Banknote(Code.SHP, 2012, 10.0),
                    Banknote(Code.SHP, 2012, 20.0),
                )
            ),
            Banknotes(
                code = Code.SLL,
                all = listOf(
                    Banknote(Code.SLL, 2013, 1000.0),
                    Banknote(Code.SLL, 2013, 2000.0),
                    Banknote(Code.SLL, 2015, 5000.0),
                    Banknote(Code.SLL, 2013, 10000.0),
                )
            ),
            Banknotes(
                code = Code.SRD,
                all = listOf(
                    Banknote(Code.SRD, 2012, 2.0),
                    Banknote(Code.SRD, 2012, 5.0),
                    Banknote(Code.SRD, 2010, 10.0),
                    Banknote(Code.SRD, 2012, 20.0),
                    Banknote(Code.SRD, 2012, 50.0),
                )
            ),
            Banknotes(
                code = Code.SOS,
                all = listOf(
                    Banknote(Code.SOS, 1987, 5.0),
                    Banknote(Code.SOS, 1987, 10.0),
                    Banknote(Code.SOS, 1989, 20.0),
                    Banknote(Code.SOS, 1989, 50.0),
                    Banknote(Code.SOS, 1989, 100.0),
                    Banknote(Code.SOS, 1996, 500.0),
                    Banknote(Code.SOS, 1996, 1000.0),
                )
            ),
            Banknotes(
                code = Code.STD,
                all = listOf(
                    Banknote(Code.STD, 2013, 5000.0),
                    Banknote(Code.STD, 2013, 10000.0),
                    Banknote(Code.STD, 2013, 20000.0),
                    Banknote(Code.STD, 2013, 50000.0),
                    Banknote(Code.STD, 2013, 100000.0),
                )
            ),
            Banknotes(
                code = Code.SYP,
                all = listOf(
                    Banknote(Code.SYP, 2009, 50.0),
                    Banknote(Code.SYP, 2009, 100.0),
                    Banknote(Code.SYP, 2009, 200.0),
                    Banknote(Code.SYP, 2013, 500.0),
                    Banknote(Code.SYP, 2013, 1000.0),
                )
            ),
            Banknotes(
                code = Code.SZL,
                all = listOf(
                    Banknote(Code.SZL, 2014, 10.0),
                    Banknote(Code.SZL, 2014, 20.0),
                    Banknote(Code.SZL, 2010, 50.0),
                    Banknote(Code.SZL, 2010, 100.0),
                    Banknote(Code.SZL, 2014, 200.0),
                )
            ),
            Banknotes(
                code = Code.THB,
                all = listOf(
                    Banknote(Code.THB, 2018, 20.0),
                    Banknote(Code.THB, 2018, 50.0),
                    Banknote(Code.THB, 2018, 100.0),
                    Banknote(Code.THB, 2016, 500.0),
                    Banknote(Code.THB, 2015, 1000.0),
                )
            ),
            Banknotes(
                code = Code.TJS,
                all = listOf(
                    Banknote(Code.TJS, 1999, 0.01),
                    Banknote(Code.TJS, 1999, 0.05),
                    Banknote(Code.TJS, 1999, 0.2),
                    Banknote(Code.TJS, 1999, 0.5),
                    Banknote(Code.TJS, 1999, 1.0),
                    Banknote(Code.TJS, 2010, 3.0),
                    Banknote(Code.TJS, 2013, 5.0),
                    Banknote(Code.TJS, 2013, 10.0),
                    Banknote(Code.TJS, 2013, 20.0),
                    Banknote(Code.TJS, 2013, 50.0),
                    Banknote(Code.TJS, 2013, 100.0),
                    Banknote(Code.TJS, 2010, 200.0),
                    Banknote(Code.TJS, 2010, 500.0),
                )
            ),
            Banknotes(
                code = Code.TMT,
                all = listOf(
                    Banknote(Code.TMT, 2014, 1.0),
                    Banknote(Code.TMT, 2012, 5.0),
                    Banknote(Code.TMT, 2013, 10.0),
                    Banknote(Code.TMT, 2012, 20.0),
                    Banknote(Code.TMT, 2013, 50.0),
                    Banknote(Code.TMT, 2014, 100.0),
                    Banknote(Code.TMT, 2009, 500.0),
                )
            ),
            Banknotes(
                code = Code.TND,
                all = listOf(
                    Banknote(Code.TND, 2013, 5.0),
                    Banknote(Code.TND, 2013, 10.0),
                    Banknote(Code.TND, 2011, 20.0),
                    Banknote(Code.TND, 2011, 50.0),
                )
            ),
            Banknotes(
                code = Code.TOP,
                all = listOf(
                    Banknote(Code.TOP, 2015, 2.0),
                    Banknote(Code.TOP, 2015, 5.0),
                    Banknote(Code.TOP, 2015, 10.0),
                    Banknote(Code.TOP, 2015, 20.0),
                    Banknote(Code.TOP, 2015, 50.0),
                    Banknote(Code.TOP, 2015, 100.0),
                )
            ),
            Banknotes(
                code = Code.TRY,
                all = listOf(
                    Banknote(Code.TRY, 2009, 5.0),
                    Banknote(Code.TRY, 2009, 10.0),
                    Banknote(Code.TRY, 2009, 20.0),
                    Banknote(Code.TRY, 2009, 50.0),
                    Banknote(Code.TRY, 2009, 100.0),
                    Banknote(Code.TRY, 2009, 200.0),
                )
            ),
            Banknotes(
                code = Code.TTD,
                all = listOf(
                    Banknote(Code.TTD, 2006, 1.0),
                    Banknote(Code.TTD, 2006, 5.0),
                    Banknote(Code.TTD, 2006, 10.0),
                    Banknote(Code.TTD, 2006, 20.0),
                    Banknote(Code.TTD, 2014, 50.0),
                    Banknote(Code.TTD, 2006, 100.0),
                )
            ),
            Banknotes(
                code = Code.TWD,
                all = listOf(
                    Banknote(Code.TWD, 2000, 100.0),
                    Banknote(Code.TWD, 2001, 200.0),
                    Banknote(Code.TWD, 2004, 500.0),
                    Banknote(Code.TWD, 2004, 1000.0),
                    Banknote(Code.TWD, 2001, 2000.0),
                )
            ),
            Banknotes(
                code = Code.TZS,
                all = listOf(
                    Banknote(Code.TZS, 2010, 500.0),
                    Banknote(Code.TZS, 2010, 1000.0),
                    Banknote(Code.TZS, 2015, 2000.0),
                    Banknote(Code.TZS, 2015, 5000.0),
                    Banknote(Code.TZS, 2015, 10000.0),
                )
            ),
            Banknotes(
                code = Code.UAH,
                all = listOf(
                    Banknote(Code.UAH, 2005, 1.0),
                    Banknote(Code.UAH, 2013, 2.0),
                    Banknote(Code.UAH, 2015, 5.0),
                    Banknote(Code.UAH, 2005, 10.0),
                    Banknote(Code.UAH, 2013, 20.0),
                    Banknote(Code.UAH, 2014, 50.0),
                    Banknote(Code.UAH, 2014, 100.0),
                    Banknote(Code.UAH, 2014, 200.0),
                    Banknote(Code.UAH, 2015, 500.0),
                )
            ),
            Banknotes(
                code = Code.UGX,
                all = listOf(
                    Banknote(Code.UGX, 2015, 1000.0),
                    Banknote(Code.UGX, 2015, 2000.0),
                    Banknote(Code.UGX, 2015, 5000.0),
                    Banknote(Code.UGX, 2015, 10000.0),
                    Banknote(Code.UGX, 2015, 20000.0),
                    Banknote(Code.UGX, 2013, 50000.0),
                )
            ),
            Banknotes(
                code = Code.USD,
                all = listOf(
                    Banknote(Code.USD, 2013, 1.0),
                    Banknote(Code.USD, 2013, 2.0),
                    Banknote(Code.USD, 2013, 5.0),
                    Banknote(Code.USD, 2013, 10.0),
                    Banknote(Code.USD, 2013, 20.0),
                    Banknote(Code.USD, 2013, 50.0),
                    Banknote(Code.USD, 2009, 100.0),
                )
            ),
            Banknotes(
                code = Code.UYU,
                all = listOf(
                    Banknote(Code.UYU, 2015, 20.0),
                    Banknote(Code.UYU, 2015, 50.0),
                    Banknote(Code.UYU, 2015, 100.0),
                    Banknote(Code.UYU, 2015, 200.0),
                    Banknote(Code.UYU, 2014, 500.0),
                    Banknote(Code.UYU, 2015, 1000.0),
                    Banknote(Code.UYU, 2015, 2000.0),
                )
            ),
            Banknotes(
                code = Code.UZS,
                all = listOf(
                    Banknote(Code.UZS, 1994, 1.0),
                    Banknote(Code.UZS, 1994, 3.0),
                    Banknote(Code.UZS, 1994, 5.0),
                    Banknote(Code.UZS, 1994, 10.0),
                    Banknote(Code.UZS, 1994, 25.0),
                    Banknote(Code.UZS, 1994, 50.0),
                    Banknote(Code.UZS, 1994, 100.0),
                    Banknote(Code.UZS, 1997, 200.0),
                    Banknote(Code.UZS, 1999, 500.0),
                    Banknote(Code.UZS, 2001, 1000.0),
                    Banknote(Code.UZS, 2013, 5000.0),
                    Banknote(Code.UZS, 2017, 10000.0),
                    Banknote(Code.UZS, 2017, 50000.0),
                )
            ),
            Banknotes(
                code = Code.VEF,
                all = listOf(
                    Banknote(Code.VEF, 2014, 2.0),
                    Banknote(Code.VEF, 2014, 5.0),
                    Banknote(Code.VEF, 2014, 10.0),
                    Banknote(Code.VEF, 2014, 20.0),
                    Banknote(Code.VEF, 2015, 50.0),
                    Banknote(Code.VEF, 2015, 100.0),
                )
            ),
            Banknotes(
                code = Code.VES,
                all = listOf(
                    Banknote(Code.VES, 2018, 2.0),
                    Banknote(Code.VES, 2018, 5.0),
                    Banknote(Code.VES, 2018, 10.0),
                    Banknote(Code.VES, 2018, 20.0),
                    Banknote(Code.VES, 2018, 50.0),
                    Banknote(Code.VES, 2018, 100.0),
                    Banknote(Code.VES, 2018, 200.0),
                    Banknote(Code.VES, 2018, 500.0),
                )
            ),
            Banknotes(
                code = Code.VND,
                all = listOf(
                    Banknote(Code.VND, 2015, 10000.0),
                    Banknote(Code.VND, 2014, 20000.0),
                    Banknote(Code.VND, 2014, 50000.0),
                    Banknote(Code.VND, 2013, 100000.0),
                    Banknote(Code.VND, 2014, 200000.0),
                    Banknote(Code.VND, 2015, 500000.0),
                )
            ),
            Banknotes(
                code = Code.VUV,
                all = listOf(
                    Banknote(Code.VUV, 2014, 200.0),
                    Banknote(Code.VUV, 2006, 500.0),
                    Banknote(Code.VUV, 2014, 1000.0),
                    Banknote(Code.VUV, 2014, 2000.0),
                    Banknote(Code.VUV, 2010, 5000.0),
                )
            ),
            Banknotes(
                code = Code.WST,
                all = listOf(
                    Banknote(Code.WST, 2017, 5.0),
                    Banknote(Code.WST, 2017, 10.0),
                    Banknote(Code.WST, 2017, 20.0),
                    Banknote(Code.WST, 2017, 50.0),
                    Banknote(Code.WST, 2017, 100.0),
                )
            ),
            Banknotes(
                code = Code.XAF,
                all = listOf(
                    Banknote(Code.XAF, 2002, 500.0),
                    Banknote(Code.XAF, 2002, 1000.0),
                    Banknote(Code.XAF, 2002, 2000.0),
                    Banknote(Code.XAF, 2002, 5000.0),
                    Banknote(Code.XAF, 2002, 10000.0),
                )
            ),
            Banknotes(
                code = Code.XCD,
                all = listOf(
                    Banknote(Code.XCD, 2016, 10.0),
                    Banknote(Code.XCD, 2016, 20.0),
                    Banknote(Code.XCD, 2016, 50.0),
                    Banknote(Code.XCD, 2016, 100.0),
                )
            ),
            Banknotes(
                code = Code.XOF,
                all = listOf(
                    Banknote(Code.XOF, 2014, 500.0),
                    Banknote(Code.XOF, 2014, 1000.0),
                    Banknote(Code.XOF, 2014, 2000.0),
                    Banknote(Code.XOF, 2016, 5000.0),
                    Banknote(Code.XOF, 2015, 10000.0),
                )
            ),
            Banknotes(
                code = Code.XPF,
                all = listOf(
                    Banknote(Code.XPF, 2014, 500.0),
                    Banknote(Code.XPF, 2014, 1000.0),
                    Banknote(Code.XPF, 2014, 5000.0),
                    Banknote(Code.XPF, 2014, 10000.0),
                )
            ),
            Banknotes(
                code = Code.YER,
                all = listOf(
                    Banknote(Code.YER, 1994, 50.0),
                    Banknote(Code.YER, 1993, 100.0),
                    Banknote(Code.YER, 1996, 200.0),
                    Banknote(Code.YER, 2009, 250.0),
                    Banknote(Code.YER, 2017, 500.0),
                    Banknote(Code.YER, 2017, 1000.0),
                )
            ),
            Banknotes(
                code = Code.ZAR,
                all = listOf(
                    Banknote(Code.ZAR, 2016, 10.0),
                    Banknote(Code.ZAR, 2012, 20.0),
                    Banknote(Code.ZAR, 2016, 50.0),
                    Banknote(Code.ZAR, 2016, 100.0),
                    Banknote(Code.ZAR, 2016, 200.0),
                )
            ),
            Banknotes(
                code = Code.ZMW,
                all = listOf(
                    Banknote(Code.ZMW, 2015, 2.0),
                    Banknote(Code.ZMW, 2015, 5.0),
                    Banknote(Code.ZMW, 2015, 10.0),
                    Banknote(Code.ZMW, 2015, 20.0),
                    Banknote(Code.ZMW, 2015, 50.0),
                    Banknote(Code.ZMW, 2015, 100.0),
                )
            ),
            Banknotes(
                code = Code.ATS,
                all = listOf(
                    Banknote(Code.ATS, 1986, 20.0),
                    Banknote(Code.ATS, 1986, 50.0),
                    Banknote(Code.ATS, 1984, 100.0),
                    Banknote(Code.ATS, 1987, 500.0),
                    Banknote(Code.ATS, 1997, 1000.0),
                    Banknote(Code.ATS, 1988, 5000.0),
                )
            ),
            Banknotes(
                code = Code.BYR,
                all = listOf(
                    Banknote(Code.BYR, 2000, 100.0),
                    Banknote(Code.BYR, 2000, 500.0),
                    Banknote(Code.BYR, 2000, 1000.0),
                    Banknote(Code.BYR, 2000, 5000.0),
                    Banknote(Code.BYR, 2000, 10000.0),
                    Banknote(Code.BYR, 2000, 20000.0),
                    Banknote(Code.BYR, 2000, 50000.0),
                    Banknote(Code.BYR, 2000, 100000.0),
                    Banknote(Code.BYR, 2000, 200000.0),
                )
            ),
            Banknotes(
                code = Code.BEF,
                all = listOf(
                    Banknote(Code.BEF, 1995, 100.0),
                    Banknote(Code.BEF, 1995, 200.0),
                    Banknote(Code.BEF, 1998, 500.0),
                    Banknote(Code.BEF, 1997, 1000.0),
                    Banknote(Code.BEF, 1994, 2000.0),
                    Banknote(Code.BEF, 1997, 10000.0),
                )
            ),
            Banknotes(
                code = Code.CYP,
                all = listOf(
                    Banknote(Code.CYP, 2004, 1.0),
                    Banknote(Code.CYP, 2003, 5.0),
                    Banknote(Code.CYP, 2005, 10.0),
                    Banknote(Code.CYP, 2004, 20.0),
                )
            ),
            Banknotes(
                code = Code.DEM,
                all = listOf(
                    Banknote(Code.DEM, 1991, 5.0),
                    Banknote(Code.DEM, 1993, 10.0),
                    Banknote(Code.DEM, 1993, 20.0),
                    Banknote(Code.DEM, 1996, 50.0),
                    Banknote(Code.DEM, 1996, 100.0),
                    Banknote(Code.DEM, 1996, 200.0),
                    Banknote(Code.DEM, 1993, 500.0),
                    Banknote(Code.DEM, 1993, 1000.0),
                )
            ),
            Banknotes(
                code = Code.ECS,
                all = listOf(
                    Banknote(Code.ECS, 1999, 5000.0),
                    Banknote(Code.ECS, 1999, 10000.0),
                    Banknote(Code.ECS, 1999, 20000.0),
                    Banknote(Code.ECS, 1999, 50000.0),
                )
            ),
            Banknotes(
                code = Code.EEK,
                all = listOf(
                    Banknote(Code.EEK, 1992, 1.0),
                    Banknote(Code.EEK, 2007, 2.0),
                    Banknote(Code.EEK, 1994, 5.0),
                    Banknote(Code.EEK, 2007, 10.0),
                    Banknote(Code.EEK, 2007, 25.0),
                    Banknote(Code.EEK, 1994, 50.0),
                    Banknote(Code.EEK, 2007, 100.0),
                    Banknote(Code.EEK, 2007, 500.0),
                )
            ),
            Banknotes(
                code = Code.ESP,
                all = listOf(
                    Banknote(Code.ESP, 1992, 1000.0),
                    Banknote(Code.ESP, 1992, 2000.0),
                    Banknote(Code.ESP, 1992, 5000.0),
                    Banknote(Code.ESP, 1992, 10000.0),
                )
            ),
            Banknotes(
                code = Code.FIM,
                all = listOf(
                    Banknote(Code.FIM, 1986, 10.0),
                    Banknote(Code.FIM, 1993, 20.0),
                    Banknote(Code.FIM, 1986, 50.0),
                    Banknote(Code.FIM, 1986, 100.0),
                    Banknote(Code.FIM, 1986, 500.0),
                    Banknote(Code.FIM, 1986, 1000.0),
                )
            ),
            Banknotes(
                code = Code.FRF,
                all = listOf(
                    Banknote(Code.FRF, 1997, 20.0),
                    Banknote(Code.FRF, 1993, 50.0),
                    Banknote(Code.FRF, 1998, 100.0),
                    Banknote(Code.FRF, 1999, 200.0),
                    Banknote(Code.FRF, 2000, 500.0),
                )
            ),
            Banknotes(
                code = Code.GRD,
                all = listOf(
                    Banknote(Code.GRD, 1978, 50.0),
                    Banknote(Code.GRD, 1978, 100.0),
                    Banknote(Code.GRD, 1996, 200.0),
                    Banknote(Code.GRD, 1983, 500.0),
                    Banknote(Code.GRD, 1987, 1000.0),
                    Banknote(Code.GRD, 1997, 5000.0),
                    Banknote(Code.GRD, 1995, 10000.0),
                )
            ),
            Banknotes(
                code = Code.IEP,
                all = listOf(
                    Banknote(Code.IEP, 1999, 5.0),
                    Banknote(Code.IEP, 1999, 10.0),
                    Banknote(Code.IEP, 1995, 20.0),
                    Banknote(Code.IEP, 2001, 50.0),
                    Banknote(Code.IEP, 1996, 100.0),
                )
            ),
            Banknotes(
                code = Code.ITL,
                all = listOf(
                    Banknote(Code.ITL, 1990, 1000.0),
                    Banknote(Code.ITL, 1990, 2000.0),
                    Banknote(Code.ITL, 1985, 5000.0),
                    Banknote(Code.ITL, 1984, 10000.0),
                    Banknote(Code.ITL, 1992, 50000.0),
                    Banknote(Code.ITL, 1994, 100000.0),
                    Banknote(Code.ITL, 1997, 500000.0),
                )
            ),
            Banknotes(
                code = Code.LTL,
                all = listOf(
                    Banknote(Code.LTL, 2007, 10.0),
                    Banknote(Code.LTL, 2007, 20.0),
                    Banknote(Code.LTL, 2003, 50.0),
                    Banknote(Code.LTL, 2007, 100.0),
                    Banknote(Code.LTL, 2007, 200.0),
                    Banknote(Code.LTL, 2000, 500.0),
                )
            ),
            Banknotes(
                code = Code.LUF,
                all = listOf(
                    Banknote(Code.LUF, 1986, 100.0),
                    Banknote(Code.LUF, 1985, 1000.0),
                    Banknote(Code.LUF, 1996, 5000.0),
                )
            ),
            Banknotes(
                code = Code.LVL,
                all = listOf(
                    Banknote(Code.LVL, 2009, 5.0),
                    Banknote(Code.LVL, 2008, 10.0),
                    Banknote(Code.LVL, 2009, 20.0),
                    Banknote(Code.LVL, 1992, 50.0),
                    Banknote(Code.LVL, 2007, 100.0),
                    Banknote(Code.LVL, 2008, 500.0),
                )
            ),
            Banknotes(
                code = Code.MCF,
                all = listOf(
                    Banknote(Code.MCF, 1997, 20.0),
                    Banknote(Code.MCF, 1993, 50.0),
                    Banknote(Code.MCF, 1998, 100.0),
                    Banknote(Code.MCF, 1999, 200.0),
                    Banknote(Code.MCF, 2000, 500.0),
                )
            ),
            Banknotes(
                code = Code.MRO,
                all = listOf(
                    Banknote(Code.MRO, 2015, 100.0),
                    Banknote(Code.MRO, 2013, 200.0),
                    Banknote(Code.MRO, 2013, 500.0),
                    Banknote(Code.MRO, 2014, 1000.0),
                    Banknote(Code.MRO, 2011, 2000.0),
                    Banknote(Code.MRO, 2011, 5000.0),
                )
            ),
            Banknotes(
                code = Code.MTL,
                all = listOf(
                    Banknote(Code.MTL, 1994, 2.0),
                    Banknote(Code.MTL, 1994, 5.0),
                    Banknote(Code.MTL, 1994, 10.0),
                    Banknote(Code.MTL, 1994, 20.0),
                )
            ),
            Banknotes(
                code = Code.NLG,
                all = listOf(
                    Banknote(Code.NLG, 1997, 10.0),
                    Banknote(Code.NLG, 1989, 25.0),
                    Banknote(Code.NLG, 1982, 50.0),
                    Banknote(Code.NLG, 1992, 100.0),
                    Banknote(Code.NLG, 1985, 250.0),
                    Banknote(Code.NLG, 1994, 1000.0),
                )
            ),
            Banknotes(
                code = Code.PTE,
                all = listOf(
                    Banknote(Code.PTE, 2000, 500.0),
                    Banknote(Code.PTE, 2000, 1000.0),
                    Banknote(Code.PTE, 2000, 2000.0),
                    Banknote(Code.PTE, 1998, 5000.0),
                    Banknote(Code.PTE, 1998, 10000.0),
                )
            ),
            Banknotes(
                code = Code.SIT,
                all = listOf(
                    Banknote(Code.SIT, 2003, 100.0),
                    Banknote(Code.SIT, 2004, 200.0),
                    Banknote(Code.SIT, 2005, 500.0),
                    Banknote(Code.SIT, 2005, 1000.0),
                    Banknote(Code.SIT, 2004, 5000.0),
                    Banknote(Code.SIT, 2004, 10000.0),
                )
            ),
            Banknotes(
                code = Code.SKK,
                all = listOf(
                    Banknote(Code.SKK, 2000, 20.0),
                    Banknote(Code.SKK, 2000, 50.0),
                    Banknote(Code.SKK, 2004, 100.0),
                    Banknote(Code.SKK, 2006, 200.0),
                    Banknote(Code.SKK, 2006, 500.0),
                    Banknote(Code.SKK, 2007, 1000.0),
                    Banknote(Code.SKK, 2003, 5000.0),
                )
            ),
            Banknotes(
                code = Code.SML,
                all = listOf(
                    Banknote(Code.SML, 1990, 1000.0),
                    Banknote(Code.SML, 1990, 2000.0),
                    Banknote(Code.SML, 1985, 5000.0),
                    Banknote(Code.SML, 1984, 10000.0),
                    Banknote(Code.SML, 1992, 50000.0),
                    Banknote(Code.SML, 1994, 100000.0),
                    Banknote(Code.SML, 1997, 500000.0),
                )
            ),
            Banknotes(
                code = Code.SVC,
                all = listOf(
                    Banknote(Code.SVC, 1999, 5.0),
                    Banknote(Code.SVC, 1999, 10.0),
                    Banknote(Code.SVC, 1999, 25.0),
                    Banknote(Code.SVC, 1999, 50.0),
                    Banknote(Code.SVC, 1999, 100.0),
                    Banknote(Code.SVC, 1999, 200.0),
                )
            ),
            Banknotes(
                code = Code.VAL,
                all = listOf(
                    Banknote(Code.VAL, 1990, 1000.0),
                    Banknote(Code.VAL, 1990, 2000.0),
                    Banknote(Code.VAL, 1985, 5000.0),
                    Banknote(Code.VAL, 1984, 10000.0),
                    Banknote(Code.VAL, 1992, 50000.0),
                    Banknote(Code.VAL, 1994, 100000.0),
                    Banknote(Code.VAL, 1997, 500000.0),
                )
            ),
        )
    }
}
