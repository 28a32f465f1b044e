package id.obtalor.android.app.ui.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.request.ActivityClickListener;
import app.review.ReviewDetailListener;
import app.review.ReviewDetailRequest;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/** A review the user wrote for an experience (ReviewDetailListener), with its sub-ratings. */
public class ReviewDetail extends AppCompatActivity {
    public Views binding;
    public final ArrayList ratingMoreList = new ArrayList();
    public String idRef = "";
    public String userId = "";
    public String userToken = "";

    /** The views of activity_review_detail that the listener uses. */
    public static final class Views {
        public final View layLoad;
        public final View layMessage;
        public final View layContent;
        public final View ivEmpty;
        public final View ivLostConnection;
        public final View btnReload;
        public final TextView tvHeadMessage;
        public final TextView tvMessage;
        public final ImageView ivImage;
        public final TextView tvTitle;
        public final TextView tvReview;
        public final TextView tvRatingLabel;
        public final RatingBar ratingBar;
        public final TextView tvMerchant;
        public final TextView tvVisitType;
        public final View layRatingMore;
        public final RecyclerView rvRatingMore;
        public final View layAda;
        public final View layTidakAda;

        Views(View root) {
            layLoad = root.findViewById(R.id.lay_load);
            layMessage = root.findViewById(R.id.lay_message);
            layContent = root.findViewById(R.id.lay_content);
            ivEmpty = root.findViewById(R.id.iv_empty);
            ivLostConnection = root.findViewById(R.id.iv_lost_connection);
            btnReload = root.findViewById(R.id.btn_reload);
            tvHeadMessage = root.findViewById(R.id.tv_head_message);
            tvMessage = root.findViewById(R.id.tv_message);
            ivImage = root.findViewById(R.id.iv_image);
            tvTitle = root.findViewById(R.id.tv_title);
            tvReview = root.findViewById(R.id.tv_review);
            tvRatingLabel = root.findViewById(R.id.tv_rating_label);
            ratingBar = root.findViewById(R.id.rating_bar);
            tvMerchant = root.findViewById(R.id.tv_merchant);
            tvVisitType = root.findViewById(R.id.tv_visit_type);
            layRatingMore = root.findViewById(R.id.lay_rating_more);
            rvRatingMore = root.findViewById(R.id.rv_rating_more);
            layAda = layContent;
            layTidakAda = layMessage;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_detail);
        binding = new Views(findViewById(android.R.id.content));
        idRef = String.valueOf(getIntent().getStringExtra("id_ref"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.USER_ID_KEY, "");
        userToken = prefs.getString(Config.TOKEN_KEY, "");
        binding.rvRatingMore.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(15, this));
        binding.btnReload.setOnClickListener(v -> load());
        load();
    }

    public void load() {
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layContent.setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ReviewDetailRequest(this,
                Config.urlReviewDetail, new ReviewDetailListener(this), new ReviewDetailListener(this)));
    }

    /** The review is not there: the empty panel. */
    public void showNoData() {
        binding.layLoad.setVisibility(View.GONE);
        binding.layContent.setVisibility(View.GONE);
        binding.layMessage.setVisibility(View.VISIBLE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.ivLostConnection.setVisibility(View.GONE);
        binding.btnReload.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.no_data_found);
        binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
