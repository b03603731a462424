/*
 * Derives prices for fixed-rate codes from floating prices, and maps fixed codes to the floating
 * codes they rely on, both through the rates held by FixedRateRepository. toFixedPrices looks up
 * each rate's quote among the given prices. toFloatingCodes swaps each code for the quote of the
 * rate found for it.
 */
package net.torvitec.exchanger.infrastructure.rates.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.rate.Price;
import net.torvitec.exchanger.domain.model.rate.Rate;
import net.torvitec.exchanger.infrastructure.rate.FixedPriceService;
import net.torvitec.exchanger.infrastructure.rate.FixedRateRepository;
import net.torvitec.exchanger.util.math.MoreMath;

public final class DefaultFixedPriceService implements FixedPriceService {
    private final FixedRateRepository fixedRateRepository;

    public DefaultFixedPriceService(FixedRateRepository fixedRateRepository) {
        this.fixedRateRepository = fixedRateRepository;
    }

    /**
     * Multiplies the quote's price by the rate and labels the result with the rate's base code.
     * For example, a price of 2 and a rate of 1.5 give 3, before MoreMath scaling.
     */
    private final Price calculate(Price price, Rate rate) {
        BigDecimal value = price.getValue().multiply(rate.getValue());
        return new Price(rate.getBase(), MoreMath.Companion.scale(value));
    }

    @Override
    public List<Price> toFixedPrices(List<Price> floatingPrices) {
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(floatingPrices, 10));
        // Sized the way Kotlin's associateBy would size it, with a minimum of 16. If two prices
        // share a code, the later one wins.
        Map<Code, Price> priceByCode = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Price floatingPrice : floatingPrices) {
            priceByCode.put(floatingPrice.getCode(), floatingPrice);
        }
        Iterable<Rate> rates = (Iterable<Rate>) fixedRateRepository.getRates();
        List<Price> fixedPrices = new ArrayList<>();
        // Output follows the order of the repository's rates. A rate whose quote has no matching
        // price is silently dropped.
        for (Rate rate : rates) {
            Price price = priceByCode.get(rate.getQuote());
            Price fixedPrice = price != null ? calculate(price, rate) : null;
            if (fixedPrice != null) {
                fixedPrices.add(fixedPrice);
            }
        }
        return fixedPrices;
    }

    @Override
    public Set<Code> toFloatingCodes(Set<? extends Code> fixedCodes) {
        // A code with no rate passes through unchanged. Codes that map to the same quote collapse
        // into one element of the resulting set.
        Collection<Code> floatingCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fixedCodes, 10));
        for (Code fixedCode : fixedCodes) {
            Rate rate = fixedRateRepository.findRate(fixedCode);
            Code code = rate != null ? rate.getQuote() : null;
            if (code == null) {
                code = fixedCode;
            }
            floatingCodes.add(code);
        }
        return CollectionsKt.toSet(floatingCodes);
    }
}
