/*
 * Lets the user key in a fixed exchange rate for a base/quote currency pair. The pair is rebuilt
 * from the "keypad.base.currency" and "keypad.quote.currency" letter codes, found in either the
 * arguments or saved state, and written back under the same keys on save. onViewCreated shows both
 * flags, the pair symbols and the live rate from the preferences snapshot next to the keypad
 * display. storeValue switches the pair to FIXED mode and saves the keyed rate for it.
 */
package net.torvitec.exchanger.fragment.keypad;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import javax.inject.Inject;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.core.snapshot.Snapshot;
import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.domain.constant.RateMode;
import net.torvitec.exchanger.infrastructure.BigDecimalMath;
import net.torvitec.exchanger.infrastructure.CurrencyRegistry;
import net.torvitec.exchanger.infrastructure.snapshot.PreferencesSnapshotProvider;

import roboguice.inject.InjectView;

public class RateKeypadFragment extends KeypadFragment {

    @Inject
    private CurrencyRegistry currencyRegistry;

    @Inject
    private PreferencesSnapshotProvider snapshotProvider;

    @InjectView(R.id.keypad_rate_base_icon)
    private ImageView baseIcon;

    @InjectView(R.id.keypad_rate_quote_icon)
    private ImageView quoteIcon;

    @InjectView(R.id.keypad_rate_price)
    private TextView priceTextView;

    @InjectView(R.id.keypad_rate_symbols)
    private TextView symbolsTextView;

    private Pair pair;

    @Override
    public String getTitleResource() {
        return getResources().getString(R.string.title_rate);
    }

    @Override
    protected void setupStateFromArguments() {
        Bundle arguments = getArguments();
        String baseCode = arguments.getString("keypad.base.currency");
        String quoteCode = arguments.getString("keypad.quote.currency");

        Code base = Code.from(baseCode);
        Code quote = Code.from(quoteCode);

        pair = Pair.from(base, quote);

        // Rate input always rounds to four digits, whatever the digit counts of the two
        // currencies.
        roundingDigits = 4;
    }

    @Override
    protected void setupStateFromState(Bundle state) {
        String baseCode = state.getString("keypad.base.currency");
        String quoteCode = state.getString("keypad.quote.currency");

        Code base = Code.from(baseCode);
        Code quote = Code.from(quoteCode);

        pair = Pair.from(base, quote);

        roundingDigits = 4;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        // Letters are saved so that setupStateFromState can rebuild the same Pair through
        // Code.from.
        state.putString("keypad.base.currency", pair.getBase().getLetters());
        state.putString("keypad.quote.currency", pair.getQuote().getLetters());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Log.d(getLogTag(), "onCreateView()");
        return inflater.inflate(R.layout.keypad_rate_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        Currency baseCurrency = currencyRegistry.findByCode(pair.getBase().getLetters());
        Drawable baseFlag = getResources().getDrawable(baseCurrency.getRectangle());
        baseIcon.setImageDrawable(baseFlag);

        Currency quoteCurrency = currencyRegistry.findByCode(pair.getQuote().getLetters());
        Drawable quoteFlag = getResources().getDrawable(quoteCurrency.getRectangle());
        quoteIcon.setImageDrawable(quoteFlag);

        Snapshot snapshot = snapshotProvider.fetchSnapshot();
        // Live rate for the pair, formatted to five significant figures (four below one) with
        // grouping always on, unlike OverrideFragment, which reads the grouping preference.
        BigDecimal currentRate = snapshot.calculate(pair);
        String rateCurrentText = BigDecimalMath.toSignificantDigitsLocalizedString(currentRate, calculateFigures(currentRate), true);

        symbolsTextView.setText(pair.getSymbols());
        priceTextView.setText(rateCurrentText);

        display.setText(keypad.getDisplay());
    }

    @Override
    protected void storeValue() {
        BigDecimal value = getValue();
        // A negative entry is saved as its magnitude, so -1.0850 becomes 1.0850.
        BigDecimal absolute = value.abs();

        // Mode and rate are both written for the same pair, so saving a keyed rate also moves the
        // pair out of CURRENT mode.
        storage.setRateModeFor(pair, RateMode.FIXED);
        storage.setRateFor(pair, RateMode.FIXED, absolute);
    }

    /**
     * Picks the significant figures for displaying a rate: 1.23456 gives 5, exactly 1 also gives 5
     * because compareTo is not below zero, and 0.812345 gives 4.
     */
    private int calculateFigures(BigDecimal price) {
        int figures = 5;

        // one significant figure fewer for rates below one
        if (price.compareTo(BigDecimal.ONE) < 0) {
            --figures;
        }

        return figures;
    }
}
