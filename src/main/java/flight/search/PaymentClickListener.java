/*
 * Handles clicks on the flight payment-method screen by action code: 0 opens a payment-detail
 * bottom sheet, 1 goes back, and any other code dismisses the current sheet. The sheet's close
 * button gets a new listener with code 2, which lands in the default branch.
 */
package flight.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.flight.PaymentMethodFlight;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentMethodFlight activity;


    @Override
    public final void onClick(View tile) {
        int i = action;
        PaymentMethodFlight a = activity;
        switch (i) {
            case 0:
                // The activity's existing bottomSheetDialog is dismissed before the field is
                // replaced, so it must already be non-null when code 0 fires.
                a.bottomSheetDialog.dismiss();

                a.bottomSheetDialog = new BottomSheetDialog(a, R.style.BottomSheetDialogTheme);
                View viewSheet = LayoutInflater.from(a).inflate(R.layout.bottom_sheet_payment_detail_flight, null);
                a.bottomSheetDialog.setContentView(viewSheet);
                a.bottomSheetDialog.setCanceledOnTouchOutside(true);

                ImageView btn_close = (ImageView) viewSheet.findViewById(R.id.iv_close);

                btn_close.setOnClickListener(new PaymentClickListener(a, 2));

                a.bottomSheetDialog.show();
                return;
            case 1:
                a.onBackPressed();
                return;
            default:
                a.bottomSheetDialog.dismiss();
                return;
        }
    }

    public PaymentClickListener(PaymentMethodFlight activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
