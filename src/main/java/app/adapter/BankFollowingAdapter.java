/*
 * Drives a RecyclerView in one of two fixed modes, chosen by which constructor builds it: a bank
 * list (viewType 0) or a following list (viewType 1). Bank mode inflates item_bank rows, shows
 * each ModelBank name, counts and reads rows from filteredItems, and gives every row a
 * ClickDispatcher carrying its model. Following mode inflates item_follower rows, reads
 * ModelFollowing entries from items, and loads each profile image through Glide as a circle.
 * getFilter hands this adapter to a ListFilter whose mode matches viewType.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import app.binding.RatingItemBinding;
import app.clicks.ClickDispatcher;
import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.model.ModelBank;
import id.obtalor.android.app.model.ModelFollowing;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class BankFollowingAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently created
     * row; each holder keeps its own binding reference.
     */
    public RatingItemBinding binding;
    public final Context context;
    /**
     * Both constructors set this to the same list object as items; in bank mode it is the list
     * that rows are counted and read from.
     */
    public List filteredItems;
    /**
     * In bank mode prefs, userId and userToken hold a TextView, a TextView and an AlertDialog. In
     * following mode they hold the preferences and two strings. Casts must match the mode.
     */
    public Object prefs;
    public Object userId;
    public Object userToken;
    public List items;
    // 0: bank list, 1: following list
    public final int viewType;

    /**
     * Builds the following-mode adapter; prefs, userId and userToken stay null until the first
     * onCreateViewHolder call fills them.
     */
    public BankFollowingAdapter(AppCompatActivity context, ArrayList list) {
        this.viewType = 1;
        this.context = context;
        this.items = list;
        this.filteredItems = list;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        // The constructors only set 0 or 1, so ListFilter always gets the same mode code as this
        // adapter.
        if (viewType != 0) {
            return new ListFilter(this, 1);
        }
        return new ListFilter(this, 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Each count must match the list onBindViewHolder reads in that mode (items here,
        // filteredItems below), or get(position) throws IndexOutOfBoundsException.
        if (viewType != 0) {
            return this.items.size();
        }
        return this.filteredItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder and model casts rely on onCreateViewHolder having built the holder in this
        // same mode.
        if (viewType != 0) {
            FollowerViewHolder ticketListHolder = (FollowerViewHolder) holder;
            ModelFollowing modelFollowing = (ModelFollowing) this.items.get(position);
            RatingItemBinding itemBinding = ticketListHolder.binding;
            itemBinding.nameText.setText(modelFollowing.getName_profile());
            RequestBuilder requestBuilder = Glide.with(ticketListHolder.adapter.context).load(modelFollowing.getImg_profile());
            // Placeholder and error both use the empty-profile drawable, so a null or failed image
            // URL still shows an avatar; disk caching is full and memory caching stays on.
            BaseRequestOptions options = ((((((((RequestOptions.placeholderOf(R.drawable.ic_profile_empty))
                    .error(R.drawable.ic_profile_empty)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(false)).dontTransform()).dontAnimate())
                    .priority(Priority.IMMEDIATE)).encodeFormat(Bitmap.CompressFormat.PNG)).centerInside();
            CircleImageView imageView = (CircleImageView) itemBinding.imageView;
            // The override size is the image view's width and height at the moment of binding, and
            // the circle crop is applied as a second set of options after it.
            requestBuilder.apply(options.override(imageView.getWidth(), imageView.getHeight())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
            // The tag lets code that only has the row view reach its ModelFollowing.
            ticketListHolder.itemView.setTag(this.items.get(position));
            return;
        }
        BankOptionViewHolder rowViewHolder2 = (BankOptionViewHolder) holder;
        ModelBank modelBank = (ModelBank) this.filteredItems.get(position);
        rowViewHolder2.binding.nameText.setText(modelBank.getBank_name());
        // A new listener is set on every bind, so a recycled row's click always carries the
        // ModelBank it now shows.
        rowViewHolder2.itemView.setOnClickListener(new ClickDispatcher(rowViewHolder2, 3, modelBank));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (viewType != 0) {
            // missingId is set just before each child lookup, so a null result falls through to
            // the exception naming that view; e.g. with iv_profile found but lay_content absent,
            // the message names lay_content.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follower, viewGroup, false);
            int missingId = R.id.iv_profile;
            CircleImageView ivProfile = (CircleImageView) com.bumptech.glide.c_2.i(R.id.iv_profile, inflate);
            if (ivProfile != null) {
                missingId = R.id.lay_content;
                LinearLayout layContent = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_content, inflate);
                if (layContent != null) {
                    missingId = R.id.tv_name_profile;
                    TextView tvNameProfile = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name_profile, inflate);
                    if (tvNameProfile != null) {
                        // The root is cast to LinearLayout, so item_follower's top-level view must
                        // be one or this throws ClassCastException.
                        this.binding = new RatingItemBinding((LinearLayout) inflate, ivProfile, layContent, tvNameProfile, 18);
                        Context context = this.context;
                        // Preferences are read on each follower holder creation, so prefs, userId
                        // and userToken are refreshed every time a row is built.
                        AppPreferences preferences = new AppPreferences(context, Config.PREF_NAME);
                        this.prefs = preferences;
                        this.userId = preferences.getString(Config.USER_ID, "");
                        this.userToken = ((SharedPreferences) prefs).getString(Config.USER_TOKEN, "");
                        return new FollowerViewHolder(this, this.binding);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        // Same missing-view scheme for item_bank: cardView7, tv_detail and tv_name are checked in
        // that order.
        View bankView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bank, viewGroup, false);
        int missingBankId = R.id.cardView7;
        ConstraintLayout cardView = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, bankView);
        if (cardView != null) {
            missingBankId = R.id.tv_detail;
            TextView tvDetail = (TextView) com.bumptech.glide.c_2.i(R.id.tv_detail, bankView);
            if (tvDetail != null) {
                missingBankId = R.id.tv_name;
                TextView tvName = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, bankView);
                if (tvName != null) {
                    // item_bank's root must also be a LinearLayout for this cast to succeed.
                    this.binding = new RatingItemBinding((LinearLayout) bankView, cardView, tvDetail, tvName, 17);
                    return new BankOptionViewHolder(this, this.binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bankView.getResources().getResourceName(missingBankId)));
    }

    /**
     * Builds the bank-mode adapter; the two TextViews and the dialog go into the untyped fields,
     * and items and filteredItems start as one list.
     */
    public BankFollowingAdapter(AppCompatActivity context, ArrayList list, TextView firstTextView, TextView secondTextView, AlertDialog appDialog) {
        this.viewType = 0;
        this.context = context;
        this.items = list;
        this.filteredItems = list;
        this.prefs = firstTextView;
        this.userId = secondTextView;
        this.userToken = appDialog;
    }
}
