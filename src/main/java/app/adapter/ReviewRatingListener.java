/*
 * Persists a rating bar change. The new value is written to the rating column of
 * review_rating_more_table for the row whose id_review_type equals the review's id, then copied
 * into the review model.
 */
package app.adapter;

import android.content.ContentValues;
import android.widget.RatingBar;

import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.model.ModelReviewType;

public final class ReviewRatingListener implements RatingBar.OnRatingBarChangeListener {
	public final ReviewTypeRatingViewHolder parentHolder;
	public final ModelReviewType review;
	
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The parent adapter's dialog field must be a LocalDatabaseAccess. fromUser is not
		// checked, so programmatic changes are written too, and a rating of 4 stars is stored as
		// "4.0".
		LocalDatabaseAccess database = (LocalDatabaseAccess) this.parentHolder.adapter.dialog;
		ModelReviewType review = this.review;
		String id = review.getId();
		String ratingStr = String.valueOf(rating);
		database.getClass();
		ContentValues values = new ContentValues();
		values.put("rating", ratingStr);
		database.database.update("review_rating_more_table", values, "id_review_type = ?", new String[]{id});
		review.setRating(String.valueOf(rating));
	}
	
	public ReviewRatingListener(ReviewTypeRatingViewHolder parentHolder, ModelReviewType review) {
		this.parentHolder = parentHolder;
		this.review = review;
	}
}
