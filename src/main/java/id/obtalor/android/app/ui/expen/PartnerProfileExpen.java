/*
 * A partner page built on MerchantScreen. It gives MerchantScreen a layout and a not-found text
 * through the constructor, its views and merchant id through bind, and its request through fetch.
 * One PartnerProfileListener receives success and another receives errors, both given this
 * activity.
 */
package id.obtalor.android.app.ui.expen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import app.event.request.ActivityClickListener;
import app.expen.PartnerProfileListener;
import app.expen.PartnerProfileRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.event.MerchantScreen;

import java.util.ArrayList;

/**
 * The older partner page: the partner's name, place and attractions (PartnerProfileListener).
 */
public class PartnerProfileExpen extends MerchantScreen {
    /**
     * Created in bind, so it is null until bind runs.
     */
    public Views binding;
    public final ArrayList<ModelPopulerExpen> attractions = new ArrayList<>();
    /**
     * Copy of the merchant id passed to bind, or "" before that.
     */
    public String idMerchant = "";

    /** The views of activity_partner_profile_expen that the listener uses. */
    public static final class Views extends Panel {
        public final View actionImage;
        public final View retryButton;
        public final View errorMessage;
        public final ImageView profileImage;
        public final TextView nameText;
        public final TextView locationText;
        public final TextView attractionCountText;
        public final View attractionRecycler;

        /**
         * super runs first so the Panel fields are filled from the same root; the rest are looked
         * up once here.
         */
        Views(View root) {
            super(root);
            actionImage = root.findViewById(R.id.iv_empty);
            retryButton = root.findViewById(R.id.btn_retry);
            errorMessage = root.findViewById(R.id.tv_message);
            profileImage = root.findViewById(R.id.img_profile);
            nameText = root.findViewById(R.id.tv_name);
            locationText = root.findViewById(R.id.tv_address);
            attractionCountText = root.findViewById(R.id.tv_followers);
            attractionRecycler = root.findViewById(R.id.rv_expen);
        }
    }

    public PartnerProfileExpen() {
        super(R.layout.activity_partner_profile_expen, R.string.ev_partner_not_found);
    }

    @Override
    protected void bind(View root, String merchant) {
        binding = new Views(root);
        idMerchant = merchant;
        ((RecyclerView) binding.attractionRecycler).setLayoutManager(new LinearLayoutManager(this));
        // Action 7 picks the back behavior of ActivityClickListener.
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(7, this));
        // Retry calls the inherited load.
        binding.retryButton.setOnClickListener(v -> load());
    }

    @Override
    protected Request<?> fetch() {
        // Builds a new request on each call, with one PartnerProfileListener for success and
        // another for error.
        return new PartnerProfileRequest(this, Config.URL_PARTNER_EXPEN_LIST,
                new PartnerProfileListener(this), new PartnerProfileListener(this));
    }
}
