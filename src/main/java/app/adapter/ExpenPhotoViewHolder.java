/*
 * Wraps a one-view row binding and its CertificateAdapter; the binding's root becomes itemView, so
 * that view is what the RecyclerView attaches and recycles.
 */
package app.adapter;

import android.widget.LinearLayout;

import app.binding.OneViewRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpenPhotoViewHolder extends RecyclerView.ViewHolder {
	public static final int TYPE_NONE = 0;
	public final OneViewRowBinding item;
	public final CertificateAdapter parent;
	
	public ExpenPhotoViewHolder(CertificateAdapter parent, OneViewRowBinding item) {
		// item.root must be a LinearLayout, or this cast throws ClassCastException.
		super(item.root);
		this.parent = parent;
		this.item = item;
	}
}
