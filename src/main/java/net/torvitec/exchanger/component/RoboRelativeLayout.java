/*
 * RelativeLayout that, in each of its three constructors, injects its members through the
 * context's RoboGuice injector right after the layout is built, covering both creation in code and
 * XML inflation.
 */
package net.torvitec.exchanger.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import roboguice.RoboGuice;

public class RoboRelativeLayout extends RelativeLayout {

    public RoboRelativeLayout(Context context) {
        super(context);
        injectMembers(context);
    }

    public RoboRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectMembers(context);
    }

    public RoboRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectMembers(context);
    }

    private void injectMembers(Context context) {
        RoboGuice.getInjector(context).injectMembers(this);
    }
}
