/*
 * Read side of the stored screen state. The find methods take their fallback from the caller,
 * while the other getters leave the default to the implementation.
 */
package net.torvitec.exchanger.infrastructure.storage;

import java.math.BigDecimal;
import java.util.List;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.domain.constant.InitialScreen;
import net.torvitec.exchanger.domain.constant.InvertMode;
import net.torvitec.exchanger.domain.constant.RateMode;

/**
 * The state the screens keep between runs: favourites, the sticky amount, the shown pairs and
 * each pair's rate and invert modes.
 */
public interface ReadableDataStorage {

    /**
     * Ordered; the order is the one last saved through setFavourites.
     */
    List<Code> getFavourites();

    /**
     * The amount last entered, from which every rate's amount is worked out.
     */
    Amount getSticky();

    Pair getPair();

    Pair getOverridePair();

    InitialScreen getInitialScreen();

    boolean isTipsShownForPair();

    boolean getBanknotesCaptionVisible();

    /**
     * Returns the fallback when no mode was saved for this pair.
     */
    RateMode findRateModeFor(Pair pair, RateMode fallback);

    /**
     * The rate saved for the pair under the mode, or the fallback when none was saved.
     */
    BigDecimal findRateFor(Pair pair, RateMode mode, BigDecimal fallback);

    /**
     * AUTO until a mode is saved for the pair.
     */
    InvertMode findInvertModeFor(Pair pair);
}
