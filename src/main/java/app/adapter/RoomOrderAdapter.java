/*
 * Lists hotel order lines in one of two shapes, chosen by the constructor's mode. Mode 0 shows
 * ordered hotel tickets with a shortened room name and the sub-total. Any other mode shows room
 * details with nights, room count and price. Both shapes inflate the same FollowingItemBinding
 * layout and differ only in holder type and which fields are filled. The items list must hold
 * ModelOrderTicketHotel for mode 0 and ModelRoomHotelOrderDetail otherwise.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FollowingItemBinding;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelOrderTicketHotel;
import id.obtalor.android.app.model.ModelRoomHotelOrderDetail;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

public final class RoomOrderAdapter extends RecyclerView.Adapter {
    // 0: ordered hotel tickets, otherwise: room order details
    public final int mode;
    public final Context context;
    public final List items;
    /**
     * The last inflated row binding. Every onCreateViewHolder call overwrites it, so it is not
     * tied to any one row.
     */
    public FollowingItemBinding binding;

    public RoomOrderAdapter(Context context, ArrayList arrayList, int i) {
        this.mode = i;
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.mode) {
            case 0:
                this.binding = FollowingItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                new BottomSheetDialog(this.context);
                return new HotelOrderHolder(this.binding);
            default:
                this.binding = FollowingItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                new BottomSheetDialog(this.context);
                return new RecordViewHolder(this, this.binding);
        }
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String string;
        int mode = this.mode;
        List list = this.items;
        switch (mode) {
            case 0:
                HotelOrderHolder hotelOrderHolder = (HotelOrderHolder) viewHolder;
                ModelOrderTicketHotel modelOrderTicketHotel = (ModelOrderTicketHotel) list.get(i);
                // Names over 20 characters are cut to the first 20 plus "...", so a 26-character
                // name becomes 23 characters. A name of exactly 20 stays whole.
                if (modelOrderTicketHotel.getRoom_name().length() > 20) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(modelOrderTicketHotel.getRoom_name().substring(0, 20));
                    sb.append("...");
                    string = sb.toString();
                } else {
                    string = modelOrderTicketHotel.getRoom_name();
                }
                hotelOrderHolder.binding.roomNameText.setText(string);
                // Amounts are formatted by ClassLib.currencyFormat and prefixed with "Rp ".
                hotelOrderHolder.binding.subTotalText.setText("Rp " + ClassLib.currencyFormat(modelOrderTicketHotel.getSub_total()));
                hotelOrderHolder.binding.priceText.setText("Rp " + ClassLib.currencyFormat(modelOrderTicketHotel.getSub_total()));
                return;
            default:
                RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolder;
                ModelRoomHotelOrderDetail modelRoomHotelOrderDetail = (ModelRoomHotelOrderDetail) list.get(i);
                recordViewHolder.binding.roomNameText.setText(modelRoomHotelOrderDetail.getRoom_name());
                // Builds text like "2 <night> x 1 <room>" from the order's night and quantity
                // values. The two words come from string resources, so they follow the app's
                // locale.
                recordViewHolder.binding.nightText.setText(modelRoomHotelOrderDetail.getNight() + " " + recordViewHolder.adapter.context.getString(R.string.night) + " x " + modelRoomHotelOrderDetail.getQty() + " " + recordViewHolder.adapter.context.getString(R.string.room));
                recordViewHolder.binding.subTotalText.setText("Rp " + ClassLib.currencyFormat(modelRoomHotelOrderDetail.getPrice()));
                recordViewHolder.binding.priceText.setText("Rp " + ClassLib.currencyFormat(modelRoomHotelOrderDetail.getPrice()));
                return;
        }
    }
}
