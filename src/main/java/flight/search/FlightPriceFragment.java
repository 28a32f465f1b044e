/*
 * Inflates the flight price layout and checks seven child ids in order, three expected as
 * LinearLayout and four as TextView, for a non-null result from c_2.i. When all pass, the root
 * view is returned cast to LinearLayout; no data is bound and no listeners are set. When one
 * fails, a NullPointerException is thrown whose message adds that id's resource name. For example,
 * if the tv_price check fails, i was last set to tv_price, so that name is reported and
 * tv_sub_price is never checked.
 */
package flight.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;

public class FlightPriceFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(id.obtalor.android.app.R.layout.fragment_flight_price, viewGroup, false);
        // i is updated just before each check, so it always names the lookup that failed.
        int i = id.obtalor.android.app.R.id.lay_ada;
        if (((LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_ada, view)) != null) {
            i = id.obtalor.android.app.R.id.lay_adad;
            if (((LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_adad, view)) != null) {
                i = id.obtalor.android.app.R.id.tv_clear2;
                if (((LinearLayout) c_2.i(id.obtalor.android.app.R.id.tv_clear2, view)) != null) {
                    i = id.obtalor.android.app.R.id.tv_fee;
                    if (((TextView) c_2.i(id.obtalor.android.app.R.id.tv_fee, view)) != null) {
                        i = id.obtalor.android.app.R.id.tv_info;
                        if (((TextView) c_2.i(id.obtalor.android.app.R.id.tv_info, view)) != null) {
                            i = id.obtalor.android.app.R.id.tv_price;
                            if (((TextView) c_2.i(id.obtalor.android.app.R.id.tv_price, view)) != null) {
                                i = id.obtalor.android.app.R.id.tv_sub_price;
                                if (((TextView) c_2.i(id.obtalor.android.app.R.id.tv_sub_price, view)) != null) {
                                    return (LinearLayout) view;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
