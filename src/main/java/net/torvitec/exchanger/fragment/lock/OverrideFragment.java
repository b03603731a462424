/*
 * Shows the rate override screen for the currency pair held in storage: both currencies' flags and
 * names, an optional faint flag background, the fixed rate, and a switch between CURRENT and FIXED
 * rate mode. The pair is read in onCreateView, and render draws everything from it. The invert
 * menu action replaces the pair, stores it and renders again. Switch clicks write the chosen mode
 * to storage at once. Tapping the fixed rate asks the host activity, through OverrideCallbacks, to
 * open the rate keypad after a short delay, and one Handler created in onCreate carries both
 * delayed posts.
 */
package net.torvitec.exchanger.fragment.lock;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import javax.inject.Inject;

import net.torvitec.exchanger.Preferences;
import net.torvitec.exchanger.R;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.core.snapshot.Snapshot;
import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.domain.constant.RateMode;
import net.torvitec.exchanger.fragment.ExchangerFragment;
import net.torvitec.exchanger.fragment.lock.callbacks.InactiveRateCallbacks;
import net.torvitec.exchanger.fragment.lock.callbacks.OverrideCallbacks;
import net.torvitec.exchanger.infrastructure.BigDecimalMath;
import net.torvitec.exchanger.infrastructure.CurrencyRegistry;
import net.torvitec.exchanger.infrastructure.analytics.AnalyticsTrackerProvider;
import net.torvitec.exchanger.infrastructure.analytics.ExchangerTracker;
import net.torvitec.exchanger.infrastructure.snapshot.PreferencesSnapshotProvider;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;
import net.torvitec.exchanger.navigation.TitleUpdater;

import roboguice.inject.InjectView;

public class OverrideFragment extends ExchangerFragment implements TitleUpdater {

    @Inject
    private Preferences preferences;

    @Inject
    private CurrencyRegistry currencyRegistry;

    @Inject
    private PreferencesSnapshotProvider snapshotProvider;

    @Inject
    private WriteableDataStorage storage;

    @Inject
    private AnalyticsTrackerProvider analyticsTrackerProvider;

    @InjectView(R.id.override_quote_icon)
    private ImageView quoteIcon;

    @InjectView(R.id.override_base_icon)
    private ImageView baseIcon;

    @InjectView(R.id.override_quote_authority)
    private TextView quoteAuthorityTextView;

    @InjectView(R.id.override_quote_name)
    private TextView quoteNameTextView;

    @InjectView(R.id.override_base_authority)
    private TextView baseAuthorityTextView;

    @InjectView(R.id.override_base_name)
    private TextView baseNameTextView;

    @InjectView(R.id.override_fixed_rate)
    private View fixedRateView;

    @InjectView(R.id.override_fixed_rate_value)
    private TextView fixedRateValueTextView;

    @InjectView(R.id.override_switch)
    private ViewGroup switchView;

    @InjectView(R.id.override_switch_slider)
    private SwitchCompat switchSlider;

    @InjectView(R.id.override_background_base)
    ImageView baseOverrideImageView;

    @InjectView(R.id.override_background_quote)
    ImageView quoteOverrideImageView;

    /**
     * Created in onCreate, before onViewCreated calls render, which posts to it.
     */
    private Handler handler;

    private Activity activity;

    /**
     * Loaded from storage in onCreateView and replaced on invert; the click listeners read this
     * field when clicked.
     */
    private Pair pair;

    /**
     * Starts and ends as InactiveRateCallbacks, so a delayed keypad request that fires after
     * detach reaches that object and not the departed activity.
     */
    private OverrideCallbacks callbacks = new InactiveRateCallbacks();

    @Override
    public String getTitleResource() {
        return getResources().getString(R.string.title_override);
    }

