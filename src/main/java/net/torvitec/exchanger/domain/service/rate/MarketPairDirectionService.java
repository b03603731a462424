package net.torvitec.exchanger.domain.service.rate;

import java.util.Objects;

import net.torvitec.exchanger.domain.model.category.Commodity;
import net.torvitec.exchanger.domain.model.category.Cryptocurrency;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.domain.model.code.PairDirection;

/**
 * Resolves the market [PairDirection] for a pair.
 *
 * Each code gets a rank; the code with the lower rank leads the pair.
 *
 * This service does not inspect exchange rates.
 */
public final class MarketPairDirectionService {

    public static final MarketPairDirectionService INSTANCE = new MarketPairDirectionService();

    private MarketPairDirectionService() {
    }

    /**
     * Lower rank leads. Gaps leave room: unlisted commodities get 99, after listed ones (0 to 10)
     * and before cryptocurrencies (100 up); unlisted cryptocurrencies get 199, before major
     * currencies (200 up).
     */
    private int rank(Code code) {
        return switch (code) {
            /*
             * Metals take priority within commodities.
             */
            case XAU -> 0;
            case XAG -> 1;
            case XPT -> 2;
            case XPD -> 3;
            // The G-suffixed codes rank after all four plain codes.
            case XAUG -> 4;
            case XAGG -> 5;
            case XPTG -> 6;
            case XPDG -> 7;

            /*
             * Other listed commodities follow metals.
             */
            case XBZ -> 8;
            case XCL -> 9;
            case XCP -> 10;

            /*
             * Cryptocurrencies follow commodities.
             */
            case BTC -> 100;
            case ETH -> 101;
            case BNB -> 102;
            case XRP -> 103;
            case SOL -> 104;
            case ADA -> 105;
            case DOT -> 106;
            case DOGE -> 107;
            case LINK -> 108;
            case LTC -> 109;
            case BCH -> 110;
            case XLM -> 111;
            case XMR -> 112;
            case ETC -> 113;
            case TRX -> 114;
            case VET -> 115;
            case XEM -> 116;
            case DASH -> 117;
            case ZEC -> 118;

            /*
             * Major currencies follow cryptocurrencies.
             */
            case EUR -> 200;
            case GBP -> 201;
            case AUD -> 202;
            case NZD -> 203;
            case USD -> 204;
            case CAD -> 205;
            case CHF -> 206;
            case JPY -> 207;

            /*
             * Other listed fiat currencies follow.
             */
            case HKD -> 300;
            case SGD -> 301;
            case NOK -> 302;
            case SEK -> 303;
            case DKK -> 304;
            case CNY -> 305;
            case MXN -> 306;
            case ZAR -> 307;
            case TRY -> 308;
            case INR -> 309;
            case BRL -> 310;
            case KRW -> 311;
            case RUB -> 312;

            /*
             * Unlisted codes rank by category, after the listed codes of that category.
             */
            default -> {
                // Commodity is tested first, so a code in both categories ranks 99.
                if (Commodity.INSTANCE.isCommodity(code)) {
                    yield 99;
                }
                if (Cryptocurrency.INSTANCE.isCryptoCurrency(code)) {
                    yield 199;
                }
                // All other unlisted codes share Integer.MAX_VALUE, so two of them tie and keep
                // the canonical direction.
                yield Integer.MAX_VALUE;
            }
        };
    }

    /**
     * Resolves the market pair direction for a pair; ties keep the canonical direction.
     */
    public PairDirection directionFor(CodePair pair) {
        Objects.requireNonNull(pair);

        CodePair canonicalPair = pair.canonical();

        int baseRank = rank(canonicalPair.getBase());
        int quoteRank = rank(canonicalPair.getQuote());

        // Example: EUR (200) against USD (204) leads with EUR whichever side is the canonical
        // base.
        if (baseRank < quoteRank) {
            return PairDirection.CANONICAL;
        } else if (quoteRank < baseRank) {
            return PairDirection.INVERSE;
        } else {
            return PairDirection.CANONICAL;
        }
    }
}
