/*
 * Lists event participants in a RecyclerView, one expandable row each, showing a numbered name,
 * contact details, ticket name and a claim status badge. onCreateViewHolder inflates
 * item_participant, checks every required child view for null and wraps them in a ListBinding. It
 * also sets up the progress dialog and reads the stored API key and email from preferences.
 * onBindViewHolder fills a row from the participant at that position and the order status string
 * passed to the constructor. Rows are recycled, so each visibility, colour and icon is set on both
 * branches of its condition.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListBinding;
import prefs.AppPreferences;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelParticipant;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;

import java.util.ArrayList;
import java.util.List;
import android.view.ViewGroup;

/**
 * The participant list is held as given, so later changes to it appear only after the caller
 * notifies the adapter.
 */
public final class ParticipantAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Order status compared with "1" in onBindViewHolder: "1" shows the ticket row, and the claim
     * link for unclaimed participants; any other value hides both and marks unclaimed participants
     * as payment expired. It must not be null, since equals is called on it.
     */
    public final String status;
    public final List<ModelParticipant> participants;
    /**
     * Replaced on each onCreateViewHolder call, so it holds only the binding of the most recently
     * created row; bound rows use their own holder's binding instead.
     */
    public ListBinding binding;
    public AppPreferences prefs;
    /**
     * Assigned in onCreateViewHolder, so it stays null until the first row is created.
     */
    public ProgressDialog progressDialog;
    /**
     * Read again from preferences each time a row is created, with an empty string passed as the
     * default.
     */
    public String userId, userEmail;

    /**
     * The DetailOrderEvent2 screen serves as the Context for strings, resources, the dialog and
     * preferences.
     */
    public ParticipantAdapter(DetailOrderEvent2 detailOrderEvent, ArrayList<ModelParticipant> participantArrayList, String status) {
        this.context = detailOrderEvent;
        this.participants = participantArrayList;
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_participant, viewGroup, false);
        // Each lookup records its id first so a missing view can be reported by name.
        int missingId = R.id.iv_expanded;
        ImageView expandIcon = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_expanded, itemView);
        // Each later lookup runs only if all earlier ones were non-null; the first null falls
        // through to the exception below with missingId still naming that view.
        if (expandIcon != null) {
            missingId = R.id.iv_status;
            ImageView statusIcon = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_status, itemView);
            if (statusIcon != null) {
                missingId = R.id.lay_expanded;
                LinearLayout expandedLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_expanded, itemView);
                if (expandedLayout != null) {
                    missingId = R.id.lay_head_title;
                    LinearLayout headerLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_head_title, itemView);
                    if (headerLayout != null) {
                        missingId = R.id.lay_mstatus;
                        LinearLayout mstatusLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_mstatus, itemView);
                        if (mstatusLayout != null) {
                            missingId = R.id.lay_send_claim;
                            LinearLayout sendClaimLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_send_claim, itemView);
                            if (sendClaimLayout != null) {
                                missingId = R.id.lay_status;
                                LinearLayout statusLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_status, itemView);
                                if (statusLayout != null) {
                                    missingId = R.id.tv_email;
                                    TextView emailText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_email, itemView);
                                    if (emailText != null) {
                                        missingId = R.id.tv_name;
                                        TextView nameText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, itemView);
                                        if (nameText != null) {
                                            missingId = R.id.tv_phone;
                                            TextView phoneText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_phone, itemView);
                                            if (phoneText != null) {
                                                missingId = R.id.tv_send_claim;
                                                TextView sendClaimText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_send_claim, itemView);
                                                if (sendClaimText != null) {
                                                    missingId = R.id.tv_status;
                                                    TextView statusText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_status, itemView);
                                                    if (statusText != null) {
                                                        missingId = R.id.tv_type;
                                                        TextView typeText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_type, itemView);
                                                        if (typeText != null) {
                                                            missingId = R.id.vi_line;
                                                            View lineView = com.bumptech.glide.c_2.i(R.id.vi_line, itemView);
                                                            if (lineView != null) {
                                                                // All fourteen child views were found, so they go to
                                                                // ListBinding together with the root, which must be
                                                                // a LinearLayout for the cast to succeed.
                                                                binding = new ListBinding((LinearLayout) itemView, expandIcon, statusIcon,
                                                                        expandedLayout, headerLayout, mstatusLayout, sendClaimLayout, statusLayout,
                                                                        emailText, nameText, phoneText, sendClaimText, statusText, typeText,
                                                                        lineView);
                                                                // A new non-cancelable dialog replaces the previous
                                                                // one for every row created, so dismissDialog acts
                                                                // only on the latest.
                                                                progressDialog = new ProgressDialog(context);
                                                                progressDialog.setCancelable(false);
                                                                prefs = new AppPreferences(context, Config.PREFS_NAME);
                                                                userId = prefs.getString(Config.KEY_API_KEY, "");
                                                                userEmail = prefs.getString(Config.KEY_USER_EMAIL, "");
                                                                return new ParticipantViewHolder(this, binding);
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
        }
        // Reached only when a lookup returned null; for example, if tv_phone is absent, missingId
        // is R.id.tv_phone and the message names that resource.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        ParticipantViewHolder participantViewHolder = (ParticipantViewHolder) holder;
        ModelParticipant participant = participants.get(position);
        // Numbering is one-based from the holder's adapter position: position 2 shows "3. "
        // followed by the first and last name joined by a space.
        participantViewHolder.binding.nameText.setText((participantViewHolder.getAdapterPosition() + 1) + ". " + participant.getFirst_name() + " " + participant.getLast_name());
        participantViewHolder.binding.emailText.setText(participant.getEmail());
        participantViewHolder.binding.phoneText.setText(participant.getPhone());
        participantViewHolder.binding.ticketText.setText(participant.getName_ticket());
        // ORs in the underline flag and keeps the other paint flags, so repeating it on a rebind
        // changes nothing more.
        participantViewHolder.binding.claimLink.setPaintFlags(participantViewHolder.binding.claimLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Settings come from the adapter that created this holder.
        ParticipantAdapter owner = participantViewHolder.parent;
        // Both branches set visibility because a recycled holder may still carry the other state.
        if (owner.status.equals("1")){
            participantViewHolder.binding.ticketLayout.setVisibility(View.VISIBLE);
        }else {
            participantViewHolder.binding.ticketLayout.setVisibility(View.GONE);
        }

        String statusLabel;
        // Participant status "0" means unclaimed and is styled pink; with an order status other
        // than "1" the same row is restyled grey as payment expired. Any other participant status
        // counts as claimed and hides the claim link. For example, order "1" with participant "0"
        // gives the unclaimed label with the claim link shown. A null participant status throws
        // NullPointerException.
        if (participant.getStatus().equals("0")) {
            statusLabel = owner.context.getString(R.string.unclaimed);
            participantViewHolder.binding.statusIcon.setImageResource(R.drawable.ic_caution_circle);
            participantViewHolder.binding.statusLayout.setBackground(owner.context.getResources().getDrawable(R.drawable.button_pink_background));
            participantViewHolder.binding.statusText.setTextColor(owner.context.getResources().getColor(R.color.colorPrimary));
            if (owner.status.equals("1")){
                participantViewHolder.binding.claimLayout.setVisibility(View.VISIBLE);
            }else {
                participantViewHolder.binding.claimLayout.setVisibility(View.GONE);
                // Overwrites the unclaimed label, icon, background and text colour chosen just
                // above.
                statusLabel = owner.context.getString(R.string.pyment_expired);
                participantViewHolder.binding.statusIcon.setImageResource(R.drawable.ic_close_circle);
                participantViewHolder.binding.statusLayout.setBackground(owner.context.getResources().getDrawable(R.drawable.grey2_background));
                participantViewHolder.binding.statusText.setTextColor(owner.context.getResources().getColor(R.color.colorTextPrimary));
            }
        } else {
            statusLabel = owner.context.getString(R.string.claimed);
            participantViewHolder.binding.statusIcon.setImageResource(R.drawable.ic_check_circle);
            participantViewHolder.binding.statusLayout.setBackground(owner.context.getResources().getDrawable(R.drawable.green_background));
            participantViewHolder.binding.statusText.setTextColor(owner.context.getResources().getColor(R.color.green));
            participantViewHolder.binding.claimLayout.setVisibility(View.GONE);
        }
        participantViewHolder.binding.statusText.setText(statusLabel);
        // Both listeners get the same holder and participant; only the last argument, 0 for the
        // header and 1 for the claim link, tells them apart.
        participantViewHolder.binding.headerLayout.setOnClickListener(new ParticipantClickListener(participantViewHolder, participant, 0));
        participantViewHolder.binding.claimLink.setOnClickListener(new ParticipantClickListener(participantViewHolder, participant, 1));
        // Expansion state lives on the model rather than the view, so it survives recycling; the
        // Boolean is unboxed and throws if null. Expanded rows show the detail layout and a down
        // chevron, collapsed rows a right chevron.
        Boolean isExpanded = participants.get(position).getExpanded();
        participantViewHolder.binding.expandedLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        int imgResId = isExpanded ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_right;
        participantViewHolder.binding.expandIcon.setImageResource(imgResId);
        // The last row hides its divider: with five participants, position 4 hides it and
        // positions 0 to 3 show it.
        if (position==participants.size()-1){
            participantViewHolder.binding.dividerView.setVisibility(View.GONE);
        }else {
            participantViewHolder.binding.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size directly, so an empty list shows no rows.
        return participants.size();
    }

    /**
     * Hides the progress dialog if it is showing; the dialog exists only after at least one row
     * has been created.
     */
    public void dismissDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
