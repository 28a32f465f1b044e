/*
 * Starts an authentication activity from a MyOrderFragment when a view is clicked, with the target
 * chosen by an index fixed at construction.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;

// Opens the login (index 0) or register screen from the order list.
public final class AuthClickListener implements View.OnClickListener {
    public final int index;
    public final MyOrderFragment fragment;

    public AuthClickListener(final MyOrderFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Only index 0 opens Login; every other value, negative or positive, takes the default
        // branch and opens Register.
        switch (this.index) {
            default: {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Register.class));
                return;
            }
            case 0: {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Login.class));
            }
        }
    }
}
