/*
 * Lists the vouchers of one experience. onCreate reads the experience id from the intent and the
 * user id from AppPreferences, sets a vertical list, wires back and retry, and calls loadVouchers.
 * loadVouchers queues a BuyVoucherRequest whose BuyVoucherResponseListener instances receive this
 * activity, and through it voucherList and the views. showEmptyState is the end state when nothing
 * is on sale.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.request.ActivityClickListener;
import app.expen.BuyVoucherRequest;
import app.expen.BuyVoucherResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelVoucherExpen;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The vouchers of an experience (BuyVoucherResponseListener); picking one opens SelectVoucherExpen
 * through the voucher adapter.
 */
public class BuyVoucherExpen extends AppCompatActivity {
    public Views binding;
    /**
     * Shared with the response listeners, which get this activity.
     */
    public final ArrayList<ModelVoucherExpen> voucherList = new ArrayList<>();
    public String userId = "";
    public String expenId = "";

    /** The views of activity_buy_voucher_expen that the listener uses. */
    public static final class Views {
        /**
         * secondaryView is lay_load and loadingView is lay_ada, as the ids show; go by the id, not
         * the field name.
         */
        public final View secondaryView;
        public final View loadingView;
        public final View contentView;
        public final View voucherList;
        public final View footerView;
        public final View errorLayout;
        public final View retryLayout;
        public final TextView errorTitle;
        public final View errorMessage;

        Views(View root) {
            secondaryView = root.findViewById(R.id.lay_load);
            loadingView = root.findViewById(R.id.lay_ada);
            contentView = root.findViewById(R.id.lay_content);
            voucherList = root.findViewById(R.id.rv_voucher);
            footerView = root.findViewById(R.id.lay_footer);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            retryLayout = root.findViewById(R.id.btn_retry);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_voucher_expen);
        binding = new Views(findViewById(android.R.id.content));
        expenId = String.valueOf(getIntent().getStringExtra("id_expen"));
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        ((RecyclerView) binding.voucherList).setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(5, this));
        // Retry runs the same load as the first one.
        binding.retryLayout.setOnClickListener(v -> loadVouchers());
        loadVouchers();
    }

    public void loadVouchers() {
        // Shows lay_load and hides the error panel, so a retry starts from a clean state.
        binding.secondaryView.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        // For example, expenId "12" and userId "5" give URL_BUY_VOUCHER_EXPEN +
        // "?id_expen=12&id_user=5"; a user missing from preferences sends an empty id_user.
        BuyVoucherRequest request = new BuyVoucherRequest(this, Config.URL_BUY_VOUCHER_EXPEN + "?id_expen=" + expenId + "&id_user=" + userId,
                new BuyVoucherResponseListener(this), new BuyVoucherResponseListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The experience has no voucher on sale. */
    public void showEmptyState() {
        // Hides lay_load, lay_ada and the footer, and shows the error panel without retry.
        binding.secondaryView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.footerView.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.retryLayout.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        ((TextView) binding.errorMessage).setText(R.string.ev_no_voucher);
    }
}
