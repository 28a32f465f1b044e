/*
 * Shows a list of ModelReview entries in item_review_expen rows, each with the reviewer's name,
 * rating, text, date, a circular profile photo, an optional reply block and a helpful toggle. Rows
 * take everything from the model on bind, and the helpful area gets a ClickDispatcher carrying the
 * holder and review. updateHelpful changes a review's helpful state and count, repaints the
 * helpful icon and label at once, and asks RecyclerView to rebind that position so row and model
 * stay in step. onCreateViewHolder also rereads user values from the app preferences each time a
 * row holder is made.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import app.binding.OrderItemBinding;
import app.clicks.ClickDispatcher;
import id.obtalor.android.app.model.ModelReview;
import prefs.AppPreferences;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.callbacks.CommonUtils;

public final class ReviewAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the latest row; bind code
     * uses the binding held by each EntryViewHolder.
     */
    public OrderItemBinding binding;
    public final Context context;
    public AppPreferences preferences;
    /**
     * Kept as passed in, not copied, so changes to the caller's list reach this adapter only after
     * a notify call.
     */
    public final List reviews;
    /**
     * userId and userName are filled in onCreateViewHolder and stay null before the first row
     * exists; userName receives the USER_TOKEN preference.
     */
    public String userId;
    public String userName;
    public String userPhoto;

    public ReviewAdapter(Context context, ArrayList list) {
        this.context = context;
        this.reviews = list;
    }

    /**
     * Marks the review selected when type is positive and unselected for zero or negative, and
     * stores helpful as the new count text without adding to it; e.g. type 1 and helpful 5 give a
     * selected review whose label reads 5 followed by the found-helpful string.
     */
    public final void updateHelpful(OrderItemBinding binding, ModelReview modelReview, int position, int type, int helpful) {
        modelReview.setHelpful(ClassLib.konv_int_str(type));
        if (type > 0) {
            modelReview.setSelected(true);
            ClassLib.konv_str_int(modelReview.getCount_helpful());
            modelReview.setCount_helpful(helpful + "");
        } else {
            modelReview.setSelected(false);
            ClassLib.konv_str_int(modelReview.getCount_helpful());
            modelReview.setCount_helpful(helpful + "");
        }
        Context context = this.context;
        // These icon and label expressions repeat the ones in onBindViewHolder, so a change to the
        // helpful styling has to be made in both places.
        binding.ivHelpful.setColorFilter(modelReview.isSelected() ? ContextCompat.getColor(context, R.color.colorPrimary) : -16777216, PorterDuff.Mode.SRC_IN);
        binding.tvTitleHelpful.setText(modelReview.isSelected() ? modelReview.getCount_helpful() + " " + context.getString(R.string.people_found_this_helpful) : context.getString(R.string.helpful));
        // RecyclerView then rebinds this position from the model, so position must be
        // modelReview's adapter position or a different row is refreshed.
        notifyItemChanged(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return reviews.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts rely on onCreateViewHolder, which only ever returns EntryViewHolder.
        EntryViewHolder entryViewHolder = (EntryViewHolder) holder;
        List list = this.reviews;
        ModelReview modelReview = (ModelReview) list.get(position);
        ImageView imageView = entryViewHolder.binding.ivHelpful;
        Context context = entryViewHolder.owner.context;
        // Selected reviews tint the icon with colorPrimary and show the count before the
        // found-helpful text; unselected ones get the fixed tint and the plain helpful label.
        imageView.setColorFilter(modelReview.isSelected() ? ContextCompat.getColor(context, R.color.colorPrimary) : -16777216, PorterDuff.Mode.SRC_IN);
        entryViewHolder.binding.tvTitleHelpful.setText(modelReview.isSelected() ? modelReview.getCount_helpful() + " " + context.getString(R.string.people_found_this_helpful) : context.getString(R.string.helpful));
        entryViewHolder.binding.tvFullname.setText(modelReview.getFullname());
        // The rating must be numeric text: Float.parseFloat throws NullPointerException on null
        // and NumberFormatException on other text, which fails the bind.
        entryViewHolder.binding.ratingBar.setRating(Float.parseFloat(modelReview.getRating()));
        entryViewHolder.binding.tvReview.setText(modelReview.getReview());
        entryViewHolder.binding.tvDate.setText(ClassLib.format_date2(modelReview.getDate()));
        RequestBuilder requestBuilder = Glide.with(context).load(modelReview.getPhoto_profile());
        // Profile photos use the full disk cache but skip the memory cache, and the request passes
        // through CommonUtils.applyCircleCrop before it targets the view.
        BaseRequestOptions profileOptions = RequestOptions.placeholderOf(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        CommonUtils.applyCircleCrop(requestBuilder.apply(((RequestOptions) profileOptions.diskCacheStrategy(cacheStrategy)).skipMemoryCache(true).dontTransform())).into(entryViewHolder.binding.ivProfile);
        // A new listener on every bind keeps a recycled row's helpful click tied to the review it
        // now shows.
        entryViewHolder.binding.layHelpful.setOnClickListener(new ClickDispatcher(entryViewHolder, 28, modelReview));
        // The block is hidden explicitly when there is no reply because a recycled row may still
        // show the previous review's reply.
        if (modelReview.getReply() != null) {
            entryViewHolder.binding.layReplay.setVisibility(View.VISIBLE);
            entryViewHolder.binding.tvFullnameReplay.setText(modelReview.getReply().getName());
            entryViewHolder.binding.tvDateReplay.setText(ClassLib.format_date2(modelReview.getReply().getCreated_at()));
            entryViewHolder.binding.tvReplay.setText(modelReview.getReply().getReply());
            CommonUtils.applyCircleCrop(Glide.with(context).load(modelReview.getReply().getImg_profile())
                    .apply(((((RequestOptions.placeholderOf(R.drawable.ic_profile_empty))
                    .error(R.drawable.ic_profile_empty)).diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).dontTransform())).into(entryViewHolder.binding.ivProfileReplay);
        } else {
            entryViewHolder.binding.layReplay.setVisibility(View.GONE);
        }
        // The tag lets code that only has the row view reach its ModelReview.
        entryViewHolder.itemView.setTag(list.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The thirteen child views are checked in a fixed order, with missingId set just before
        // each lookup, so a null result falls through to the exception naming that view; e.g. if
        // every view up to ratingbar is present but tv_date is absent, the message names tv_date.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review_expen, viewGroup, false);
        int missingId = R.id.iv_helpful;
        ImageView ivHelpful = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_helpful, inflate);
        if (ivHelpful != null) {
            missingId = R.id.iv_profile;
            CircleImageView ivProfile = (CircleImageView) com.bumptech.glide.c_2.i(R.id.iv_profile, inflate);
            if (ivProfile != null) {
                missingId = R.id.iv_profile_replay;
                CircleImageView ivProfileReplay = (CircleImageView) com.bumptech.glide.c_2.i(R.id.iv_profile_replay, inflate);
                if (ivProfileReplay != null) {
                    missingId = R.id.lay_helpful;
                    LinearLayout layHelpful = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_helpful, inflate);
                    if (layHelpful != null) {
                        missingId = R.id.lay_replay;
                        LinearLayout layReplay = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_replay, inflate);
                        if (layReplay != null) {
                            missingId = R.id.ratingbar;
                            RatingBar ratingBar = (RatingBar) com.bumptech.glide.c_2.i(R.id.ratingbar, inflate);
                            if (ratingBar != null) {
                                missingId = R.id.tv_date;
                                TextView tvDate = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date, inflate);
                                if (tvDate != null) {
                                    missingId = R.id.tv_date_replay;
                                    TextView tvDateReplay = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date_replay, inflate);
                                    if (tvDateReplay != null) {
                                        missingId = R.id.tv_fullname;
                                        TextView tvFullname = (TextView) com.bumptech.glide.c_2.i(R.id.tv_fullname, inflate);
                                        if (tvFullname != null) {
                                            missingId = R.id.tv_fullname_replay;
                                            TextView tvFullnameReplay = (TextView) com.bumptech.glide.c_2.i(R.id.tv_fullname_replay, inflate);
                                            if (tvFullnameReplay != null) {
                                                missingId = R.id.tv_replay;
                                                TextView tvReplay = (TextView) com.bumptech.glide.c_2.i(R.id.tv_replay, inflate);
                                                if (tvReplay != null) {
                                                    missingId = R.id.tv_review;
                                                    TextView tvReview = (TextView) com.bumptech.glide.c_2.i(R.id.tv_review, inflate);
                                                    if (tvReview != null) {
                                                        missingId = R.id.tv_title_helpful;
                                                        TextView tvTitleHelpful = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title_helpful, inflate);
                                                        if (tvTitleHelpful != null) {
                                                            // The inflated root is cast to LinearLayout, so
                                                            // item_review_expen's top-level view must be one.
                                                            this.binding = new OrderItemBinding((LinearLayout) inflate, ivHelpful, ivProfile, ivProfileReplay, layHelpful, layReplay, ratingBar, tvDate, tvDateReplay, tvFullname, tvFullnameReplay, tvReplay, tvReview, tvTitleHelpful, 4);
                                                            new BottomSheetDialog(this.context);
                                                            // Preferences are reread on every holder creation,
                                                            // so userId and userName hold the stored values as
                                                            // of the latest row built.
                                                            this.preferences = new AppPreferences(this.context, Config.PREF_NAME);
                                                            this.preferences.edit();
                                                            this.preferences.getString(Config.USER_EMAIL, "");
                                                            this.userId = this.preferences.getString(Config.USER_ID, "");
                                                            this.userName = this.preferences.getString(Config.USER_TOKEN, "");
                                                            this.preferences.getBoolean("login_status", false);
                                                            return new EntryViewHolder(this, this.binding);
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
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
