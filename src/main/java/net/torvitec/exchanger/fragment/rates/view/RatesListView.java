/*
 * A DragSortListView that adds only the constructor taking attributes, which is the one used when
 * the list is inflated from XML.
 */
package net.torvitec.exchanger.fragment.rates.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mobeta.android.dslv.DragSortListView;

public class RatesListView extends DragSortListView {

    public RatesListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
