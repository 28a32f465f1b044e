/*
 * Inflates the flight policies layout, checks six child ids for non-null results, wraps the found
 * views in a FollowingItemBinding, and wires two of them to open a refund information bottom
 * sheet. The refundDialog field is shared with FlightPoliciesClickListener. showRefundInfo
 * dismisses and replaces it, and code 2 from the sheet's close icon dismisses it.
 */
package flight.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;

import app.binding.FollowingItemBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FlightPoliciesFragment extends Fragment {
    /**
     * Set only when all six checks pass; it stays null if onCreateView throws.
     */
    public FollowingItemBinding binding;
    public BottomSheetDialog refundDialog;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(id.obtalor.android.app.R.layout.fragment_flight_policies, viewGroup, false);
        // i tracks the id under check, so the exception names the first lookup that came back
        // null.
        int i = id.obtalor.android.app.R.id.lay_ada;
        LinearLayout linearLayout2 = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_ada, view);
        if (linearLayout2 != null) {
            i = id.obtalor.android.app.R.id.lay_adad;
            LinearLayout linearLayout3 = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_adad, view);
            if (linearLayout3 != null) {
                i = id.obtalor.android.app.R.id.tv_clear2;
                LinearLayout linearLayout4 = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.tv_clear2, view);
                if (linearLayout4 != null) {
                    i = id.obtalor.android.app.R.id.tv_detail_refund;
                    TextView textView = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_detail_refund, view);
                    if (textView != null) {
                        i = id.obtalor.android.app.R.id.tv_info;
                        TextView textView2 = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_info, view);
                        if (textView2 != null) {
                            i = id.obtalor.android.app.R.id.tv_reschedule;
                            TextView textView3 = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_reschedule, view);
                            if (textView3 != null) {
                                this.binding = new FollowingItemBinding((LinearLayout) view, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, 3);
                                // An empty, default-themed sheet is created here so that
                                // showRefundInfo can call dismiss on the first tap without a null
                                // check.
                                this.refundDialog = new BottomSheetDialog(requireActivity());
                                this.binding.detailRefundView.setOnClickListener(new FlightPoliciesClickListener(this, 0));
                                this.binding.rescheduleView.setOnClickListener(new FlightPoliciesClickListener(this, 1));
                                return this.binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The current sheet is always dismissed before the field is replaced, so repeated taps on
     * either view leave only the newest sheet open. refundDialog must already be set by
     * onCreateView, and the fragment must be attached for requireActivity.
     */
    public final void showRefundInfo() {
        this.refundDialog.dismiss();
        this.refundDialog = new BottomSheetDialog(requireActivity(), id.obtalor.android.app.R.style.BottomSheetDialogTheme);
        View inflate = LayoutInflater.from(requireActivity()).inflate(id.obtalor.android.app.R.layout.bottom_sheet_refund_info_flight, null);
        this.refundDialog.setContentView(inflate);
        this.refundDialog.setCanceledOnTouchOutside(true);
        ((ImageView) inflate.findViewById(id.obtalor.android.app.R.id.iv_close)).setOnClickListener(new FlightPoliciesClickListener(this, 2));
        this.refundDialog.show();
    }
}
