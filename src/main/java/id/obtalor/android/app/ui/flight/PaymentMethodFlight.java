/*
 * Shows the flight payment layout and routes the detail row and back icon to one listener class,
 * by codes 0 and 1.
 */
package id.obtalor.android.app.ui.flight;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import flight.search.PaymentClickListener;

import id.obtalor.android.app.R;

/** Flight payment: the payment detail sheet and back. */
public class PaymentMethodFlight extends AppCompatActivity {
    public BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method_flight);
        // The sheet is created up front and kept in a public field, so code holding this activity
        // can reach it.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        findViewById(R.id.lay_detail).setOnClickListener(new PaymentClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new PaymentClickListener(this, 1));
    }
}
