/*
 * Shows a hotel-stay review through ReviewDetailScreen with back action 17 and a
 * HotelReviewRequest sent to the same urlReviewDetail as the other two details; prepare() gives
 * the sub-rating list a vertical layout manager before the first load.
 */
package id.obtalor.android.app.ui.review;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;

import app.review.HotelReviewListener;
import app.review.HotelReviewRequest;
import id.obtalor.android.app.Conn.Config;

import java.util.ArrayList;

/** A review the user wrote for a hotel stay (HotelReviewListener), with its sub-ratings. */
public class ReviewDetailHotel extends ReviewDetailScreen {
    public final ArrayList ratingMoreList = new ArrayList();

    public ReviewDetailHotel() {
        super(17);
    }

    @Override
    void prepare() {
        binding.rvRatingMore.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    Request<?> fetch() {
        return new HotelReviewRequest(this, Config.urlReviewDetail, new HotelReviewListener(this), new HotelReviewListener(this));
    }
}
