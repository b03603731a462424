/*
 * Keeps the ordered list of conversion rows. Each row converts the base currency into one quote
 * currency, and row 0 is the base itself. The constructor builds rows from the favourites and
 * saves the resulting order back. Recalculate fills in each row's price and amount from the
 * snapshot and the per-pair modes held in storage. When a move or removal touches index 0, the new
 * first row's quote becomes the base, everything is recalculated and listeners are told. Every
 * move or removal also rewrites the favourites to match the list order.
 */
package net.torvitec.exchanger.domain;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.List;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.core.snapshot.Snapshot;
import net.torvitec.exchanger.domain.constant.InvertMode;
import net.torvitec.exchanger.domain.constant.RateMode;
import net.torvitec.exchanger.fragment.rates.listener.BaseChangeListener;
import net.torvitec.exchanger.infrastructure.BigDecimalMath;
import net.torvitec.exchanger.infrastructure.Favourites;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

import roboguice.RoboGuice;

public class Rates {

    /**
     * With AUTO invert mode, prices at or below 0.4 resolve to INVERT. For example, 0.25 and 0.4
     * both invert, while 1.1 does not.
     */
    private static final BigDecimal RECIPROCAL_THRESHOLD = BigDecimalMath.from("0.4");

    private AbstractListAdapter<Rate> elements;
    private List<BaseChangeListener> baseChangeListeners;
    private Snapshot snapshot;
    /**
     * Source amount for every row. Its code and quantity are converted into each row's quote in
     * calculateAmount.
     */
    private Amount fixed;
    private Code base;

    @Inject
    private WriteableDataStorage storage;

    @Inject
    private Favourites favourites;

    public Amount getFixed() {
        return fixed;
    }

    public void setFixed(Amount fixed) {
        this.fixed = fixed;
    }

    public Code getBase() {
        return base;
    }

    public Snapshot getSnapshot() {
        return snapshot;
    }

    public Rates(Context context, AbstractListAdapter<Rate> elements, Snapshot snapshot, Amount fixed, Code base) {
        // Members are injected first because createRate and the favourites loop below need storage
        // and favourites.
        RoboGuice.injectMembers(context, this);

        this.elements = elements;
        this.snapshot = snapshot;
        this.fixed = fixed;
        this.base = base;
        this.baseChangeListeners = Lists.newArrayList();

        // The base-to-base row goes in first, so the base starts at index 0.
        Pair pair = Pair.from(base, base);
        Rate rate = createRate(pair);
        elements.add(rate);

        List<Code> favorites = favourites.getFavorites();
        for (Code quote : favorites) {
            // Skips the base when it is also a favourite, so no duplicate row is added.
            if (!quote.equals(base)) {
                Pair p = Pair.from(base, quote);
                rate = createRate(p);
                elements.add(rate);
            }
        }

        // Saves the row order back, so the favourites now begin with the base.
        favourites();
    }

    private Rate createRate(Pair pair) {
        // New rows start with zero price and a zero amount in the quote currency until recalculate
        // runs.
        Amount amount = Amount.from(pair.getQuote(), BigDecimal.ZERO);
        InvertMode invertMode = storage.findInvertModeFor(pair);
        RateMode rateMode = storage.findRateModeFor(pair, RateMode.CURRENT);
        Rate rate = Rate.from(pair, rateMode, BigDecimal.ZERO, amount, invertMode);
        return rate;
    }

    private void favourites() {
        ImmutableList.Builder<Code> codes = ImmutableList.builder();
        for (int i = 0; i < elements.getCount(); i++) {
            Rate rate = elements.getItem(i);
            codes.add(rate.getQuote());
        }
        favourites.replace(codes.build());
    }

    public void recalculate(Snapshot snapshot) {
        this.snapshot = snapshot;
        recalculate();
    }

    public void recalculate() {
        for (int i = 0; i < elements.getCount(); i++) {
            Rate rate = elements.getItem(i);
            // Removing the row and inserting its replacement at the same index keeps the count
            // unchanged. This keeps the loop index valid and the order intact.
            elements.remove(rate);

            // The pair is rebuilt from the current base, so after a rebase every row is priced
            // against the new head.
            Pair pair = Pair.from(base, rate.getQuote());

            BigDecimal price = snapshot.calculate(pair);

            RateMode rateMode = storage.findRateModeFor(pair, RateMode.CURRENT);
            // For a FIXED pair, the stored rate replaces the snapshot price, which is passed along
            // in the lookup.
            if (rateMode == RateMode.FIXED) {
                price = storage.findRateFor(pair, RateMode.FIXED, price);
            }

            InvertMode invert = determineInvertMode(pair, price);
            Amount amount = calculateAmount(pair, price);

            Rate r = Rate.from(pair, rateMode, price, amount, invert);
            elements.insert(r, i);
        }
    }

    /**
     * An AUTO mode is resolved once from the price and saved. Later calls read the stored INVERT
     * or NONE instead of re-deciding.
     */
    private InvertMode determineInvertMode(Pair pair, BigDecimal price) {
        InvertMode invert = storage.findInvertModeFor(pair);
        if (invert == InvertMode.AUTO) {
            if (price.compareTo(RECIPROCAL_THRESHOLD) < 1) {
                invert = InvertMode.INVERT;
            } else {
                invert = InvertMode.NONE;
            }
            storage.setInvertModeFor(pair, invert);
        }
        return invert;
    }

    private Amount calculateAmount(Pair pair, BigDecimal price) {
        // Converts from the fixed amount's currency into this row's base, then into its quote.
        Pair fixedPair = Pair.from(this.fixed.getCode(), pair.getBase());

        RateMode fixedRateMode = storage.findRateModeFor(fixedPair, RateMode.CURRENT);

        BigDecimal fixedPrice = snapshot.calculate(fixedPair);
        if (fixedRateMode == RateMode.FIXED) {
            fixedPrice = storage.findRateFor(fixedPair, RateMode.FIXED, fixedPrice);
        }

        // For example, a fixed quantity of 10 with fixedPrice 1.1 gives baseQuantity 11. A row
        // price of 150 then gives a quote quantity of 1650.
        BigDecimal baseQuantity = fixedPrice.multiply(fixed.getQuantity());
        BigDecimal quoteQuantity = baseQuantity.multiply(price);
        
        return Amount.from(pair.getQuote(), quoteQuantity);
    }

    public void move(int source, int destination) {
        Rate rate = elements.getItem(source);
        elements.remove(rate);
        elements.insert(rate, destination);
        // If either end is index 0, the head row may have changed, so the base must follow it.
        if (source == 0 || destination == 0) {
            rebase();
        }
        favourites();
    }

    public void remove(int index) {
        Rate rate = elements.getItem(index);
        elements.remove(rate);
        // Removing the head promotes the next row to base.
        if (index == 0) {
            rebase();
        }
        favourites();
    }

    private void rebase() {
        // On an empty list, the base is kept and nothing is recalculated or notified.
        if (elements.getCount() != 0) {
            Rate head = elements.getItem(0);
            base = head.getQuote();
            recalculate();
            notifyBaseChangeListeners(base);
        }
    }

    private void notifyBaseChangeListeners(Code base) {
        for (BaseChangeListener listener : baseChangeListeners) {
            listener.onBaseChanged(base);
        }
    }

    public Rate getRate(int index) {
        return elements.getItem(index);
    }

    public int getCount() {
        return elements.getCount();
    }
}
