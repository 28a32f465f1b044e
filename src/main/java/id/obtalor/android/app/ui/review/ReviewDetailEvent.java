/*
 * Shows an event review through ReviewDetailScreen with back action 16 and a ReviewEventRequest;
 * it keeps the default empty prepare(), so rvRatingMore gets no layout manager.
 */
package id.obtalor.android.app.ui.review;

import com.android.volley.Request;

import app.review.ReviewEventListener;
import app.review.ReviewEventRequest;
import id.obtalor.android.app.Conn.Config;

/** A review the user wrote for an event (ReviewEventListener). */
public class ReviewDetailEvent extends ReviewDetailScreen {
    public ReviewDetailEvent() {
        super(16);
    }

    @Override
    Request<?> fetch() {
        return new ReviewEventRequest(this, Config.urlReviewDetail, new ReviewEventListener(this), new ReviewEventListener(this));
    }
}
