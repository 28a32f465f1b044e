/*
 * Looks up a row's name text and logo image by id once, at construction, and keeps them for the
 * adapter that binds the row.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class NameLogoHolder extends RecyclerView.ViewHolder {
	public final TextView nameView;
	public final ImageView logoView;

	public NameLogoHolder(View view) {
		super(view);
		nameView = view.findViewById(R.id.tv_name);
		logoView = view.findViewById(R.id.iv_logo);
	}
}
