/*
 * ArrayAdapter whose every constructor, after the superclass has built the adapter, asks RoboGuice
 * for the context's injector and fills this instance's injected members, so subclasses get
 * injection with no extra call.
 */
package net.torvitec.exchanger.component;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import roboguice.RoboGuice;

public class RoboArrayAdapter<T> extends ArrayAdapter<T> {

    public RoboArrayAdapter(Context context, int resource) {
        super(context, resource);
        injectMembers(context);
    }

    public RoboArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        injectMembers(context);
    }

    public RoboArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
        injectMembers(context);
    }

    public RoboArrayAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
        injectMembers(context);
    }

    public RoboArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        injectMembers(context);
    }

    public RoboArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
        injectMembers(context);
    }

    /**
     * Injection runs inside the superclass constructor, before a subclass's own field
     * initializers, so a subclass field given an initial value would overwrite what was injected.
     */
    private void injectMembers(Context context) {
        RoboGuice.getInjector(context).injectMembers(this);
    }
}
