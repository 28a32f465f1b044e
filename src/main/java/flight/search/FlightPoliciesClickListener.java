/*
 * Maps an action code to a step on FlightPoliciesFragment: codes 0 and 1 both open the refund info
 * sheet, and any other code, such as 2 from its close icon, dismisses refundDialog.
 */
package flight.search;

import android.view.View;

public final class FlightPoliciesClickListener implements View.OnClickListener {
    public final int clickAction;

    public final FlightPoliciesFragment policiesFragment;

    public FlightPoliciesClickListener(FlightPoliciesFragment fragment, int id) {
        this.clickAction = id;
        this.policiesFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.clickAction;
        FlightPoliciesFragment fragment = this.policiesFragment;
        switch (id) {
            case 0:
                fragment.showRefundInfo();
                return;
            case 1:
                fragment.showRefundInfo();
                return;
            default:
                fragment.refundDialog.dismiss();
                return;
        }
    }
}
