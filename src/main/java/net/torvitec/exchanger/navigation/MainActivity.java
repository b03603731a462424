/*
 * Runs the app's single-activity navigation: one content frame whose screens are fragments, each
 * shown by a replace transaction pushed onto the back stack under a name equal to its tag. A
 * three-row drawer picks the rates, pair or preferences screen, and rates and pair first clear the
 * back stack, so each becomes the only entry. Child screens hide the drawer indicator so the
 * toggle shows an up arrow instead. A back-stack listener turns it back on when one entry remains
 * or a PairFragment is shown, refreshes the title from TitleUpdater fragments and checks the
 * matching drawer row. Back and up pop one entry only while more than one remains.
 */
package net.torvitec.exchanger.navigation;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.Set;

import net.torvitec.exchanger.BackStack;
import net.torvitec.exchanger.Preferences;
import net.torvitec.exchanger.R;
import net.torvitec.exchanger.application.navigation.DrawerAdapter;
import net.torvitec.exchanger.application.navigation.DrawerItem;
import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.domain.constant.InitialScreen;
import net.torvitec.exchanger.domain.constant.ThemeType;
import net.torvitec.exchanger.fragment.chart.ChartFragment;
import net.torvitec.exchanger.fragment.currencies.CurrenciesFragment;
import net.torvitec.exchanger.fragment.currencies.CurrenciesMode;
import net.torvitec.exchanger.fragment.currencies.callbacks.CurrenciesCallbacks;
import net.torvitec.exchanger.fragment.keypad.AmountKeypadFragment;
import net.torvitec.exchanger.fragment.keypad.KeypadFragment;
import net.torvitec.exchanger.fragment.keypad.RateKeypadFragment;
import net.torvitec.exchanger.fragment.lock.OverrideFragment;
import net.torvitec.exchanger.fragment.lock.callbacks.OverrideCallbacks;
import net.torvitec.exchanger.fragment.pair.PairFragment;
import net.torvitec.exchanger.fragment.pair.callbacks.PairCallbacks;
import net.torvitec.exchanger.fragment.preferences.PreferencesFragment;
import net.torvitec.exchanger.fragment.rates.RatesFragment;
import net.torvitec.exchanger.fragment.rates.callbacks.RatesCallbacks;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

import roboguice.activity.RoboActionBarActivity;

/**
 * Hosted fragments call the four callback interfaces to move between screens, so every navigation,
 * whether started from the drawer or from a fragment, goes through the show methods below.
 */
public class MainActivity extends RoboActionBarActivity implements CurrenciesCallbacks, OverrideCallbacks, PairCallbacks, RatesCallbacks {

    private static final String LOG_TAG = MainActivity.class.getSimpleName();

    /**
     * Built in onCreate and synced in onPostCreate; besides drawing the drawer icon, it holds the
     * title restored when the drawer closes, which setActionBarTitle keeps current.
     */
    private MainActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout drawerLayout;
    private ListView drawerList;

    /**
     * Used by selectItem to empty the back stack before a top-level screen is shown.
     */
    @Inject
    private BackStack backStack;
    /**
     * Holds the initial-screen choice and the pairs given to showPair and showOverride, whose
     * fragments are created without an arguments bundle.
     */
    @Inject
    private WriteableDataStorage storage;

    /**
     * Back-stack names checked in onCreate: if the restored top entry is one of these, the
     * indicator is hidden.
     */
    private static final Set<String> CHILD_SCREENS = ImmutableSet.of("preferences", "amount", "override", "rate", "chart");

    /**
     * Drawer positions; they must match the order of the three items built in onCreate and the
     * literal 0, 1 and 2 passed to setItemChecked elsewhere.
     */
    private static final int NAVIGATION_INDEX_RATES = 0;
    private static final int NAVIGATION_INDEX_PAIRS = 1;
    private static final int NAVIGATION_INDEX_PREFERENCES = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate()");

        //0. Set the theme
        int themeId = getThemeId();
        // The theme is set before super.onCreate and setContentView so the layout and the drawer
        // icon attributes resolve against it.
        setTheme(themeId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        //1. Get the main components
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.navigation_drawer);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        //2. Setup the navigation drawer
        ImmutableList<DrawerItem> navigationDrawerItems = ImmutableList.<DrawerItem>builder()
                .add(DrawerItem.from(R.attr.iconNavDrawerRates, R.string.title_rates))
                .add(DrawerItem.from(R.attr.iconNavDrawerPair, R.string.title_pair))
                .add(DrawerItem.from(R.attr.iconNavDrawerSettings, R.string.title_settings))
                .build();

