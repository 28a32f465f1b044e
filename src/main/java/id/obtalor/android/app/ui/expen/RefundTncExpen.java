/*
 * Shows the refund terms for the order passed in from the previous step and gates Next on a
 * checkbox. onCreate copies the extras into public fields, puts the tnc text on screen and
 * disables Next. It then ties Next's enabled state straight to the checkbox. The agree label, Next
 * and back use one listener class with indexes 0, 1 and 2, and each listener gets this activity to
 * read the fields from.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.expen.RefundTncClickListener;

import id.obtalor.android.app.R;

/**
 * Step 2 of a voucher refund: the refund terms; agreeing enables Next (RefundInformationExpen).
 */
public class RefundTncExpen extends AppCompatActivity {
    public Views binding;
    public String idOrder = "";
    public String tnc = "";
    /**
     * Read from the extra key "nominal_rerund", exactly as spelled.
     */
    public String nominalRefund = "";
    public String venueName = "";
    public String voucherName = "";
    public String orderDate = "";
    public String ticketName = "";

    /** The views of activity_refund_tnc_expen that the listener uses. */
    public static final class Views {
        public final CheckBox agreeCheckBox;

        Views(android.view.View root) {
            agreeCheckBox = root.findViewById(R.id.cb_agree);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_tnc_expen);
        binding = new Views(findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each extra that is missing becomes the text "null" through String.valueOf. Without a
            // bundle, every field stays "".
            idOrder = String.valueOf(extras.getString("id_order"));
            tnc = String.valueOf(extras.getString("tnc"));
            nominalRefund = String.valueOf(extras.getString("nominal_rerund"));
            venueName = String.valueOf(extras.getString("venue_name"));
            voucherName = String.valueOf(extras.getString("voucher_name"));
            orderDate = String.valueOf(extras.getString("order_date"));
            ticketName = String.valueOf(extras.getString("ticket_name"));
        }
        ((TextView) findViewById(R.id.tv_tnc)).setText(tnc);
        final android.view.View next = findViewById(R.id.btn_next);
        next.setEnabled(false);
        // Next follows the box both ways. Checking enables it and unchecking disables it again, so
        // Next is only clickable while the box is ticked.
        binding.agreeCheckBox.setOnCheckedChangeListener((box, checked) -> next.setEnabled(checked));
        // A tap on the label goes to listener 0, not to the checkbox. If that listener changes the
        // box, the lambda above still keeps Next in step.
        findViewById(R.id.tv_agree).setOnClickListener(new RefundTncClickListener(this, 0));
        next.setOnClickListener(new RefundTncClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new RefundTncClickListener(this, 2));
    }
}
