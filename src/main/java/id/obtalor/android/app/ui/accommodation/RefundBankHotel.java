/*
 * Collects the bank and account that a hotel refund is paid into. onCreate reads the order, amount
 * and reason from the intent and the user id and token from preferences, then binds the layout's
 * views into Views. It gives three clickable views a RefundBankClickListener, each built with this
 * activity and its own index. Those listeners work through the public fields and views, so the
 * fields are the state this activity shares with them. hideLoading closes the progress dialog and,
 * once rvBank has been set, gives the bank list a layout manager.
 */
package id.obtalor.android.app.ui.accommodation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BankFollowingAdapter;
import app.hotel.listeners.RefundBankClickListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelBank;
import id.obtalor.android.app.utils.ClassLib;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * The last step of a hotel refund: the bank (RefundBankClickListener 0 lists the banks) and the
 * account, then the confirmation (1) that sends the request (MultiClickListener 16).
 */
public class RefundBankHotel extends AppCompatActivity {
    public static final int requestToMss = 0;

    public Views binding;
    public ProgressDialog progressDialog;
    public AlertDialog bankDialog;
    public RecyclerView rvBank;
    public EditText etSearch;
    public BankFollowingAdapter adapterListBankFollowing;
    /**
     * Final, so the same list object stays in place for the whole life of the activity; it starts
     * empty and only its contents can change.
     */
    public final ArrayList<ModelBank> listBank = new ArrayList<>();
    public String orderId = "";
    public String refundId = "";
    public String nominal = "";
    public String reason = "";
    public String userId = "";
    public String userKey = "";
    public String authId = "";
    public String authToken = "";

    /** The views of activity_refund_bank_hotel that the listeners use. */
    public static final class Views {
        public final TextView tvBankName, tvBankCode, etBankName, etBankId;
        public final EditText etAccountNumber, etAccountName;

        Views(View root) {
            // Each bank TextView is held under two names that point to the same view, so text
            // written through either alias shows in the one on-screen view.
            tvBankName = etBankName = root.findViewById(R.id.tv_bank_name);
            tvBankCode = etBankId = root.findViewById(R.id.tv_bank_code);
            etAccountNumber = root.findViewById(R.id.et_account_number);
            etAccountName = root.findViewById(R.id.et_account_name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_bank_hotel);
        // android.R.id.content is the frame holding the layout set just above, so the lookups in
        // Views must come after setContentView or they find nothing.
        binding = new Views(findViewById(android.R.id.content));
        // String.valueOf turns a missing extra into the four-letter text "null", not an empty
        // string, and the same holds for nominal and reason.
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        nominal = String.valueOf(getIntent().getStringExtra("nominal_rerund"));
        reason = String.valueOf(getIntent().getStringExtra("reason"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        // The id and the token are each stored under two field names; a missing preference leaves
        // both names holding an empty string.
        userId = authId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = authToken = prefs.getString(Config.TOKEN_KEY, "");
        progressDialog = new ProgressDialog(this);
        // Built empty here, so the dialog object exists before any click on the bank row can reach
        // it.
        bankDialog = new AlertDialog.Builder(this).create();
        ((TextView) findViewById(R.id.tv_venue_name)).setText(getIntent().getStringExtra("venue_name"));
        ((TextView) findViewById(R.id.tv_nominal)).setText("Rp " + ClassLib.currencyFormat(nominal));
        findViewById(R.id.lay_bank).setOnClickListener(new RefundBankClickListener(this, 0));
        findViewById(R.id.btn_submit).setOnClickListener(new RefundBankClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new RefundBankClickListener(this, 2));
    }

    public void hideLoading() {
        // Checking isShowing first lets hideLoading be called whether or not the dialog was ever
        // shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // rvBank is never set in this class, so the null check skips this step until it is. The
        // second check keeps an existing layout manager from being replaced on a later call.
        if (rvBank != null && rvBank.getLayoutManager() == null) {
            rvBank.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