        // The adapter gets the same theme id as the activity, because the item icons are given as
        // theme attributes rather than drawables.
        DrawerAdapter adapter = new DrawerAdapter(this, themeId, navigationDrawerItems);
        drawerList.setAdapter(adapter);

        DrawerItemClickListener listener = new DrawerItemClickListener();
        drawerList.setOnItemClickListener(listener);

        //3. Setup the action bar
        ActionBar bar = getSupportActionBar();
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);

        //4. Setup the drawer toggle listener
        this.actionBarDrawerToggle = new MainActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close, getTitle().toString());
        // Drawer open and close events go to the toggle, which swaps the title between the app
        // name and the saved title and invalidates the menu so onPrepareOptionsMenu runs again.
        this.drawerLayout.setDrawerListener(actionBarDrawerToggle);

        //5. Depending on the users preference, show the rates screen or the exchanger screen first
        if (savedInstanceState == null) {
            // Only reached on a first launch: with a saved state the fragment manager restores the
            // earlier back stack, and selecting an item here would clear it.
            InitialScreen screen = storage.getInitialScreen();
            if (screen == InitialScreen.RATES) {
                selectItem(NAVIGATION_INDEX_RATES);
            }
            else {
                // Every other InitialScreen value, null included, opens the pair screen.
                selectItem(NAVIGATION_INDEX_PAIRS);
            }
        }

        //6. Create a back stack changed listener
        BackStackChangedListener backStackChangedListener = new BackStackChangedListener();
        FragmentManager fragmentManager = getFragmentManager();
        // commit() only schedules the transactions started above, so this listener, added
        // afterwards, still hears their back-stack change.
        fragmentManager.addOnBackStackChangedListener(backStackChangedListener);

        //7. Get the top most fragment and determine if it's a top-level or child-level screen
        BackStack backStack = new BackStack();
        Optional<String> name = backStack.getNameAtTop(fragmentManager);
        // After recreation the toggle is new and its indicator enabled, so a restored child screen
        // at the top must hide it again.
        if (name.isPresent() && CHILD_SCREENS.contains(name.get())) {
            hideDrawerIndicator();
        }
    }

    private int getThemeId() {
        // Any theme type other than DARK, null included, gives the light theme.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        Preferences preferences = new Preferences(sharedPreferences);

        int themeId;
        ThemeType type = preferences.getThemeType();
        if (type == ThemeType.DARK) {
            themeId = R.style.DarkTheme;
        }
        else {
            themeId = R.style.LightTheme;
        }
        return themeId;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so analytics sees each visible period of the
        // activity.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title on each resume, including after recreation when the listener has not
        // yet fired for the restored fragment.
        updateTitleFromFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(LOG_TAG, "onCreateOptionsMenu()");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.d(LOG_TAG, "onPrepareOptionsMenu()");

        //1. Get the state of the drawer
        boolean isDrawerOpen = drawerLayout.isDrawerOpen(drawerList);

        //2. Hide menus depending on what context we're in
        toggleMenuItemVisibility(menu, R.id.action_add, !isDrawerOpen);
        // Each listed action is hidden while the drawer is open and shown once it closes; the
        // toggle invalidates the menu on both events.
        toggleMenuItemVisibility(menu, R.id.action_chart, !isDrawerOpen);
        toggleMenuItemVisibility(menu, R.id.action_google, !isDrawerOpen);
        toggleMenuItemVisibility(menu, R.id.action_invert, !isDrawerOpen);
        toggleMenuItemVisibility(menu, R.id.action_refresh, !isDrawerOpen);
        toggleMenuItemVisibility(menu, R.id.action_search, !isDrawerOpen);
        toggleMenuItemVisibility(menu, R.id.action_sort, !isDrawerOpen);
        toggleMenuItemVisibility(menu, R.id.action_tips, !isDrawerOpen);
        toggleMenuItemVisibility(menu, R.id.action_yahoo, !isDrawerOpen);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Ids absent from the current menu give null from findItem and are skipped, so the list above
     * may name items the menu lacks.
     */
    private void toggleMenuItemVisibility(Menu menu, int id, boolean display) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(display);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns true, then there was a navigation icon click
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        item.getItemId();

        // With the drawer indicator disabled the toggle returns false for the home item, which
        // then reaches super and onSupportNavigateUp, so the arrow on child screens pops the back
        // stack.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRates() {
        Log.d(LOG_TAG, "showRates()");

        Bundle arguments = new Bundle();

        Fragment f = new RatesFragment();
        f.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        // Every show method follows this pattern; the back-stack name equals the tag because
        // BackStack and CHILD_SCREENS look screens up by that name.
        fragmentManager.beginTransaction().addToBackStack("rates").replace(R.id.content_frame, f, "rates").commit();

        drawerList.setItemChecked(0, true);
    }

    @Override
    public void showCurrencies(CurrenciesMode mode) {
        Log.d(LOG_TAG, "showCurrencies()");

        Bundle arguments = new Bundle();
        // The mode travels as its string form under this key.
        arguments.putString("currencies.mode", mode.toString());

        Fragment f = new CurrenciesFragment();
        f.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().addToBackStack("currencies").replace(R.id.content_frame, f, "currencies").commit();

        hideDrawerIndicator();
    }

    @Override
    public void showChart(Pair pair) {
        Log.d(LOG_TAG, "showChart()");

        Bundle arguments = new Bundle();
        // The pair is passed as the letter codes of its base and quote currencies.
        arguments.putString("chart.code.base", pair.getBase().getLetters());
        arguments.putString("chart.code.quote", pair.getQuote().getLetters());

        Fragment f = new ChartFragment();
        f.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().addToBackStack("chart").replace(R.id.content_frame, f, "chart").commit();

        hideDrawerIndicator();
    }

    @Override
    public void showPair(Pair pair) {
        Log.d(LOG_TAG, "showPair()");

        // Stored rather than put in arguments; PairFragment is created here with no bundle.
        storage.setPair(pair);

        Fragment f = new PairFragment();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().addToBackStack("pairs").replace(R.id.content_frame, f, "pairs").commit();

        // Row 1 is checked here too because fragments can call showPair without going through
        // selectItem.
        drawerList.setItemChecked(1, true);
    }

    @Override
    public void showOverride(Pair pair) {
        Log.d(LOG_TAG, "showOverride()");

        // Like showPair, the pair goes to storage instead of into the fragment's arguments.
        storage.setOverridePair(pair);

        Fragment f = new OverrideFragment();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().addToBackStack("override").replace(R.id.content_frame, f, "override").commit();

        hideDrawerIndicator();
    }

    @Override
    public void showAmountKeypad(Amount amount) {
        Bundle arguments = new Bundle();
        arguments.putString("keypad.currency", amount.getCode().getLetters());
        // The amount goes in as its currency letters and the string form of its quantity.
        arguments.putString("keypad.value", amount.getQuantity().toString());

        Fragment f = new AmountKeypadFragment();
        f.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().addToBackStack("amount").replace(R.id.content_frame, f, "amount").commit();

        hideDrawerIndicator();
    }

    @Override
    public void showOverrideKeypad(Pair pair, BigDecimal quantity) {
        Bundle arguments = new Bundle();
        arguments.putString("keypad.base.currency", pair.getBase().getLetters());
        arguments.putString("keypad.quote.currency", pair.getQuote().getLetters());
        // The rate keypad receives both currency codes plus the starting value as a string.
        arguments.putString("keypad.value", quantity.toString());

        Fragment f = new RateKeypadFragment();
        f.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().addToBackStack("rate").replace(R.id.content_frame, f, "rate").commit();

        hideDrawerIndicator();
    }

    /**
     * Does not clear the back stack, so preferences sit on top of the current screen and back
     * returns to it.
     */
    public void showPreferences() {
        Fragment f = new PreferencesFragment();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().addToBackStack("preferences").replace(R.id.content_frame, f, "preferences").commit();

        hideDrawerIndicator();
    }

    /**
     * Rates and pair empty the back stack before showing, leaving one entry so the listener keeps
     * the indicator; preferences is pushed on top. A position outside 0 to 2 changes no screen but
     * still checks that row and closes the drawer.
     */
    private void selectItem(int position) {
        Log.d(LOG_TAG, "selectItem()");

        //1. Based on the index of the navigation view, show that respective fragment
        switch (position) {
            case NAVIGATION_INDEX_RATES:
                // Clearing first means back from rates never returns to screens opened before it.
                backStack.clear(getFragmentManager());
                showRates();
                // Set right away rather than waiting for the scheduled commit and the listener.
                showDrawerIndicator();
                break;
            case NAVIGATION_INDEX_PAIRS:
                backStack.clear(getFragmentManager());
                Pair pair = storage.getPair();
                showPair(pair);
                showDrawerIndicator();
                break;
            case NAVIGATION_INDEX_PREFERENCES:
                // No showDrawerIndicator here: showPreferences hides it, as for child screens.
                showPreferences();
                break;
        }

        //2. Set the drawer as selected in the list view
        setDrawerItemChecked(position);

        //3. Close the drawer as we have changed views
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Used by selectItem and by the back-stack listener so the highlighted row follows the shown
     * screen.
     */
    public void setDrawerItemChecked(int index) {
        drawerList.setItemChecked(index, true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onRestoreInstanceState so the icon matches a drawer restored open or closed.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can reload its resources for the new configuration.
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Updates both the visible title and the toggle's saved one, so a later drawer close restores
     * this title instead of the one current when the drawer opened.
     */
    public void setActionBarTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
        actionBarDrawerToggle.setClosedTitle(title);

        invalidateOptionsMenu();
    }

    /**
     * With two or more entries one is popped, a keypad fragment first getting onPopBackStack; with
     * one entry or none the default handling applies.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
            if (fragment instanceof KeypadFragment) {
                KeypadFragment keypadFragment = (KeypadFragment) fragment;
                keypadFragment.onPopBackStack();
            }

            fragmentManager.popBackStack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        //1. Get the topmost fragment
        FragmentManager fragmentManager = getFragmentManager();
        // Same pop as onBackPressed for the up arrow; with one entry or none nothing is popped.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
            if (fragment instanceof KeypadFragment) {
                KeypadFragment keypadFragment = (KeypadFragment) fragment;
                keypadFragment.onPopBackStack();
            }

            fragmentManager.popBackStack();
            return false;
        }

        return false;
    }

    /**
     * Fragments that don't implement TitleUpdater leave the current title unchanged.
     */
    private void updateTitleFromFragment() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof TitleUpdater) {
            TitleUpdater headerUpdater = (TitleUpdater) fragment;
            CharSequence title = headerUpdater.getTitleResource();
            setActionBarTitle(title);
            invalidateOptionsMenu();
        }
    }

    /**
     * Enabled, the toggle shows the drawer icon and opens the drawer from the home button.
     */
    private void showDrawerIndicator() {
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
    }

    /**
     * Disabled, the home button shows an up arrow and its clicks go to onSupportNavigateUp.
     */
    private void hideDrawerIndicator() {
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * The clicked position is passed as is, so it must equal one of the NAVIGATION_INDEX values.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Fires after each commit or pop, and keeps indicator, title and checked row in step with the
     * fragment now in the content frame.
     */
    private class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
        private final String LOG_TAG = BackStackChangedListener.class.getSimpleName();

        @Override
        public void onBackStackChanged() {
            Log.d(LOG_TAG, "onBackStackChanged()");

            //1. Get the current fragment
            FragmentManager fragmentManager = getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);

            //2. Show the drawer indicator on a top-level screen or on the pair screen
            if (fragmentManager.getBackStackEntryCount() == 1 || fragment instanceof PairFragment) {
                showDrawerIndicator();
            }

            //3. Update the title from the current fragment
            updateTitleFromFragment();

            //4. The rates fragment has been selected, set it as selected in the navigation menu
            if (fragment instanceof RatesFragment) {
                // Back to rates highlights row 0 again, matching NAVIGATION_INDEX_RATES.
                setDrawerItemChecked(0);
            }

            //5. Select the pairs fragment in the list
            if (fragment instanceof PairFragment) {
                setDrawerItemChecked(1);
            }

            //6. Select the settings fragment in the list
            if (fragment instanceof PreferencesFragment) {
                setDrawerItemChecked(2);
            }
        }
    }
}
