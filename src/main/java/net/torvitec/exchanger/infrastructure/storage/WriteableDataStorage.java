/*
 * Adds a setter for each value ReadableDataStorage reads, so one object both loads and saves the
 * screen state.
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

public interface WriteableDataStorage extends ReadableDataStorage {

    /**
     * The saved order is the order getFavourites returns.
     */
    void setFavourites(List<Code> favourites);

    /**
     * Saves the sticky amount that getSticky reads.
     */
    void setAmount(Amount amount);

    void setPair(Pair pair);

    /**
     * Kept apart from the pair setPair saves, so both can be stored at once.
     */
    void setOverridePair(Pair pair);

    void setInitialScreen(InitialScreen screen);

    void setTipsShownForPair(boolean shown);

    void setBanknotesCaptionVisible(boolean visible);

    void setRateModeFor(Pair pair, RateMode mode);

    /**
     * Keyed by pair and mode together, so each mode keeps its own rate for a pair.
     */
    void setRateFor(Pair pair, RateMode mode, BigDecimal rate);

    void setInvertModeFor(Pair pair, InvertMode mode);
}
