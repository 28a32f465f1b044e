/*
 * Row holder for SpeakerAdapter that wraps a FilterCheckboxBinding, keeps a reference back to the
 * adapter and uses the binding's logoLayout as the row's root view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterCheckboxBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final SpeakerAdapter adapter;
    public final FilterCheckboxBinding binding;

    public ConstraintViewHolder(SpeakerAdapter speakerAdapter, FilterCheckboxBinding binding) {
        super(binding.logoLayout);
        this.adapter = speakerAdapter;
        this.binding = binding;
    }
}
