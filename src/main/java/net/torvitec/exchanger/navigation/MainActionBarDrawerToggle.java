package net.torvitec.exchanger.navigation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.View;

import net.torvitec.exchanger.R;

/**
 * Drawer toggle that shows the app name while the drawer is open and restores the screen's own
 * title when it closes.
 */
public class MainActionBarDrawerToggle extends ActionBarDrawerToggle {

    private static final String LOG_TAG = MainActionBarDrawerToggle.class.getSimpleName();

    private final AppCompatActivity activity;

    private CharSequence closedTitle;

    public MainActionBarDrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes, CharSequence title) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);

        this.activity = activity;
        this.closedTitle = title;
    }

    @Override
    public void onDrawerOpened(View view) {
        Log.d(LOG_TAG, "onDrawerOpened()");

        //1. Save the closed title in case we need it later
        ActionBar bar = activity.getSupportActionBar();
        // The title is captured at open time, so whatever the screen showed just before opening is
        // what comes back on close.
        this.closedTitle = bar.getTitle();

        //2. Set the drawer open title
        String appTitle = activity.getString(R.string.app_name);
        bar.setTitle(appTitle);

        //3. Have options menu redrawn
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View view) {
        Log.d(LOG_TAG, "onDrawerClose()");

        //1. Set the closed title back to the tab of the fragment
        ActionBar bar = activity.getSupportActionBar();
        bar.setTitle(closedTitle);

        //2. Have the options menu redrawn
        activity.invalidateOptionsMenu();
    }

    /**
     * Without this, a title set while the drawer is open would be replaced by the stale one saved
     * at open.
     */
    public void setClosedTitle(CharSequence title) {
        this.closedTitle = title;
    }
}
