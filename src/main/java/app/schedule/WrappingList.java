/*
 * Holds a list of items whose lookup by index wraps around the list size.
 */
package app.schedule;

import java.util.ArrayList;

public final class WrappingList {
    public final ArrayList items;

    public WrappingList() {
        final ArrayList cells = new ArrayList<LabeledDate>();
        this.items = new ArrayList<LabeledDate>();
        {
            this.items.addAll(cells);
        }
    }

    /** positive and negative */
    public Object getItem(final int k) {

        final int items = size();

        final Object o;
        if (items == 0) {
            o = null;
        } else {
            // Adding the size first lets negative k wrap, e.g. k = -1 with 3 items gives index 2;
            // this holds for k from -size upward.
            o = this.items.get((k + items) % items);
        }

        return o;
    }

    public int size() {
        return this.items.size();
    }

    /**
     * Any failure, such as an index out of range, yields an empty string.
     */
    public String getItemText(int i) {
        try {
            return String.valueOf(this.items.get(i));
        } catch (Throwable t) {
        }
        return "";
    }

}
