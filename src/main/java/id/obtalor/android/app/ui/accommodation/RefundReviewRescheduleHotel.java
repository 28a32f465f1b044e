/*
 * Shows the new stay and the payout account of a reschedule before it is sent, and closes the flow
 * with a completed dialog. onCreate copies the stay, bank and contact extras through extra(),
 * fills three id fields with ClassLib.ramdon and reads the user id and token from preferences. It
 * also opens a LocalDatabaseAccess that stays open until onDestroy. RefundReviewClickListener 0
 * and 1 handle submit and back. dismissProgress and closeScreen are public and not called in this
 * class. closeScreen clears the local table and builds the completed dialog, whose controls go to
 * RescheduleDialogClickListener 1 to 3.
 */
package id.obtalor.android.app.ui.accommodation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.CommonUtils;
import app.hotel.listeners.RefundReviewClickListener;
import app.hotel.listeners.RescheduleDialogClickListener;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import prefs.AppPreferences;

/**
 * The last step of a reschedule with a price difference to give back: the new stay and the bank
 * account from RefundBankHotelReschedule, sent with the rooms of the new stay on confirmation
 * (RefundReviewClickListener 0, RescheduleDialogClickListener 0); the reply closes it with the
 * completed dialog (closeScreen).
 */
public class RefundReviewRescheduleHotel extends AppCompatActivity {
    public static final int REQUEST_TAG = 0;

    public ProgressDialog progressDialog;
    public LocalDatabaseAccess buyer;
    public String userId = "", accessToken = "";
    /**
     * Each of these is non-null after onCreate, because extra() maps a missing value to "".
     */
    public String orderId, rescheduleId, transactionId, refundId, venueName, nominal, checkInDate, checkOutDate, roomQty;
    public String bankCode, bankName, accountNumber, accountName;
    public String contactTitle, contactFirstName, contactLastName, contactEmail, contactPhone;
    public String guestFirstName, guestLastName, guestEmail, guestPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_review_reschedule_hotel);
        // The keys are the ones this screen reads; bank_id is stored as bankCode.
        orderId = extra("id_order");
        venueName = extra("venue_name");
        nominal = extra("nominal");
        checkInDate = extra("check_in_date");
        checkOutDate = extra("check_out_date");
        roomQty = extra("room_qty");
        bankCode = extra("bank_id");
        bankName = extra("bank_name");
        accountNumber = extra("account_number");
        accountName = extra("account_name");
        contactTitle = extra("contact_title");
        contactFirstName = extra("contact_first_name");
        contactLastName = extra("contact_last_name");
        contactEmail = extra("contact_email");
        contactPhone = extra("contact_phone");
        guestFirstName = extra("guest_first_name");
        guestLastName = extra("guest_last_name");
        guestEmail = extra("guest_email");
        guestPhone = extra("guest_phone");
        // rescheduleId and refundId get the same arguments and transactionId gets different ones.
        // All three are set again every time onCreate runs, so a recreated activity gets new
        // values.
        rescheduleId = ClassLib.ramdon(9, "123456789", "");
        transactionId = ClassLib.ramdon(20, "1234567890", "");
        refundId = ClassLib.ramdon(9, "123456789", "");
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.USER_ID_KEY, "");
        accessToken = prefs.getString(Config.TOKEN_KEY, "");
        // The rooms of the new stay, as RoomHotelListReschedule put them in the hotel order table
        buyer = new LocalDatabaseAccess(this, 6);
        // Kept open for the whole life of the screen: closeScreen uses it, and onDestroy closes
        // it.
        buyer.open();
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back or an outside tap cannot dismiss it; it closes only through a
        // dismiss call such as dismissProgress.
        progressDialog.setCancelable(false);
        ((TextView) findViewById(R.id.tv_venue_name)).setText(venueName);
        ((TextView) findViewById(R.id.tv_date)).setText(ClassLib.format_date4(checkInDate) + " - " + ClassLib.format_date4(checkOutDate));
        ((TextView) findViewById(R.id.tv_nominal)).setText("Rp " + ClassLib.currencyFormat(nominal));
        ((TextView) findViewById(R.id.tv_bank_name)).setText(bankName);
        ((TextView) findViewById(R.id.tv_account_number)).setText(accountNumber);
        ((TextView) findViewById(R.id.tv_account_name)).setText(accountName);
        // Both listeners get this activity and read the fields above when tapped.
        findViewById(R.id.btn_submit).setOnClickListener(new RefundReviewClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new RefundReviewClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        // buyer is null only if onCreate ended before it was set, and the check keeps onDestroy
        // from failing in that case.
        if (buyer != null) {
            buyer.database.close();
        }
        // The database is closed before the platform teardown in super.onDestroy.
        super.onDestroy();
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    public void dismissProgress() {
        // Checking isShowing lets this be called even when the dialog was never shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The request went through: the completed dialog leads to the voucher, the refund or home. */
    public void closeScreen() {
        // The stored rooms are cleared before the dialog is built, so they are gone however the
        // user then leaves the dialog.
        buyer.clearNamedTable();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreenDialogStyle);
        View view = CommonUtils.inflateAndBind((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_reschedule_hotel_completed, null, builder, false);
        // Created before the listeners are attached, so each of the three listeners can be handed
        // the same dialog object.
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.tv_name_venue)).setText(venueName);
        ((TextView) view.findViewById(R.id.tv_date)).setText(ClassLib.format_date4(checkInDate) + " - " + ClassLib.format_date4(checkOutDate));
        ((TextView) view.findViewById(R.id.tv_email)).setText(contactEmail);
        ((LinearLayout) view.findViewById(R.id.lay_refund)).setVisibility(View.VISIBLE);
        ((Button) view.findViewById(R.id.btn_view_ticket)).setOnClickListener(new RescheduleDialogClickListener(this, dialog, 1));
        view.findViewById(R.id.tv_view_refund_detail).setOnClickListener(new RescheduleDialogClickListener(this, dialog, 2));
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new RescheduleDialogClickListener(this, dialog, 3));
        // Nothing in this method finishes the activity, so the dialog shows over the review
        // screen.
        dialog.show();
    }
}
