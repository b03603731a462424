/*
 * Wraps reads and writes on a FragmentManager back stack, taking the manager as an argument on
 * each call so an instance holds no state; trace logs every entry, clear pops them all, and
 * getNameAtTop reads the newest entry's name.
 */
package net.torvitec.exchanger;

import android.app.FragmentManager;
import android.util.Log;

import com.google.common.base.Optional;

public class BackStack {

    private static final String LOG_TAG = BackStack.class.getSimpleName();

    public void trace(FragmentManager fragmentManager) {
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            Log.d(LOG_TAG, "BackStack: " + i + ", " + entry.getName());
        }
    }

    /**
     * Popping the bottom entry's id with POP_BACK_STACK_INCLUSIVE removes it and everything above
     * it; popBackStack only queues the pop, so the count drops later.
     */
    public void clear(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
            fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public Optional<String> getNameAtTop(FragmentManager fragmentManager) {
        Optional<String> result;

        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0) {
            result = Optional.absent();
        } else {
            // Index count - 1 is the newest entry: with entries named a, b, c this yields "c", and
            // a null name gives absent.
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(count - 1);
            String name = entry.getName();
            return Optional.fromNullable(name);
        }

        return result;
    }
}
