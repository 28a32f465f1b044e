/*
 * Confirms a new date for one order and sends it. onCreate shows the voucher, the old date and the
 * new date, and reads the user id and API key from preferences. It also makes one idReschedule
 * value and a progress dialog that cannot be cancelled. Reschedule calls submit, which shows the
 * dialog and queues the request with a RescheduleResponseListener for each outcome. hideLoading
 * and finishScreen are public hooks that close the dialog or the screen.
 */
package id.obtalor.android.app.ui.expen;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.expen.RescheduleResponseListener;
import app.expen.RescheduleReviewClickListener;
import app.expen.RescheduleReviewRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * Step 3 of a voucher reschedule: the old and new dates; Reschedule sends RescheduleReviewRequest
 * and shows the result (RescheduleResponseListener).
 */
public class RescheduleReviewExpen extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public Views binding;
    public ProgressDialog progressDialog;
    public String orderId = "";
    public String idOrder = "";
    public String idReschedule = "";
    public String selectedDate = "";
    public String idUser = "";
    /**
     * These fall back to "" when preferences hold no stored value.
     */
    public String keyUser = "";

    /** The views of activity_reschedule_review_expen that the listener uses. */
    public static final class Views {
        public final View reviewLayout;
        public final View infoLayout;
        public final View successLayout;
        public final View rescheduleButton;
        public final View finishButton;

        Views(View root) {
            reviewLayout = root.findViewById(R.id.lay_review);
            infoLayout = root.findViewById(R.id.lay_info);
            successLayout = root.findViewById(R.id.lay_success);
            rescheduleButton = root.findViewById(R.id.btn_reschedule);
            finishButton = root.findViewById(R.id.btn_finish);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_review_expen);
        binding = new Views(findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras become the text "null". Without any bundle, orderId and selectedDate
            // stay "".
            orderId = String.valueOf(extras.getString("id_order"));
            selectedDate = String.valueOf(extras.getString("selected_date"));
            ((TextView) findViewById(R.id.tv_voucher)).setText(extras.getString("voucher_name"));
            ((TextView) findViewById(R.id.tv_old_date)).setText(extras.getString("date_event"));
        }
        // The copy is taken after the extras block, so without a bundle idOrder is "".
        idOrder = orderId;
        ((TextView) findViewById(R.id.tv_new_date)).setText(selectedDate);
        // The user id and API key come from the preferences file named Config.PREF_NAME.
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idUser = prefs.getString(Config.KEY_ID_USER, "");
        keyUser = prefs.getString(Config.KEY_API_KEY, "");
        // The value is made once per onCreate, so every submit from this screen instance carries
        // the same idReschedule.
        idReschedule = ClassLib.ramdon(20, "123456789", "");
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so only dismiss(), as in hideLoading, removes it.
        progressDialog.setCancelable(false);
        // Reschedule calls submit directly. Finish and back go through the listener with indexes 2
        // and 0.
        binding.rescheduleButton.setOnClickListener(v -> submit());
        binding.finishButton.setOnClickListener(new RescheduleReviewClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new RescheduleReviewClickListener(this, 0));
    }

    /** Sends the new date. */
    public void submit() {
        // The dialog is shown before the request is queued, so it is already up when a response
        // arrives.
        progressDialog.show();
        RescheduleReviewRequest request = new RescheduleReviewRequest(this, Config.URL_RESCHEDULE_EXPEN,
                new RescheduleResponseListener(this), new RescheduleResponseListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    public void hideLoading() {
        // This is the only place in this file that dismisses the progress dialog.
        progressDialog.dismiss();
    }

    public void finishScreen() {
        // Closes this screen only, with no result set here.
        finish();
    }
}
