/*
 * The shared base of the keypad screens. The display text and its reset flag live in value and
 * reset until the view exists, then inside Keypad, and are copied back out on save. onCreate seeds
 * them from the arguments or from saved state, and onViewCreated builds the Keypad and wires the
 * buttons to it. onPopBackStack evaluates the expression and calls storeValue. Subclasses supply
 * roundingDigits and the place the value is stored through the three abstract methods.
 */
package net.torvitec.exchanger.fragment.keypad;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.domain.keypad.IllegalExpressionException;
import net.torvitec.exchanger.domain.keypad.Keypad;
import net.torvitec.exchanger.domain.keypad.KeypadFormatter;
import net.torvitec.exchanger.fragment.ExchangerFragment;
import net.torvitec.exchanger.fragment.keypad.listener.KeypadButtonLongClickListener;
import net.torvitec.exchanger.fragment.keypad.listener.KeypadButtonOnClickListener;
import net.torvitec.exchanger.fragment.keypad.listener.KeypadListener;
import net.torvitec.exchanger.fragment.keypad.view.KeypadViewHolder;
import net.torvitec.exchanger.infrastructure.BigDecimalMath;
import net.torvitec.exchanger.infrastructure.CurrencyRegistry;
import net.torvitec.exchanger.infrastructure.Separators;
import net.torvitec.exchanger.infrastructure.service.VibrateService;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;
import net.torvitec.exchanger.navigation.TitleUpdater;
import net.torvitec.exchanger.settings.UserSettings;

/**
 * Base of the amount and rate keypads. It starts from the "keypad.value" argument, keeps the typed
 * text across recreation, and on submit or on leaving (onPopBackStack) evaluates it and lets the
 * subclass store the value.
 */
public abstract class KeypadFragment extends ExchangerFragment implements TitleUpdater, KeypadListener {

    /**
     * Used as the key for both the argument and the saved state.
     */
    private static final String KEY_VALUE = "keypad.value";
    private static final String KEY_RESET = "keypad.reset";

    @Inject
    protected CurrencyRegistry currencyRegistry;

    @Inject
    protected WriteableDataStorage storage;

    @Inject
    private UserSettings userSettings;

    @Inject
    private VibrateService vibrateService;

    protected TextView display;

    protected Keypad keypad;

    /**
     * Decimal places of the entered value; set by the subclass in its setupState methods.
     */
    protected int roundingDigits;

    /**
     * Holds the text from onCreate until onViewCreated, and again after each save.
     */
    private String value;

    private boolean reset = true;

    /**
     * Reads roundingDigits and the grouping setting on every call, so it follows changes made
     * after it was created.
     */
    private final KeypadFormatter formatter = new KeypadFormatter() {
        @Override
        public String format(BigDecimal value) {
            return BigDecimalMath.toLocalizedString(value, roundingDigits, userSettings.isGroupingEnabled());
        }
    };

    protected abstract void setupStateFromArguments();

    protected abstract void setupStateFromState(Bundle state);

    protected abstract void storeValue();

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // The arguments are read only on first creation; a recreated fragment uses the saved text
        // instead.
        if (state == null) {
            // Must run first, because it sets roundingDigits, which the format call below uses.
            setupStateFromArguments();
            // The argument is BigDecimal text; it is shown rounded and the first key replaces it.
            value = formatter.format(new BigDecimal(getArguments().getString(KEY_VALUE)));
            reset = true;
        } else {
            setupStateFromState(state);
            value = state.getString(KEY_VALUE);
            reset = state.getBoolean(KEY_RESET);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        display = (TextView) view.findViewById(R.id.keypad_display);
        // Built from the saved text, the formatter and the reset flag, so a recreated keypad
        // resumes where the user left off.
        keypad = new Keypad(value, formatter, reset, userSettings);

        KeypadViewHolder keypadViewHolder = new KeypadViewHolder(view);
        keypadViewHolder.setButtonOnClickListener(new KeypadButtonOnClickListener(requireActivity(), this, display, keypad, keypadViewHolder, vibrateService));
        keypadViewHolder.getButtonBackspace().setOnLongClickListener(new KeypadButtonLongClickListener(display, keypad, vibrateService));
        // The decimal key shows the locale's separator, matching the localized output of the
        // formatter.
        keypadViewHolder.getButtonDecimalPoint().setText(Separators.INSTANCE.decimal());
        keypadViewHolder.getButtonEvaluateSubmit().setText(R.string.font_icon_enter);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        // The typed text is kept as it stands, so an unfinished expression comes back as typed.
        if (keypad != null) {
            value = keypad.getDisplay();
            reset = keypad.isReset();
        }
        // If no view was ever created, keypad is null and the text from onCreate is saved
        // unchanged.
        state.putString(KEY_VALUE, value);
        state.putBoolean(KEY_RESET, reset);
    }

    /**
     * The entered value rounded to roundingDigits places.
     */
    protected BigDecimal getValue() {
        // Rounds half-even: with roundingDigits of 2, 1.005 becomes 1.00 and 1.015 becomes 1.02.
        return keypad.value().setScale(roundingDigits, RoundingMode.HALF_EVEN);
    }

    /**
     * Called by the activity before it pops this screen: stores the value unless the expression
     * can't be evaluated.
     */
    public void onPopBackStack() {
        // No keypad exists before onViewCreated, so there is nothing to evaluate or store.
        if (keypad == null) {
            return;
        }

        try {
            // Evaluation comes before storeValue, so an expression that fails skips the store and
            // is only logged.
            keypad.evaluate();
            storeValue();
        } catch (IllegalExpressionException e) {
            Log.d(getLogTag(), "Illegal expression");
        }
    }

    @Override
    public void onKeypadSubmitPressed() {
        // Stores first, then pops this screen; an illegal expression is only logged, so the screen
        // still closes without storing.
        onPopBackStack();
        getParentFragmentManager().popBackStack();
    }

    /**
     * A plain key press needs nothing here; the method is public and not final, so subclasses can
     * override it.
     */
    @Override
    public void onKeypadButtonPressed() {
    }
}
