/*
 * Loads the user's vouchers when the screen starts. onCreate sets up the shared list screen, reads
 * the stored user id and token, and then calls loadData, which shows the loader and queues a
 * MyVoucherRequest of type "voucher". The request receives this activity and two handler
 * instances, and the views, the list and the ids are public for them. showEmptyState is the panel
 * shown when the user holds no voucher.
 */
package id.obtalor.android.app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.network.MyVoucherResponseHandler;
import account.network.MyVoucherRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyVoucher;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The user's vouchers (rewards redeemed with points); a row opens VoucherDetail.
 */
public class MyVoucher extends AppCompatActivity {
    /** Sent as the list type: the vouchers the user holds. */
    public static final String TYPE = "voucher";

    /**
     * Assigned in onCreate after setContentView and null until then.
     */
    public Views binding;
    /**
     * Final, so it stays the same list object for the activity's whole life and any code holding
     * it keeps a valid reference.
     */
    public final ArrayList<ModelMyVoucher> voucherList = new ArrayList<>();
    /**
     * Both userId and token default to "" when the preferences hold no value.
     */
    public String userId = "";
    public String token = "";

    /** The views of activity_my_voucher that the response handler uses. */
    public static final class Views {
        public final LinearLayout contentLayout, infoLayout, loadingLayout, errorLayout;
        public final ImageView emptyImage, errorImage;
        public final View txtErrorTitle, txtErrorMessage;
        public final RecyclerView recyclerView;

        Views(View root) {
            contentLayout = root.findViewById(R.id.lay_content);
            infoLayout = root.findViewById(R.id.lay_info);
            loadingLayout = root.findViewById(R.id.lay_load);
            errorLayout = root.findViewById(R.id.lay_error);
            emptyImage = root.findViewById(R.id.iv_empty);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            txtErrorTitle = root.findViewById(R.id.tv_head_message);
            txtErrorMessage = root.findViewById(R.id.tv_message);
            recyclerView = root.findViewById(R.id.rv_list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared list screen layout; the title is set on the next line, which is how one
        // layout serves several lists.
        setContentView(R.layout.activity_list_screen);
        ((TextView) findViewById(R.id.tv_title_appbar)).setText(R.string.my_voucher);
        // Needs the layout set above, or every lookup in Views would find nothing.
        binding = new Views(findViewById(android.R.id.content));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        token = prefs.getString(Config.KEY_API_KEY, "");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Runs last, after the ids are read, so they are in place when the request is built.
        loadData();
    }

    public void loadData() {
        // Turns the loader on and the content and info panels off, so a repeat call also clears an
        // earlier empty panel.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.GONE);
        // The two handler instances are separate objects, both bound to this activity; TYPE is
        // passed as the last argument.
        MyVoucherRequest request = new MyVoucherRequest(this, Config.URL_MY_VOUCHER, new MyVoucherResponseHandler(this), new MyVoucherResponseHandler(this), TYPE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** No voucher yet. */
    public void showEmptyState() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        // Both lay_info and lay_error are made visible, with the empty image shown and the
        // lost-connection image hidden.
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.emptyImage.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        ((TextView) binding.txtErrorTitle).setText(R.string.data_not_found);
        ((TextView) binding.txtErrorMessage).setText(R.string.no_voucher_yet);
    }
}
