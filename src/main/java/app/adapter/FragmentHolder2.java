package app.adapter;

/**
 * Row holder whose item view is the value of fragment.e(). Keeps the adapter.
 */
public final class FragmentHolder2 extends androidx.recyclerview.widget.l1_2 {

    public final MultiItemAdapter3 adapter;

    public final androidx.fragment.app.f_2 fragment;

    public FragmentHolder2(MultiItemAdapter3 adapter, androidx.fragment.app.f_2 fragment) {
        super(fragment.e());
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
