/*
 * Runs the shared lifecycle of the review detail screens. onCreate sets the layout, binds its
 * views into Views, reads id_ref and the user id and token, calls the subclass's prepare(), wires
 * the back and retry buttons, then calls load(). load shows only the loading view and queues
 * whatever fetch() returns, so each load and each retry asks the subclass for a new request. The
 * listeners behind those requests then fill the public fields or call showNoData.
 */
package id.obtalor.android.app.ui.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import app.event.request.ActivityClickListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * What the three review details (ReviewDetail, ReviewDetailEvent, ReviewDetailHotel) share: the
 * layout activity_review_detail, the review as id_ref, its load and the empty panel. Each gives
 * its request and its back action (ActivityClickListener).
 */
public abstract class ReviewDetailScreen extends AppCompatActivity {
    /**
     * Set in onCreate before prepare() runs, so subclasses may use it inside prepare().
     */
    public Views binding;
    public String idRef = "";
    public String userId = "";
    public String userToken = "";
    /**
     * Handed to ActivityClickListener for the back button; the subclasses pass 15, 16 or 17.
     */
    private final int backAction;

    /** The views of activity_review_detail that the listeners use. */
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
        public final View layVisitType;
        public final TextView tvLocation;
        public final RatingBar rbStar;
        public final View layRatingMore;
        public final RecyclerView rvRatingMore;
        public final RatingBar rbRating;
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
            // ratingBar and rbRating name the same rating_bar view, so either name changes the
            // same widget.
            ratingBar = rbRating = root.findViewById(R.id.rating_bar);
            tvMerchant = root.findViewById(R.id.tv_merchant);
            tvVisitType = root.findViewById(R.id.tv_visit_type);
            layVisitType = root.findViewById(R.id.lay_visit_type);
            tvLocation = root.findViewById(R.id.tv_location);
            rbStar = root.findViewById(R.id.rb_star);
            layRatingMore = root.findViewById(R.id.lay_rating_more);
            rvRatingMore = root.findViewById(R.id.rv_rating_more);
            // layAda and layTidakAda are second names for layContent and layMessage, not separate
            // views.
            layAda = layContent;
            layTidakAda = layMessage;
        }
    }

    /**
     * Package-private, so only classes in this package can subclass it with a back action.
     */
    ReviewDetailScreen(int backAction) {
        this.backAction = backAction;
    }

    /** The request that loads the review. */
    abstract Request<?> fetch();

    /** Sets up what only this detail has, before the load. */
    void prepare() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_detail);
        binding = new Views(findViewById(android.R.id.content));
        // A missing id_ref becomes the text "null" through String.valueOf rather than a null
        // reference.
        idRef = String.valueOf(getIntent().getStringExtra("id_ref"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.USER_ID_KEY, "");
        userToken = prefs.getString(Config.TOKEN_KEY, "");
        // prepare() runs after binding and before load(), so subclass setup such as a layout
        // manager is in place before any response can arrive.
        prepare();
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(backAction, this));
        binding.btnReload.setOnClickListener(v -> load());
        load();
    }

    public void load() {
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layContent.setVisibility(View.GONE);
        binding.layMessage.setVisibility(View.GONE);
        // fetch() is called here on every load, so each run queues its own request object.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(fetch());
    }

    /** The review is not there: the empty panel. */
    public void showNoData() {
        binding.layLoad.setVisibility(View.GONE);
        binding.layContent.setVisibility(View.GONE);
        binding.layMessage.setVisibility(View.VISIBLE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        // The empty image, the lost-connection image and the reload button share layMessage, so
        // the two error views are hidden for the empty case.
        binding.ivLostConnection.setVisibility(View.GONE);
        binding.btnReload.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.no_data_found);
        binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
