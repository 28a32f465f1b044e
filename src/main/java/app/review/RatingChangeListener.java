/*
 * Rating bar listener whose callback is empty, so a rating change starts nothing here.
 */
package app.review;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    }
}
