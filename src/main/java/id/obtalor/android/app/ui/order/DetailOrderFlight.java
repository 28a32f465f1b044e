/*
 * Shows a flight order layout that loads nothing by itself: onCreate sets the content view,
 * creates one bottom sheet for the listeners to use, and gives three taps FlightOrderClickListener
 * objects that receive this activity and an integer code.
 */
package id.obtalor.android.app.ui.order;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.order.FlightOrderClickListener;
import id.obtalor.android.app.R;

/** A flight order: the payment detail sheet (FlightOrderClickListener 0) and its e-ticket (1). */
public class DetailOrderFlight extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public BottomSheetDialog bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order_flight);
        bottomSheet = new BottomSheetDialog(this);
        findViewById(R.id.tv_payment_detail).setOnClickListener(new FlightOrderClickListener(this, 0));
        findViewById(R.id.btn_eticket).setOnClickListener(new FlightOrderClickListener(this, 1));
        // Back is code 2, the one tap that the class comment does not list.
        findViewById(R.id.iv_back).setOnClickListener(new FlightOrderClickListener(this, 2));
    }
}
