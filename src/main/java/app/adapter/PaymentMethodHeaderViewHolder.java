/*
 * Holds a header row in a RecyclerView and caches its txtHeader child, which must be a TextView or
 * the cast throws.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import androidx.recyclerview.widget.RecyclerView;

public final class PaymentMethodHeaderViewHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;
	
	public PaymentMethodHeaderViewHolder(View view) {
		super(view);
		this.titleView = (TextView) view.findViewById(R.id.txtHeader);
	}
}
