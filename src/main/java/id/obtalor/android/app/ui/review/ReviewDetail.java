/*
 * Shows an experience review by pairing ReviewDetailScreen with a ReviewDetailRequest and back
 * action 15, and gives the sub-rating RecyclerView a vertical layout manager in prepare(), which
 * runs before the first load.
 */
package id.obtalor.android.app.ui.review;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;

import app.review.ReviewDetailListener;
import app.review.ReviewDetailRequest;
import id.obtalor.android.app.Conn.Config;

import java.util.ArrayList;

/** A review the user wrote for an experience (ReviewDetailListener), with its sub-ratings. */
public class ReviewDetail extends ReviewDetailScreen {
    public final ArrayList ratingMoreList = new ArrayList();

    public ReviewDetail() {
        super(15);
    }

    @Override
    void prepare() {
        binding.rvRatingMore.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    Request<?> fetch() {
        // Builds a new request and two new listeners on each call, since load() calls fetch() once
        // per load.
        return new ReviewDetailRequest(this, Config.urlReviewDetail, new ReviewDetailListener(this), new ReviewDetailListener(this));
    }
}
