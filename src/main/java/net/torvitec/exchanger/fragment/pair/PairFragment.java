/*
 * Shows a stored currency pair as two rows, the base currency and then the inverse, under a header
 * with the snapshot timestamp and the pair symbols. onViewCreated loads the pair from storage and
 * calls render, which rebuilds the header, a new RefreshTask, and a fresh adapter from the current
 * snapshot. Each row's amount and price come from the snapshot, unless storage marks that pair's
 * rate as FIXED, in which case the stored rate is used. When a refresh completes, updateSnapshot
 * re-renders everything. The host activity supplies the PairCallbacks used by the row listeners
 * and the chart action. The menu lets the user invert the pair, open a chart, refresh, open
 * external finance pages, and show tips.
 */
package net.torvitec.exchanger.fragment.pair;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.torvitec.exchanger.Preferences;
import net.torvitec.exchanger.R;
import net.torvitec.exchanger.charts.ChartService;
import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.core.banknotes.BanknoteRegistry;
import net.torvitec.exchanger.core.snapshot.Snapshot;
import net.torvitec.exchanger.domain.ConnectionMonitor;
import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.domain.constant.InitialScreen;
import net.torvitec.exchanger.domain.constant.InvertMode;
import net.torvitec.exchanger.domain.constant.RateMode;
import net.torvitec.exchanger.domain.constant.ThemeType;
import net.torvitec.exchanger.fragment.ExchangerFragment;
import net.torvitec.exchanger.fragment.currencies.CurrenciesMode;
import net.torvitec.exchanger.fragment.pair.callbacks.InactivePairCallbacks;
import net.torvitec.exchanger.fragment.pair.callbacks.PairCallbacks;
import net.torvitec.exchanger.fragment.pair.listener.AmountOnClickListener;
import net.torvitec.exchanger.fragment.pair.listener.BanknotesButtonOnClickListener;
import net.torvitec.exchanger.fragment.pair.listener.CurrencyOnClickListener;
import net.torvitec.exchanger.fragment.pair.listener.RateOnClickListener;
import net.torvitec.exchanger.fragment.pair.listener.WikipediaButtonOnClickListener;
import net.torvitec.exchanger.infrastructure.BigDecimalMath;
import net.torvitec.exchanger.infrastructure.CurrencyRegistry;
import net.torvitec.exchanger.infrastructure.analytics.AnalyticsTrackerProvider;
import net.torvitec.exchanger.infrastructure.analytics.ExchangerTracker;
import net.torvitec.exchanger.infrastructure.RefreshListener;
import net.torvitec.exchanger.infrastructure.RefreshTask;
import net.torvitec.exchanger.infrastructure.TipsDialogHelper;
import net.torvitec.exchanger.infrastructure.snapshot.PreferencesSnapshotProvider;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;
import net.torvitec.exchanger.navigation.TitleUpdater;

import roboguice.inject.InjectView;

public class PairFragment extends ExchangerFragment implements RefreshListener, TitleUpdater {

    /**
     * Full weekday name, day, full month name, four-digit year and 24-hour time. It is formatted
     * with the default locale in renderTimestamp.
     */
    private static final String DATE_FORMAT = "EEEE, d MMMM yyyy HH:mm";

    @Inject private BanknoteRegistry banknoteRegistry;
    @Inject private ChartService chartService;
    @Inject private CurrencyRegistry currencyRegistry;
    @Inject private ConnectionMonitor connectionMonitor;
    @Inject private Preferences preferences;
    @Inject private PreferencesSnapshotProvider snapshotProvider;
    @Inject private WriteableDataStorage storage;
    @Inject private TipsDialogHelper tipsDialogHelper;
    @Inject private AnalyticsTrackerProvider analyticsTrackerProvider;

    @InjectView(R.id.progress_bar) ProgressBar progressBar;
    @InjectView(R.id.pair_timestamp) TextView pairTimestamp;
    @InjectView(R.id.pair_symbols_title) TextView pairSymbols;
    @InjectView(R.id.pair_list) RecyclerView recyclerView;

    /**
     * Holds InactivePairCallbacks until onAttach swaps in the activity, and onDetach puts a new
     * inactive instance back. Listeners built in createPairElement keep whichever instance was
     * current when they were created.
     */
    private PairCallbacks callbacks = new InactivePairCallbacks();

