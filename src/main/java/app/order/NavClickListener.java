/*
 * Click handler for rows on the streaming order screen, with type choosing the action: 0 opens the
 * product detail screen for the product id held in value, 1 shows value in an info dialog titled
 * with the how-to-use-voucher text, and any other type shows it under the terms-and-conditions
 * title.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.streaming.DetailStreaming;

public final class NavClickListener implements View.OnClickListener {
    public final int type;
    public final DetailOrderStreaming activity;
    public final String value;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Intent intent = new Intent(this.activity.getApplicationContext(), DetailStreaming.class);
                // For type 0, value is the product id and is passed on as the id_product extra.
                intent.putExtra("id_product", this.value);
                this.activity.startActivity(intent);
                return;
            }
            case 1: {
                this.activity.showInfoDialog(this.activity.getString(R.string.how_to_use_voucher), this.value);
                return;
            }
            default: {
                // StreamingOrderListener passes 2 for the terms row, but every type other than 0
                // and 1 ends up here.
                this.activity.showInfoDialog(this.activity.getString(R.string.terms_and_conditions), this.value);
                return;
            }
        }
    }

    public NavClickListener(DetailOrderStreaming activity, String value, int type) {
        this.type = type;
        this.activity = activity;
        this.value = value;
    }
}
