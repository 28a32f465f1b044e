/*
 * Shows a booking's reschedule terms from the launching intent: the venue name, the ticket and
 * date texts, and the terms rendered as HTML. The extras are kept in public fields, and the
 * checkbox and two text views are kept in Views, so the click listeners can reach them. Next
 * passes its click on only while the agree box is checked.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.hotel.listeners.RescheduleTncClickListener;
import id.obtalor.android.app.R;

/** The reschedule terms of the booking: agreeing (RescheduleTncClickListener 0) lets the user go on (1). */
public class RescheduleTncHotel extends AppCompatActivity {
    public Views binding;
    public String idOrder = "";
    public String venueName = "";
    public String location = "";
    public String nominal = "";
    public String tnc = "";
    public String imgBanner = "";

    /** The views of activity_reschedule_tnc_hotel that the listeners use. */
    public static final class Views {
        public final CheckBox cbAgree;
        public final TextView tvTicket;
        public final TextView tvDate;

        /**
         * Looks up each view once in the content root. An id that is missing from the inflated
         * layout leaves its field null.
         */
        Views(View root) {
            cbAgree = root.findViewById(R.id.cb_agree);
            tvTicket = root.findViewById(R.id.tv_ticket);
            tvDate = root.findViewById(R.id.tv_date);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_tnc_hotel);
        binding = new Views(findViewById(android.R.id.content));
        // String.valueOf turns an absent extra into the text "null" rather than an empty string,
        // so these fields are never null after onCreate.
        idOrder = String.valueOf(getIntent().getStringExtra("id_order"));
        venueName = String.valueOf(getIntent().getStringExtra("venue_name"));
        location = String.valueOf(getIntent().getStringExtra("location"));
        nominal = String.valueOf(getIntent().getStringExtra("nominal"));
        tnc = String.valueOf(getIntent().getStringExtra("tnc"));
        imgBanner = String.valueOf(getIntent().getStringExtra("img_banner"));
        // Ticket and date go straight to the views and are not kept. A missing extra passes null,
        // which TextView shows as empty text.
        binding.tvTicket.setText(getIntent().getStringExtra("ticket"));
        binding.tvDate.setText(getIntent().getStringExtra("date"));
        ((TextView) findViewById(R.id.tv_venue_name)).setText(venueName);
        ((TextView) findViewById(R.id.tv_tnc)).setText(Html.fromHtml(tnc));
        findViewById(R.id.lay_agree).setOnClickListener(new RescheduleTncClickListener(this, 0));
        // With the box unchecked the click is dropped without any feedback. When it is checked, a
        // new listener in mode 1 handles the click with the same view.
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            if (binding.cbAgree.isChecked()) {
                new RescheduleTncClickListener(this, 1).onClick(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new RescheduleTncClickListener(this, 2));
    }
}
