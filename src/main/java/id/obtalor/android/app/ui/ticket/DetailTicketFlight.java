/*
 * Shows the flight e-ticket layout; the back arrow is its only wired view, handled by
 * ActivityClickListener with code 23 and this activity.
 */
package id.obtalor.android.app.ui.ticket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.event.request.ActivityClickListener;
import id.obtalor.android.app.R;

/** A flight e-ticket (opened from DetailOrderFlight). */
public class DetailTicketFlight extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ticket_flight);
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(23, this));
    }
}
