/*
 * Collects the bank account that the price difference of a rescheduled hotel stay is paid back to,
 * and carries the whole new booking along with it. onCreate copies twenty-two intent extras into
 * public fields through extra(), reads the user id and token from preferences, and shows the venue
 * and the formatted amount. It then attaches RefundBankRescheduleClickListener with indexes 0, 1
 * and 2 to the bank row, the submit button and the back icon. The listeners read these fields and
 * the Views, so they are the state shared with this activity.
 */
package id.obtalor.android.app.ui.accommodation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BankFollowingAdapter;
import app.hotel.listeners.RefundBankRescheduleClickListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * The bank account for the price difference of a rescheduled stay (CheckoutRescheduleClickListener 0
 * opens it when the refund is 10000 or more): the bank (RefundBankRescheduleClickListener 0 lists the banks)
 * and the account, then the confirmation (1) that goes on to RefundReviewRescheduleHotel
 * (MultiClickListener 17). Uses the layout of the refund bank screen.
 */
public class RefundBankHotelReschedule extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public Views binding;
    public ProgressDialog progressDialog;
    public AlertDialog bankDialog;
    public RecyclerView rvBank;
    public EditText etSearch;
    public BankFollowingAdapter adapter;
    /**
     * A raw, untyped list: any element type can be added, and readers must cast what they take
     * out.
     */
    public final ArrayList bankList = new ArrayList();
    public String userId = "", authToken = "";
    /**
     * These stay null until onCreate runs; after that, extra() gives each of them a non-null
     * value.
     */
    public String idOrder, idHotel, slug, venueName, nominal, checkInDate, checkOutDate, roomQty, adultQty, childrenQty, night;
    public String contactTitle, contactFirstName, contactLastName, contactEmail, contactPhone;
    public String guestTitle, guestFirstName, guestLastName, guestEmail, guestPhone, guestPassportIdnumber;

    /** The views of activity_refund_bank_hotel that the listeners use. */
    public static final class Views {
        /**
         * Each bank TextView has three names and each EditText has two, all pointing at the same
         * view objects, so a write through any alias changes the one view.
         */
        public final TextView tvBankName, tvBankCode, bankName, bankId, titleText, subtitleText;
        public final EditText etAccountNumber, etAccountName, accountNumber, accountName;

        Views(View root) {
            tvBankName = bankName = titleText = root.findViewById(R.id.tv_bank_name);
            tvBankCode = bankId = subtitleText = root.findViewById(R.id.tv_bank_code);
            etAccountNumber = accountNumber = root.findViewById(R.id.et_account_number);
            etAccountName = accountName = root.findViewById(R.id.et_account_name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the layout of RefundBankHotel, so the ids looked up in Views and below are the
        // same as on that screen.
        setContentView(R.layout.activity_refund_bank_hotel);
        binding = new Views(findViewById(android.R.id.content));
        // Each extra is read once, here, and later changes to the intent are not seen by these
        // fields.
        idOrder = extra("id_order");
        idHotel = extra("id_hotel");
        slug = extra("slug");
        venueName = extra("venue_name");
        nominal = extra("nominal");
        checkInDate = extra("check_in_date");
        checkOutDate = extra("check_out_date");
        roomQty = extra("room_qty");
        adultQty = extra("adult_qty");
        childrenQty = extra("children_qty");
        night = extra("night");
        contactTitle = extra("contact_title");
        contactFirstName = extra("contact_first_name");
        contactLastName = extra("contact_last_name");
        contactEmail = extra("contact_email");
        contactPhone = extra("contact_phone");
        guestTitle = extra("guest_title");
        guestFirstName = extra("guest_first_name");
        guestLastName = extra("guest_last_name");
        guestEmail = extra("guest_email");
        guestPhone = extra("guest_phone");
        guestPassportIdnumber = extra("guest_passport_idnumber");
        // Missing preferences leave userId and authToken as empty strings, not null.
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.USER_ID_KEY, "");
        authToken = prefs.getString(Config.TOKEN_KEY, "");
        progressDialog = new ProgressDialog(this);
        // Created empty so the dialog object is ready before the bank row can be tapped.
        bankDialog = new AlertDialog.Builder(this).create();
        ((TextView) findViewById(R.id.tv_venue_name)).setText(venueName);
        ((TextView) findViewById(R.id.tv_nominal)).setText("Rp " + ClassLib.currencyFormat(nominal));
        // Each listener gets this activity and an index, which selects what it does for that view.
        findViewById(R.id.lay_bank).setOnClickListener(new RefundBankRescheduleClickListener(this, 0));
        findViewById(R.id.btn_submit).setOnClickListener(new RefundBankRescheduleClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new RefundBankRescheduleClickListener(this, 2));
    }

    private String extra(String key) {
        // getStringExtra returns null when the intent carries no value under the key.
        String value = getIntent().getStringExtra(key);
        // For example, with no slug extra, extra("slug") returns "" rather than null, so string
        // building and display never see null.
        return value == null ? "" : value;
    }
}
