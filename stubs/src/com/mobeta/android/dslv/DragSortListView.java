// Stand-in for DragSortListView (not served here): only the members the older rates list uses.
// A plain ListView that keeps its drop and remove listeners; it adds no drag gesture.
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DragSortListView extends ListView {
    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private DropListener dropListener;
    private RemoveListener removeListener;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both listeners are only stored; this stub never calls them.
     */
    public void setDropListener(DropListener listener) { dropListener = listener; }

    public void setRemoveListener(RemoveListener listener) { removeListener = listener; }
}
