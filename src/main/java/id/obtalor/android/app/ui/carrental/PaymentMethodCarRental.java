/*
 * Activity that only shows the car rental payment method layout; it keeps no state and attaches no
 * listeners.
 */
package id.obtalor.android.app.ui.carrental;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.obtalor.android.app.R;

public class PaymentMethodCarRental extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method_car_rental);
    }
}
