/*
 * Handles the three Volley replies of the hotel review screen, chosen by mode. Mode 0 fills the
 * review categories, mode 1 fills the review list, and any other value fills the hotel summary
 * with its rating breakdowns. Each mode reads a JSON object with a success flag and a data array,
 * then writes into lists and views owned by ReviewHotelList. Modes 1 and other values report
 * failures through onReviewsFailed or onHotelInfoFailed, while mode 0 fails without showing
 * anything. One instance serves as both the success and the error listener of a request.
 */
package app.hotel.listeners;

import android.view.View;

import app.adapter.MultiItemAdapter3;
import app.adapter.HotelReviewListAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelRating;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.ui.accommodation.ReviewHotelList;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HotelReviewListener implements Response.Listener, Response.ErrorListener {

	/**
	 * 0 means categories, 1 means reviews, anything else means the hotel summary; onErrorResponse
	 * tests only for 2.
	 */
	public final int mode;

	public final ReviewHotelList list;

	/**
	 * Only mode 2 uses the review panel's error views; every other mode, 0 and 1 included,
	 * switches the hotel panel to its error state.
	 */
	@Override
	public final void onErrorResponse(VolleyError error) {
		switch (this.mode) {
			case 2:
				list.binding.reviewContent.setVisibility(View.GONE);
				list.binding.reviewErrorLayout.setVisibility(View.VISIBLE);
				list.binding.reviewLoading.setVisibility(View.GONE);
				list.binding.reviewEmptyView.setVisibility(View.GONE);
				list.binding.reviewErrorImage.setVisibility(View.VISIBLE);
				list.binding.reviewErrorAction.setVisibility(View.VISIBLE);
				list.binding.reviewErrorTitle.setText(R.string.no_internet_connection);
				list.binding.reviewErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
				break;
			default:
				list.binding.hotelContent.setVisibility(View.GONE);
				list.binding.hotelErrorLayout.setVisibility(View.VISIBLE);
				list.binding.hotelLoading.setVisibility(View.GONE);
				list.binding.hotelEmptyView.setVisibility(View.GONE);
				list.binding.hotelErrorImage.setVisibility(View.VISIBLE);
				list.binding.hotelErrorAction.setVisibility(View.VISIBLE);
				list.binding.hotelErrorTitle.setText(R.string.no_internet_connection);
				list.binding.hotelErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
				break;
		}
	}

	@Override
	public final void onResponse(Object response) {
		String body = (String) response;
		switch (this.mode) {
			case 0: {
				int defaultIndex = ReviewHotelList.DEFAULT_INDEX;
				try {
					JSONObject object = new JSONObject(body);
					// A failed or data-less reply leaves the previous categories untouched and
					// shows no error.
					if (!object.getBoolean("success") || !object.has("data")) {
						return;
					}
					JSONArray data = object.getJSONArray("data");
					ArrayList categories = list.categories;
					// Cleared first, so each reply replaces the categories rather than adding to
					// them.
					categories.clear();
					for (int i = 0; i < data.length(); i++) {
						JSONObject item = data.getJSONObject(i);
						ModelCategory category = new ModelCategory();
						category.setId(item.getString("id"));
						// The name field is filled from count_review.
						category.setName(item.getString("count_review"));
						category.setSlug(item.getString("slug"));
						categories.add(category);
					}
				} catch (JSONException e) {
					// categories parsed before the error are kept
				}
				return;
			}
			case 1: {
				// The list panel is shown before parsing, and the failure calls below run after
				// this.
				list.binding.reviewLoading.setVisibility(View.GONE);
				list.binding.reviewContent.setVisibility(View.VISIBLE);
				list.binding.reviewErrorLayout.setVisibility(View.GONE);
				list.binding.reviewListLayout.setVisibility(View.VISIBLE);
				try {
					JSONObject object = new JSONObject(body);
					if (!object.getBoolean("success")) {
						list.onReviewsFailed();
						return;
					}
					if (!object.has("data")) {
						list.onReviewsFailed();
						return;
					}
					JSONArray data = object.getJSONArray("data");
					ArrayList reviews = list.reviews;
					// Cleared first, so a reload replaces the reviews. A list still empty after
					// the loop is also reported as a failure.
					reviews.clear();
					for (int i = 0; i < data.length(); i++) {
						JSONObject item = data.getJSONObject(i);
						ModelReview review = new ModelReview();
						review.setId(item.getString("id"));
						review.setFullname(item.getString("fullname"));
						review.setPhoto_profile(item.getString("photo_profile"));
						review.setRating(item.getString("rating"));
						review.setReview(item.getString("review"));
						review.setDate(item.getString("date"));
						review.setHelpful(item.getString("helpful"));
						review.setCount_helpful(item.getString("count_helpful"));
						// Only a helpful value of exactly "1" marks the review as selected; any
						// other string leaves the model's default.
						if (item.getString("helpful").equals("1")) {
							review.setSelected(true);
						}
						reviews.add(review);
					}
					if (reviews.size() > 0) {
						// A new adapter is set on each successful reply rather than updating an
						// existing one.
						HotelReviewListAdapter adapter = new HotelReviewListAdapter(list.getApplicationContext(), reviews);
						list.binding.reviewRecycler.setAdapter(adapter);
						return;
					}
					list.onReviewsFailed();
				} catch (JSONException e) {
					list.onReviewsFailed();
				}
				return;
			}
			default: {
				int defaultIndex = ReviewHotelList.DEFAULT_INDEX;
				try {
					JSONObject object = new JSONObject(body);
					// A false success flag fails before the loading view is hidden, so
					// onHotelInfoFailed alone decides what is then shown.
					if (!object.getBoolean("success")) {
						list.onHotelInfoFailed();
						return;
					}
					list.binding.hotelLoading.setVisibility(View.GONE);
					list.binding.hotelContent.setVisibility(View.VISIBLE);
					list.binding.hotelErrorLayout.setVisibility(View.GONE);
					if (!object.has("data")) {
						list.onHotelInfoFailed();
						return;
					}
					JSONArray data = object.getJSONArray("data");
					// Each item overwrites the same summary views, so with several items the last
					// one is shown.
					for (int i = 0; i < data.length(); i++) {
						JSONObject item = data.getJSONObject(i);
						String hotelName = item.getString("hotel_name");
						String totalReview = item.getString("total_review");
						String rating = item.getString("rating");
						list.binding.hotelNameText.setText(hotelName);
						list.binding.ratingText.setText(rating);
						// For example, total_review "120" gives a bullet, then 120, then the
						// reviews string.
						list.binding.reviewCountText.setText(" \u2022 " + totalReview + " " + list.getString(R.string.reviews));
						// A non-numeric rating throws NumberFormatException here, which the
						// catch below handles like a JSON error.
						list.binding.ratingBar.setRating(Float.parseFloat(rating));
						// The same text is parsed a second time, by ClassLib, to choose the label
						// below.
						double ratingValue = ClassLib.konv_string_double(rating);
						// Below 4 gives ok, 4 up to but not including 5 gives good, and 5 or more
						// gives fantastic; for example, "4.5" gives good.
						if (ratingValue < 4.0) {
							list.binding.ratingLabelText.setText(R.string.ok);
						} else if (ratingValue >= 4.0 && ratingValue < 5.0) {
							list.binding.ratingLabelText.setText(R.string.good);
						} else if (ratingValue >= 5.0) {
							list.binding.ratingLabelText.setText(R.string.fantastic);
						}

						if (item.has("rating_visit")) {
							JSONArray ratingVisit = item.getJSONArray("rating_visit");
							// An empty array leaves the layout's visibility unchanged.
							// ratingVisits is never cleared here, so repeated replies or several
							// items append to the entries already there.
							if (ratingVisit.length() > 0) {
								ArrayList ratingVisits = list.ratingVisits;
								for (int j = 0; j < ratingVisit.length(); j++) {
									JSONObject entry = ratingVisit.getJSONObject(j);
									ModelRating modelRating = new ModelRating();
									modelRating.setId(entry.getString("id"));
									modelRating.setTitle(entry.getString("title"));
									modelRating.setRating(entry.getString("rating"));
									ratingVisits.add(modelRating);
								}
								if (ratingVisits.size() > 0) {
									// The last adapter argument is 3 here and 1 for the type list.
									MultiItemAdapter3 adapter = new MultiItemAdapter3(list.getApplicationContext(), ratingVisits, 3);
									list.binding.ratingVisitRecycler.setAdapter(adapter);
									list.binding.ratingVisitLayout.setVisibility(View.VISIBLE);
								} else {
									list.binding.ratingVisitLayout.setVisibility(View.GONE);
								}
							}
						}

						if (item.has("rating_type")) {
							// Follows the same steps as rating_visit, filling ratingTypes, which
							// is also not cleared between replies.
							JSONArray ratingType = item.getJSONArray("rating_type");
							if (ratingType.length() > 0) {
								ArrayList ratingTypes = list.ratingTypes;
								for (int j = 0; j < ratingType.length(); j++) {
									JSONObject entry = ratingType.getJSONObject(j);
									ModelRating modelRating = new ModelRating();
									modelRating.setId(entry.getString("id"));
									modelRating.setTitle(entry.getString("title"));
									modelRating.setRating(entry.getString("rating"));
									ratingTypes.add(modelRating);
								}
								if (ratingTypes.size() > 0) {
									MultiItemAdapter3 adapter = new MultiItemAdapter3(list.getApplicationContext(), ratingTypes, 1);
									list.binding.ratingTypeRecycler.setAdapter(adapter);
									list.binding.ratingTypeLayout.setVisibility(View.VISIBLE);
								} else {
									list.binding.ratingTypeLayout.setVisibility(View.GONE);
								}
							}
						}
					}
				} catch (JSONException | NumberFormatException e) {
					// A failure partway through leaves any views and lists already filled as they
					// are.
					list.onHotelInfoFailed();
				}
				return;
			}
		}
	}

	public HotelReviewListener(final ReviewHotelList list, final int mode) {
		this.mode = mode;
		this.list = list;
	}
}
