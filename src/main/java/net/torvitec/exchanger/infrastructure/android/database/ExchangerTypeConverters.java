/*
 * Converts between column values and domain types: BigDecimal to text, Instant to epoch millis,
 * RateMode and PairDirection to enum names, and CodePair to its identifier. Every to-column method
 * maps null to null. When reading, null or unparsable input becomes null, except RateMode, which
 * falls back to MARKET.
 */
package net.torvitec.exchanger.infrastructure.android.database;

import java.math.BigDecimal;
import java.time.Instant;

import net.torvitec.exchanger.domain.model.RateMode;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.domain.model.code.PairDirection;

public final class ExchangerTypeConverters {

    // --- BigDecimal <-> String (exact precision) ---

    public final BigDecimal toBigDecimal(String value) {
        // A malformed string such as "1,5" throws NumberFormatException, which is turned into null
        // instead of failing the query.
        if (value != null) {
            try {
                return new BigDecimal(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public final String fromBigDecimal(BigDecimal value) {
        if (value != null) {
            // toString keeps scale, so "0.10" goes out and comes back as 0.10 with scale 2. Values
            // that print in exponent form, such as 1E+3, are also read back exactly by the
            // BigDecimal constructor.
            return value.toString();
        }
        return null;
    }

    // --- Instant <-> Long (epoch millis) ---

    public final Instant toInstant(Long value) {
        if (value != null) {
            // Reading back a stored millisecond count gives an Instant with no sub-millisecond
            // part.
            return Instant.ofEpochMilli(value.longValue());
        }
        return null;
    }

    public final Long fromInstant(Instant value) {
        if (value != null) {
            // Any nanoseconds below one millisecond are lost, and toEpochMilli throws
            // ArithmeticException for instants too far out to fit in a long.
            return value.toEpochMilli();
        }
        return null;
    }

    // --- RateMode <-> String (.name) with fallback ---

    public final RateMode toRateMode(String value) {
        try {
            if (value != null) {
                RateMode mode = RateMode.valueOf(value);
                if (mode != null) {
                    return mode;
                }
            }
            // Null or an unknown name such as "FIXED" gives MARKET, so this method never returns
            // null.
            return RateMode.MARKET;
        } catch (IllegalArgumentException e) {
            return RateMode.MARKET; // fallback
        }
    }

    public final String fromRateMode(RateMode value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    // --- PairDirection <-> String (.name) ---

    public final PairDirection toPairDirection(String value) {
        if (value != null) {
            try {
                // Unlike RateMode, an unknown direction name becomes null with no default.
                return PairDirection.valueOf(value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    public final String fromPairDirection(PairDirection value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    // --- CodePair <-> String (via CodePair.identifier) ---

    public final CodePair toCodePair(String value) {
        if (value != null) {
            try {
                // Only IllegalArgumentException is mapped to null; any other exception from
                // ofIdentifier reaches the caller.
                return CodePair.Companion.ofIdentifier(value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    public final String fromCodePair(CodePair value) {
        if (value != null) {
            return value.identifier();
        }
        return null;
    }
}
