/*
 * Runs the claim screen on top of CertificateScreen. bind builds the Views holder, takes
 * certificateId from the id extra and wires back, claim and reload. After bind, the base onCreate
 * calls loadData. loadData puts the screen in its loading state and queues a ClaimOtpRequest with
 * ClaimResponseListener 4 and 5. showError gives the not-found view, and open and close supply the
 * buttons of the base link dialog.
 */
package id.obtalor.android.app.ui.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.MultiClickListener;
import app.certificate.ClaimClickListener;
import app.certificate.ClaimOtpRequest;
import app.certificate.ClaimResponseListener;
import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;

/**
 * Claims one certificate (extra "id"): loads the claim state of the event, then sends the one-time
 * code; with feedback questions the code is checked first and the feedback form follows,
 * otherwise the claim is made and the certificate link is offered (ClaimClickListener,
 * ClaimResponseListener).
 */
public class ClaimCertificate extends CertificateScreen {
    public static final int REQUEST_CODE = 0;

    public Views binding;
    public String eventId = "";
    public String eventTitle = "";
    public String flagOtp = "";
    /**
     * Held as text, starting at "0".
     */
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

    public ClaimCertificate() {
        super(R.layout.activity_claim_certificate);
    }

    @Override
    void bind(View root) {
        // CertificateScreen.onCreate calls bind before loadData, so binding exists by the time
        // loadData changes its views.
        binding = new Views(root);
        // extra returns "" for a missing value, so certificateId is never null.
        certificateId = extra("id");
        findViewById(R.id.iv_back).setOnClickListener(new ClaimClickListener(this, 0));
        binding.btnClaim.setOnClickListener(new ClaimClickListener(this, 1));
        // Reload only reruns loadData, which hides this button again while the request is pending.
        binding.btnReload.setOnClickListener(v -> loadData());
    }

    /** Asks for the claim state of this certificate. */
    public void loadData() {
        // Resets to the loading state each time: loading view shown, content, message and reload
        // hidden, so a retry can't be tapped twice while in flight.
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layContent.setVisibility(View.GONE);
        binding.layMessage.setVisibility(View.GONE);
        binding.btnReload.setVisibility(View.GONE);
        // A new request and new listeners are made on every call, one per load or reload.
        ClaimOtpRequest request = new ClaimOtpRequest(this, Config.URL_CLAIM_INFO, new ClaimResponseListener(this, 4), new ClaimResponseListener(this, 5));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /** The claim state could not be read: shows the not-found message. */
    public void showError() {
        // Uses the empty-data image, not the lost-connection one, and hides the claim button so
        // nothing can be claimed from this state.
        binding.layLoad.setVisibility(View.GONE);
        binding.layContent.setVisibility(View.GONE);
        binding.layMessage.setVisibility(View.VISIBLE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.ivLostConnection.setVisibility(View.GONE);
        binding.btnClaim.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.data_not_found);
        binding.tvMessage.setText(R.string.certificate_cannot_be_claimed);
    }

    @Override
    View.OnClickListener open(String link) {
        // These two feed the Open and Close buttons of the base showCertificate dialog; 27 carries
        // the link and 28 the dialog.
        return new MultiClickListener(this, 27, link);
    }

    @Override
    View.OnClickListener close(AlertDialog dialog) {
        return new MultiClickListener(this, 28, dialog);
    }
}
