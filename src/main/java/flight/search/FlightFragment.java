/*
 * Inflates the flight layout and checks that three child ids each give a non-null result from
 * c_2.i. If all three pass, the root is returned cast to LinearLayout; otherwise a
 * NullPointerException names the resource of the first id that failed. Nothing else is set up on
 * the view.
 */
package flight.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;

public class FlightFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(id.obtalor.android.app.R.layout.fragment_flight, viewGroup, false);
        // i is set just before each check, so the exception message names the id that came back
        // null.
        int i = id.obtalor.android.app.R.id.lay_ada;
        if (((LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_ada, view)) != null) {
            i = id.obtalor.android.app.R.id.lay_adad;
            if (((LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_adad, view)) != null) {
                i = id.obtalor.android.app.R.id.tv_clear2;
                if (((LinearLayout) c_2.i(id.obtalor.android.app.R.id.tv_clear2, view)) != null) {
                    return (LinearLayout) view;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
