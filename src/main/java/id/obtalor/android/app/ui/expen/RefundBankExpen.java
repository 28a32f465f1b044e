/*
 * Collects the bank and account that a voucher refund is paid to. onCreate reads the order id,
 * amount and reason from the extras and the user id and API key from preferences, makes a refund
 * id, and prepares a non-cancelable progress dialog and an empty bank dialog. It then wires the
 * bank-name field, Submit and back to RefundBankClickListener, whose action number picks what each
 * tap does.
 */
package id.obtalor.android.app.ui.expen;

import androidx.appcompat.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.expen.RefundBankClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import prefs.AppPreferences;

/**
 * Step 4 of a voucher refund: the bank (chosen from the bank list) and the account the refund goes
 * to; Submit confirms and sends RefundBankRequest.
 */
public class RefundBankExpen extends AppCompatActivity {
    public Views binding;
    /**
     * Created in onCreate with no content set here.
     */
    public AlertDialog bankDialog;
    public ProgressDialog progressDialog;
    public RecyclerView bankRecycler;
    public EditText searchInput;
    /**
     * These stay "" when the screen opens with no extras.
     */
    public String orderId = "";
    public String refundId = "";
    public String nominal = "";
    public String reason = "";
    public String userId = "";
    public String token = "";

    /** The views of activity_refund_bank_expen that the listeners use. */
    public static final class Views {
        public final EditText bankCodeInput;
        public final EditText bankNameInput;
        public final EditText accountNumberInput;
        public final EditText accountNameInput;

        Views(View root) {
            bankCodeInput = root.findViewById(R.id.et_bank_code);
            bankNameInput = root.findViewById(R.id.et_bank_name);
            accountNumberInput = root.findViewById(R.id.et_account_number);
            accountNameInput = root.findViewById(R.id.et_account_name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_bank_expen);
        binding = new Views(findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // String.valueOf turns a missing key into the text "null"; the amount is read under
            // the key "nominal_rerund".
            orderId = String.valueOf(extras.getString("id_order"));
            nominal = String.valueOf(extras.getString("nominal_rerund"));
            reason = String.valueOf(extras.getString("reason"));
        }
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        token = prefs.getString(Config.KEY_API_KEY, "");
        // Made once in onCreate, so it stays the same for this screen instance unless other code
        // sets the public field.
        refundId = ClassLib.ramdon(20, "123456789", "");
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so a back press or a touch outside cannot close it; it has to be
        // dismissed in code.
        progressDialog.setCancelable(false);
        bankDialog = new AlertDialog.Builder(this).create();
        // Tapping the bank name, not typing in it, opens the choice (action 0); Submit is action 1
        // and back is action 2.
        binding.bankNameInput.setOnClickListener(new RefundBankClickListener(this, 0));
        findViewById(R.id.btn_submit).setOnClickListener(new RefundBankClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new RefundBankClickListener(this, 2));
    }
}
