/*
 * Builds the round-trip search tab: two required views are looked up and null-checked, then
 * wrapped in a RoundTripBinding. The first of them gets an ActivityClickListener with code 10
 * before the binding's root is returned.
 */
package flight.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.binding.RoundTripBinding;

import id.obtalor.android.app.R;

import app.event.request.ActivityClickListener;

public class RoundTripFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public RoundTripBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_round_trip, container, false);

        // missingId is set before each lookup, so a null result produces an exception naming that
        // view; for example, it names tv_clear when the second lookup fails.
        int missingId = R.id.btn_search;
        Button btn_search = (Button) com.bumptech.glide.c_2.i(R.id.btn_search, rootView);
        if (btn_search != null) {
            missingId = R.id.tv_clear;
            ImageView tv_clear = (ImageView) com.bumptech.glide.c_2.i(R.id.tv_clear, rootView);
            if (tv_clear != null) {
                // The root must be a LinearLayout for this cast; 29 and 0 are passed through to
                // the binding unchanged.
                binding = new RoundTripBinding((LinearLayout) rootView, btn_search, tv_clear, 29, 0);

                ((Button) binding.firstView).setOnClickListener(new ActivityClickListener(10, this));

                // The shared binding class keeps its root in the same field for every variant
                LinearLayout root;
                switch (binding.variant) {
                    case 26:
                        root = binding.root;
                        break;
                    default:
                        root = binding.root;
                        break;
                }
                return root;
            }
        }
        // getResourceName converts the missing view's ID to text for the exception message.
        String altIds = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(altIds));
    }
}
