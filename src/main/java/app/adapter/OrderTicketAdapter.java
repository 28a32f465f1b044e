/*
 * Fills order summary rows. Each row gets two text views: a name with a quantity suffix such as
 * "(2x)", and an amount prefixed with "Rp " and formatted by ClassLib.currencyFormat. The viewType
 * passed to the constructor stays fixed for the adapter's lifetime. The per-item viewType that
 * RecyclerView hands to onCreateViewHolder is ignored. Both holder kinds are built from the same
 * binding layout.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.model.ModelOrderTicketExpen;
import id.obtalor.android.app.model.ModelOrderTicketStreaming;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

/**
 * Order summary lines. With viewType 0, items must be ModelOrderTicketExpen shown through
 * ExpenTicketSummaryViewHolder. Any other value needs ModelOrderTicketStreaming through StreamingTicketSummaryViewHolder. A
 * mismatch fails the cast.
 */
public final class OrderTicketAdapter extends RecyclerView.Adapter {

    public final List items;
    public final Context context;

    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the most recently created
     * row.
     */
    public app.binding.f_2 binding;
    public final int viewType;

    public OrderTicketAdapter( Context context, ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {

        // Both branches return the list size, so the count does not depend on viewType.
        int type = this.viewType;
        List list = this.items;

        switch (type) {
            default: {
                return list.size();
            }
            case 0:
                return list.size();
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                ModelOrderTicketExpen modelOrderTicketExpen = (ModelOrderTicketExpen) this.items.get(position);

                String title = modelOrderTicketExpen.getTitle();

                // Names longer than 20 characters are cut to their first 20 and given "...". A
                // 25-character title shows as 23 characters, while one of exactly 20 stays whole.
                if (modelOrderTicketExpen.getTitle().length() > 20) {
                    title = modelOrderTicketExpen.getTitle().substring(0, 20) + "...";
                }

                ((TextView) ((ExpenTicketSummaryViewHolder) viewHolder).fragment.s).setText(new StringBuilder().append(title).append(" (").append(modelOrderTicketExpen.getQty()).append("x)").toString());

                ((TextView) ((ExpenTicketSummaryViewHolder) viewHolder).fragment.r).setText(new StringBuilder().append("Rp ").append(ClassLib.currencyFormat(modelOrderTicketExpen.getSub_total())).toString());
                break;
            }
            default: {
                ModelOrderTicketStreaming modelOrderTicketStreaming = (ModelOrderTicketStreaming) this.items.get(position);

                // throws if the price or quantity is not numeric
                Integer.parseInt(modelOrderTicketStreaming.getPrice());
                Integer.parseInt(modelOrderTicketStreaming.getQty());

                // The same 20-character cut as the expense branch, applied to the ticket name.
                String title2 = modelOrderTicketStreaming.getName_ticket();

                if (modelOrderTicketStreaming.getName_ticket().length() > 20) {
                    title2 = modelOrderTicketStreaming.getName_ticket().substring(0, 20) + "...";
                }


                ((TextView) ((StreamingTicketSummaryViewHolder) viewHolder).host.s).setText(new StringBuilder().append(title2).append(" (").append(modelOrderTicketStreaming.getQty()).append("x)").toString());
                ((TextView) ((StreamingTicketSummaryViewHolder) viewHolder).host.r).setText(new StringBuilder().append("Rp ").append(ClassLib.currencyFormat(modelOrderTicketStreaming.getSubtotal())).toString());
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int itemViewType) {

        Context context = this.context;
        // Only the holder class differs between the branches; the binding is inflated the same
        // way.
        switch (this.viewType) {
            case 0: {
                this.binding = app.binding.f_2.f(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                new BottomSheetDialog(context);
                return new ExpenTicketSummaryViewHolder(this.binding);
            }
        }
        this.binding = app.binding.f_2.f(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        new BottomSheetDialog(context);
        return new StreamingTicketSummaryViewHolder(this.binding);
    }

}
