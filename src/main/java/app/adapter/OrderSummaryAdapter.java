/*
 * Lists order summary lines in a RecyclerView, each shown as a label plus a formatted amount. The
 * type given at construction picks both the item class and the holder. A value of 0 means
 * ModelOrderTicketEvent items shown through TicketHolder, and any other value means
 * ModelPaymentDetail items shown through PaymentDetailSummaryViewHolder. Because type never
 * changes, the holder cast in onBindViewHolder always matches what onCreateViewHolder built.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;
import id.obtalor.android.app.model.ModelOrderTicketEvent;
import id.obtalor.android.app.model.ModelPaymentDetail;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OrderSummaryAdapter extends RecyclerView.Adapter {
	public final int type;
	public final List items;
	public final Context context;
	/**
	 * Holds only the binding made by the latest onCreateViewHolder call; each new row replaces it.
	 */
	public app.binding.f_2 fragmentRef;
	public final String currencyCode;

	@Override
	public final int getItemCount() {
		int itemCount;
		List items = this.items;
		switch(this.type) {
			case 0:
				itemCount = items.size();
				break;
			default:
				itemCount = items.size();
		}

		return itemCount;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		switch(this.type) {
			case 0:
				this.fragmentRef = app.binding.f_2.f(LayoutInflater.from(parent.getContext()), parent);
				new BottomSheetDialog(this.context);
				holder = new TicketHolder(this.fragmentRef);
				break;
			default:
				this.fragmentRef = app.binding.f_2.f(LayoutInflater.from(parent.getContext()), parent);
				new BottomSheetDialog(this.context);
				holder = new PaymentDetailSummaryViewHolder(this.fragmentRef);
		}
		return holder;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		String label;
		switch(this.type) {
			case 0:
				TicketHolder ticketHolder = (TicketHolder)holder;
				ModelOrderTicketEvent event = (ModelOrderTicketEvent)this.items.get(position);
				// Ticket names must be non-null. The text reads like "Concert Pass (2x)". The
				// amount is the subtotal string parsed to a float and then formatted with
				// currencyCode.
				label = event.getName_ticket();
				// Long names are cut to 20 characters
				if (event.getName_ticket().length() > 20) {
					// A 25-character name becomes its first 20 characters plus "...", 23
					// characters in all. A name of exactly 20 characters is shown whole.
					label = event.getName_ticket().substring(0, 20) + "...";
				}

				((TextView) ticketHolder.binding.s).setText(StringUtils.builderOf(label, " (").append(event.getQty()).append("x)").toString());
				((TextView) ticketHolder.binding.r).setText(ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(event.getSubtotal()), this.currencyCode));
				break;
			default:
				PaymentDetailSummaryViewHolder detailHolder = (PaymentDetailSummaryViewHolder)holder;
				ModelPaymentDetail detail = (ModelPaymentDetail)this.items.get(position);
				// Payment lines put the x before the count, as in "Service fee (x2)", and format
				// the price rather than a subtotal. Titles are cut the same way as ticket names.
				label = detail.getTitle();
				if (detail.getTitle().length() > 20) {
					label = detail.getTitle().substring(0, 20) + "...";
				}

				((TextView) detailHolder.fragment.s).setText(StringUtils.builderOf(label, " (x").append(detail.getQty()).append(")").toString());
				((TextView) detailHolder.fragment.r).setText(ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(detail.getPrice()), this.currencyCode));
		}

	}

	public OrderSummaryAdapter(Context context, ArrayList items, String currencyCode, int type) {
		super();
		this.type = type;
		this.context = context;
		this.items = items;
		this.currencyCode = currencyCode;
	}
}
