/*
 * Shows event reviews in a RecyclerView: onCreateViewHolder inflates item_event_review, checks
 * every required child, wraps them in a ReviewItemBinding and loads user credentials from
 * preferences, and onBindViewHolder fills each row from the list entry at its position. The
 * helpful state lives on each ModelEventReview as its selected flag and count_helpful text, and
 * both onBindViewHolder and updateHelpful derive the icon tint and helpful label from it by the
 * same rule. updateHelpful writes new values into the model, repaints the given binding at once,
 * then asks the list to rebind that position. Each bind attaches a ClickRouter to the whole row
 * and a ClickDispatcher to the rating layout, both with code 9.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ReviewItemBinding;
import app.callbacks.CommonUtils;
import app.clicks.ClickDispatcher;
import app.callbacks.CommonUtils;
import prefs.AppPreferences;
import app.ui.click.ClickRouter;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelEventReview;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import android.view.ViewGroup;

public final class EventReviewAdapter extends RecyclerView.Adapter {
    /**
     * Binding of the most recently created row; each onCreateViewHolder call replaces it, so it is
     * not tied to any one position.
     */
    public ReviewItemBinding binding;
    public AppPreferences prefs;
    /**
     * idUser and authorization are set only in onCreateViewHolder, from preferences reopened
     * there, so both are null until the first row is created and are overwritten on every later
     * creation.
     */
    public String idUser;
    public String authorization;
    public String idAut;
    public final Context context;
    /**
     * The same list object the caller passed, not a copy; getItemCount and onBindViewHolder read
     * it directly, so changes to the caller's list reach the rows once the adapter is notified.
     */
    public final List<ModelEventReview> reviews;

    public EventReviewAdapter(Context context, ArrayList<ModelEventReview> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    /**
     * Stores helpful as text on the item and sets selected only when helpful is above zero, so
     * helpful 1 with helpfulCount 5 gives selected true and count "5", while 0 or a negative value
     * clears selected; the count is written from helpfulCount on both paths. The tint and label
     * are then set on reviewBinding directly, and notifyItemChanged makes the list rebind that
     * position from the updated model, so position must point at this item.
     */
    public final void updateHelpful(ReviewItemBinding reviewBinding, ModelEventReview item, int position, int helpful, int helpfulCount) {
        item.setHelpful(ClassLib.konv_int_str(Integer.valueOf(helpful)));
        if (helpful > 0) {
            item.setSelected(true);
            ClassLib.konv_str_int(item.getCount_helpful());
            item.setCount_helpful("" + helpfulCount);
        } else {
            item.setSelected(false);
            ClassLib.konv_str_int(item.getCount_helpful());
            item.setCount_helpful("" + helpfulCount);
        }
        boolean selected = item.isSelected();
        Context context = this.context;
        // Primary colour when selected, otherwise opaque black; SRC_IN keeps the icon's shape and
        // paints it entirely in that one colour.
        int color = selected ? ContextCompat.getColor(context, R.color.colorPrimary) : 0xFF000000;
        reviewBinding.iconImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Selected shows the count, a space and the people_found_this_helpful string, so count "5"
        // starts the label with "5 "; unselected shows only the helpful string.
        String shareText = item.isSelected()
                ? item.getCount_helpful() + " " + context.getString(R.string.people_found_this_helpful)
                : context.getString(R.string.helpful);
        reviewBinding.shareText.setText(shareText);
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return this.reviews.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows must come from this adapter's creation path, which always yields an EventReviewViewHolder;
        // any other holder fails this cast.
        EventReviewViewHolder bankViewHolder = (EventReviewViewHolder) holder;
        List<ModelEventReview> reviews = this.reviews;
        // Position indexes the same list that getItemCount measures, so it stays in range as long
        // as every change to that list is reported to the adapter.
        ModelEventReview modelEventReview = reviews.get(position);
        ReviewItemBinding reviewBinding = bankViewHolder.item;
        ImageView imageView = reviewBinding.iconImage;
        boolean selected = modelEventReview.isSelected();
        EventReviewAdapter adapter = bankViewHolder.adapter;
        // Tint and label follow the same rule as updateHelpful, so the rebind it triggers shows
        // the state it just stored.
        imageView.setColorFilter(selected ? ContextCompat.getColor(adapter.context, R.color.colorPrimary) : 0xFF000000, PorterDuff.Mode.SRC_IN);
        String shareText = modelEventReview.isSelected()
                ? modelEventReview.getCount_helpful() + " " + adapter.context.getString(R.string.people_found_this_helpful)
                : adapter.context.getString(R.string.helpful);
        reviewBinding.shareText.setText(shareText);
        reviewBinding.commentsText.setText(modelEventReview.getEvent_name());
        String format_date1 = ClassLib.format_date1(modelEventReview.getCreated_at());
        reviewBinding.nameText.setText(format_date1);
        String name_user = modelEventReview.getName_user();
        TextView dateText = reviewBinding.dateText;
        dateText.setText(name_user);
        reviewBinding.likesText.setText(modelEventReview.getReview());
        dateText.setText(modelEventReview.getName_user());
        // parseFloat throws NumberFormatException when the rating text is not a number and
        // NullPointerException when it is null.
        reviewBinding.ratingBar.setRating(Float.parseFloat(modelEventReview.getRating()));
        // The reply count is shown only when it is neither empty nor "0": "3" gives " •
        // Replay(3)", while "" or "0" hide the view with GONE so it takes no space; a null count
        // throws here.
        boolean empty = modelEventReview.getCount_replay().isEmpty();
        TextView textView = reviewBinding.contentText;
        if (!empty && !modelEventReview.getCount_replay().equals("0")) {
            textView.setText(" \u2022 Replay(" + modelEventReview.getCount_replay() + ")");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The review image uses the outline colour as placeholder and on error, full disk caching,
        // IMMEDIATE priority and PNG encoding, is sized to avatarImage's width and height as read
        // at bind time, and gets a circle crop from a second set of options.
        RequestBuilder requestBuilder = Glide.with(adapter.context).load(modelEventReview.getImg());
        BaseRequestOptions placeholderOptions = RequestOptions.placeholderOf(R.color.outline).error(R.color.outline);
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        BaseRequestOptions options = placeholderOptions.diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false).dontTransform().dontAnimate()
                .priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside();
        ImageView avatarImage = reviewBinding.avatarImage;
        requestBuilder.apply(options.override(avatarImage.getWidth(), avatarImage.getHeight())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarImage);
        // The user's photo goes through CommonUtils.applyCircleCrop into profileImage, with
        // ic_profile_empty shown while loading and on error and the memory cache skipped for this
        // request.
        CommonUtils.applyCircleCrop(Glide.with(adapter.context).load(modelEventReview.getImg_user())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_profile_empty)
                        .error(R.drawable.ic_profile_empty).diskCacheStrategy(diskCacheStrategy).skipMemoryCache(true).dontTransform())).into(reviewBinding.profileImage);
        // Listeners are rebuilt on every bind and setOnClickListener replaces the previous ones,
        // so a recycled row's clicks carry the model it now shows rather than its former item.
        ClickRouter clickRouter = new ClickRouter(9, modelEventReview);
        View itemView = bankViewHolder.itemView;
        itemView.setOnClickListener(clickRouter);
        ClickDispatcher clickDispatcher = new ClickDispatcher(bankViewHolder, 9, modelEventReview);
        reviewBinding.ratingLayout.setOnClickListener(clickDispatcher);
        // The row's tag is reset to the current model on each bind, so it follows the item through
        // recycling.
        itemView.setTag(reviews.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_review, parent, false);
        // Look up each child view; the id of the first missing one is reported
        int missingId = R.id.iv_banner;
        // missingId is moved forward before each lookup, so the first failed check names the
        // absent view: a null iv_profile result leaves missingId at R.id.iv_profile and skips
        // every later lookup.
        ImageView ivBanner = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_banner, root);
        if (ivBanner != null) {
            missingId = R.id.iv_helpful;
            ImageView ivHelpful = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_helpful, root);
            if (ivHelpful != null) {
                missingId = R.id.iv_profile;
                CircleImageView ivProfile = (CircleImageView) com.bumptech.glide.c_2.i(R.id.iv_profile, root);
                if (ivProfile != null) {
                    missingId = R.id.lay_helpful;
                    LinearLayout layHelpful = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_helpful, root);
                    if (layHelpful != null) {
                        missingId = R.id.ratingbar;
                        RatingBar ratingbar = (RatingBar) com.bumptech.glide.c_2.i(R.id.ratingbar, root);
                        if (ratingbar != null) {
                            missingId = R.id.tv_date;
                            TextView tvDate = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date, root);
                            if (tvDate != null) {
                                missingId = R.id.tv_fullname;
                                TextView tvFullname = (TextView) com.bumptech.glide.c_2.i(R.id.tv_fullname, root);
                                if (tvFullname != null) {
                                    missingId = R.id.tv_replay;
                                    TextView tvReplay = (TextView) com.bumptech.glide.c_2.i(R.id.tv_replay, root);
                                    if (tvReplay != null) {
                                        missingId = R.id.tv_review;
                                        TextView tvReview = (TextView) com.bumptech.glide.c_2.i(R.id.tv_review, root);
                                        if (tvReview != null) {
                                            missingId = R.id.tv_title;
                                            TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, root);
                                            if (tvTitle != null) {
                                                missingId = R.id.tv_title_helpful;
                                                TextView tvTitleHelpful = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title_helpful,
                                                        root);
                                                if (tvTitleHelpful != null) {
                                                    // The inflated root must be a LinearLayout, or this
                                                    // cast throws ClassCastException.
                                                    LinearLayout rootLayout = (LinearLayout) root;
                                                    binding = new ReviewItemBinding(rootLayout, ivBanner, ivHelpful,
                                                            ivProfile, layHelpful, ratingbar, tvDate, tvFullname,
                                                            tvReplay, tvReview, tvTitle, tvTitleHelpful, 0);
                                                    String prefsName = Config.PREFS_NAME;
                                                    Context context = this.context;
                                                    (prefs = new AppPreferences(context, prefsName)).edit();
                                                    prefs.getString(Config.KEY_ID_AUT, "");
                                                    this.idUser = prefs.getString(Config.KEY_ID_USER, "");
                                                    this.authorization = prefs.getString(Config.KEY_AUTHORIZATION, "");
                                                    prefs.getBoolean("login_status", false);
                                                    return new EventReviewViewHolder(this, binding);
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
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message, which is thrown as a NullPointerException.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
