/*
 * Shows one refund whose id and order type arrive as the intent extras id_refund and type_order.
 * onCreate binds the layout's views into a Views holder, reads the user id and token from
 * AppPreferences, and calls load(), which the retry button repeats. load empties statusList, maps
 * the order type to a kind and queues a RefundDetailFetchRequest whose two listener arguments are
 * RefundDetailListener instances built with that kind. The listener works on the public fields and
 * calls showEmpty or showNoConnection; both show the same lay_tidak_ada panel and differ only in
 * its title and message.
 */
package id.obtalor.android.app.ui.refund;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.refund.RefundDetailFetchRequest;
import app.refund.RefundDetailListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * One refund: what was refunded, how (bank transfer or points) and its status timeline
 * (RefundDetailListener; kind 0 reads an experience order, any other kind a hotel order).
 */
public class RefundDetail extends AppCompatActivity {
    public Views binding;
    /**
     * Raw list holding the status timeline rows; load clears it before every request.
     */
    public final ArrayList statusList = new ArrayList();
    public String refundId = "";
    public String refundType = "";
    public String userId = "";
    public String userKey = "";

    /** The views of activity_refund_detail that the listener uses. */
    public static final class Views {
        public final View layoutLoading;
        public final View layoutMain;
        public final View layoutContent;
        public final View layoutEmpty;
        public final View layoutBank;
        public final TextView textTitle;
        public final TextView textVenueName;
        public final TextView textDate;
        public final TextView textNominal;
        public final TextView textOrderInfo;
        public final TextView textRefundVia;
        public final TextView textBankName;
        public final TextView textAccountName;
        public final TextView textAccountNumber;
        public final TextView textMessageTitle;
        public final TextView textMessage;
        public final RecyclerView recyclerTimeline;

        /**
         * Looked up once from the content root, so it must run after setContentView.
         */
        Views(View root) {
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutMain = root.findViewById(R.id.lay_main);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutEmpty = root.findViewById(R.id.lay_tidak_ada);
            layoutBank = root.findViewById(R.id.lay_bank);
            textTitle = root.findViewById(R.id.tv_title);
            textVenueName = root.findViewById(R.id.tv_venue_name);
            textDate = root.findViewById(R.id.tv_date);
            textNominal = root.findViewById(R.id.tv_nominal);
            textOrderInfo = root.findViewById(R.id.tv_order_info);
            textRefundVia = root.findViewById(R.id.tv_refund_via);
            textBankName = root.findViewById(R.id.tv_bank_name);
            textAccountName = root.findViewById(R.id.tv_account_name);
            textAccountNumber = root.findViewById(R.id.tv_account_number);
            textMessageTitle = root.findViewById(R.id.tv_head_message);
            textMessage = root.findViewById(R.id.tv_message);
            recyclerTimeline = root.findViewById(R.id.rv_timeline);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        binding = new Views(findViewById(android.R.id.content));
        // A missing extra becomes the text "null" through String.valueOf, so refundId and
        // refundType are never null references and the equals check in load cannot throw.
        refundId = String.valueOf(getIntent().getStringExtra("id_refund"));
        refundType = String.valueOf(getIntent().getStringExtra("type_order"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        binding.recyclerTimeline.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The retry button is not part of Views; it is wired here directly and re-runs the whole
        // load.
        findViewById(R.id.btn_reload).setOnClickListener(v -> load());
        load();
    }

    public void load() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutEmpty.setVisibility(View.GONE);
        // Cleared first so a reload after a failure or a retry does not keep the rows of an
        // earlier response.
        statusList.clear();
        // Only the exact text "expen" gives kind 0; for example "hotel", or "null" from a missing
        // extra, gives 1.
        int kind = refundType.equals("expen") ? 0 : 1;
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new RefundDetailFetchRequest(this,
                Config.urlRefundDetail, new RefundDetailListener(this, kind), new RefundDetailListener(this, kind)));
    }

    public void showEmpty() {
        binding.layoutLoading.setVisibility(View.GONE);
        // Content is hidden so the panel replaces it instead of sitting under an earlier result.
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.textMessageTitle.setText(R.string.no_data_found);
        binding.textMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Same panel and visibility steps as showEmpty; only the two strings tell the user it is a
     * connection problem.
     */
    public void showNoConnection() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.textMessageTitle.setText(R.string.no_internet_connection);
        binding.textMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }
}
