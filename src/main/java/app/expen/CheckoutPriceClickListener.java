/*
 * Sends the current text of its bound TextView, together with the view itself, to
 * CheckoutExpen.updatePrice. Both switch branches run the same call, so the action value passed in
 * does not change the result.
 */
package app.expen;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.expen.CheckoutExpen;

public final class CheckoutPriceClickListener implements View.OnClickListener {
    public final int action;
    public final CheckoutExpen activity;
    public final TextView informationButton;

    public CheckoutPriceClickListener(CheckoutExpen checkoutExpen, TextView textView, int i) {
        this.action = i;
        this.activity = checkoutExpen;
        this.informationButton = textView;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                CheckoutExpen checkoutExpen = this.activity;
                TextView textView = this.informationButton;
                checkoutExpen.updatePrice(textView.getText().toString(), textView);
                return;
            default:
                CheckoutExpen checkoutExpen2 = this.activity;
                TextView textView2 = this.informationButton;
                checkoutExpen2.updatePrice(textView2.getText().toString(), textView2);
                return;
        }
    }
}
