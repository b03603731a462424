/*
 * Immutable pair of an icon attribute id and a label string resource id for one drawer entry,
 * created through from, with value equality over both ints so equal items match in lists and hash
 * sets.
 */
package net.torvitec.exchanger.application.navigation;

import com.google.common.base.Objects;

public class DrawerItem {

    private final int icon;
    private final int label;

    private DrawerItem(int icon, int label) {
        this.icon = icon;
        this.label = label;
    }

    public static DrawerItem from(int icon, int label) {
        return new DrawerItem(icon, label);
    }

    public int getIcon() {
        return icon;
    }

    public int getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;

        if (o != this) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                DrawerItem that = (DrawerItem) o;
                // Objects.equal boxes the two ints and compares their values; hashCode uses the
                // same two fields, keeping both methods consistent.
                result = Objects.equal(this.icon, that.icon) &&
                        Objects.equal(this.label, that.label);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(icon, label);
    }
}
