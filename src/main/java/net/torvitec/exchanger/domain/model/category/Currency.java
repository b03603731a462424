/*
 * Derives the plain-currency codes as every Code entry that is not a cryptocurrency, commodity,
 * historical code or unit of account. The list is computed once in the static block and returned
 * by values(). Building it loads the four category singletons it consults.
 */
package net.torvitec.exchanger.domain.model.category;

import java.util.ArrayList;
import java.util.List;

import net.torvitec.exchanger.domain.model.code.Code;

public final class Currency {
    public static final Currency INSTANCE = new Currency();
    private static final List<Code> values;

    static {
        // Four passes run, each over the previous pass's survivors, so the result keeps Code's
        // declaration order. Any new Code constant lands here unless it is added to one of the
        // four categories.
        Iterable iterable = Code.getEntries();
        ArrayList nonCrypto = new ArrayList();
        for (Object item : iterable) {
            if (!Cryptocurrency.INSTANCE.isCryptoCurrency((Code) item)) {
                nonCrypto.add(item);
            }
        }
        ArrayList nonCommodity = new ArrayList();

        int nonCryptoSize = nonCrypto.size();
        for (int i = 0; i < nonCryptoSize; ++i) {
            Object item = nonCrypto.get(i);
            if (!Commodity.INSTANCE.isCommodity((Code) item)) {
                nonCommodity.add(item);
            }
        }

        ArrayList nonHistorical = new ArrayList();

        int nonCommoditySize = nonCommodity.size();
        for (int i = 0; i < nonCommoditySize; ++i) {
            Object item = nonCommodity.get(i);
            if (!Historical.INSTANCE.isHistorical((Code) item)) {
                nonHistorical.add(item);
            }
        }

        ArrayList currencies = new ArrayList();

        int nonHistoricalSize = nonHistorical.size();

        for (int i = 0; i < nonHistoricalSize; ++i) {
            Object item = nonHistorical.get(i);
            if (!UnitOfAccount.INSTANCE.isUnitOfAccount((Code) item)) {
                currencies.add(item);
            }
        }

        values = currencies;
    }

    private Currency() {
    }

    public final List<Code> values() {
        return values;
    }
}
