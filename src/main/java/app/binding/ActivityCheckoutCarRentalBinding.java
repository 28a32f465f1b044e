/*
 * Holds typed references to the car rental checkout layout: a contact block, a guest block with a
 * button to reuse the contact, and a continue button. inflate builds the layout with no parent and
 * passes its root to bind, which is also the entry point when the root view already exists. Both
 * end in the private constructor, which casts the root to LinearLayout and fills each field from
 * c_2.i with a layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_checkout_car_rental. */
public final class ActivityCheckoutCarRentalBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final LinearLayout layContact;
    public final TextView tvNameContact;
    public final TextView tvEmailContact;
    public final TextView tvPhoneContact;
    public final LinearLayout layGuest;
    public final TextView btnUseContact;
    public final TextView tvNameGuest;
    public final TextView tvEmailGuest;
    public final TextView tvPhoneGuest;
    public final TextView tvGuestRequired;
    public final Button btnContinue;

    /**
     * Throws ClassCastException if the root is not a LinearLayout. It also throws if a view
     * returned for an id is not of the field's type, for example if btn_continue were not a
     * Button.
     */
    private ActivityCheckoutCarRentalBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = (ImageView) c_2.i(R.id.iv_back, root);
        layContact = (LinearLayout) c_2.i(R.id.lay_contact, root);
        tvNameContact = (TextView) c_2.i(R.id.tv_name_contact, root);
        tvEmailContact = (TextView) c_2.i(R.id.tv_email_contact, root);
        tvPhoneContact = (TextView) c_2.i(R.id.tv_phone_contact, root);
        layGuest = (LinearLayout) c_2.i(R.id.lay_guest, root);
        btnUseContact = (TextView) c_2.i(R.id.btn_use_contact, root);
        tvNameGuest = (TextView) c_2.i(R.id.tv_name_guest, root);
        tvEmailGuest = (TextView) c_2.i(R.id.tv_email_guest, root);
        tvPhoneGuest = (TextView) c_2.i(R.id.tv_phone_guest, root);
        tvGuestRequired = (TextView) c_2.i(R.id.tv_guest_required, root);
        btnContinue = (Button) c_2.i(R.id.btn_continue, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCheckoutCarRentalBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_checkout_car_rental, null, false));
    }

    public static ActivityCheckoutCarRentalBinding bind(View root) {
        return new ActivityCheckoutCarRentalBinding(root);
    }
}
