package id.obtalor.android.app.ui.certificate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.MultiClickListener;
import app.certificate.ClaimClickListener;
import app.certificate.ClaimOtpRequest;
import app.certificate.ClaimResponseListener;
import androidx.appcompat.app.AlertDialog;
import dialog.DialogBuilder;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * Claims one certificate (extra "id"): loads the claim state of the event, then sends the one-time
 * code; with feedback questions the code is checked first and the feedback form follows,
 * otherwise the claim is made and the certificate link is offered (ClaimClickListener,
 * ClaimResponseListener).
 */
public class ClaimCertificate extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public Views binding;
    public ProgressDialog progressDialog;
    public String certificateId = "";
    public String userId = "";
    public String userKey = "";
    public String eventId = "";
    public String eventTitle = "";
    public String flagOtp = "";
    public String feedbackCount = "0";

    /** The views of activity_claim_certificate that the listeners use. */
    public static final class Views {
        public final LinearLayout layLoad, layContent, layMessage, layOtp, layPending, layClaimForm, layInvalid;
        public final View btnClaim, btnReload, etOtp, tvDate;
        public final ImageView ivEmpty, ivLostConnection;
        public final TextView tvTitle, tvHeadMessage, tvMessage;

        Views(View root) {
            layLoad = root.findViewById(R.id.lay_load);
            layContent = root.findViewById(R.id.lay_content);
            layMessage = root.findViewById(R.id.lay_message);
            layOtp = root.findViewById(R.id.lay_otp);
            layPending = root.findViewById(R.id.lay_pending);
            layClaimForm = root.findViewById(R.id.lay_claim_form);
            layInvalid = root.findViewById(R.id.lay_invalid);
            btnClaim = root.findViewById(R.id.btn_claim);
            btnReload = root.findViewById(R.id.btn_reload);
            etOtp = root.findViewById(R.id.et_otp);
            tvDate = root.findViewById(R.id.tv_date);
            ivEmpty = root.findViewById(R.id.iv_empty);
            ivLostConnection = root.findViewById(R.id.iv_lost_connection);
            tvTitle = root.findViewById(R.id.tv_title);
            tvHeadMessage = root.findViewById(R.id.tv_head_message);
            tvMessage = root.findViewById(R.id.tv_message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_certificate);
        binding = new Views(findViewById(android.R.id.content));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        userKey = prefs.getString(Config.KEY_API_KEY, "");
        String id = getIntent().getStringExtra("id");
        certificateId = id == null ? "" : id;
        findViewById(R.id.iv_back).setOnClickListener(new ClaimClickListener(this, 0));
        binding.btnClaim.setOnClickListener(new ClaimClickListener(this, 1));
        binding.btnReload.setOnClickListener(v -> loadData());
        loadData();
    }

    /** Asks for the claim state of this certificate. */
    public void loadData() {
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layContent.setVisibility(View.GONE);
        binding.layMessage.setVisibility(View.GONE);
        binding.btnReload.setVisibility(View.GONE);
        ClaimOtpRequest request = new ClaimOtpRequest(this, Config.URL_CLAIM_INFO, new ClaimResponseListener(this, 4), new ClaimResponseListener(this, 5));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The claim state could not be read: shows the not-found message. */
    public void showError() {
        binding.layLoad.setVisibility(View.GONE);
        binding.layContent.setVisibility(View.GONE);
        binding.layMessage.setVisibility(View.VISIBLE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.ivLostConnection.setVisibility(View.GONE);
        binding.btnClaim.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.data_not_found);
        binding.tvMessage.setText(R.string.certificate_cannot_be_claimed);
    }

    /** The claim went through: offers the certificate link; closing the dialog ends the screen. */
    public void showCertificate(String link) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_certificate_link, null);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.tv_link)).setText(link);
        view.findViewById(R.id.btn_open).setOnClickListener(new MultiClickListener(this, 27, link));
        view.findViewById(R.id.btn_close).setOnClickListener(new MultiClickListener(this, 28, dialog));
        dialog.show();
    }
}
