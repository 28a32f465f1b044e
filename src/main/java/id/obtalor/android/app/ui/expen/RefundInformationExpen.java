/*
 * Collects the reason for refunding one order. onCreate copies the order details from the previous
 * screen into public fields, shows the voucher name and disables Next. It then gives the reason
 * text, Next and back the same listener class with indexes 0, 1 and 2. Each listener receives this
 * activity, so the public fields, the dialog and the reasons list are state shared through the
 * instance.
 */
package id.obtalor.android.app.ui.expen;

import androidx.appcompat.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.expen.RefundInformationClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelReason;

import java.util.ArrayList;

/**
 * Step 3 of a voucher refund: the reason (chosen in a dialog, RefundInformationClickListener 0);
 * Next opens RefundBankExpen.
 */
public class RefundInformationExpen extends AppCompatActivity {
    public Views binding;
    public AlertDialog dialog;
    public ArrayList<ModelReason> reasons = new ArrayList<>();
    public RecyclerView reasonList;
    public TextView reasonValueText;
    public TextView reasonIdText;
    public Button submitButton;
    /**
     * The "" defaults only stay when the intent carries no extras bundle at all.
     */
    public String orderId = "";
    public String tnc = "";
    public String nominal = "";
    public String venueName = "";
    public String voucherName = "";
    public String orderDate = "";
    public String reason = "";
    public String reasonId = "";

    /** The views of activity_refund_information_expen that the listener uses. */
    public static final class Views {
        public final TextView reasonText;
        public final View nextButton;

        /**
         * Each view is looked up once. findViewById returns null for an id that the layout lacks.
         */
        Views(View root) {
            reasonText = root.findViewById(R.id.tv_reason);
            nextButton = root.findViewById(R.id.btn_next);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_information_expen);
        // android.R.id.content holds the layout inflated by setContentView, so this line must come
        // after that call.
        binding = new Views(findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString gives null for a missing key, and String.valueOf turns null into the text
            // "null", not "". The same holds for each extra below.
            orderId = String.valueOf(extras.getString("id_order"));
            tnc = String.valueOf(extras.getString("tnc"));
            nominal = String.valueOf(extras.getString("nominal_rerund"));
            venueName = String.valueOf(extras.getString("venue_name"));
            voucherName = String.valueOf(extras.getString("voucher_name"));
            orderDate = String.valueOf(extras.getString("order_date"));
        }
        ((TextView) findViewById(R.id.tv_voucher)).setText(voucherName);
        // The dialog is built once per activity, with no title, content or buttons set here.
        dialog = new AlertDialog.Builder(this).create();
        // Next starts disabled, and nothing in onCreate enables it.
        binding.nextButton.setEnabled(false);
        // The index picks the action inside the shared listener class: 0 for the reason text, 1
        // for Next, 2 for back.
        binding.reasonText.setOnClickListener(new RefundInformationClickListener(this, 0));
        binding.nextButton.setOnClickListener(new RefundInformationClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new RefundInformationClickListener(this, 2));
    }
}
