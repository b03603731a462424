package net.torvitec.exchanger.fragment.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.core.banknotes.BanknoteImage;
import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.infrastructure.CurrencyRegistry;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

/**
 * Pages banknote images for a ViewPager. Each page shows one image, loaded through the shared
 * Universal Image Loader singleton, under a caption with authority, sign, denomination and side.
 * The caption's visibility is a persisted setting. Tapping any image flips that setting and
 * applies it to the recently created pages held in history.
 */
public class BanknoteImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final CurrencyRegistry registry;
    private final WriteableDataStorage storage;
    private final List<BanknoteImage> images;
    private final ImageLoader loader;
    /**
     * Recently instantiated pages, oldest first, kept so a caption toggle can update pages already
     * built. It is capped at 17 entries and trimmed from the front.
     */
    private final List<View> history;

    public BanknoteImagePagerAdapter(Context context, CurrencyRegistry registry, WriteableDataStorage storage, List<BanknoteImage> images) {
        this.context = context;
        this.registry = registry;
        this.storage = storage;
        this.images = images;
        this.loader = createImageLoader();
        this.history = Lists.newArrayList();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * instantiateItem returns the page view itself, so the key and the view are the same object.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Builds the page for a position, sets its caption from the stored flag, and starts the image
     * load. The page is then recorded in history and added to the pager.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ViewPager pager = (ViewPager)container;

        LayoutInflater inflater = (LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. The page is attached to the pager by hand further below.
        final View page = inflater.inflate(R.layout.banknotes_page, null);

        final ProgressBar progressBar = (ProgressBar)page.findViewById(R.id.banknotes_progress);
        final ImageView imageView = (ImageView)page.findViewById(R.id.banknotes_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .build();

        // Only completion is handled. The progress bar is hidden once the bitmap is shown.
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String s, View view) {  }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) { }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String s, View view) { }

        };

        boolean captionVisible = storage.getBanknotesCaptionVisible();

        BanknoteImage banknote = images.get(position);
        // The caption's currency details come from the registry, looked up by the banknote code's
        // letters.
        Currency currency = registry.findByCode(banknote.getCode().getLetters());

        View caption = page.findViewById(R.id.banknotes_caption);

        if (captionVisible) {
            caption.setVisibility(View.VISIBLE);
        }
        else {
            caption.setVisibility(View.GONE);
        }

        renderCaption(banknote, currency, page);
        loader.displayImage(banknote.getUrl(), imageView, options, imageLoadingListener);
        // The new state is read from storage at click time, not from the captured captionVisible.
        // This keeps every page in step with the latest toggle.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean visible = storage.getBanknotesCaptionVisible();
                if (visible) {
                    storage.setBanknotesCaptionVisible(false);

                    for (View v : history) {
                        View bp = v.findViewById(R.id.banknotes_caption);
                        bp.setVisibility(View.GONE);
                    }
                }
                else {
                    storage.setBanknotesCaptionVisible(true);

                    for (View v : history) {
                        View bp = v.findViewById(R.id.banknotes_caption);
                        bp.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // When history already holds more than 16 pages, the oldest is dropped before this one is
        // added.
        if (history.size() > 16) {
            history.remove(0);
        }

        history.add(page);
        pager.addView(page, 0);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * ImageLoader is a process-wide singleton. It is initialised only if no earlier caller has
     * done so, so a configuration built later is discarded.
     */
    private ImageLoader createImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context)
                .build();

        if(!imageLoader.isInited())
            imageLoader.init(imageLoaderConfiguration);

        return imageLoader;
    }

    private void renderCaption(BanknoteImage banknote, Currency currency, View page) {
        TextView authorityTextView = (TextView)page.findViewById(R.id.banknotes_authority);
        TextView signTextView = (TextView)page.findViewById(R.id.banknotes_sign);
        TextView amountTextView = (TextView)page.findViewById(R.id.banknotes_amount);
        TextView sideTextView = (TextView)page.findViewById(R.id.banknotes_side);

        // Strips leading zeros from the stored denomination, so "0050" is shown as "50".
        String denomination = banknote.getDenomination().replaceFirst("^0+","");

        Resources resources = context.getResources();

        // Any side other than OBVERSE is labelled as the reverse.
        String side;
        if (banknote.getSide() == BanknoteImage.Side.OBVERSE)
            side = resources.getString(R.string.banknotes_side_obverse);
        else
            side = resources.getString(R.string.banknotes_side_reverse);

        authorityTextView.setText(currency.getAuthority());
        signTextView.setText(currency.getSign());
        amountTextView.setText(denomination);
        sideTextView.setText(side);
    }

}
