/*
 * Lets the user pick a reason for a hotel refund before moving on. onCreate copies the order,
 * terms, amount, venue, ticket and date extras into public fields and shows the venue, ticket and
 * date. It disables Next, which this class never enables again. RefundInformationClickListener,
 * built with this activity and index 0, 1 or 2, handles the reason row, Next and back, working
 * through public fields such as reasons, selectedReason and selectedReasonId.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.hotel.listeners.RefundInformationClickListener;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelReason;

import java.util.ArrayList;

/**
 * The refund's reason: the reason list (RefundInformationClickListener 0, 3) and on to the bank
 * account form (1) once a reason is chosen.
 */
public class RefundInformationHotel extends AppCompatActivity {
    public Views binding;
    public AlertDialog dialog;
    public RecyclerView reasonRecycler;
    public TextView reasonText;
    public TextView reasonIdText;
    public Button submitButton;
    /**
     * Starts as an empty list and is filled outside this class; the reason list is built from it.
     */
    public ArrayList<ModelReason> reasons = new ArrayList<>();
    /**
     * Both selection fields stay empty strings until a reason is picked.
     */
    public String selectedReason = "";
    public String selectedReasonId = "";
    public String orderId = "";
    public String terms = "";
    public String nominal = "";
    public String venueName = "";
    public String ticket = "";
    public String date = "";

    /** The views of activity_refund_information_hotel that the listeners use. */
    public static final class Views {
        public final TextView reasonLabel;
        public final Button actionButton;

        Views(View root) {
            reasonLabel = root.findViewById(R.id.tv_reason);
            actionButton = root.findViewById(R.id.btn_next);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_information_hotel);
        // Built after setContentView because the lookups search the content frame of the layout
        // just set.
        binding = new Views(findViewById(android.R.id.content));
        // String.valueOf stores a missing extra as the text "null", so none of these six fields is
        // ever null.
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        terms = String.valueOf(getIntent().getStringExtra("tnc"));
        nominal = String.valueOf(getIntent().getStringExtra("nominal_rerund"));
        venueName = String.valueOf(getIntent().getStringExtra("venue_name"));
        ticket = String.valueOf(getIntent().getStringExtra("ticket"));
        date = String.valueOf(getIntent().getStringExtra("date"));
        dialog = new AlertDialog.Builder(this).create();
        ((TextView) findViewById(R.id.tv_venue_name)).setText(venueName);
        ((TextView) findViewById(R.id.tv_ticket)).setText(ticket);
        ((TextView) findViewById(R.id.tv_date)).setText(date);
        // Disabled before its listener is attached. A disabled button delivers no clicks, so
        // tapping Next does nothing until something enables it.
        binding.actionButton.setEnabled(false);
        findViewById(R.id.lay_reason).setOnClickListener(new RefundInformationClickListener(this, 0));
        // Next is wired through binding.actionButton, the same view object as btn_next.
        binding.actionButton.setOnClickListener(new RefundInformationClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new RefundInformationClickListener(this, 2));
    }
}
