/*
 * Binds DrawerItem values to rows of the navigation drawer layout, reusing recycled rows and
 * resolving each icon through the style id given at construction. getView gets a row from
 * inflateView, turns the item's icon attribute into a Drawable with findDrawableFromAttr, then
 * fills the icon and label views.
 */
package net.torvitec.exchanger.application.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.component.RoboArrayAdapter;

public class DrawerAdapter extends RoboArrayAdapter<DrawerItem> {

    private final int themeId;

    public DrawerAdapter(Context context, int themeId, List<DrawerItem> drawerItems) {
        // Resource 0 is passed because getView inflates its own layout and never relies on the
        // ArrayAdapter default.
        super(context, 0, drawerItems);
        this.themeId = themeId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflateView(convertView);

        DrawerItem drawerItem = getItem(position);
        Drawable drawable = findDrawableFromAttr(drawerItem.getIcon());

        ImageView iconImageView = (ImageView) view.findViewById(R.id.navigation_drawer_list_item_icon);
        iconImageView.setImageDrawable(drawable);

        TextView labelTextView = (TextView) view.findViewById(R.id.navigation_drawer_list_item_label);
        labelTextView.setText(drawerItem.getLabel());

        return view;
    }

    private Drawable findDrawableFromAttr(int drawerIcon) {
        Resources.Theme theme = getContext().getTheme();
        // The item's icon is a theme attribute id looked up in the style themeId; getResourceId
        // returns 0 when that style does not define it.
        TypedArray typedArray = theme.obtainStyledAttributes(themeId, new int[]{drawerIcon});
        int attributeResourceId = typedArray.getResourceId(0, 0);
        return getContext().getResources().getDrawable(attributeResourceId);
    }

    public View inflateView(View convertView) {
        // A non-null convertView is a row Android hands back for reuse, so only a null one costs
        // an inflation.
        return (convertView == null) ?
                View.inflate(getContext(), R.layout.navigation_drawer_list_item, null) :
                convertView;
    }
}
