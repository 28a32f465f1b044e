/*
 * Shows one row per ModelOrderTicketEvent in items, inflating the participant layout into a
 * SevenViewBinding held by a BuyerParticipantViewHolder. The first holder created opens a
 * LocalDatabaseAccess that every later create and bind reuses. Each bind wires a ClickDispatcher
 * of kind 5 to the row, fills the name, email and phone fields or shows the placeholder, then
 * queries order_ticket_event_table and passes the result to updateButton. So the button follows
 * the stored table at the latest bind, not the in-memory items.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import common.ParticipantListHost;

import app.clicks.ClickDispatcher;
import androidx.core.content.ContextCompat;
import app.service.LocalDatabaseAccess;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelOrderTicketEvent;

import java.util.ArrayList;
import java.util.List;
import android.view.ViewGroup;

/**
 * Lists ticket participants and enables the given button only when the stored order table has no
 * blank first name.
 */
public final class BuyerParticipantAdapter extends RecyclerView.Adapter {
	/**
	 * The adapter never calls this itself; it is handed to each holder made in onCreateViewHolder.
	 */
	public final ParticipantListHost listener;
	public final Context context;
	public final List items;
	/**
	 * Overwritten by every onCreateViewHolder, so it refers to the most recently created row;
	 * onBindViewHolder reads the holder's own binding instead.
	 */
	public app.binding.SevenViewBinding binding;
	public final View button;
	public LocalDatabaseAccess database;
	
	/**
	 * The button arrives as a TextView but is kept as a View, because updateButton needs only
	 * setEnabled and setBackground.
	 */
	public BuyerParticipantAdapter(Context context, List items, TextView button, ParticipantListHost listener) {
		new ArrayList();
		this.context = context;
		this.items = items;
		this.button = button;
		this.listener = listener;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BuyerParticipantViewHolder p = (BuyerParticipantViewHolder) holder;
		List items = this.items;
		// A new dispatcher is made on each bind, so a recycled row clicks with the item it was
		// last bound to.
		ClickDispatcher dispatcher = new ClickDispatcher(p, 5, (ModelOrderTicketEvent) items.get(position));
		p.itemView.setOnClickListener(dispatcher);
		ModelOrderTicketEvent item = (ModelOrderTicketEvent) items.get(position);
		// getFirst_name and getLast_name must not return null. The last name is read only when the
		// first is empty, so a row with first "" and last "Tan" takes the else branch and shows "
		// Tan".
		boolean empty = item.getFirst_name().isEmpty();
		
		app.binding.SevenViewBinding root = p.binding;
		// Both names empty shows a placeholder, e.g. c() returning 0 gives "Participant name 1".
		// Visibility 0 shows a view and 8 hides it.
		if (empty && item.getLast_name().isEmpty()) {
			((TextView) root.i).setText(item.getName_ticket());
			((TextView) root.f).setText("Participant name " + (p.getAdapterPosition() + 1));
			((TextView) root.h).setVisibility(View.VISIBLE);
			((TextView) root.e).setVisibility(View.GONE);
			((TextView) root.g).setVisibility(View.GONE);
		} else {
			((TextView) root.i).setText(((ModelOrderTicketEvent) items.get(position)).getName_ticket());
			((TextView) root.f).setText(((ModelOrderTicketEvent) items.get(position)).getFirst_name() + " " + ((ModelOrderTicketEvent) items.get(position)).getLast_name());
			((TextView) root.e).setText(((ModelOrderTicketEvent) items.get(position)).getEmail());
			((TextView) root.g).setText(((ModelOrderTicketEvent) items.get(position)).getPhone());
			((TextView) root.h).setVisibility(View.GONE);
			((TextView) root.e).setVisibility(View.VISIBLE);
			((TextView) root.g).setVisibility(View.VISIBLE);
		}
		// This checks the whole table, not this row, so one blank first_name anywhere keeps the
		// button disabled. database is assigned only when a holder is created, so a bind depends
		// on that having run first.
		Cursor cursor = this.database.database.rawQuery("SELECT * FROM order_ticket_event_table WHERE first_name = ''", null);
		// Only the row count is needed, and the cursor is closed at once so each bind leaves no
		// open query.
		boolean hasBlank = cursor.getCount() > 0;
		cursor.close();
		if (hasBlank) {
			updateButton(false);
		} else {
			updateButton(true);
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant_buyer_information, parent, false);
		// Each required view is looked up in turn. viewId always holds the id last tried, so the
		// exception below names the first missing view.
		int viewId = R.id.iv_edit_ticket;
		ImageView ivEditTicket = (ImageView) com.bumptech.glide.c_2.i(viewId, itemView);
		if (ivEditTicket != null) {
			viewId = R.id.lay_ticket;
			LinearLayout layTicket = (LinearLayout) com.bumptech.glide.c_2.i(viewId, itemView);
			if (layTicket != null) {
				viewId = R.id.tv_email_participant;
				TextView tvEmailParticipant = (TextView) com.bumptech.glide.c_2.i(viewId, itemView);
				if (tvEmailParticipant != null) {
					viewId = R.id.tv_name_participant;
					TextView tvNameParticipant = (TextView) com.bumptech.glide.c_2.i(viewId, itemView);
					if (tvNameParticipant != null) {
						viewId = R.id.tv_phone_participant;
						TextView tvPhoneParticipant = (TextView) com.bumptech.glide.c_2.i(viewId, itemView);
						if (tvPhoneParticipant != null) {
							viewId = R.id.tv_required;
							TextView tvRequired = (TextView) com.bumptech.glide.c_2.i(viewId, itemView);
							if (tvRequired != null) {
								viewId = R.id.tv_ticket_name;
								TextView tvTicketName = (TextView) com.bumptech.glide.c_2.i(viewId, itemView);
								if (tvTicketName != null) {
									// The inflated root is cast to ConstraintLayout, so the
									// layout's top view must be one.
									binding = new app.binding.SevenViewBinding((ConstraintLayout) itemView, ivEditTicket,
											layTicket, tvEmailParticipant, tvNameParticipant, tvPhoneParticipant, tvRequired, tvTicketName, 8);
									Context ctx = this.context;
									new BottomSheetDialog(ctx);
									// Opened once, when the first holder is created.
									if (database == null) {
										(database = new LocalDatabaseAccess(ctx, 4)).open();
									}
									return new BuyerParticipantViewHolder(binding, listener);
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a lookup returned null; getResourceName turns viewId into a name such
		// as "<package>:id/tv_required".
		String resourceName = itemView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * The enabled state and the background change together: button_background when enabled,
	 * grey_background when disabled.
	 */
	public void updateButton(boolean enabled) {
		Context ctx = this.context;
		View button = this.button;
		if (enabled) {
			button.setEnabled(true);
			button.setBackground(ContextCompat.getDrawable(ctx, R.drawable.button_background));
		} else {
			button.setEnabled(false);
			button.setBackground(ContextCompat.getDrawable(ctx, R.drawable.grey_background));
		}
	}
	
	@Override
	public int getItemCount() {
		// The count comes from items alone, so the rows and the table query behind the button can
		// disagree.
		return this.items.size();
	}
}
