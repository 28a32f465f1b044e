/*
 * Shows speakers as rows with a name, a profession and a photo loaded through Glide. It can also
 * open a profile sheet for one speaker through showSpeakerDetail. Row taps go to
 * DetailSheetClickListener with this adapter, the row position and a mode code. The adapter owns
 * one shared BottomSheetDialog. onCreateViewHolder replaces that dialog each time a row is
 * created, and showSpeakerDetail dismisses the current one before building another. After each
 * call, the dialog field and the header, name, profession, close and image fields point at the
 * newest sheet.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CommonUtils;
import app.ui.click.ClickRouter;
import app.binding.FilterCheckboxBinding;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSpeaker;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

/**
 * Speaker list. viewType is fixed for the whole adapter: 0 uses ModeratorViewHolder and any other value
 * uses ConstraintViewHolder, both built from the same binding. The per-item viewType passed to i is
 * ignored.
 */
public final class SpeakerAdapter extends RecyclerView.Adapter {

    /**
     * Holds ModelSpeaker items, cast on each bind and never modified here.
     */
    public final List speakers;
    public final Context context;

    // speaker detail
    public BottomSheetDialog dialog;
    /**
     * Views of the sheet most recently built by showSpeakerDetail; reassigned on each call.
     */
    public TextView headText, nameText, professionText;
    public ImageView closeButton, speakerImage;

    /**
     * Binding of the most recently created row; each holder keeps its own reference to the one it
     * was given.
     */
    public FilterCheckboxBinding binding;
    /**
     * Fixed per adapter. It decides the holder class, the DetailSheetClickListener code and which
     * handlers the profile sheet uses.
     */
    public final int viewType;

