/*
 * Shows a list of followed profiles. Each row has a name, optional address and detail lines, a
 * round profile image loaded through Glide, and a follow button whose look depends on the item's
 * isDiPilih flag. onCreateViewHolder inflates the row and checks that every required child view
 * exists. onBindViewHolder copies one ModelFollowing into the row and attaches click listeners.
 * updateFollowState lets other code change an item's follow value, restyle its button and refresh
 * the whole list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CommonUtils;
import app.binding.FollowingItemBinding;
import prefs.AppPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFollowing;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

public final class FollowingAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelFollowing> items;

    /**
     * Replaced each time a row is created, so it refers to the most recently inflated row rather
     * than to any particular one.
     */
    public FollowingItemBinding binding;

    public AppPreferences prefs;
    /**
     * Filled from preferences in onCreateViewHolder; userToken takes the stored user id.
     */
    public String userToken, userEmail, userName;

    public FollowingAdapter(Context context, ArrayList<ModelFollowing> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_following, parent, false);
        // id is advanced before each lookup, so if a lookup returns null the exception below names
        // that view. For example, a missing tv_detail child yields its resource name.
        int id = R.id.btn_follow;
        TextView btnFollow = (TextView) com.bumptech.glide.c_2.i(R.id.btn_follow, view);
        if (btnFollow != null) {
            id = R.id.iv_profile;
            CircleImageView ivProfile = (CircleImageView) com.bumptech.glide.c_2.i(R.id.iv_profile, view);
            if (ivProfile != null) {
                id = R.id.lay_content;
                LinearLayout layContent = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_content, view);
                if (layContent != null) {
                    id = R.id.tv_address;
                    TextView tvAddress = (TextView) com.bumptech.glide.c_2.i(R.id.tv_address, view);
                    if (tvAddress != null) {
                        id = R.id.tv_detail;
                        TextView tvDetail = (TextView) com.bumptech.glide.c_2.i(R.id.tv_detail, view);
                        if (tvDetail != null) {
                            id = R.id.tv_name_profile;
                            TextView tvNameProfile = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name_profile, view);
                            if (tvNameProfile != null) {
                                // All six child views were found; they are wrapped with the root
                                // LinearLayout into the row binding.
                                binding = new FollowingItemBinding((LinearLayout) view, btnFollow, ivProfile, layContent, tvAddress, tvDetail, tvNameProfile, 5);
                                // Preferences are re-read for every new row, so these fields hold
                                // the values stored when the latest row was created.
                                prefs = new AppPreferences(context, Config.PREF_FILE);
                                userToken = prefs.getString(Config.KEY_ID_USER, "");
                                userName = prefs.getString(Config.KEY_NAME, "");
                                return new FollowingViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message appends the resource name of the
        // id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowingViewHolder ticketHolder = (FollowingViewHolder) holder;
        ModelFollowing modelFollowing = items.get(position);
        FollowingItemBinding binding = ticketHolder.binding;
        FollowingAdapter adapter = ticketHolder.adapter;

        // The four button properties below all switch on isDiPilih. Selected gives
        // form_background, text_secondary text, "Following" and a leading check icon. Unselected
        // gives button_background, white text, "Follow" and no icon. updateFollowState repeats
        // this mapping, so both places must change together.
        binding.btnFollow.setBackground(modelFollowing.isDiPilih() ?
                ContextCompat.getDrawable(adapter.context.getApplicationContext(), R.drawable.form_background) :
                ContextCompat.getDrawable(adapter.context.getApplicationContext(), R.drawable.button_background));

        binding.btnFollow.setTextColor(modelFollowing.isDiPilih() ?
                adapter.context.getResources().getColor(R.color.text_secondary) :
                Color.WHITE);

        binding.btnFollow.setText(modelFollowing.isDiPilih() ? "Following" : "Follow");

        binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(
                modelFollowing.isDiPilih() ?
                        ContextCompat.getDrawable(adapter.context.getApplicationContext(), R.drawable.ic_check_circle_bold) :
                        null,
                null, null, null
        );

        // An empty address or detail hides its line instead of leaving a blank gap.
        if (modelFollowing.getAddress().isEmpty()) {
            binding.tvAddress.setVisibility(View.GONE);
        } else {
            binding.tvAddress.setVisibility(View.VISIBLE);
        }

        if (modelFollowing.getDetail().isEmpty()) {
            binding.tvDetail.setVisibility(View.GONE);
        } else {
            binding.tvDetail.setVisibility(View.VISIBLE);
        }

        binding.tvNameProfile.setText(modelFollowing.getName_profile());
        binding.tvAddress.setText(modelFollowing.getAddress());
        binding.tvDetail.setText(modelFollowing.getDetail());
        // The request uses the empty-profile drawable while loading and on error, caches on disk
        // and in memory, and is sized to the image view's current width and height.
        // CommonUtils.applyCircleCrop is applied to the request before it is loaded into the view.
        CommonUtils.applyCircleCrop(Glide.with(adapter.context)
                .load(modelFollowing.getImg_profile())
                .apply((((((((((RequestOptions.placeholderOf(R.drawable.ic_profile_empty))
                        .error(R.drawable.ic_profile_empty)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(false)).dontTransform()).dontAnimate()).priority(Priority.IMMEDIATE))
                        .encodeFormat(Bitmap.CompressFormat.PNG)).centerInside())
                        .override(binding.ivProfile.getWidth(), binding.ivProfile.getHeight())))
                .into(binding.ivProfile);
        // Both listeners share the holder and item; mode 0 goes on the follow button and mode 1 on
        // the profile image.
        binding.btnFollow.setOnClickListener(new FollowClickListener(ticketHolder, modelFollowing, 0));
        binding.ivProfile.setOnClickListener(new FollowClickListener(ticketHolder, modelFollowing, 1));
        // The item is stored as the row's tag, so code that holds only the view can recover it.
        ticketHolder.itemView.setTag(items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * appendIndex becomes the item's follow string and decides selection. A value above 0, such as
     * 1, gives follow "1" and the Following style; 0 or a negative value gives the Follow style.
     */
    public void updateFollowState(FollowingItemBinding binding, ModelFollowing modelFollowing, int appendIndex) {
        modelFollowing.setFollow(ClassLib.konv_int_str(appendIndex));

        if (appendIndex > 0) {
            modelFollowing.setDiPilih(true);
        } else {
            modelFollowing.setDiPilih(false);
        }

        binding.btnFollow.setBackground(modelFollowing.isDiPilih() ?
                ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.form_background) :
                ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.button_background));

        binding.btnFollow.setTextColor(modelFollowing.isDiPilih() ?
                context.getResources().getColor(R.color.text_secondary) :
                Color.WHITE);

        binding.btnFollow.setText(modelFollowing.isDiPilih() ? "Following" : "Follow");

        binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(
                modelFollowing.isDiPilih() ?
                        ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_check_circle_bold) :
                        null,
                null, null, null
        );

        // Rebinding every row reads the same isDiPilih flag in onBindViewHolder, so the styling
        // set above matches after the refresh.
        notifyDataSetChanged();
    }
}
