/*
 * Gives FollowerScreen the organizer's ids and the request for its followers. The base onCreate
 * calls bind first and then loadData, which queues whatever fetch returns. The merchant id comes
 * from the launching intent, and the empty state adds this layout's error panel to the base one.
 */
package id.obtalor.android.app.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import account.network.FollowerEoRequest;
import account.network.FollowerResponseHandler;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

/**
 * The followers of an organizer or partner (extra "id_merchant"); FollowerResponseHandler fills
 * the list.
 */
public class FollowerEo extends FollowerScreen {
    /**
     * Filled by bind and null until the base onCreate reaches it.
     */
    public Views binding;
    public String idUser = "";
    public String idMerchant = "";
    /** Sent as the list type: who follows the organizer. */
    public String type = "follower";

    /** The views of activity_list_screen that the handler uses. */
    public static final class Views {
        public final LinearLayout mainLayout, contentLayout, errorLayout, listLayout, loadingLayout;
        public final View emptyImage, errorImage, progressBar;
        public final TextView txtErrorTitle, txtErrorMessage;
        public final RecyclerView recyclerView;

        Views(View root) {
            // The base class toggles lay_info directly through findViewById; this field points at
            // that same view.
            mainLayout = root.findViewById(R.id.lay_info);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_error);
            listLayout = root.findViewById(R.id.lay_list);
            loadingLayout = root.findViewById(R.id.lay_load);
            emptyImage = root.findViewById(R.id.iv_empty);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            progressBar = root.findViewById(R.id.pb_load);
            txtErrorTitle = root.findViewById(R.id.tv_head_message);
            txtErrorMessage = root.findViewById(R.id.tv_message);
            recyclerView = root.findViewById(R.id.rv_list);
        }
    }

    @Override
    void bind(View root, String user) {
        binding = new Views(root);
        idUser = user;
        // A missing extra becomes an empty id rather than null, so the URL carries "id_merchant="
        // with no value instead of the text "null".
        String id = getIntent().getStringExtra("id_merchant");
        idMerchant = id == null ? "" : id;
    }

    @Override
    Request<?> fetch() {
        // With idMerchant "12" this gives URL_FOLLOWER_EO + "?id_merchant=12&type=follower"; the
        // values are joined as they are, with no URL encoding.
        String url = Config.URL_FOLLOWER_EO + "?id_merchant=" + idMerchant + "&type=" + type;
        // Two separate handler instances are passed, and both are bound to this screen.
        return new FollowerEoRequest(this, url, new FollowerResponseHandler(this), new FollowerResponseHandler(this));
    }

    @Override
    public void showEmptyState() {
        // The base panel shows lay_info with the empty image and the no-followers texts; lay_error
        // is then also made visible.
        super.showEmptyState();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }
}