    public SpeakerAdapter(Context context, ArrayList speakers, int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.speakers = speakers;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size.
        int type = this.viewType;
        List list = this.speakers;
        switch (type) {
            default: {
                return list.size();
            }
            case 0:
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Caching all data on disk, together with skipMemoryCache below, means repeated loads skip
        // the memory cache and are served from disk.
        DiskCacheStrategy transition = DiskCacheStrategy.ALL;
        switch (this.viewType) {
            default: {
                // Matches onCreateViewHolder's default branch, which creates ConstraintViewHolder
                // for every viewType other than 0.
                ConstraintViewHolder holder = (ConstraintViewHolder) viewHolder;
                ModelSpeaker speaker = (ModelSpeaker) this.speakers.get(position);
                FilterCheckboxBinding itemBinding = holder.binding;
                itemBinding.nameText.setText(speaker.getName());
                itemBinding.professionText.setText(speaker.getProfession());
                // The outline colour shows while the image loads and ic_profile_empty shows on
                // error. dontTransform clears other transformations before the request is passed
                // through CommonUtils.applyCircleCrop.
                CommonUtils.applyCircleCrop(Glide.with(holder.adapter.context).load(speaker.getImg())
                        .apply(((((RequestOptions.placeholderOf(R.color.outline))
                        .error(R.drawable.ic_profile_empty)).diskCacheStrategy(transition)).skipMemoryCache(true)).dontTransform())).into(itemBinding.speakerImage);
                // Uses code 3 here and code 0 in the viewType 0 path below. The listener receives
                // the position, not the item.
                DetailSheetClickListener listener = new DetailSheetClickListener(this, position, 3);
                holder.itemView.setOnClickListener(listener);
                return;
            }
            // Case 0 falls through to the ModeratorViewHolder binding after the switch.
            case 0: 
        }
        ModeratorViewHolder holder = (ModeratorViewHolder) viewHolder;
        ModelSpeaker speaker = (ModelSpeaker) this.speakers.get(position);
        FilterCheckboxBinding filterCheckboxBinding = holder.binding;
        filterCheckboxBinding.nameText.setText(speaker.getName());
        filterCheckboxBinding.professionText.setText(speaker.getProfession());

        CommonUtils.applyCircleCrop(Glide.with(holder.adapter.context).load(speaker.getImg())
                .apply(((((RequestOptions.placeholderOf(R.color.outline))
                .error(R.drawable.ic_profile_empty)).diskCacheStrategy(transition)).skipMemoryCache(true)).dontTransform())).into(filterCheckboxBinding.speakerImage);
        DetailSheetClickListener listener = new DetailSheetClickListener(this, position, 0);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int itemViewType) {
        Context context = this.context;
        // Each call inflates a new binding and replaces the shared dialog with a new, unshown
        // BottomSheetDialog. That is what makes the dialog field non-null once any row exists.
        switch (this.viewType) {
            default: {
                this.binding = FilterCheckboxBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                this.dialog = new BottomSheetDialog(context);
                return new ConstraintViewHolder(this, this.binding);
            }
            // Leaves the switch, and the code below builds a ModeratorViewHolder.
            case 0: 
        }
        this.binding = FilterCheckboxBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        this.dialog = new BottomSheetDialog(context);
        return new ModeratorViewHolder(this, this.binding);
    }

    /**
     * Builds and shows a speaker profile dialog, with header shown in tv_head. Both branches build
     * the same view. They differ only in the click handlers: SpeakerClickListener (speaker) and
     * ClickDispatcher(2) here, SpeakerLinkClickListener (moderator) and ClickRouter(16) for viewType 0.
     */
    public final void showSpeakerDetail(final ModelSpeaker speaker, final String header) {
        DiskCacheStrategy transition = DiskCacheStrategy.ALL;
        int type = this.viewType;
        final Context context = this.context;
        switch (type) {
            default: {
                // dismiss is called on the sheet from the previous call or from
                // onCreateViewHolder. The field must already be set, so this method may only run
                // after at least one row has been created.
                this.dialog.dismiss();
                this.dialog = new BottomSheetDialog(context);
                // Inflated with a null parent and attached by setContentView on the next line.
                final View view2 = LayoutInflater.from(context).inflate(R.layout.fragment_profile_detail, null);
                this.dialog.setContentView(view2);
                this.dialog.setCanceledOnTouchOutside(true);
                final ConstraintLayout linkedin = view2.findViewById(R.id.cons_linkedin);
                final ConstraintLayout ig = view2.findViewById(R.id.cons_ig);
                final LinearLayout linearInfo = view2.findViewById(R.id.lay_sosmed);
                final TextView seeProfile = view2.findViewById(R.id.btn_see_profile);
                this.closeButton = view2.findViewById(R.id.iv_close);
                this.headText = view2.findViewById(R.id.tv_head);
                this.speakerImage = view2.findViewById(R.id.iv_image_speaker);
                this.nameText = view2.findViewById(R.id.tv_name_speaker);
                this.professionText = view2.findViewById(R.id.tv_profesion_speaker);
                // The header text is shown exactly as passed in; name and profession come from the
                // speaker.
                this.headText.setText(header);
                this.nameText.setText(speaker.getName());
                this.professionText.setText(speaker.getProfession());
                CommonUtils.applyCircleCrop(Glide.with(context).load(speaker.getImg())
                        .apply(((((RequestOptions.placeholderOf(R.color.outline))
                        .error(R.drawable.ic_profile_empty)).diskCacheStrategy(transition)).skipMemoryCache(true)).dontTransform())).into(this.speakerImage);

                // isEmpty is called on the user id, so it must not be null. An empty id hides the
                // see-profile button, and any other id shows it.
                if (!speaker.getId_user().isEmpty()) {
                    seeProfile.setVisibility(View.VISIBLE);
                } else {
                    seeProfile.setVisibility(View.GONE);
                }

                // Code 0 for the profile button; linkedin and ig use codes 1 and 2 below.
                seeProfile.setOnClickListener(new SpeakerClickListener(this, speaker,0));

                // The social row is hidden only when neither link passes ClassLib.IsValidUrl. With
                // one valid link the row stays and only the other item is hidden. For example, a
                // valid linkedin and an invalid ig leave lay_sosmed visible with cons_ig gone.
                if (!ClassLib.IsValidUrl(speaker.getLink_linkedin()) && !ClassLib.IsValidUrl(speaker.getLink_ig())) {
                    linearInfo.setVisibility(View.GONE);
                }

                if (!ClassLib.IsValidUrl(speaker.getLink_linkedin())) {
                    linkedin.setVisibility(View.GONE);
                }

                if (!ClassLib.IsValidUrl(speaker.getLink_ig())) {
                    ig.setVisibility(View.GONE);
                }

                // Handlers are attached even to hidden items, but a view set to GONE receives no
                // taps.
                linkedin.setOnClickListener(new SpeakerClickListener(this, speaker,1));

                ig.setOnClickListener(new SpeakerClickListener(this, speaker,2));

                // ClickDispatcher code 2 with this adapter handles the close icon.
                this.closeButton.setOnClickListener(new ClickDispatcher(2, this));

                this.dialog.show();
                return;
            }
            case 0: {
                // Same dismiss-then-replace order, and the same requirement that the dialog field
                // is already set, as the default branch.
                this.dialog.dismiss();
                this.dialog = new BottomSheetDialog(context);
                final View view = LayoutInflater.from(context).inflate(R.layout.fragment_profile_detail, null);
                this.dialog.setContentView(view);
                this.dialog.setCanceledOnTouchOutside(true);
                final ConstraintLayout linkedin2 = view.findViewById(R.id.cons_linkedin);
                final ConstraintLayout ig2 = view.findViewById(R.id.cons_ig);
                final LinearLayout linearInfo2 = view.findViewById(R.id.lay_sosmed);
                final TextView seeProfile2 = view.findViewById(R.id.btn_see_profile);
                this.closeButton = view.findViewById(R.id.iv_close);
                this.headText = view.findViewById(R.id.tv_head);
                this.speakerImage = view.findViewById(R.id.iv_image_speaker);
                this.nameText = view.findViewById(R.id.tv_name_speaker);
                this.professionText = view.findViewById(R.id.tv_profesion_speaker);
                this.headText.setText(header);
                this.nameText.setText(speaker.getName());
                this.professionText.setText(speaker.getProfession());
                CommonUtils.applyCircleCrop(Glide.with(context).load(speaker.getImg())
                        .apply(((((RequestOptions.placeholderOf(R.color.outline))
                        .error(R.drawable.ic_profile_empty)).diskCacheStrategy(transition)).skipMemoryCache(true)).dontTransform())).into(this.speakerImage);
                // Same rule as the default branch: an empty user id hides the see-profile button.
                if (!speaker.getId_user().isEmpty()) {
                    seeProfile2.setVisibility(View.VISIBLE);
                } else {
                    seeProfile2.setVisibility(View.GONE);
                }
                // Profile, linkedin and ig taps go to SpeakerLinkClickListener with codes 0, 1 and 2.
                seeProfile2.setOnClickListener(new SpeakerLinkClickListener(this, speaker,0));
                // Same visibility rule for the social row and its two items as the default branch.
                if (!ClassLib.IsValidUrl(speaker.getLink_linkedin()) && !ClassLib.IsValidUrl(speaker.getLink_ig())) {
                    linearInfo2.setVisibility(View.GONE);
                }
                if (!ClassLib.IsValidUrl(speaker.getLink_linkedin())) {
                    linkedin2.setVisibility(View.GONE);
                }
                if (!ClassLib.IsValidUrl(speaker.getLink_ig())) {
                    ig2.setVisibility(View.GONE);
                }
                linkedin2.setOnClickListener(new SpeakerLinkClickListener(this, speaker,1));
                ig2.setOnClickListener(new SpeakerLinkClickListener(this, speaker,2));
                this.closeButton.setOnClickListener(new ClickRouter(16, this));
                // Shows the sheet only after every view and handler is in place.
                this.dialog.show();
                return;
            }
        }
    }
}
