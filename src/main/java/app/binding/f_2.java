package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaygoo.widget.OnRangeChangedListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

/**
 * One class for several four-view rows (an R8-merged view binding; the app's code names it f_2).
 * o is the root and p, q, r, s the views after it, in constructor order; variant says which layout
 * they come from. f() inflates the order-summary row (variant 0) and g() the order-item row
 * (variant 1). R8 merged a listener into the same class: variant 11 is the car-rental price slider's
 * listener, with o the screen, p and r the slider's min and max labels, q and s the list's min and
 * max price texts.
 */
public final class f_2 implements OnRangeChangedListener {

    /** The slider's top value, meaning "no upper limit". */
    private static final int NO_MAX_PRICE = 5000000;

    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;

    /** Which layout built this instance (the last constructor argument). */
    public final int variant;

    public f_2(Object o, Object p, Object q, Object r, Object s, int variant) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.variant = variant;
    }

    /** Inflates R.layout.item_order_summary: a row with a title and a value. */
    public static f_2 f(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_summary, parent, false);
        return bind(root, (LinearLayout) root, 0);
    }

    /** Inflates R.layout.item_order_item: a tappable row with a title and a value. */
    public static f_2 g(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_item, parent, false);
        return bind(root, (ConstraintLayout) root, 1);
    }

    private static f_2 bind(View root, ViewGroup rootLayout, int variant) {
        int id = R.id.lay_item;
        LinearLayout item = (LinearLayout) com.bumptech.glide.c_2.i(id, root);
        if (item != null) {
            id = R.id.iv_icon;
            ImageView icon = (ImageView) com.bumptech.glide.c_2.i(id, root);
            if (icon != null) {
                id = R.id.tv_title;
                TextView title = (TextView) com.bumptech.glide.c_2.i(id, root);
                if (title != null) {
                    id = R.id.tv_value;
                    TextView value = (TextView) com.bumptech.glide.c_2.i(id, root);
                    if (value != null) {
                        // The adapters write the row's label to s and its amount or detail to r.
                        return new f_2(rootLayout, item, icon, value, title, variant);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public void onRangeChanged(float left, float right) {
        if (variant != 11) {
            return;
        }
        int min = (int) Math.ceil(left);
        int max = (int) Math.ceil(right);
        ((TextView) p).setText("Rp " + ClassLib.currencyFormat(String.valueOf(min)));
        ((TextView) q).setText("Rp " + ClassLib.currencyFormat(String.valueOf(min)));
        if (max == NO_MAX_PRICE) {
            ((TextView) r).setText("Rp " + ClassLib.currencyFormat(String.valueOf(max)) + "+");
            ((TextView) s).setText("");
        } else {
            ((TextView) r).setText("Rp " + ClassLib.currencyFormat(String.valueOf(max)));
            ((TextView) s).setText("Rp " + ClassLib.currencyFormat(String.valueOf(max)));
        }
    }

    @Override
    public void onStartTrackingTouch() {
    }

    @Override
    public void onStopTrackingTouch() {
    }

    /** The root view. */
    public View e() {
        return (View) o;
    }

    public View getRoot() {
        return (View) o;
    }
}