    private Activity activity;
    private Handler handler;
    /**
     * Loaded from storage in onViewCreated and replaced in invertPair. It is saved back in both
     * onStart and invertPair.
     */
    private Pair pair;
    /**
     * Null until renderHeader runs for the first time, then replaced on every render. refreshRates
     * depends on that first render having happened.
     */
    private RefreshTask refreshTask;

    @Override
    public String getTitleResource() {
        return getResources().getString(R.string.title_pair);
    }

    @Override
    public void onAttach(Activity activity) {
        Log.d(getLogTag(), "onAttach()");

        super.onAttach(activity);

        this.activity = activity;
        // Throws ClassCastException if the activity does not implement PairCallbacks.
        this.callbacks = (PairCallbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound to the thread running onCreate. It is handed to every row listener and to the tips
        // dialog.
        handler = new Handler();

        // Without this call, onCreateOptionsMenu is never invoked and the menu actions stay
        // hidden.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Log.d(getLogTag(), "onCreateView()");

        View view = layoutInflater.inflate(R.layout.pair_fragment, viewGroup, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(getLogTag(), "onViewCreated()");

        super.onViewCreated(view, savedInstanceState);

        // Landscape lays the rows out in two columns (see renderRecyclerView), so it uses vertical
        // dividers. Portrait uses horizontal ones.
        int orientation = activity.getResources().getConfiguration().orientation;

        int[] attribute = new int[] { R.attr.colorDivider };
        TypedValue typedValue = new TypedValue();
        // Resolves colorDivider against the activity theme. getColor falls back to -1 when the
        // attribute is absent, and the array is recycled right after use.
        TypedArray typedArray = activity.obtainStyledAttributes(typedValue.resourceId, attribute);
        int color = typedArray.getColor(0, -1);
        typedArray.recycle();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RecyclerView.ItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(activity)
                    .marginResId(R.dimen.listDividerMargin, R.dimen.listDividerMargin)
                    .color(color)
                    .build();

            recyclerView.addItemDecoration(itemDecoration);
        } else {
            RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                    .marginResId(R.dimen.listDividerMargin, R.dimen.listDividerMargin)
                    .color(color)
                    .build();

            recyclerView.addItemDecoration(itemDecoration);
        }

        // Must come before render, because renderHeader and renderRecyclerView both read pair.
        pair = storage.getPair();

        render();

        // The flag is saved before the dialog opens, so the tips appear only on the first visit to
        // this screen.
        if (!storage.isTipsShownForPair()) {
            storage.setTipsShownForPair(true);
            showTips();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Records this screen as the initial one and saves the current pair, so an inverted pair
        // is persisted again each time the fragment starts.
        storage.setInitialScreen(InitialScreen.PAIRS);
        storage.setPair(pair);

        Snapshot snapshot = snapshotProvider.fetchSnapshot();
        // An automatic refresh needs all three conditions: a stale snapshot, a live connection and
        // automatic sync enabled. refreshTask already exists here because onViewCreated rendered
        // first.
        if (snapshot.isStale() && connectionMonitor.isConnected() && preferences.isAutomaticSyncEnabled()) {
            refreshRates();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.pair_actions, menu);

        hideUnavailableActionsForCommodities(menu);
    }

    /**
     * Hides the chart when the chart service cannot serve the pair. Hides both finance sites when
     * either side is a commodity or inactive.
     */
    private void hideUnavailableActionsForCommodities(Menu menu) {
        Code base = pair.getBase();
        Code quote = pair.getQuote();

        if (!chartService.isAvailable(pair)) {
            menu.findItem(R.id.action_chart).setVisible(false);
        }

        if (base.isCommodity() || quote.isCommodity() || base.isInactive() || quote.isInactive()) {
            menu.findItem(R.id.action_google).setVisible(false);
            menu.findItem(R.id.action_yahoo).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(getLogTag(), "onOptionsItemSelected()");

        int id = item.getItemId();

        // The checks are separate ifs, but each compares against a different id, so at most one
        // branch runs. The item is always passed on to super afterwards.
        if (id == R.id.action_invert) {
            getTracker().sendEventToAnalytics("ui_event", "button_press", "pair_invert");

            invertPair();
        }

        if (id == R.id.action_chart) {
            getTracker().sendEventToAnalytics("ui_event", "button_press", "pair_chart");

            callbacks.showChart(pair);
        }

        if (id == R.id.action_refresh) {
            getTracker().sendEventToAnalytics("ui_event", "button_press", "pair_refresh");

            // Unlike onStart, this path ignores connectivity and the auto-sync preference. It only
            // skips the refresh when the snapshot is current.
            refreshRatesIfNotCurrent();
        }

        if (id == R.id.action_google) {
            getTracker().sendEventToAnalytics("ui_event", "button_press", "pair_google");

            // openBrowser replaces %symbols with the base letters followed by the quote letters.
            // For EUR/USD this gives q=EURUSD, and the Yahoo template gives s=EURUSD=X.
            String uri = "https://www.google.com/finance?q=%symbols";
            openBrowser(uri);
        }

        if (id == R.id.action_yahoo) {
            getTracker().sendEventToAnalytics("ui_event", "button_press", "pair_yahoo");

            String uri = "http://finance.yahoo.com/q?s=%symbols=X";
            openBrowser(uri);
        }

        if (id == R.id.action_tips) {
            getTracker().sendEventToAnalytics("ui_event", "button_press", "pair_tips");

            showTips();
        }

        return super.onOptionsItemSelected(item);
    }

    private void openBrowser(String template) {
        String symbols = pair.getBase().getLetters() + pair.getQuote().getLetters();
        String url = template.replace("%symbols", symbols);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        // Starts the activity with no check for an app that can handle the view intent.
        activity.startActivity(intent);
    }

    private void refreshRatesIfNotCurrent() {
        if (!snapshotProvider.fetchSnapshot().isCurrent()) {
            refreshRates();
        }
    }

    private void invertPair() {
        // Storage is updated only after the new inverse pair is taken.
        pair = pair.getInverse();

        // Resets the stored invert mode for the new pair to NONE before saving it as the current
        // pair.
        storage.setInvertModeFor(pair, InvertMode.NONE);
        storage.setPair(pair);

        // The menu is not rebuilt here, so the visibility of the chart and site actions still
        // reflects the pair as it was when the menu was created.
        render();
    }

    private void render() {
        renderHeader();
        renderRecyclerView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        callbacks = new InactivePairCallbacks();
    }

    private void refreshRates() {
        // Throws NullPointerException if called before renderHeader has created the task.
        refreshTask.execute();
    }

    @Override
    public void updateSnapshot(Snapshot snapshot) {
        // Calling render reads the snapshot again from snapshotProvider rather than using the
        // argument.
        render();
    }

    private void renderHeader() {
        Snapshot snapshot = snapshotProvider.fetchSnapshot();
        renderTimestamp(snapshot.getTimestamp());
        renderSymbols();

        // A new task is made on every render. It reports back to this fragment as its
        // RefreshListener and drives progressBar.
        refreshTask = new RefreshTask(activity, this, progressBar, getTracker());
    }

    private void renderTimestamp(Date date) {
        DateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());

        pairTimestamp.setText(df.format(date));
    }

    private void renderSymbols() {
        pairSymbols.setText(pair.getSymbols());
    }

    private void renderRecyclerView() {
        // The layout manager and adapter are rebuilt on every render, so the list always reflects
        // the latest pair and snapshot.
        recyclerView.setHasFixedSize(true);

        int spanCount = 1;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Two columns in landscape put the base and quote rows side by side. Portrait stacks
            // them.
            spanCount = 2;
        }

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        PairElement base = createPairElement(pair, CurrenciesMode.SELECT_PAIR_BASE);
        // Each row describes the base of the pair it is given, so the inverse puts the quote
        // currency first. For EUR/USD, the first row is EUR priced in USD and the second is USD
        // priced in EUR.
        PairElement quote = createPairElement(pair.getInverse(), CurrenciesMode.SELECT_PAIR_QUOTE);

        List<PairElement> currencies = ImmutableList.of(base, quote);

        PairAdapter adapter = new PairAdapter(currencies);
        recyclerView.setAdapter(adapter);
    }

    private PairElement createPairElement(Pair pair, CurrenciesMode mode) {
        boolean grouping = preferences.isGroupingEnabled();
        boolean background = preferences.isBackgroundEnabled();

        Snapshot snapshot = snapshotProvider.fetchSnapshot();

        Code code = pair.getBase();
        // Every value in the row comes from the base currency of the pair argument, not from the
        // fragment's own pair field.
        Currency currency = currencyRegistry.findByCode(code.getLetters());

        Resources resources = getResources();

        Drawable drawable = resources.getDrawable(currency.getRectangle());
        String authority = resources.getString(currency.getAuthority());
        String name = resources.getString(currency.getName());

        // Each row listener gets the callbacks held at this moment, so the rows must be rebuilt
        // after onAttach replaces the callbacks.
        CurrencyOnClickListener currencyListener = new CurrencyOnClickListener(activity, handler, callbacks, mode);

        // The stored sticky amount, converted into this row's currency.
        Amount amount = calculateAmount(snapshot, code);
        String amountString = BigDecimalMath.toLocalizedString(amount.getQuantity(), currency.getDigits(), grouping);

        AmountOnClickListener amountListener = new AmountOnClickListener(activity, handler, callbacks, amount);

        String price = calculatePrice(pair, grouping, snapshot);

        // Looked up for the row's own pair. For the second row that is the inverse, so each
        // direction keeps its own rate mode.
        RateMode override = storage.findRateModeFor(pair, RateMode.CURRENT);

        RateOnClickListener rateListener = new RateOnClickListener(activity, handler, callbacks, pair);

        Optional<BanknotesButtonOnClickListener> banknotesListener = createBanknotesListener(currency);

        WikipediaButtonOnClickListener wikipediaListener = new WikipediaButtonOnClickListener(activity, currency);

        String sign = resources.getString(currency.getSign());

        return new PairElement(background, drawable, authority, name, sign, amountString, price, override, pair.getSymbols(), currencyListener, amountListener, rateListener, banknotesListener, wikipediaListener);
    }

    private Optional<BanknotesButtonOnClickListener> createBanknotesListener(Currency currency) {
        Optional<BanknotesButtonOnClickListener> banknotesListener = Optional.absent();

        // Converts the currency code's enum name into a Code. A banknote listener exists only when
        // the registry contains that code.
        Code code = Code.from(currency.getCode().name());
        if (banknoteRegistry.contains(code)) {
            banknotesListener = Optional.of(new BanknotesButtonOnClickListener(activity, code));
        }
        return banknotesListener;
    }

    private Amount calculateAmount(Snapshot snapshot, Code quote) {
        Amount sticky = storage.getSticky();
        // Pairs the sticky amount's currency with the row's currency. For example, a sticky amount
        // of 100 EUR, a USD row and a rate of 1.1 give an Amount of 110 USD.
        Pair pair = Pair.from(sticky.getCode(), quote);

        BigDecimal rate = findPriceWithOverride(snapshot, pair);
        BigDecimal quantity = rate.multiply(sticky.getQuantity());

        return Amount.from(quote, quantity);
    }

    private String calculatePrice(Pair pair, boolean grouping, Snapshot snapshot) {
        BigDecimal price = findPriceWithOverride(snapshot, pair);

        int figures = calculateFigures(price);
        return BigDecimalMath.toSignificantDigitsLocalizedString(price, figures, grouping);
    }

    /**
     * The snapshot price is always computed first. In FIXED mode it becomes the default passed to
     * findRateFor, so it is the value used when no fixed rate is stored for the pair. Every other
     * mode returns the snapshot price.
     */
    private BigDecimal findPriceWithOverride(Snapshot snapshot, Pair pair) {
        RateMode rateMode = storage.findRateModeFor(pair, RateMode.CURRENT);
        BigDecimal price = snapshot.calculate(pair);
        if (rateMode == RateMode.FIXED) {
            price = storage.findRateFor(pair, rateMode, price);
        }
        return price;
    }

    /**
     * Prices of 1 or more get five significant digits, and those below 1 get four. For example,
     * 1.0 gets 5 and 0.8 gets 4.
     */
    private int calculateFigures(BigDecimal quantity) {
        int figures = 5;
        if (quantity.compareTo(BigDecimal.ONE) < 0) {
            figures -= 1;
        }
        return figures;
    }

    private void showTips() {
        // The tips are shown in this order: currency, amount, override.
        List<Integer> tips = ImmutableList.of(
                R.string.tips_pair_currency,
                R.string.tips_pair_amount,
                R.string.tips_pair_override);

        ThemeType themeType = preferences.getThemeType();
        // The dialog is themed from the preferences, and it is built again on every call, whether
        // from the menu or on the first view.
        AlertDialog dialog = tipsDialogHelper.createDialog(activity, handler, themeType, tips);
        dialog.show();
    }

    private ExchangerTracker getTracker() {
        // Fetched from the provider on every call instead of being cached in a field.
        return analyticsTrackerProvider.getAppTracker();
    }
}
