/*
 * One click handler serves two controls on the detail screen, chosen by the action code given at
 * construction. Code 0 opens the voucher purchase screen for the current product, and any other
 * code closes the detail screen.
 */
package app.merchant.profile;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.streaming.BuyVoucherStreaming;
import id.obtalor.android.app.ui.streaming.DetailStreaming;

public final class DetailClickListener implements View.OnClickListener {
    public final int action;
    public final DetailStreaming detailScreen;

    public DetailClickListener(DetailStreaming detailScreen, int action) {
        this.action = action;
        this.detailScreen = detailScreen;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                DetailStreaming detailScreen = this.detailScreen;
                int i = DetailStreaming.requestCode;
                detailScreen.getClass();
                // productTitle and imageUrl are written by DetailResponseHandler when the detail
                // reply is parsed. A click before that sends whatever values the fields held
                // earlier.
                Intent intent = new Intent(detailScreen.getApplicationContext(), BuyVoucherStreaming.class);
                intent.putExtra("id_product", detailScreen.productId);
                intent.putExtra("title_product", detailScreen.productTitle);
                intent.putExtra("img", detailScreen.imageUrl);
                detailScreen.startActivity(intent);
                break;
            // Every action other than 0 lands here, so an unexpected code closes the screen
            // instead of doing nothing.
            default:
                DetailStreaming detailScreen2 = this.detailScreen;
                int i2 = DetailStreaming.requestCode;
                detailScreen2.finish();
                break;
        }
    }
}
