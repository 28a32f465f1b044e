/*
 * Keeps the row's tv_name text as titleView and its iv_logo image as logoView, both found once
 * when the holder is built.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class TitleLogoHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;
	public final ImageView logoView;

	public TitleLogoHolder(View view) {
		super(view);
		this.titleView = view.findViewById(R.id.tv_name);
		this.logoView = view.findViewById(R.id.iv_logo);
	}
}
