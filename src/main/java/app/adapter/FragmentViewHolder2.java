package app.adapter;

/**
 * Keeps the fragment so the row can reach it after construction.
 */
public final class FragmentViewHolder2 extends androidx.recyclerview.widget.l1_2 {

    public final androidx.fragment.app.f_2 fragment;

    public FragmentViewHolder2(androidx.fragment.app.f_2 fragment) {
        super(fragment.e());
        this.fragment = fragment;
    }
}
