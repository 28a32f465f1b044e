/*
 * Handles taps on the info links of an order detail. Codes 1, 2 and 3, and any unlisted value,
 * open the activity's info dialog with a section title and the expen id, while code 0 opens that
 * expen's detail screen. The expen id is fixed at construction.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;

public final class DetailOrderLinkClick implements View.OnClickListener {
    public final DetailOrderExpen2 activity;
    public final String             expenId;
    public final int                action;

    public DetailOrderLinkClick(DetailOrderExpen2 activity, String expenId, int action) {
        this.action    = action;
        this.activity  = activity;
        this.expenId   = expenId;
    }

    @Override public final void onClick(View v) {
        DetailOrderExpen2 contextActivity = activity;
        String            expenId         = this.expenId;
        switch (action) {
            case 1:
                contextActivity.showInfoDialog(contextActivity.getString(R.string.how_to_redeem), expenId);
                break;
            // The default sits mid-switch, but because each case ends in break it still only
            // catches values other than 0 to 3; for example, 4 shows reservation information.
            default:
                contextActivity.showInfoDialog(contextActivity.getString(R.string.reservation_information), expenId);
                break;
            case 3:
                contextActivity.showInfoDialog(contextActivity.getString(R.string.terms_and_conditions), expenId);
                break;
            case 2:
                contextActivity.showInfoDialog(contextActivity.getString(R.string.cancelation_policy), expenId);
                break;
            case 0:
                // Code 0 starts DetailExpen with the id under the "id_expen" extra.
                Intent intent = new Intent(contextActivity.getApplicationContext(), DetailExpen.class);
                intent.putExtra("id_expen", expenId);
                contextActivity.startActivity(intent);
                break;
        }
    }
}
