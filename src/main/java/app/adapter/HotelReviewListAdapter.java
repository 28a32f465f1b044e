/*
 * Lists hotel reviews in a RecyclerView and lets each one be marked helpful. onCreateViewHolder
 * inflates item_review_hotel_full and checks its required children. It then builds a
 * TenViewBinding and reloads the user id and token from AppPreferences into fields that
 * HotelReviewHelpfulRequest reads for its headers and parameters. onBindViewHolder draws a review
 * from its model, with the helpful icon, tint and text following isSelected, and sends helpful
 * taps through ClickDispatcher. updateHelpful writes new helpful values into the model, repaints a
 * given binding and asks for the position to be rebound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

public final class HotelReviewListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Null until the first holder is created; each onCreateViewHolder replaces it with a new
     * AppPreferences on Config.PREF_NAME.
     */
    public prefs.AppPreferences session;
    public final List reviews;
    /**
     * Holds only the most recently created row binding; each row reaches its own binding through
     * its ListItemHolder.
     */
    public app.binding.TenViewBinding binding;
    /**
     * userId and userToken are null until a holder is created; after that they hold the stored
     * values, or empty strings when the keys are absent.
     */
    public String userId;
    public String userToken;
    public String userEmail;

    public HotelReviewListAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.reviews = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View root = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_review_hotel_full, recyclerView, false);
        int viewId = R.id.iv_helpful;
        // Each required child is checked in a fixed order. On the first null, control falls out of
        // the nesting with viewId still naming that child, and the exception below reports it.
        ImageView helpfulIcon = (ImageView) com.bumptech.glide.c_2.i(viewId, root);
        if (helpfulIcon != null) {
            viewId = R.id.lay_helpful;
            LinearLayout helpfulLayout = (LinearLayout) com.bumptech.glide.c_2.i(viewId, root);
            if (helpfulLayout != null) {
                viewId = R.id.lay_title_type;
                LinearLayout titleTypeLayout = (LinearLayout) com.bumptech.glide.c_2.i(viewId, root);
                if (titleTypeLayout != null) {
                    viewId = R.id.ratingbar;
                    RatingBar ratingBar = (RatingBar) com.bumptech.glide.c_2.i(viewId, root);
                    if (ratingBar != null) {
                        viewId = R.id.tv_date;
                        TextView dateText = (TextView) com.bumptech.glide.c_2.i(viewId, root);
                        if (dateText != null) {
                            viewId = R.id.tv_fullname;
                            TextView fullnameText = (TextView) com.bumptech.glide.c_2.i(viewId, root);
                            if (fullnameText != null) {
                                viewId = R.id.tv_qty;
                                TextView qtyText = (TextView) com.bumptech.glide.c_2.i(viewId, root);
                                if (qtyText != null) {
                                    viewId = R.id.tv_review;
                                    TextView reviewText = (TextView) com.bumptech.glide.c_2.i(viewId, root);
                                    if (reviewText != null) {
                                        viewId = R.id.tv_title_helpful;
                                        TextView titleHelpfulText = (TextView) com.bumptech.glide.c_2.i(viewId, root);
                                        if (titleHelpfulText != null) {
                                            viewId = R.id.view17;
                                            View view17 = com.bumptech.glide.c_2.i(viewId, root);
                                            if (view17 != null) {
                                                // The layout root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                this.binding = new app.binding.TenViewBinding((LinearLayout) root, helpfulIcon, helpfulLayout, titleTypeLayout, ratingBar, dateText, fullnameText, qtyText, reviewText, titleHelpfulText, view17, 5);
                                                new BottomSheetDialog(this.context);
                                                prefs.AppPreferences appPreferences = new prefs.AppPreferences(this.context, Config.PREF_NAME);
                                                this.session = appPreferences;
                                                appPreferences.edit();
                                                prefs.AppPreferences appPreferences2 = this.session;
                                                appPreferences2.getString(Config.KEY_EMAIL, "");
                                                // These are reloaded on every holder creation, so a
                                                // login change between creations reaches later
                                                // helpful requests.
                                                this.userId = this.session.getString(Config.KEY_ID, "");
                                                this.userToken = this.session.getString(Config.KEY_TOKEN, "");
                                                this.session.getBoolean("login_status", false);
                                                return new ListItemHolder(this, this.binding);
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
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ListItemHolder listItemHolder = (ListItemHolder) holder;

        ModelReview modelReview = (ModelReview) this.reviews.get(i);

        // Icon, tint and text are each set in both the selected and unselected cases, so a
        // recycled row is fully reset. For example, a selected review with count_helpful "3" shows
        // the bold icon in colorPrimary and "3 " followed by the people_found_this_helpful string.
        listItemHolder.binding.helpfulIcon.setImageResource(modelReview.isSelected() ? R.drawable.ic_like_bold : R.drawable.ic_like);
        listItemHolder.binding.helpfulIcon.setColorFilter(modelReview.isSelected() ? ContextCompat.getColor(listItemHolder.adapter.context, R.color.colorPrimary) : ContextCompat.getColor(listItemHolder.adapter.context, R.color.colorTextPrimary));

        listItemHolder.binding.helpfulText.setText(modelReview.isSelected() ? modelReview.getCount_helpful() + " " + listItemHolder.adapter.context.getString(R.string.people_found_this_helpful) : listItemHolder.adapter.context.getString(R.string.is_this_review_helpful));

        listItemHolder.binding.fullnameText.setText(modelReview.getFullname());
        // The rating string must parse as a float, or Float.parseFloat throws
        // NumberFormatException during binding.
        listItemHolder.binding.ratingBar.setRating(Float.parseFloat(modelReview.getRating()));
        listItemHolder.binding.reviewText.setText(modelReview.getReview());
        listItemHolder.binding.dateText.setText(" • " + ClassLib.format_date5(modelReview.getDate()));

        // A new dispatcher is made on each bind with this holder and this row's review, so the
        // listener never keeps a review that a recycled row showed earlier.
        listItemHolder.binding.helpfulLayout.setOnClickListener(new ClickDispatcher(listItemHolder, 29, modelReview));

        // The review object itself is the tag, so code holding only the item view can get it back.
        listItemHolder.itemView.setTag(this.reviews.get(i));
    }

    /**
     * i is the adapter position to refresh, i2 the new helpful value and i3 the new helpful count.
     * expandBinding can be any binding that shows this review, because it is repainted directly
     * before the rebind.
     */
    public final void updateHelpful(app.binding.TenViewBinding expandBinding, ModelReview modelReview, int i, int i2, int i3) {
        modelReview.setHelpful(ClassLib.konv_int_str(i2));
        // Any i2 above zero selects the review, and zero or below deselects it; both cases store
        // i3 as decimal text. For example, i2 of 1 and i3 of 4 leave the review selected with
        // count "4".
        if (i2 > 0) {
            modelReview.setSelected(true);
            ClassLib.konv_str_int(modelReview.getCount_helpful());
            StringBuilder sb = new StringBuilder();
            sb.append(i3);
            modelReview.setCount_helpful(sb.toString());
        } else {
            modelReview.setSelected(false);
            ClassLib.konv_str_int(modelReview.getCount_helpful());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(i3);
            modelReview.setCount_helpful(sb2.toString());
        }
        expandBinding.helpfulIcon.setImageResource(modelReview.isSelected() ? R.drawable.ic_like_bold : R.drawable.ic_like);
        expandBinding.helpfulIcon.setColorFilter(modelReview.isSelected() ? ContextCompat.getColor(this.context, R.color.colorPrimary) : ContextCompat.getColor(this.context, R.color.colorTextPrimary));
        expandBinding.helpfulText.setText(modelReview.isSelected() ? modelReview.getCount_helpful() + " " + this.context.getString(R.string.people_found_this_helpful) : this.context.getString(R.string.is_this_review_helpful));
        // The model is already updated at this point, so the rebind of position i redraws the row
        // from the new values.
        notifyItemChanged(i);
    }

    @Override
    public final int getItemCount() {
        // Counts the list given to the constructor, which is stored by reference, so changes to
        // that list need a notify call before RecyclerView shows them.
        return this.reviews.size();
    }
}
