/*
 * Shows one promotion whose id comes from the intent extra "id_cynovo". onCreate binds the views,
 * wires copy, back and retry, then calls loadData. loadData shows the loader and queues a
 * CynovoDetailRequest; two CynovoDetailResponseListener instances take the reply or the error.
 * Retry calls loadData again, so every attempt builds a new request. showEmptyState is the panel
 * for a promotion that is not found.
 */
package id.obtalor.android.app.ui.cynovo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.cynovo.ui.CynovoDetailClickListener;
import app.cynovo.ui.CynovoDetailRequest;
import app.cynovo.ui.CynovoDetailResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;

/**
 * One promotion (extra "id_cynovo"): banner, title, description, code (copied by a tap), platform,
 * terms and end date, filled by CynovoDetailResponseListener.
 */
public class CynovoDetail extends AppCompatActivity {
    public static int staticMarker = 0;

    public Views binding;
    /**
     * Never null, because a missing extra leaves it as the empty string.
     */
    public String idCynovo = "";

    /** The views of activity_cynovo_detail that the response handler uses. */
    public static final class Views {
        public final LinearLayout mainLayout, contentLayout, loadingLayout;
        public final ImageView bannerImage;
        /**
         * Fields typed View are cast to their own widget type where text is set on them.
         */
        public final View headerImage, errorImage, retryButton, errorMessage, titleText, promoCodeText, platformText,
                termsText;
        public final TextView errorTitle, toolbarTitle, descriptionText, availableUntilText;

        Views(View root) {
            mainLayout = root.findViewById(R.id.lay_main);
            contentLayout = root.findViewById(R.id.lay_content);
            loadingLayout = root.findViewById(R.id.lay_load);
            bannerImage = root.findViewById(R.id.iv_banner);
            headerImage = root.findViewById(R.id.iv_empty);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            retryButton = root.findViewById(R.id.btn_reload);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            toolbarTitle = root.findViewById(R.id.tv_title_appbar);
            titleText = root.findViewById(R.id.tv_title);
            descriptionText = root.findViewById(R.id.tv_desc);
            promoCodeText = root.findViewById(R.id.tv_promo_code);
            platformText = root.findViewById(R.id.tv_platform);
            termsText = root.findViewById(R.id.tv_tnc);
            availableUntilText = root.findViewById(R.id.tv_available_until);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cynovo_detail);
        // Must follow setContentView, since the lookups in Views need the inflated layout.
        binding = new Views(findViewById(android.R.id.content));
        String id = getIntent().getStringExtra("id_cynovo");
        // With no "id_cynovo" extra, getStringExtra returns null and idCynovo becomes "".
        idCynovo = id == null ? "" : id;
        // Copy and back share CynovoDetailClickListener and are told apart by action code 0 and 1.
        findViewById(R.id.btn_copy).setOnClickListener(new CynovoDetailClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new CynovoDetailClickListener(this, 1));
        binding.retryButton.setOnClickListener(v -> loadData());
        loadData();
    }

    /** Shows the loader and asks for this promotion. */
    public void loadData() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        // Retry and the no-connection image are hidden for each attempt and stay hidden until
        // something sets them visible again.
        binding.retryButton.setVisibility(View.GONE);
        binding.errorImage.setVisibility(View.GONE);
        // The activity itself is handed to the request along with the URL. Success and error each
        // get their own instance of the same listener class.
        CynovoDetailRequest request = new CynovoDetailRequest(this, Config.URL_CYNOVO_DETAIL, new CynovoDetailResponseListener(this), new CynovoDetailResponseListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The promotion was not found. */
    public void showEmptyState() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        // Shows the header image in place of the no-connection image. The retry button stays as it
        // was, which after loadData means hidden.
        binding.headerImage.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        ((TextView) binding.errorMessage).setText(R.string.no_promotion_yet);
    }
}
