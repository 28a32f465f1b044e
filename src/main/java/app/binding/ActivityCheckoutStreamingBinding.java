/*
 * Holds typed references to the streaming checkout layout: a back control, a contact block with
 * name, email and phone, a total price row and a continue control. inflate builds the layout with
 * no parent and passes its root to the private constructor. The constructor casts the root to
 * LinearLayout and fills each field from c_2.i with a layout id and that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_checkout_streaming. */
public final class ActivityCheckoutStreamingBinding {
    public final LinearLayout rootView;
    /**
     * Kept as a plain View, so only View methods such as click listeners and visibility are
     * available without a cast.
     */
    public final View ivBack;
    public final View layContact;
    public final TextView tvNameContact;
    public final TextView tvEmailContact;
    public final TextView tvPhoneContact;
    public final View layTotalPrice;
    public final TextView tvTotalPrice;
    public final TextView btnContinue;

    private ActivityCheckoutStreamingBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = c_2.i(R.id.iv_back, root);
        layContact = c_2.i(R.id.lay_contact, root);
        tvNameContact = (TextView) c_2.i(R.id.tv_name_contact, root);
        tvEmailContact = (TextView) c_2.i(R.id.tv_email_contact, root);
        tvPhoneContact = (TextView) c_2.i(R.id.tv_phone_contact, root);
        layTotalPrice = c_2.i(R.id.lay_total_price, root);
        tvTotalPrice = (TextView) c_2.i(R.id.tv_total_price, root);
        btnContinue = (TextView) c_2.i(R.id.btn_continue, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCheckoutStreamingBinding inflate(LayoutInflater inflater) {
        return new ActivityCheckoutStreamingBinding(inflater.inflate(R.layout.activity_checkout_streaming, null, false));
    }
}
