package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder built around a fragment, which it keeps as host.
 */
public final class FragmentHolder extends RecyclerView.ViewHolder {
    public final app.binding.f_2 host;

    public FragmentHolder(app.binding.f_2 fragment) {
        super(fragment.e());
        this.host = fragment;
    }
}
