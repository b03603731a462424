/*
 * Builds the rates list from the stored snapshot and the sticky amount, with the head of the
 * favourites as base, and sends row clicks to the host activity's RatesCallbacks. onAttach must
 * run before onViewCreated, since the adapter, Rates and the action mode all use the activity kept
 * there. A long press starts RatesActionModeCallback, which installs the drop and remove listeners
 * on the RatesListView while the mode is open and clears them when it ends. The drop listener can
 * close the mode through finish.
 */
package net.torvitec.exchanger.fragment.rates;

import android.app.Activity;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mobeta.android.dslv.DragSortController;
import com.nostra13.universalimageloader.core.ImageLoader;

import javax.inject.Inject;

import net.torvitec.exchanger.Preferences;
import net.torvitec.exchanger.R;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.domain.Rates;
import net.torvitec.exchanger.fragment.ExchangerListFragment;
import net.torvitec.exchanger.fragment.rates.callbacks.InactiveRatesCallbacks;
import net.torvitec.exchanger.fragment.rates.callbacks.RatesCallbacks;
import net.torvitec.exchanger.fragment.rates.listener.DragSortDropListener;
import net.torvitec.exchanger.fragment.rates.listener.DragSortRemoveListener;
import net.torvitec.exchanger.fragment.rates.listener.RatesListOnItemClickListener;
import net.torvitec.exchanger.fragment.rates.view.RatesListView;
import net.torvitec.exchanger.infrastructure.Favourites;
import net.torvitec.exchanger.infrastructure.snapshot.PreferencesSnapshotProvider;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;
import net.torvitec.exchanger.navigation.TitleUpdater;

/**
 * The rates screen: the favourite currencies priced against one base, the base first. A long press
 * opens the reorder mode, in which rates are dragged into a new order or swiped away.
 * (No file of the tree held this class; it is written from its callers, navigation/MainActivity
 * and the listeners beside it.)
 */
public class RatesFragment extends ExchangerListFragment implements TitleUpdater {

    /**
     * These fields are read in onViewCreated, so injection must be done by then.
     */
    @Inject private Favourites favourites;
    @Inject private Preferences preferences;
    @Inject private PreferencesSnapshotProvider snapshotProvider;
    @Inject private WriteableDataStorage storage;

    /**
     * Starts as a no-op so clicks before attach, or after detach, do nothing.
     */
    private RatesCallbacks callbacks = new InactiveRatesCallbacks();

    /**
     * Kept from onAttach and used to build the adapter and Rates and to start the reorder mode; it
     * is not cleared on detach.
     */
    private Activity activity;
    private RatesAdapter adapter;
    private Rates rates;
    private RatesListView listView;

    /**
     * Returns the resolved title text, not an id, so it needs the fragment attached for
     * getResources to work.
     */
    @Override
    public String getTitleResource() {
        return getResources().getString(R.string.title_rates);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        // Throws ClassCastException unless the host activity implements RatesCallbacks.
        this.callbacks = (RatesCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        callbacks = new InactiveRatesCallbacks();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.rates_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The rates_fragment layout must hold a RatesListView as the list, or this cast throws
        // ClassCastException.
        listView = (RatesListView) getListView();
        adapter = new RatesAdapter(activity, ImageLoader.getInstance());
        setListAdapter(adapter);

        // The base is the head of the favourites; the sticky amount prices every row.
        Code base = favourites.getFavorites().get(0);
        // Favourites must hold at least one code, since the base comes from get(0) above.
        // recalculate runs once here, after the adapter is already set on the list.
        rates = new Rates(activity, adapter, snapshotProvider.fetchSnapshot(), storage.getSticky(), base);
        rates.recalculate();

        // The listener receives the callbacks value current at this point, which after onAttach is
        // the host activity, and the screen mode as read once here.
        listView.setOnItemClickListener(new RatesListOnItemClickListener(adapter, callbacks, preferences.getRatesScreenMode()));
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                // The long-pressed position is not used; returning true consumes the press, so no
                // click follows it.
                activity.startActionMode(new RatesActionModeCallback());
                return true;
            }
        });
    }

    /**
     * The reorder mode: while it is open, a dropped rate moves and a swiped one is removed.
     */
    public class RatesActionModeCallback implements ActionMode.Callback {

        /**
         * Stays null until onCreateActionMode sets it.
         */
        private ActionMode mode;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            this.mode = mode;

            // Remove is allowed only when at least two rates exist as the mode opens. For example,
            // one rate leaves remove off. The controller is then handed to the remove listener.
            DragSortController controller = new DragSortController(listView);
            // The last rate can't be swiped away.
            controller.setRemoveEnabled(rates.getCount() > 1);
            // The drop listener gets this callback so it can end the mode through finish.
            listView.setDropListener(new DragSortDropListener(rates, this));
            listView.setRemoveListener(new DragSortRemoveListener(activity, rates, controller));
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // No items are ever added to the menu, so nothing is handled here.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing both listeners stops drops and removes from reaching rates once the mode
            // has ended.
            listView.setDropListener(null);
            listView.setRemoveListener(null);
        }

        /**
         * Valid only after onCreateActionMode has set mode.
         */
        public void finish() {
            mode.finish();
        }
    }
}
