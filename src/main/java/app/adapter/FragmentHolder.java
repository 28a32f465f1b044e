package app.adapter;

import androidx.recyclerview.widget.l1_2;

/**
 * Holder built around a fragment, which it keeps as host.
 */
public final class FragmentHolder extends l1_2 {
    public final androidx.fragment.app.f_2 host;

    public FragmentHolder(androidx.fragment.app.f_2 fragment) {
        super(fragment.e());
        this.host = fragment;
    }
}
