/*
 * Hosts the banknote image gallery. On first creation it passes the intent's "banknotes.code"
 * extra to a new BanknotesFragment as an argument. After recreation it gets the existing fragment
 * back from the saved state.
 */
package net.torvitec.exchanger.fragment.images;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.torvitec.exchanger.R;

public class BanknotesActivity extends FragmentActivity {

    private static final String LOG_TAG = BanknotesActivity.class.getSimpleName();
    private static final String FRAGMENT_KEY = "imagesFragment";

    private BanknotesFragment fragment;

    @Override
    protected void onCreate(Bundle state) {
        Log.d(LOG_TAG, "onCreate()");
        super.onCreate(state);

        setContentView(R.layout.banknotes_activity);
        // A null state means first creation, so the fragment is added here. Otherwise the fragment
        // manager has already restored it, and adding it again would give two copies.
        if (state == null)
            fragment = createFragment();
        else
            fragment = (BanknotesFragment)getSupportFragmentManager().getFragment(state, FRAGMENT_KEY);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        Log.d(LOG_TAG, "onSaveInstanceState()");
        super.onSaveInstanceState(state);
        // Stores a reference to the fragment under FRAGMENT_KEY, which onCreate uses to find it
        // again.
        getSupportFragmentManager().putFragment(state, FRAGMENT_KEY, fragment);
    }

    public BanknotesFragment createFragment() {
        Bundle arguments = createBundle();

        BanknotesFragment f = new BanknotesFragment();
        f.setArguments(arguments);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.images_container, f);
        transaction.commit();

        return f;
    }

    /**
     * Copies only the currency code extra into the fragment arguments, under the same key the
     * fragment reads.
     */
    private Bundle createBundle() {
        Intent intent = getIntent();

        Bundle bundle = new Bundle();
        bundle.putString("banknotes.code", intent.getStringExtra("banknotes.code"));

        return bundle;
    }

}
