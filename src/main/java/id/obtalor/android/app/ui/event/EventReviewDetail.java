/*
 * Shows one event review. onCreate reads the review id from the intent and the user id and API key
 * from AppPreferences, wires back, helpful and retry, then calls loadReview. loadReview shows the
 * loader, hides the content and message panels, and queues an EventReviewRequest. Its success and
 * error listeners are EventReviewResponseListener in modes 0 and 1. Retry reruns loadReview, and
 * showEmpty fills the message panel when the review is not found.
 */
package id.obtalor.android.app.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.event.request.EventReviewClickListener;
import app.event.request.EventReviewRequest;
import app.event.request.EventReviewResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * One review of an event with the organizer's reply, and the helpful vote.
 * EventReviewResponseListener mode 0 shows the review; EventReviewClickListener 0 sends the vote.
 */
public class EventReviewDetail extends AppCompatActivity {
    public Views binding;
    /**
     * Replaced on each loadReview call, so it holds the most recent request.
     */
    public EventReviewRequest request;
    /**
     * Holds the text "null" when the "id_review" extra is missing, because of String.valueOf.
     */
    public String reviewId = "";
    /**
     * userId and token are empty strings when the preferences hold no saved value.
     */
    public String userId = "";
    public String token = "";
    public String helpfulId = "";

    /** The views of activity_event_review_detail that the listeners use. */
    public static final class Views {
        /**
         * layoutContainer is the message panel, holding its empty layout, retry button,
         * no-connection image, title and message. The other fields show the review, its helpful
         * vote and the organizer's reply.
         */
        public final View loading;
        public final View layoutContent;
        public final View layoutContainer;
        public final View layoutEmpty;
        public final View btnRetry;
        public final View imgNoConnection;
        public final TextView tvErrorTitle;
        public final TextView tvErrorMessage;
        public final TextView tvName;
        public final TextView tvDate;
        public final TextView tvReview;
        public final View ratingBar;
        public final View imgProfile;
        public final View btnHelpful;
        public final ImageView imgHelpful;
        public final TextView tvHelpful;
        public final View layoutReply;
        public final TextView tvReplyName;
        public final TextView tvReplyDate;
        public final TextView tvReply;
        public final View imgReplyProfile;

        Views(View root) {
            loading = root.findViewById(R.id.lay_load);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutContainer = root.findViewById(R.id.lay_container);
            layoutEmpty = root.findViewById(R.id.lay_empty);
            btnRetry = root.findViewById(R.id.btn_retry);
            imgNoConnection = root.findViewById(R.id.iv_lost_connection);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            tvName = root.findViewById(R.id.tv_name);
            tvDate = root.findViewById(R.id.tv_date);
            tvReview = root.findViewById(R.id.tv_review);
            ratingBar = root.findViewById(R.id.rating_bar);
            imgProfile = root.findViewById(R.id.img_profile);
            btnHelpful = root.findViewById(R.id.btn_helpful);
            imgHelpful = root.findViewById(R.id.img_helpful);
            tvHelpful = root.findViewById(R.id.tv_helpful);
            layoutReply = root.findViewById(R.id.lay_reply);
            tvReplyName = root.findViewById(R.id.tv_reply_name);
            tvReplyDate = root.findViewById(R.id.tv_reply_date);
            tvReply = root.findViewById(R.id.tv_reply);
            imgReplyProfile = root.findViewById(R.id.img_reply_profile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_review_detail);
        // Must follow setContentView so the lookups in Views find the inflated layout.
        binding = new Views(findViewById(android.R.id.content));
        reviewId = String.valueOf(getIntent().getStringExtra("id_review"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        token = prefs.getString(Config.KEY_API_KEY, "");

        findViewById(R.id.iv_back).setOnClickListener(new EventReviewClickListener(this, 1));
        // Back and the helpful button share EventReviewClickListener and are told apart by action
        // code 1 and 0.
        binding.btnHelpful.setOnClickListener(new EventReviewClickListener(this, 0));
        binding.btnRetry.setOnClickListener(v -> loadReview());
        loadReview();
    }

    public void loadReview() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutContainer.setVisibility(View.GONE);
        // Mode 0 is passed as the success listener and mode 1 as the error listener. Each load
        // builds a fresh request and a fresh pair of listeners.
        request = new EventReviewRequest(this, Config.URL_EVENT_REVIEW_DETAIL,
                new EventReviewResponseListener(this, 0), new EventReviewResponseListener(this, 1));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The review is not found. */
    public void showEmpty() {
        binding.loading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        // The message panel shows its empty layout with retry and the no-connection image hidden,
        // so a missing review offers no retry.
        binding.layoutContainer.setVisibility(View.VISIBLE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.btnRetry.setVisibility(View.GONE);
        binding.imgNoConnection.setVisibility(View.GONE);
        binding.tvErrorTitle.setText(R.string.data_not_found);
        binding.tvErrorMessage.setText(R.string.ev_review_not_found);
    }
}
