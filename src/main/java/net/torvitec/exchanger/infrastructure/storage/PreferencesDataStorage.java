/*
 * Implements the storage interfaces over one SharedPreferences instance. Each getter reads its key
 * and falls back to a fixed default when the key is absent. Each setter writes one key, or two for
 * the sticky amount, with apply. Per-pair values use a key made of a prefix and the pair's
 * symbols, so every pair keeps its own rate mode, its own rate per mode and its own invert mode.
 * Stored text is parsed on every read, so enum names or numbers that don't parse throw from the
 * getter, not at write time.
 */
package net.torvitec.exchanger.infrastructure.storage;

import android.content.SharedPreferences;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.List;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.domain.constant.InitialScreen;
import net.torvitec.exchanger.domain.constant.InvertMode;
import net.torvitec.exchanger.domain.constant.RateMode;

/**
 * Keeps the data in shared preferences. Codes and enums are saved by name, a pair as its two
 * codes' letters (base first), a list of codes as comma-separated letters.
 */
public class PreferencesDataStorage implements WriteableDataStorage {

    private static final String FAVOURITES = "data.favourites";
    private static final String STICKY_CODE = "data.sticky.code";
    private static final String STICKY_QUANTITY = "data.sticky.quantity";
    private static final String PAIR = "data.pair";
    private static final String OVERRIDE_PAIR = "data.override.pair";
    private static final String INITIAL_SCREEN = "data.initial.screen";
    private static final String TIPS_SHOWN_FOR_PAIR = "data.tips.shown.pair";
    private static final String BANKNOTES_CAPTION_VISIBLE = "data.banknotes.caption.visible";
    private static final String RATE_MODE = "data.rate.mode.";
    private static final String RATE = "data.rate.";
    private static final String INVERT_MODE = "data.invert.mode.";

    /**
     * Used when nothing is stored: the pair built from USD and EUR, and an amount of one USD.
     */
    private static final Pair DEFAULT_PAIR = Pair.from(Code.USD, Code.EUR);
    private static final Amount DEFAULT_STICKY = Amount.from(Code.USD, BigDecimal.ONE);

    private final SharedPreferences preferences;

    @Inject
    public PreferencesDataStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public List<Code> getFavourites() {
        ImmutableList.Builder<Code> codes = ImmutableList.builder();
        // Empty parts are skipped, so an unset key gives an empty list, and a stray comma as in
        // USD,,EUR still gives two codes.
        for (String letters : Splitter.on(',').omitEmptyStrings().split(preferences.getString(FAVOURITES, ""))) {
            codes.add(Code.from(letters));
        }
        return codes.build();
    }

    @Override
    public void setFavourites(List<Code> favourites) {
        // Joiner writes each Code's toString, which getFavourites reads back with Code.from, so
        // the two must match. A null element makes Joiner throw.
        preferences.edit().putString(FAVOURITES, Joiner.on(',').join(favourites)).apply();
    }

    @Override
    public Amount getSticky() {
        String code = preferences.getString(STICKY_CODE, null);
        String quantity = preferences.getString(STICKY_QUANTITY, null);
        // Both parts must be stored for the saved amount to be used; if either is missing, the
        // default of one USD is returned.
        return code == null || quantity == null ? DEFAULT_STICKY : Amount.from(Code.from(code), new BigDecimal(quantity));
    }

    @Override
    public void setAmount(Amount amount) {
        // toPlainString avoids exponent form, so a quantity of 1E+3 is stored as 1000 and read
        // back as 1000 by getSticky.
        preferences.edit()
                .putString(STICKY_CODE, amount.getCode().getLetters())
                .putString(STICKY_QUANTITY, amount.getQuantity().toPlainString())
                .apply();
    }

    @Override
    public Pair getPair() {
        return findPair(PAIR, DEFAULT_PAIR);
    }

