/*
 * Row holder rooted at the binding's card view; it pairs that CardItemBinding with the
 * HomeContentAdapter that created it, so row code can reach both.
 */
package app.adapter;

import androidx.cardview.widget.CardView;

import app.binding.CardItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GalleryPhotoViewHolder extends RecyclerView.ViewHolder {

    public final HomeContentAdapter adapter;

    public final CardItemBinding binding;

    public GalleryPhotoViewHolder(HomeContentAdapter adapter, CardItemBinding binding) {
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
