/*
 * Maps each supported currency Code to its banknote denominations, stored as fixed-width strings
 * with leading zeros, and turns them into BanknoteImage values. contains tells whether a code has
 * an entry; findBanknoteImagesFor expands a code's denominations into image descriptors, two per
 * denomination. The table is built once per registry instance and never changes afterwards.
 */
package net.torvitec.exchanger.core.banknotes;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.torvitec.exchanger.core.Code;

import static net.torvitec.exchanger.core.Code.*;

public class BanknoteRegistry {

    /**
     * ImmutableMap keeps the insertion order shown here, and build() throws
     * IllegalArgumentException if a code is put twice, so a duplicate entry fails when the
     * registry is constructed. String width varies per code, from two characters for GBP to six
     * for VND, and each string is copied unchanged into image URLs, so changing the padding
     * changes the URL requested.
     */
    private final Map<Code, List<String>> denominations = ImmutableMap.<Code, List<String>>builder()
            .put(AED, ImmutableList.of("0005", "0010", "0020", "0050", "0100", "0200", "0500", "1000"))
            .put(AFN, ImmutableList.of("0100", "0500", "1000"))
            .put(ALL, ImmutableList.of("0200", "0500", "1000", "2000", "5000"))
            .put(AMD, ImmutableList.of("01000", "05000", "10000", "20000"))
            .put(ANG, ImmutableList.of("010", "025", "050", "100"))
            .put(AOA, ImmutableList.of("0050", "0100", "0200", "0500", "1000", "2000", "5000"))
            .put(ARS, ImmutableList.of("002", "005", "010", "020", "050", "100"))
            .put(AUD, ImmutableList.of("005", "010", "020", "050", "100"))
            .put(AWG, ImmutableList.of("010", "025", "050", "100", "500"))
            .put(AZN, ImmutableList.of("001", "005", "010", "020", "050", "100"))
            .put(BAM, ImmutableList.of("010", "020", "050", "100", "200"))
            .put(BBD, ImmutableList.of("002", "005", "010", "020", "050", "100"))
            .put(BDT, ImmutableList.of("0002", "0005", "0010", "0020", "0050", "0100", "0500", "1000"))
            .put(BRL, ImmutableList.of("001", "002", "005", "010", "020", "050", "100"))
            .put(CAD, ImmutableList.of("005", "010", "020", "050", "100"))
            .put(CHF, ImmutableList.of("0010", "0020", "0050", "0100", "0200", "1000"))
            .put(CNY, ImmutableList.of("005", "010", "020", "050", "100"))
            .put(EUR, ImmutableList.of("005", "010", "020", "050", "100", "200", "500"))
            .put(GBP, ImmutableList.of("05", "10", "20", "50"))
            .put(HKD, ImmutableList.of("0020", "0050", "0100", "0500", "1000"))
            .put(HRK, ImmutableList.of("005", "010", "020", "050", "100", "200"))
            .put(HUF, ImmutableList.of("00500", "01000", "02000", "05000", "10000"))
            .put(INR, ImmutableList.of("0010", "0020", "0050", "0100", "0500", "1000"))
            .put(ISK, ImmutableList.of("00500", "01000", "05000", "10000"))
            .put(JPY, ImmutableList.of("1000", "5000", "10000"))
            .put(KHR, ImmutableList.of("00100", "00500", "01000", "02000", "05000", "10000", "20000", "50000"))
            .put(KRW, ImmutableList.of("1000", "5000", "10000", "50000"))
            .put(MAD, ImmutableList.of("020", "050", "100", "200"))
            .put(MXN, ImmutableList.of("0020", "0050", "0100", "0200", "0500", "1000"))
            .put(MYR, ImmutableList.of("001", "005", "010", "020", "050", "100"))
            .put(NOK, ImmutableList.of("0100", "0200", "0500", "1000"))
            .put(NZD, ImmutableList.of("005", "010", "020", "050", "100"))
            .put(PLN, ImmutableList.of("010", "020", "050", "100"))
            .put(RWF, ImmutableList.of("0500", "1000", "2000", "5000"))
            .put(RUB, ImmutableList.of("0010", "0050", "0100", "0500", "1000", "5000"))
            .put(TWD, ImmutableList.of("0100", "0200", "0500", "1000", "2000"))
            .put(SGD, ImmutableList.of("002", "005", "010", "050", "100"))
            .put(SEK, ImmutableList.of("0020", "0050", "0100", "0200", "0500", "1000"))
            .put(THB, ImmutableList.of("020", "050", "100", "500"))
            .put(TRY, ImmutableList.of("005", "010", "020", "050", "100", "200"))
            .put(TZS, ImmutableList.of("00500", "01000", "02000", "05000", "10000"))
            .put(UGS, ImmutableList.of("01000", "02000", "05000", "10000", "20000", "50000"))
            .put(USD, ImmutableList.of("001", "002", "005", "010", "020", "050", "100"))
            .put(VND, ImmutableList.of("010000", "020000", "050000", "100000", "200000", "500000"))
            .put(XOF, ImmutableList.of("00500", "01000", "02000", "05000", "10000"))
            .put(ZMW, ImmutableList.of("002", "005", "010", "020", "050", "100"))
            .build();

    /**
     * Only codes with an entry in the table return true, so callers can check this before asking
     * for images.
     */
    public boolean contains(Code code) {
        return denominations.containsKey(code);
    }

    public List<BanknoteImage> findBanknoteImagesFor(Code code) {
        List<BanknoteImage> result;

        // A code without an entry yields an empty immutable list rather than null.
        if (!denominations.containsKey(code)) {
            result = Collections.emptyList();
        } else {
            // get cannot return null here because containsKey was checked just above.
            List<String> list = denominations.get(code);
            ImmutableList.Builder<BanknoteImage> images = ImmutableList.builder();
            // Images come in table order, obverse before reverse: GBP's four denominations give
            // eight images, starting 05 obverse, 05 reverse, 10 obverse.
            for (String denomination : list) {
                BanknoteImage obverse = BanknoteImage.from(code, denomination, BanknoteImage.Side.OBVERSE);
                images.add(obverse);
                BanknoteImage reverse = BanknoteImage.from(code, denomination, BanknoteImage.Side.REVERSE);
                images.add(reverse);
            }
            // The built list is immutable, so callers cannot add or remove images; each call
            // builds a fresh list.
            result = images.build();
        }

        return result;
    }
}
