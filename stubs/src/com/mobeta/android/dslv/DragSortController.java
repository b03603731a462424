// Stand-in for DragSortListView's controller (not served here): only the members the older rates
// list uses. It keeps whether swipe removal is on.
package com.mobeta.android.dslv;

public class DragSortController {
    private final DragSortListView listView;
    private boolean removeEnabled;

    public DragSortController(DragSortListView listView) {
        this.listView = listView;
    }

    public boolean isRemoveEnabled() { return removeEnabled; }

    /**
     * Only stores the flag; nothing in this stub removes a row.
     */
    public void setRemoveEnabled(boolean enabled) { removeEnabled = enabled; }
}
