/*
 * Lets the user key in an amount in one currency and saves it as the stored amount. The currency
 * code arrives under "keypad.currency", either in the fragment arguments or in saved state. Both
 * setup methods resolve it through the registry and take the rounding digits from that currency.
 * onViewCreated then shows the currency's flag, authority, name and the keypad display, and
 * storeValue writes the keyed value as an Amount.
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

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.domain.Currency;

import roboguice.inject.InjectView;

public class AmountKeypadFragment extends KeypadFragment {

    @InjectView(R.id.keypad_authority)
    protected TextView authority;

    @InjectView(R.id.keypad_code)
    protected TextView code;

    @InjectView(R.id.keypad_amount_icon)
    protected ImageView icon;

    /**
     * Set by one of the setup methods; onViewCreated dereferences it, so one of them must have run
     * before the view is built.
     */
    private Currency currency;

    @Override
    public String getTitleResource() {
        return getResources().getString(R.string.title_amount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Log.d(getLogTag(), "onCreateView()");
        return inflater.inflate(R.layout.keypad_amount_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        Drawable icon = getResources().getDrawable(currency.getRectangle());
        this.icon.setImageDrawable(icon);

        display.setText(keypad.getDisplay());
        authority.setText(currency.getAuthority());
        code.setText(currency.getName());
    }

    @Override
    protected void setupStateFromArguments() {
        String code = getArguments().getString("keypad.currency");

        currency = currencyRegistry.findByCode(code);
        // Rounding follows the currency's own digit count, so a currency reporting two digits
        // rounds keyed values to two places.
        roundingDigits = currency.getDigits();
    }

    @Override
    protected void setupStateFromState(Bundle state) {
        String code = state.getString("keypad.currency");

        currency = currencyRegistry.findByCode(code);
        roundingDigits = currency.getDigits();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        // Written under the same key that setupStateFromState reads, so the chosen currency
        // survives recreation.
        state.putString("keypad.currency", currency.getCode().name());
    }

    @Override
    protected void storeValue() {
        BigDecimal value = getValue();
        // The sign is dropped, so a keyed -12.50 is stored as 12.50.
        BigDecimal absolute = value.abs();
        Amount amount = Amount.from(Code.from(currency.getCode().name()), absolute);

        storage.setAmount(amount);
    }
}
