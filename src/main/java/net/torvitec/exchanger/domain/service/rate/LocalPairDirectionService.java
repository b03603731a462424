package net.torvitec.exchanger.domain.service.rate;

import java.math.BigDecimal;
import java.util.Objects;

import net.torvitec.exchanger.domain.model.category.Commodity;
import net.torvitec.exchanger.domain.model.category.Cryptocurrency;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.domain.model.code.PairDirection;
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot;
import net.torvitec.exchanger.util.math.MoreMath;

/**
 * Resolves the displayed [PairDirection] for a pair.
 *
 * This service applies the following behaviour:
 *
 * - When the pair contains the [home] code, start with [home] as the base, but let a commodity, or else a
 *   cryptocurrency, lead when only one side of the pair is one.
 * - When the pair does not contain the [home] code, start with the [MarketPairDirectionService] orientation.
 * - When the chosen orientation (outside the category rules) produces a non-zero exchange rate below `0.1`,
 *   switch to the opposite [PairDirection].
 */
public final class LocalPairDirectionService {

    public static final LocalPairDirectionService INSTANCE = new LocalPairDirectionService();

    private LocalPairDirectionService() {
    }

    /**
     * Rates below `0.1` are shown inverted.
     */
    private static final BigDecimal SMALL_RATE_THRESHOLD = new BigDecimal("0.1");

    private boolean isSmall(BigDecimal rate) {
        // Null and zero rates count as not small, so a missing rate keeps the direction; compareTo
        // ignores scale, so 0.10 is not small but 0.09 is.
        return rate != null && !MoreMath.Companion.isZero(rate) && rate.compareTo(SMALL_RATE_THRESHOLD) < 0;
    }

    private PairDirection resolveWithHome(CodePair canonicalPair, Code home, RatesSnapshot ratesSnapshot) {
        // Start with home as the base of the displayed pair.
        PairDirection pairDirection = (canonicalPair.getBase() == home)
                ? PairDirection.CANONICAL
                : PairDirection.INVERSE;

        // A commodity, or else a cryptocurrency, leads when only one side of the pair is one.
        boolean baseIsCrypto = Cryptocurrency.INSTANCE.isCryptoCurrency(canonicalPair.getBase());
        boolean quoteIsCrypto = Cryptocurrency.INSTANCE.isCryptoCurrency(canonicalPair.getQuote());
        boolean baseIsCommodity = Commodity.INSTANCE.isCommodity(canonicalPair.getBase());
        boolean quoteIsCommodity = Commodity.INSTANCE.isCommodity(canonicalPair.getQuote());

        // Commodity is checked before cryptocurrency, so a commodity paired with a cryptocurrency
        // leads. These returns skip the small-rate check below.
        if (baseIsCommodity != quoteIsCommodity) {
            if (baseIsCommodity) {
                return PairDirection.CANONICAL;
            } else {
                return PairDirection.INVERSE;
            }
        }

        // Reached only when both or neither side is a commodity.
        if (baseIsCrypto != quoteIsCrypto) {
            if (baseIsCrypto) {
                return PairDirection.CANONICAL;
            } else {
                return PairDirection.INVERSE;
            }
        }

        // The rate is read in the chosen direction; e.g. 0.05 swaps to show about 20.
        BigDecimal rate = ratesSnapshot.rateFor(canonicalPair.asDirection(pairDirection));
        if (isSmall(rate)) {
            // Swapped once, without rechecking the inverse rate.
            return pairDirection.swap();
        }
        return pairDirection;
    }

    private PairDirection resolveWithoutHome(CodePair canonicalPair, RatesSnapshot ratesSnapshot) {
        // Start with the market orientation when home is not in the pair.
        PairDirection pairDirection = MarketPairDirectionService.INSTANCE.directionFor(canonicalPair);

        // Invert small rates.
        BigDecimal rate = ratesSnapshot.rateFor(canonicalPair.asDirection(pairDirection));
        if (isSmall(rate)) {
            return pairDirection.swap();
        }
        return pairDirection;
    }

    /**
     * Resolves the preferred displayed pair direction for a pair.
     */
    public PairDirection directionFor(CodePair pair, Code home, RatesSnapshot ratesSnapshot) {
        Objects.requireNonNull(pair);
        Objects.requireNonNull(home);
        Objects.requireNonNull(ratesSnapshot);

        CodePair canonicalPair = pair.canonical();

        // Membership is tested on the pair as given; both paths work on its canonical form.
        if (pair.contains(home)) {
            return resolveWithHome(canonicalPair, home, ratesSnapshot);
        } else {
            return resolveWithoutHome(canonicalPair, ratesSnapshot);
        }
    }
}
