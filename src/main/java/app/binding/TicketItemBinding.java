/*
 * Holds the views of the ticket-history row. h() inflates the layout, looks up nine child views by
 * id in a fixed order, and passes them with the root to the constructor. The fields are typed
 * Object, so callers cast them back to the types the constructor took.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.obtalor.android.app.R;

/**
 * Views of the ticket-history row (an R8-merged view binding; the code keeps
 * R8's field letters). b is the root; c type icon, d more icon, e order image, f countdown layout,
 * j date, k status, l title, m ticket info, n type text.
 */
public final class TicketItemBinding {

    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;

    /**
     * Arguments are stored as given, with no null check; h() checks each view for null before
     * calling this.
     */
    public TicketItemBinding(LinearLayout b, ImageView c, ImageView d, ImageView e, LinearLayout f, TextView j, TextView k,
            TextView l, TextView m, TextView n) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    /** Inflates R.layout.item_ticket_history. */
    public static TicketItemBinding h(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row gets layout params from parent but is not added to it.
        View root = inflater.inflate(R.layout.item_ticket_history, parent, false);
        // id is set before each lookup, so after a null result it still names the failed view.
        // Example: if iv_order is absent, the first two lookups succeed, id is R.id.iv_order, and
        // the message gives that resource's name.
        int id = R.id.iv_type;
        ImageView typeIcon = (ImageView) com.bumptech.glide.c_2.i(id, root);
        if (typeIcon != null) {
            id = R.id.iv_more;
            ImageView moreIcon = (ImageView) com.bumptech.glide.c_2.i(id, root);
            if (moreIcon != null) {
                id = R.id.iv_order;
                ImageView orderImage = (ImageView) com.bumptech.glide.c_2.i(id, root);
                if (orderImage != null) {
                    id = R.id.lay_countdown;
                    LinearLayout countdownLayout = (LinearLayout) com.bumptech.glide.c_2.i(id, root);
                    if (countdownLayout != null) {
                        id = R.id.tv_date;
                        TextView date = (TextView) com.bumptech.glide.c_2.i(id, root);
                        if (date != null) {
                            id = R.id.tv_status;
                            TextView status = (TextView) com.bumptech.glide.c_2.i(id, root);
                            if (status != null) {
                                id = R.id.tv_title;
                                TextView title = (TextView) com.bumptech.glide.c_2.i(id, root);
                                if (title != null) {
                                    id = R.id.tv_info;
                                    TextView info = (TextView) com.bumptech.glide.c_2.i(id, root);
                                    if (info != null) {
                                        id = R.id.tv_type;
                                        TextView type = (TextView) com.bumptech.glide.c_2.i(id, root);
                                        if (type != null) {
                                            // The root is cast to LinearLayout; a layout with
                                            // another root type throws ClassCastException here.
                                            return new TicketItemBinding((LinearLayout) root, typeIcon, moreIcon, orderImage,
                                                    countdownLayout, date, status, title, info, type);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since a full chain of non-null views returns
        // above.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * b is cast to View; when built by h() it holds the LinearLayout root.
     */
    public View getRoot() {
        return (View) b;
    }
}
