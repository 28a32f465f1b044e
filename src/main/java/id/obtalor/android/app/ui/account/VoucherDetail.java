/*
 * Fetches one voucher from the server into the same activity_detail_screen layout that
 * RewardDetail uses. loadData, the retry button and showEmptyState move that layout between
 * loading, content and empty states. The id from the extra sits in a public field, and
 * VoucherDetailListener receives this activity for both of the request's callbacks.
 */
package id.obtalor.android.app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import account.network.VoucherDetailListener;
import account.network.VoucherRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;

/**
 * One voucher of the user (extra "id_voucher"): image, title, description, how to use and terms.
 */
public class VoucherDetail extends AppCompatActivity {
    public Views binding;
    public String voucherId = "";
    /**
     * voucherTitle and endPeriod are not written anywhere in this class.
     */
    public String voucherTitle = "";
    public String endPeriod = "";

    /** The views of activity_detail_screen that the listener uses. */
    public static final class Views {
        public final LinearLayout layoutContent, layoutContainer, layoutLoading, layoutBottom;
        public final ImageView imageEmpty, imageVoucher;
        /**
         * These are typed as plain View, so setting their text needs a cast, as showEmptyState
         * does for textMessageDetail.
         */
        public final View buttonRetry, imageNoInternet, textMessageDetail, textToolbarTitle, textTerms, textHowToUse;
        public final TextView textMessageTitle, textTitle, textDescription;

        Views(View root) {
            layoutContent = root.findViewById(R.id.lay_content);
            layoutContainer = root.findViewById(R.id.lay_main);
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutBottom = root.findViewById(R.id.lay_bottom);
            imageEmpty = root.findViewById(R.id.iv_empty);
            imageVoucher = root.findViewById(R.id.iv_image);
            buttonRetry = root.findViewById(R.id.btn_reload);
            imageNoInternet = root.findViewById(R.id.iv_lost_connection);
            textMessageTitle = root.findViewById(R.id.tv_head_message);
            textMessageDetail = root.findViewById(R.id.tv_message);
            textToolbarTitle = root.findViewById(R.id.tv_title_appbar);
            textTitle = root.findViewById(R.id.tv_title);
            textDescription = root.findViewById(R.id.tv_desc);
            textTerms = root.findViewById(R.id.tv_tnc);
            textHowToUse = root.findViewById(R.id.tv_how_use);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_screen);
        binding = new Views(findViewById(android.R.id.content));
        String id = getIntent().getStringExtra("id_voucher");
        // Becomes an empty string, never null, when the "id_voucher" extra is missing.
        voucherId = id == null ? "" : id;
        // The layout's action button is hidden for the whole life of the screen, leaving only back
        // and retry.
        findViewById(R.id.btn_action).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.buttonRetry.setOnClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        // Loading state: the spinner is on, and content, retry and the no-connection image are
        // off.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.buttonRetry.setVisibility(View.GONE);
        binding.imageNoInternet.setVisibility(View.GONE);
        // Two separate VoucherDetailListener instances serve the request's two callbacks.
        VoucherRequest request = new VoucherRequest(this, Config.URL_VOUCHER_DETAIL, new VoucherDetailListener(this), new VoucherDetailListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The voucher was not found. */
    public void showEmptyState() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        // The bottom bar is hidden too, and so is the no-connection image, in case an earlier
        // failure showed it.
        binding.layoutBottom.setVisibility(View.GONE);
        binding.imageEmpty.setVisibility(View.VISIBLE);
        binding.imageNoInternet.setVisibility(View.GONE);
        binding.textMessageTitle.setText(R.string.data_not_found);
        ((TextView) binding.textMessageDetail).setText(R.string.no_data_can_be_displayed_yet);
    }
}
