/*
 * Row holder built by BuyerParticipantAdapter.onCreateViewHolder; it keeps the SevenViewBinding
 * that each bind fills and the ParticipantListHost passed down from the adapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import common.ParticipantListHost;

public final class BuyerParticipantViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final app.binding.SevenViewBinding binding;
    public final ParticipantListHost adapter;

    public BuyerParticipantViewHolder(app.binding.SevenViewBinding itemBinding, ParticipantListHost actionCallback) {
        super(itemBinding.b());
        this.binding = itemBinding;
        this.adapter = actionCallback;
    }
}
