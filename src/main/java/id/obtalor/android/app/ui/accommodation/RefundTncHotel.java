/*
 * Shows a booking's refund terms as HTML and lets the user go on only after ticking the agree box.
 * onCreate copies the order, terms, amount, venue, ticket and date extras into public fields and
 * renders the terms with Html.fromHtml. The agree row uses RefundTncClickListener 0 and back uses
 * index 2. Next checks the box itself and only then runs RefundTncClickListener 1 with the tapped
 * view.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.hotel.listeners.RefundTncClickListener;
import id.obtalor.android.app.R;

/** The refund terms of the booking: agreeing (RefundTncClickListener 0) lets the user go on (1). */
public class RefundTncHotel extends AppCompatActivity {
    public static final int requestCode = 0;

    public Views binding;
    public String orderId = "";
    public String terms = "";
    public String nominal = "";
    public String venueName = "";
    public String ticket = "";
    public String date = "";

    /** The views of activity_refund_tnc_hotel that the listeners use. */
    public static final class Views {
        public final CheckBox checkBox;

        /**
         * The parameter type is fully qualified because android.view.View is not imported here.
         */
        Views(android.view.View root) {
            checkBox = root.findViewById(R.id.cb_agree);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_tnc_hotel);
        binding = new Views(findViewById(android.R.id.content));
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        // A missing extra becomes the text "null", and that text is what fromHtml would show.
        terms = String.valueOf(getIntent().getStringExtra("tnc"));
        nominal = String.valueOf(getIntent().getStringExtra("nominal_rerund"));
        venueName = String.valueOf(getIntent().getStringExtra("venue_name"));
        ticket = String.valueOf(getIntent().getStringExtra("ticket"));
        date = String.valueOf(getIntent().getStringExtra("date"));
        ((TextView) findViewById(R.id.tv_tnc)).setText(Html.fromHtml(terms));
        findViewById(R.id.lay_agree).setOnClickListener(new RefundTncClickListener(this, 0));
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // With the box unticked, the tap is dropped without any message.
            if (binding.checkBox.isChecked()) {
                // A new listener is built on each allowed tap and called directly, so index 1 runs
                // only after the check above.
                new RefundTncClickListener(this, 1).onClick(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new RefundTncClickListener(this, 2));
    }
}
