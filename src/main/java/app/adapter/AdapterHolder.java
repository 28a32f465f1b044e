package app.adapter;

public final class AdapterHolder extends androidx.recyclerview.widget.l1_2 {
    public final m2.FollowingItemBinding binding;
    public final MultiItemAdapter3 adapter;

    public AdapterHolder(MultiItemAdapter3 multiItemAdapter3, m2.FollowingItemBinding followingItemBinding) {
        super(followingItemBinding.getRoot());
        this.adapter = multiItemAdapter3;
        this.binding = followingItemBinding;
    }
}