    @Override
    public void onAttach(Activity activity) {
        Log.d(getLogTag(), "onAttach()");
        super.onAttach(activity);

        this.activity = activity;
        // The host activity must implement OverrideCallbacks, or this cast throws
        // ClassCastException on attach.
        callbacks = (OverrideCallbacks) activity;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        handler = new Handler();

        // Required for onCreateOptionsMenu to run and the invert action to appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Log.d(getLogTag(), "onCreateView()");
        // Read each time the view is created, so a recreated view shows the stored pair, including
        // one saved by an earlier invert.
        pair = storage.getOverridePair();

        return inflater.inflate(R.layout.override_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        render();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = new InactiveRateCallbacks();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.lock_actions, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(getLogTag(), "onOptionsItemSelected()");

        if (item.getItemId() == R.id.action_invert) {
            getTracker().sendEventToAnalytics("ui_event", "button_press", "override_invert");
            // The inverse is stored as the override pair before render, so a later onCreateView
            // reads it back; render then redraws icons, rate and switch for it.
            pair = pair.getInverse();

            storage.setOverridePair(pair);
            render();
        }
        // The result from super is returned even when the invert action was handled.
        return super.onOptionsItemSelected(item);
    }

    private void render() {

        renderBackground();

        boolean grouping = preferences.isGroupingEnabled();

        renderBase(pair.getBase());
        renderQuote(pair.getQuote());

        Snapshot snapshot = snapshotProvider.fetchSnapshot();
        BigDecimal currentRate = snapshot.calculate(pair);
        // Stored FIXED rate for the pair, with the live snapshot rate passed as the third
        // argument; it is final because the keypad listener below captures it.
        final BigDecimal fixedRate = storage.findRateFor(pair, RateMode.FIXED, currentRate);

        String fixedRateText = BigDecimalMath.toSignificantDigitsLocalizedString(fixedRate, calculateFigures(fixedRate), grouping);
        fixedRateValueTextView.setText(fixedRateText);
        setupSwitchState();

        // Listeners are replaced on every render, so after an invert they act on the new pair and
        // its rate.
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slider is toggled first and its new state picks the mode: checked stores
                // FIXED, unchecked stores CURRENT.
                switchSlider.toggle();

                RateMode toggleMode = RateMode.CURRENT;

                if (switchSlider.isChecked()) {
                    toggleMode = RateMode.FIXED;
                }

                storage.setRateModeFor(pair, toggleMode);
            }
        });

        fixedRateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears pending what-0 messages on the shared handler, then waits 75 ms before
                // asking the host to open the keypad with the pair and the fixed rate shown.
                handler.removeMessages(0);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.showOverrideKeypad(pair, fixedRate);
                    }
                }, 75);
            }
        });
    }

    private void setupSwitchState() {
        // Looked up with CURRENT as the second argument; the switch is on for every mode except
        // CURRENT.
        RateMode mode = storage.findRateModeFor(pair, RateMode.CURRENT);

        boolean checked = (mode != RateMode.CURRENT);

        // The checked state is set while the slider is out of switchView, and the slider is then
        // added back as its last child.
        switchView.removeView(switchSlider);
        switchSlider.setChecked(checked);
        switchView.addView(switchSlider);

        useStrangeBugToAnimateEnablementOnChange(checked);
    }

    /**
     * Sets the same checked value again from a zero-delay post on the main-thread handler, so the
     * second setChecked runs on a later loop pass, after the re-add in setupSwitchState.
     */
    private void useStrangeBugToAnimateEnablementOnChange(final boolean enabled) {
        handler.removeMessages(0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchSlider.setChecked(enabled);
                    }
                });
            }
        }, 0);
    }

    private void renderBase(Code code) {
        // Resolves the currency by its letters for the base flag, authority and name.
        Currency currency = currencyRegistry.findByCode(code.getLetters());

        Drawable flag = getResources().getDrawable(currency.getRectangle());
        baseIcon.setImageDrawable(flag);

        baseAuthorityTextView.setText(currency.getAuthority());
        baseNameTextView.setText(currency.getName());
    }

    private void renderQuote(Code code) {
        Currency currency = currencyRegistry.findByCode(code.getLetters());

        Drawable flag = getResources().getDrawable(currency.getRectangle());
        quoteIcon.setImageDrawable(flag);

        quoteAuthorityTextView.setText(currency.getAuthority());
        quoteNameTextView.setText(currency.getName());
    }

    /**
     * Same rule as the rate keypad: five significant figures, or four when the rate is below one,
     * so 0.9 gives 4 and 1.0 gives 5.
     */
    private int calculateFigures(BigDecimal price) {
        int figures = 5;

        // one significant figure fewer for rates below one
        if (price.compareTo(BigDecimal.ONE) < 0) {
            --figures;
        }

        return figures;
    }

    private void renderBackground() {
        if (preferences.isBackgroundEnabled()) {
            renderBackground(baseOverrideImageView, pair.getBase());
            renderBackground(quoteOverrideImageView, pair.getQuote());
        } else {
            // Drawables are cleared so flags from an earlier render do not stay visible when the
            // preference is off.
            baseOverrideImageView.setImageDrawable(null);
            quoteOverrideImageView.setImageDrawable(null);
        }
    }

    private void renderBackground(ImageView background, Code code) {
        Currency currency = currencyRegistry.findByCode(code.getLetters());
        Drawable drawable = getResources().getDrawable(currency.getRectangle());

        // An alpha of 0.04 leaves the flag as a faint backdrop, and CENTER_CROP fills the view
        // while keeping its proportions.
        background.setAlpha(0.04f);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageDrawable(drawable);
    }

    private ExchangerTracker getTracker() {
        return analyticsTrackerProvider.getAppTracker();
    }
}
