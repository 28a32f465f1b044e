/*
 * Renders expense reviews in a RecyclerView. onCreateViewHolder inflates the row layout, resolves
 * each required child view into a ReviewItemBinding and reads user preferences; onBindViewHolder
 * then fills that binding from the ModelExpenReview at the position. The review's selected flag
 * drives both the helpful icon tint and the helpful text. updateHelpful changes that flag and the
 * count, then asks the list to rebind the row. Row and helpful-layout clicks are wired during
 * binding.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ReviewItemBinding;
import app.clicks.ClickDispatcher;
import app.ui.click.ClickRouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import androidx.core.content.ContextCompat;
import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelExpenReview;
import id.obtalor.android.app.utils.ClassLib;
import app.callbacks.CommonUtils;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import prefs.AppPreferences;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.view.ViewGroup;

public final class ExpenReviewAdapter extends RecyclerView.Adapter {
	/**
	 * Backing list taken from the constructor; every element is cast to ModelExpenReview when
	 * bound, so any other element type throws ClassCastException.
	 */
	public final List reviews;
	/**
	 * Overwritten on each onCreateViewHolder call, so it holds only the most recently created
	 * row's binding; binding uses each holder's own binding instead.
	 */
	public ReviewItemBinding binding;
	public final Context context;
	public AppPreferences prefs;
	public String userIdPref;
	public String userNamePref;
	public String userPhonePref;
	
	public ExpenReviewAdapter(Context context, ArrayList items) {
		this.context = context;
		this.reviews = items;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ExpenReviewViewHolder f = (ExpenReviewViewHolder) holder;
		List reviews = this.reviews;
		final ModelExpenReview review = (ModelExpenReview) reviews.get(position);
		
		ReviewItemBinding b = f.binding;
		ImageView imageView = b.iconImage;
		ExpenReviewAdapter adapter = f.adapter;
		// Selected reviews tint the icon with colorPrimary and others with the fixed color value;
		// updateHelpful repeats the same choice so both paths look alike.
		imageView.setColorFilter(review.isSelected() ? ContextCompat.getColor(adapter.context, R.color.colorPrimary) : -16777216, PorterDuff.Mode.SRC_IN);
		// For a selected review with count "5" this gives "5 " followed by the
		// people-found-this-helpful string; an unselected review shows only the plain helpful
		// string.
		String str7 = review.isSelected() ? review.getCount_helpful() + " " + adapter.context.getString(R.string.people_found_this_helpful) : adapter.context.getString(R.string.helpful);
		b.shareText.setText(str7);
		b.commentsText.setText(review.getExpen_name());
		String formatDateDMY = ClassLib.format_date1(review.getCreated_at());
		// The binding field named nameText receives the formatted creation date, while dateText
		// receives the user's name.
		b.nameText.setText(formatDateDMY);
		String name_user = review.getName_user();
		TextView t = b.dateText;
		t.setText(name_user);
		
		b.likesText.setText(review.getReview());
		t.setText(review.getName_user());
		// The rating must be a numeric string, because Float.parseFloat throws
		// NumberFormatException for non-numeric text.
		float rating = Float.parseFloat(review.getRating());
		b.ratingBar.setRating(rating);
		// A reply count that is empty or "0" hides the reply label; any other value, such as "3",
		// shows " • Replay(3)".
		if (review.getCount_replay().isEmpty() || review.getCount_replay().equals("0")) {
			b.contentText.setVisibility(View.GONE);
		} else {
			TextView reply = b.contentText;
			reply.setText(" • Replay(" + review.getCount_replay() + ")");
			reply.setVisibility(View.VISIBLE);
		}
		
		// Banner image
		RequestBuilder requestBuilder = Glide.with(adapter.context).load(review.getImg());
		BaseRequestOptions placeholderOptions = RequestOptions.placeholderOf(R.color.outline).error(R.color.outline);
		DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
		BaseRequestOptions bannerOptions = (((((RequestOptions) placeholderOptions.diskCacheStrategy(strategy)).skipMemoryCache(false).centerCrop().dontTransform())
				.priority(Priority.IMMEDIATE)).encodeFormat(Bitmap.CompressFormat.PNG)).autoClone();
		ImageView iv_banner = b.bannerImage;
		// The override size is the banner view's width and height at bind time, and a circle crop
		// is applied on top of the center-crop banner options.
		requestBuilder.apply(bannerOptions.override(iv_banner.getWidth(), iv_banner.getHeight())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_banner);
		
		// Profile image
		CommonUtils.applyCircleCrop(Glide.with(adapter.context).load(review.getImg_user())
				.apply(((((RequestOptions.placeholderOf(R.drawable.ic_profile_empty))
				.error(R.drawable.ic_profile_empty)).diskCacheStrategy(strategy)).skipMemoryCache(true)).centerCrop())).into(b.profileImage);
		
		// Details click
		ClickRouter router = new ClickRouter(10, review);
		// A tap anywhere on the row goes to a ClickRouter built with code 10 and this review.
		f.itemView.setOnClickListener(router);
		
		// Helpful click
		ClickDispatcher helpful = new ClickDispatcher(f, 10, review);
		b.ratingLayout.setOnClickListener(helpful);
		f.itemView.setTag(this.reviews.get(position));
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expen_review, parent, false);
		// Each required child is looked up in order, and i is updated before each lookup, so the
		// first lookup that returns null leaves its id in i for the error message below.
		int i = R.id.iv_banner;
		ImageView iv_banner = (ImageView) com.bumptech.glide.c_2.i(i, inflated);
		if (iv_banner != null) {
			i = R.id.iv_helpful;
			ImageView iv_helpful = (ImageView) com.bumptech.glide.c_2.i(i, inflated);
			if (iv_helpful != null) {
				i = R.id.iv_profile;
				CircleImageView iv_profile = (CircleImageView) com.bumptech.glide.c_2.i(i, inflated);
				if (iv_profile != null) {
					i = R.id.lay_helpful;
					LinearLayout lay_helpful = (LinearLayout) com.bumptech.glide.c_2.i(i, inflated);
					if (lay_helpful != null) {
						i = R.id.ratingbar;
						RatingBar ratingbar = (RatingBar) com.bumptech.glide.c_2.i(i, inflated);
						if (ratingbar != null) {
							i = R.id.tv_date;
							TextView tv_date = (TextView) com.bumptech.glide.c_2.i(i, inflated);
							if (tv_date != null) {
								i = R.id.tv_fullname;
								TextView tv_fullname = (TextView) com.bumptech.glide.c_2.i(i, inflated);
								if (tv_fullname != null) {
									i = R.id.tv_replay;
									TextView tv_replay = (TextView) com.bumptech.glide.c_2.i(i, inflated);
									if (tv_replay != null) {
										i = R.id.tv_review;
										TextView tv_review = (TextView) com.bumptech.glide.c_2.i(i, inflated);
										if (tv_review != null) {
											i = R.id.tv_title;
											TextView tv_title = (TextView) com.bumptech.glide.c_2.i(i, inflated);
											if (tv_title != null) {
												i = R.id.tv_title_helpful;
												TextView tv_title_helpful = (TextView) com.bumptech.glide.c_2.i(i, inflated);
												if (tv_title_helpful != null) {
													LinearLayout linear = (LinearLayout) inflated;
													binding = new ReviewItemBinding(linear, iv_banner, iv_helpful, iv_profile, lay_helpful, ratingbar, tv_date, tv_fullname, tv_replay, tv_review, tv_title, tv_title_helpful, 1);
													// Preferences are opened again for every new row
													// holder; only the user id and user name reads are
													// kept in fields.
													String prefName = Config.f;
													prefs = new AppPreferences(context, prefName);
													prefs.edit();
													prefs.getString(Config.e, "");
													userIdPref = prefs.getString(Config.a, "");
													userNamePref = prefs.getString(Config.g, "");
													prefs.getBoolean("login_status", false);
													return new ExpenReviewViewHolder(this, binding);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; the message carries the resource name of the
		// id still held in i.
		String str3 = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(i));
		throw new NullPointerException(str3);
	}
	
	/**
	 * Updates helpful state for a review from a binding + flags.
	 */
	public void updateHelpful(ReviewItemBinding view, ModelExpenReview review, int position, int helpful, int countHelpful) {
		// Stores helpful in its string form, selects the review only when helpful is positive, and
		// stores countHelpful as the displayed count either way; for example, helpful 1 with
		// countHelpful 5 marks the review selected with count "5".
		review.setHelpful(ClassLib.konv_int_str(helpful));
		if (helpful > 0) {
			review.setSelected(true);
			ClassLib.konv_str_int(review.getCount_helpful());
			review.setCount_helpful(countHelpful + "");
		} else {
			review.setSelected(false);
			ClassLib.konv_str_int(review.getCount_helpful());
			review.setCount_helpful(countHelpful + "");
		}
		
		int color = review.isSelected() ? ContextCompat.getColor(this.context, R.color.colorPrimary) : -16777216;
		PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
		view.iconImage.setColorFilter(color, mode);
		
		String helpfulStr = review.isSelected() ? review.getCount_helpful() + " " + this.context.getString(R.string.people_found_this_helpful) : this.context.getString(R.string.helpful);
		view.shareText.setText(helpfulStr);
		
		// Requests a rebind of this position, which reapplies the model state just written, so
		// position must match the review's index in the list.
		notifyItemChanged(position);
	}
	
	@Override
	public int getItemCount() {
		return this.reviews.size();
	}
}