    @Override
    public void setPair(Pair pair) {
        preferences.edit().putString(PAIR, toKey(pair)).apply();
    }

    /**
     * The shown pair until an override pair is saved.
     */
    @Override
    public Pair getOverridePair() {
        // getPair runs even when an override is stored, because the fallback is worked out before
        // the lookup.
        return findPair(OVERRIDE_PAIR, getPair());
    }

    @Override
    public void setOverridePair(Pair pair) {
        preferences.edit().putString(OVERRIDE_PAIR, toKey(pair)).apply();
    }

    @Override
    public InitialScreen getInitialScreen() {
        // valueOf throws IllegalArgumentException for a stored name the enum does not have.
        return InitialScreen.valueOf(preferences.getString(INITIAL_SCREEN, InitialScreen.RATES.name()));
    }

    @Override
    public void setInitialScreen(InitialScreen screen) {
        preferences.edit().putString(INITIAL_SCREEN, screen.name()).apply();
    }

    @Override
    public boolean isTipsShownForPair() {
        return preferences.getBoolean(TIPS_SHOWN_FOR_PAIR, false);
    }

    @Override
    public void setTipsShownForPair(boolean shown) {
        preferences.edit().putBoolean(TIPS_SHOWN_FOR_PAIR, shown).apply();
    }

    @Override
    public boolean getBanknotesCaptionVisible() {
        return preferences.getBoolean(BANKNOTES_CAPTION_VISIBLE, true);
    }

    @Override
    public void setBanknotesCaptionVisible(boolean visible) {
        preferences.edit().putBoolean(BANKNOTES_CAPTION_VISIBLE, visible).apply();
    }

    @Override
    public RateMode findRateModeFor(Pair pair, RateMode fallback) {
        String mode = preferences.getString(RATE_MODE + toKey(pair), null);
        // The fallback is used only when nothing is stored for this pair; a stored name must be a
        // RateMode constant, or valueOf throws.
        return mode == null ? fallback : RateMode.valueOf(mode);
    }

    @Override
    public void setRateModeFor(Pair pair, RateMode mode) {
        preferences.edit().putString(RATE_MODE + toKey(pair), mode.name()).apply();
    }

    @Override
    public BigDecimal findRateFor(Pair pair, RateMode mode, BigDecimal fallback) {
        // The key is data.rate., then the mode name, a dot and the pair's symbols, so each mode
        // keeps its own rate per pair.
        String rate = preferences.getString(RATE + mode.name() + "." + toKey(pair), null);
        return rate == null ? fallback : new BigDecimal(rate);
    }

    @Override
    public void setRateFor(Pair pair, RateMode mode, BigDecimal rate) {
        // Plain form, so findRateFor can rebuild the BigDecimal from the text.
        preferences.edit().putString(RATE + mode.name() + "." + toKey(pair), rate.toPlainString()).apply();
    }

    @Override
    public InvertMode findInvertModeFor(Pair pair) {
        return InvertMode.valueOf(preferences.getString(INVERT_MODE + toKey(pair), InvertMode.AUTO.name()));
    }

    @Override
    public void setInvertModeFor(Pair pair, InvertMode mode) {
        preferences.edit().putString(INVERT_MODE + toKey(pair), mode.name()).apply();
    }

    /**
     * Reads what setPair or setOverridePair wrote through toKey, so that text must split on '/'
     * into at least two parts, the first going first to Pair.from. Fewer parts throw
     * IndexOutOfBoundsException.
     */
    private Pair findPair(String key, Pair fallback) {
        String letters = preferences.getString(key, null);
        if (letters == null) {
            return fallback;
        }
        List<String> codes = Splitter.on('/').splitToList(letters);
        return Pair.from(Code.from(codes.get(0)), Code.from(codes.get(1)));
    }

    /**
     * The same text serves as the stored value of a pair and as the suffix of every per-pair key.
     */
    private static String toKey(Pair pair) {
        return pair.getSymbols();
    }
}
