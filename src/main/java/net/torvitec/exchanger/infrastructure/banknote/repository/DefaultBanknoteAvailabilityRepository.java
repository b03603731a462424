/*
 * Fixed, in-memory set of Code constants for which banknotes count as available. The set is built
 * once, the first time either query method is called, and the same instance is then used for all
 * later lookups. codes exposes that set directly, and contains is a set membership test on it.
 */
package net.torvitec.exchanger.infrastructure.banknote.repository;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository;

public final class DefaultBanknoteAvailabilityRepository implements BanknoteAvailabilityRepository {

    /**
     * kotlin.Lazy that holds the index set. The factory runs on the first getValue call.
     */
    private final Lazy index$delegate;

    /**
     * Calls the same factory, so each call builds a new set.
     */
    public static Set $r8$lambda$2c0MTWySHEhuq9RlJHeecNLTe4k() {
        return index_delegate$lambda$0();
    }

    public DefaultBanknoteAvailabilityRepository() {
        // kotlin.lazy: synchronized, so the set is built once on first use.
        index$delegate = LazyKt.lazy(() -> index_delegate$lambda$0());
    }

    /**
     * Every public method reads through this getter, so the index is only built when one of them
     * is first called.
     */
    private final Set<Code> getIndex() {
        return (Set) index$delegate.getValue();
    }

    private static final Set index_delegate$lambda$0() {
        // ArraysKt.toSet keeps the array order and merges repeated constants into one entry. To
        // add a code, add it to this array.
        return ArraysKt.toSet(new Code[]{
            Code.AED, Code.AFN, Code.ALL, Code.AMD, Code.AOA, Code.ARS, Code.AUD, Code.AWG, Code.AZN, Code.BAM, Code.BBD, Code.BDT, Code.BGN, Code.BHD, Code.BIF, Code.BMD,
            Code.BND, Code.BOB, Code.BRL, Code.BSD, Code.BTN, Code.BWP, Code.BYN, Code.BZD, Code.CAD, Code.CDF, Code.CHF, Code.CLP, Code.CNY, Code.COP, Code.CRC, Code.CUC,
            Code.CUP, Code.CVE, Code.CZK, Code.DJF, Code.DKK, Code.DOP, Code.DZD, Code.EGP, Code.ERN, Code.ETB, Code.EUR, Code.FJD, Code.FKP, Code.GBP, Code.GEL, Code.GHS,
            Code.GIP, Code.GMD, Code.GNF, Code.GTQ, Code.GYD, Code.HKD, Code.HNL, Code.HRK, Code.HTG, Code.HUF, Code.IDR, Code.ILS, Code.INR, Code.IQD, Code.IRR, Code.ISK,
            Code.JMD, Code.JOD, Code.JPY, Code.KES, Code.KGS, Code.KHR, Code.KMF, Code.KPW, Code.KRW, Code.KWD, Code.KYD, Code.KZT, Code.LAK, Code.LBP, Code.LKR, Code.LRD,
            Code.LSL, Code.LYD, Code.MAD, Code.MDL, Code.MGA, Code.MKD, Code.MMK, Code.MNT, Code.MOP, Code.MRU, Code.MUR, Code.MVR, Code.MWK, Code.MXN, Code.MYR, Code.MZN,
            Code.NAD, Code.NGN, Code.NIO, Code.NOK, Code.NPR, Code.NZD, Code.OMR, Code.PEN, Code.PGK, Code.PHP, Code.PKR, Code.PLN, Code.PYG, Code.QAR, Code.RON, Code.RSD,
            Code.RUB, Code.RWF, Code.SAR, Code.SBD, Code.SCR, Code.SDG, Code.SGD, Code.SEK, Code.SHP, Code.SLE, Code.SRD, Code.SOS, Code.SSP, Code.STN, Code.SYP, Code.SZL,
            Code.THB, Code.TJS, Code.TMT, Code.TND, Code.TOP, Code.TRY, Code.TTD, Code.TWD, Code.TZS, Code.UAH, Code.UGX, Code.USD, Code.UYU, Code.UZS, Code.VED, Code.VES,
            Code.VND, Code.VUV, Code.WST, Code.XAF, Code.XCD, Code.XCG, Code.XOF, Code.XPF, Code.YER, Code.ZAR, Code.ZMW, Code.ANG, Code.ATS, Code.BEF, Code.CYP, Code.DEM,
            Code.ECS, Code.EEK, Code.ESP, Code.FIM, Code.FRF, Code.GRD, Code.IEP, Code.ITL, Code.LTL, Code.LUF, Code.LVL, Code.MCF, Code.MTL, Code.NLG, Code.PTE, Code.SIT,
            Code.SLL, Code.SKK, Code.SML, Code.SVC, Code.VAL
        });
    }

    @Override
    public Set<Code> codes() {
        // Returns the shared index instance itself, not a copy.
        return getIndex();
    }

    @Override
    public boolean contains(Code code) {
        // Hash lookup on the shared index. A code not in the array gives false.
        return getIndex().contains(code);
    }
}
