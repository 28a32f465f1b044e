package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the fragment so the row can reach it after construction.
 */
public final class FragmentViewHolder2 extends RecyclerView.ViewHolder {

    public final app.binding.f_2 fragment;

    public FragmentViewHolder2(app.binding.f_2 fragment) {
        super(fragment.e());
        this.fragment = fragment;
    }
}
