/*
 * Shows the banknote images for one currency code in a ViewPager. The code comes from the fragment
 * arguments on first creation and from saved state afterwards, and both use the "banknotes.code"
 * key. Once the view exists, images for the code are fetched from the injected banknote registry
 * and handed to a BanknoteImagePagerAdapter. That adapter also gets the currency registry and the
 * caption storage.
 */
package net.torvitec.exchanger.fragment.images;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.banknotes.BanknoteImage;
import net.torvitec.exchanger.core.banknotes.BanknoteRegistry;
import net.torvitec.exchanger.fragment.ExchangerFragment;
import net.torvitec.exchanger.infrastructure.CurrencyRegistry;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

public class BanknotesFragment extends ExchangerFragment {

    @Inject
    BanknoteRegistry banknoteRegistry;

    @Inject
    CurrencyRegistry currencyRegistry;

    @Inject
    WriteableDataStorage writeableDataStorage;

    private Code code;
    /**
     * The attached activity, kept for use as the adapter's context in onViewCreated.
     */
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        Log.d(getLogTag(), "onAttach()");
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        String letters;
        // After recreation, the code saved by onSaveInstanceState is used instead of the original
        // arguments.
        if (state == null)
            letters = getArguments().getString("banknotes.code");
        else
            letters = state.getString("banknotes.code");

        code = Code.from(letters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(getLogTag(), "onCreateView()");
        return inflater.inflate(R.layout.banknotes_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        // The code set in onCreate must be present here, because this method runs after onCreate.
        List<BanknoteImage> images = banknoteRegistry.findBanknoteImagesFor(code);

        ViewPager viewPager = (ViewPager)view.findViewById(R.id.image_view_pager);
        BanknoteImagePagerAdapter adapter = new BanknoteImagePagerAdapter(activity, currencyRegistry, writeableDataStorage, images);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Saves the code's letters, so a recreated fragment can rebuild the same Code in onCreate.
        state.putString("banknotes.code", code.getLetters());
    }

}
