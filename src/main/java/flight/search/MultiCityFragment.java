/*
 * Builds the multi-city search tab from its layout, checks that five required child views are
 * present, wraps them in a FilterCheckboxBinding and attaches a click handler to the binding's
 * first view. Views are fetched one at a time, and the method either returns the binding's root or
 * throws when a view is absent.
 */
package flight.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.FilterCheckboxBinding;

import id.obtalor.android.app.R;

import app.event.request.ActivityClickListener;

public class MultiCityFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public FilterCheckboxBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multi_city, container, false);
        // missingId is advanced just before each lookup, so when a lookup returns null the
        // exception names exactly that view; for example, if tv_clear2 is absent, the message
        // carries its resource name.
        int missingId = R.id.btn_search;
        Button btn_search = (Button) com.bumptech.glide.c_2.i(R.id.btn_search, rootView);
        if (btn_search != null) {
            missingId = R.id.lay_add_guest;
            LinearLayout lay_add_guest = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_add_guest, rootView);
            if (lay_add_guest != null) {
                missingId = R.id.tv_clear;
                ImageView tv_clear = (ImageView) com.bumptech.glide.c_2.i(R.id.tv_clear, rootView);
                if (tv_clear != null) {
                    missingId = R.id.tv_clear2;
                    ImageView tv_clear2 = (ImageView) com.bumptech.glide.c_2.i(R.id.tv_clear2, rootView);
                    if (tv_clear2 != null) {
                        missingId = R.id.tv_remove;
                        TextView tv_remove = (TextView) com.bumptech.glide.c_2.i(R.id.tv_remove, rootView);
                        if (tv_remove != null) {
                            // The root is cast to LinearLayout, so the layout's top element must
                            // be one; the trailing 2 is passed through unchanged.
                            binding = new FilterCheckboxBinding((LinearLayout) rootView, btn_search, lay_add_guest,
                                    tv_clear, tv_clear2, tv_remove, 2);

                            // Click handling is delegated to ActivityClickListener with code 9 and
                            // this fragment.
                            binding.firstView.setOnClickListener(new ActivityClickListener(9, this));

                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its readable name for the error message.
        String altIds = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(altIds));
    }
}
