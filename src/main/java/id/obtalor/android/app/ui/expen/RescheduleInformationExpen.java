/*
 * Lets the user pick a new date for one order. onCreate copies the order extras into public fields
 * and splits valid_day into the static allowedDates. It then shows the voucher name, creates one
 * empty dialog and disables Save. The date text, Save and back share one listener class with
 * indexes 0, 1 and 2, and each listener gets this activity. selectedDate starts as "" and is not
 * set in this file.
 */
package id.obtalor.android.app.ui.expen;

import androidx.appcompat.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.expen.RescheduleInformationClickListener;

import id.obtalor.android.app.R;

/**
 * Step 2 of a voucher reschedule: the new visit date (chosen in a calendar dialog limited to the
 * voucher's valid days, CalendarDayFilter); Next opens RescheduleReviewExpen.
 */
public class RescheduleInformationExpen extends AppCompatActivity {
    /** The weekdays the voucher is valid on. */
    public static String[] allowedDates = new String[0];

    public Views binding;
    public AlertDialog dialog;
    public String orderId = "";
    public String venueName = "";
    public String voucherName = "";
    public String ticketName = "";
    /**
     * This is a comma-separated string that is split below.
     */
    public String validDay = "";
    public String location = "";
    public String imgBanner = "";
    public String dateEvent = "";
    public String selectedDate = "";

    /** The views of activity_reschedule_information_expen that the listeners use. */
    public static final class Views {
        public final View dateText;
        public final View saveButton;

        Views(View root) {
            dateText = root.findViewById(R.id.tv_date);
            saveButton = root.findViewById(R.id.btn_next);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_information_expen);
        binding = new Views(findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = String.valueOf(extras.getString("id_order"));
            venueName = String.valueOf(extras.getString("venue_name"));
            voucherName = String.valueOf(extras.getString("voucher_name"));
            ticketName = String.valueOf(extras.getString("ticket_name"));
            validDay = String.valueOf(extras.getString("valid_day"));
            location = String.valueOf(extras.getString("location"));
            imgBanner = String.valueOf(extras.getString("img_banner"));
            dateEvent = String.valueOf(extras.getString("date_event"));
        }
        // For "a,b" the split gives {"a","b"}. An empty validDay gives {""}, a missing extra gives
        // {"null"}, and spaces after commas are kept. Because allowedDates is static, it outlives
        // this activity, and the latest onCreate overwrites it for every reader.
        allowedDates = validDay.split(",");
        ((TextView) findViewById(R.id.tv_voucher)).setText(voucherName);
        // The dialog is created once, with nothing configured here.
        dialog = new AlertDialog.Builder(this).create();
        // Save starts disabled, and nothing in onCreate enables it.
        binding.saveButton.setEnabled(false);
        // The index chooses the action: 0 for the date text, 1 for Save, 2 for back.
        binding.dateText.setOnClickListener(new RescheduleInformationClickListener(this, 0));
        binding.saveButton.setOnClickListener(new RescheduleInformationClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new RescheduleInformationClickListener(this, 2));
    }
}
