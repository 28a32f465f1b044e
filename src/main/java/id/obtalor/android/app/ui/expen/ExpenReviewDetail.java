/*
 * Shows one review of an experience, fetched by the "id_review" extra, and lets the user mark it
 * helpful. onCreate reads the review id and the signed-in user's id and API key from preferences
 * into public fields, wires the back, helpful and retry buttons, then calls loadReview. loadReview
 * puts the screen in its loading state and queues a ReviewDetailRequest on the shared Volley
 * queue. The results come back later through ExpenReviewResponseHandler instances that are given
 * this activity, and showEmptyState gives the not-found layout.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.expen.ExpenReviewClickListener;
import app.expen.ExpenReviewResponseHandler;
import app.expen.ReviewDetailRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * One review of an experience with the partner's reply, and the helpful vote
 * (ExpenReviewResponseHandler: 0/1 the vote, 2/3 the review).
 */
public class ExpenReviewDetail extends AppCompatActivity {
    /**
     * Built once in onCreate; loadReview and showEmptyState both use it, so they must not run
     * before onCreate.
     */
    public Views binding;
    /**
     * Set from the intent in onCreate, and idReview holds the same value under a second name.
     */
    public String reviewId = "";
    public String idReview = "";
    /**
     * userId and idUser both hold the stored user id, or "" when none is saved.
     */
    public String userId = "";
    public String idUser = "";
    public String token = "";
    /**
     * Starts empty, and nothing in this class sets it.
     */
    public String idHelpful = "";

    /** The views of activity_expen_review_detail that the listeners use. */
    public static final class Views {
        public final View progressBar;
        public final View layReviewDetail;
        public final View layContainer;
        public final View layBottom;
        public final View btnTryAgain;
        public final View ivNoConnection;
        public final TextView tvInfoTitle;
        public final TextView tvInfoMessage;
        public final TextView tvName;
        public final TextView tvDate;
        public final TextView tvReview;
        public final View ratingBar;
        public final View ivUserProfile;
        public final View btnHelpful;
        public final ImageView ivHelpful;
        public final TextView tvHelpful;
        public final View layReply;
        public final TextView tvReplyName;
        public final TextView tvReplyDate;
        public final TextView tvReply;
        public final View ivReplyProfile;

        /**
         * Looks up each view once; an id absent from the inflated layout leaves its field null.
         */
        Views(View root) {
            progressBar = root.findViewById(R.id.lay_load);
            layReviewDetail = root.findViewById(R.id.lay_content);
            layContainer = root.findViewById(R.id.lay_container);
            layBottom = root.findViewById(R.id.lay_empty);
            btnTryAgain = root.findViewById(R.id.btn_retry);
            ivNoConnection = root.findViewById(R.id.iv_lost_connection);
            tvInfoTitle = root.findViewById(R.id.tv_head_message);
            tvInfoMessage = root.findViewById(R.id.tv_message);
            tvName = root.findViewById(R.id.tv_name);
            tvDate = root.findViewById(R.id.tv_date);
            tvReview = root.findViewById(R.id.tv_review);
            ratingBar = root.findViewById(R.id.rating_bar);
            ivUserProfile = root.findViewById(R.id.img_profile);
            btnHelpful = root.findViewById(R.id.btn_helpful);
            ivHelpful = root.findViewById(R.id.img_helpful);
            tvHelpful = root.findViewById(R.id.tv_helpful);
            layReply = root.findViewById(R.id.lay_reply);
            tvReplyName = root.findViewById(R.id.tv_reply_name);
            tvReplyDate = root.findViewById(R.id.tv_reply_date);
            tvReply = root.findViewById(R.id.tv_reply);
            ivReplyProfile = root.findViewById(R.id.img_reply_profile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_review_detail);
        binding = new Views(findViewById(android.R.id.content));
        // String.valueOf turns a missing extra into the text "null", so reviewId is never null.
        reviewId = String.valueOf(getIntent().getStringExtra("id_review"));
        idReview = reviewId;
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        idUser = userId;
        token = prefs.getString(Config.KEY_API_KEY, "");
        // The action number picks what ExpenReviewClickListener does: 1 on the back arrow, 0 on
        // the helpful button.
        findViewById(R.id.iv_back).setOnClickListener(new ExpenReviewClickListener(this, 1));
        binding.btnHelpful.setOnClickListener(new ExpenReviewClickListener(this, 0));
        // Retry runs the same load as the first open, so the screen goes back to its loading state
        // first.
        binding.btnTryAgain.setOnClickListener(v -> loadReview());
        loadReview();
    }

    public void loadReview() {
        // Shows the spinner and hides both the review and the message container, so a retry after
        // an empty or failed load does not leave the old message on screen.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.layReviewDetail.setVisibility(View.GONE);
        binding.layContainer.setVisibility(View.GONE);
        // Handlers 2 and 3 are separate instances given this activity; the request is queued, so
        // its result arrives later through them and not as a return value.
        ReviewDetailRequest request = new ReviewDetailRequest(this, Config.URL_REVIEW_DETAIL_EXPEN,
                new ExpenReviewResponseHandler(this, 2), new ExpenReviewResponseHandler(this, 3));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The review is not found. */
    public void showEmptyState() {
        // Unlike loadReview, this shows the container with its bottom message layout and hides
        // retry and the no-connection image, so only the not-found title and message appear.
        binding.progressBar.setVisibility(View.GONE);
        binding.layReviewDetail.setVisibility(View.GONE);
        binding.layContainer.setVisibility(View.VISIBLE);
        binding.layBottom.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setVisibility(View.GONE);
        binding.ivNoConnection.setVisibility(View.GONE);
        binding.tvInfoTitle.setText(R.string.data_not_found);
        binding.tvInfoMessage.setText(R.string.ev_review_not_found);
    }
}
