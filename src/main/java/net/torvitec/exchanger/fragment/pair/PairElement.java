/*
 * Holds everything needed to draw one currency row of the pair screen.
 * PairFragment.createPairElement builds one row for the pair's base currency and one for its
 * inverse. The constructor sets every field once, and the getters return those fields unchanged.
 * The amount and price arrive already formatted as localized strings, so a consumer shows them as
 * they are and does no arithmetic on them. Click listeners travel with the data, so whoever binds
 * a row can attach behaviour without reaching back into the fragment.
 */
package net.torvitec.exchanger.fragment.pair;

import android.graphics.drawable.Drawable;

import com.google.common.base.Optional;

import net.torvitec.exchanger.domain.constant.RateMode;
import net.torvitec.exchanger.fragment.pair.listener.AmountOnClickListener;
import net.torvitec.exchanger.fragment.pair.listener.BanknotesButtonOnClickListener;
import net.torvitec.exchanger.fragment.pair.listener.CurrencyOnClickListener;
import net.torvitec.exchanger.fragment.pair.listener.RateOnClickListener;
import net.torvitec.exchanger.fragment.pair.listener.WikipediaButtonOnClickListener;

public class PairElement {
    /**
     * Comes from preferences.isBackgroundEnabled() when PairFragment builds the row.
     */
    private final boolean background;
    /**
     * Drawable taken from the currency's rectangle resource.
     */
    private final Drawable thumbnail;
    private final String authority;
    private final String name;
    private final String sign;
    /**
     * Already localized, and grouped when grouping is enabled. The digit count follows the
     * currency's own digits setting.
     */
    private final String amount;
    /**
     * Already rounded to four or five significant digits by PairFragment.calculatePrice.
     */
    private final String price;
    /**
     * The rate mode stored for this row's pair. It falls back to RateMode.CURRENT when nothing is
     * stored.
     */
    private final RateMode override;
    /**
     * The value of pair.getSymbols() for the pair this row was built from.
     */
    private final String symbols;
    private final CurrencyOnClickListener currencyListener;
    private final AmountOnClickListener amountListener;
    private final RateOnClickListener rateListener;
    /**
     * Absent when the banknote registry has no entry for the currency. Callers must check
     * isPresent() before getting the listener.
     */
    private final Optional<BanknotesButtonOnClickListener> banknotesListener;
    private final WikipediaButtonOnClickListener wikipediaListener;

    /**
     * Takes every value in final form. No validation or copying happens here, so the caller alone
     * decides what the row shows.
     */
    public PairElement(boolean background,
                       Drawable thumbnail,
                       String authority,
                       String name,
                       String sign,
                       String amount,
                       String price,
                       RateMode override,
                       String symbols,
                       CurrencyOnClickListener currencyListener,
                       AmountOnClickListener amountListener,
                       RateOnClickListener rateListener,
                       Optional<BanknotesButtonOnClickListener> banknotesListener,
                       WikipediaButtonOnClickListener wikipediaListener) {
        this.background = background;
        this.thumbnail = thumbnail;
        this.authority = authority;
        this.name = name;
        this.sign = sign;
        this.amount = amount;
        this.price = price;
        this.override = override;
        this.symbols = symbols;
        this.currencyListener = currencyListener;
        this.amountListener = amountListener;
        this.rateListener = rateListener;
        this.banknotesListener = banknotesListener;
        this.wikipediaListener = wikipediaListener;
    }

    public boolean getBackground() {
        return background;
    }

    public Drawable getThumbnail() {
        return thumbnail;
    }

    public String getAuthority() {
        return authority;
    }

    public String getName() {
        return name;
    }

    public String getSign() {
        return sign;
    }

    public String getAmount() {
        return amount;
    }

    public String getPrice() {
        return price;
    }

    public RateMode getOverride() {
        return override;
    }

    public String getSymbols() {
        return symbols;
    }

    public CurrencyOnClickListener getCurrencyListener() {
        return currencyListener;
    }

    public AmountOnClickListener getAmountListener() {
        return amountListener;
    }

    public RateOnClickListener getRateListener() {
        return rateListener;
    }

    public Optional<BanknotesButtonOnClickListener> getBanknotesListener() {
        return banknotesListener;
    }

    public WikipediaButtonOnClickListener getWikipediaListener() {
        return wikipediaListener;
    }
}
