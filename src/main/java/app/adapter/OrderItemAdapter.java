/*
 * Backs a list of numbered order items, where the viewType given at construction fixes one of two
 * row kinds for the whole list. Type 0 shows guest ticket rows built from ModelGuestExpen. Any
 * other value shows streaming voucher rows built from ModelVoucherOrderStreaming. Both kinds use
 * the same binding, label each row with its position counted from 1 plus the item's title, and
 * attach a click listener to the row's layout.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.binding.f_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import app.clicks.ClickDispatcher;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.obtalor.android.app.model.ModelGuestExpen;
import id.obtalor.android.app.model.ModelVoucherOrderStreaming;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import android.view.ViewGroup;

public final class OrderItemAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to the model that matches viewType when bound, so the list must hold only
     * that type or binding throws ClassCastException.
     */
    public final List<?> items;
    /**
     * Decides the row kind for every position; the per-position viewType that RecyclerView passes
     * to onCreateViewHolder is ignored.
     */
    public final int viewType;
    public final Context context;
    /**
     * Replaced on each row creation, as are prefs and session; each holder is handed the binding
     * current at its creation.
     */
    public f_2 binding;
    public AppPreferences prefs;
    public BottomSheetDialog session;

    public OrderItemAdapter(AppCompatActivity context, ArrayList<?> list, int viewType) {
        this.context = context;
        this.items = list;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so the count does not depend on the row kind.
        switch (viewType) {
            case 0:
                return items.size();

            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                binding = f_2.g(LayoutInflater.from(parent.getContext()), parent);
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                session = new BottomSheetDialog(context);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context.getApplicationContext());
                dialogBuilder.create();

                // The user ID and token read here are held only in locals within this branch.
                prefs = new AppPreferences(context, Config.PREFS_NAME);
                String id_user = prefs.getString(Config.KEY_USER_ID, "");
                String token = prefs.getString(Config.KEY_TOKEN, "");

                // Type 0 rows get an ExpenTicketViewHolder, which the bind step below casts back.
                return new ExpenTicketViewHolder(this, binding);

            default:
                binding = f_2.g(LayoutInflater.from(parent.getContext()), parent);

                ProgressDialog p = new ProgressDialog(context);
                p.setCancelable(false);
                session = new BottomSheetDialog(context);
                AlertDialog.Builder dialo = new AlertDialog.Builder(context.getApplicationContext());
                dialo.create();

                prefs = new AppPreferences(context, Config.PREFS_NAME);
                String user = prefs.getString(Config.KEY_USER_ID, "");
                String userToken = prefs.getString(Config.KEY_TOKEN, "");

                // All other types get a StreamingVoucherViewHolder, to match the cast in the
                // default bind branch.
                return new StreamingVoucherViewHolder(this, binding);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                ExpenTicketViewHolder hFragment = (ExpenTicketViewHolder) holder;

                // For example, the item at position 0 is labeled with the ticket string followed
                // by " 1".
                ModelGuestExpen mp = (ModelGuestExpen) items.get(position);

                ((TextView) hFragment.binding.s).setText(hFragment.owner.context.getString(R.string.ticket) + " " + (hFragment.getAdapterPosition() + 1));
                ((TextView) hFragment.binding.r).setText(mp.getTitle_ticket());

                // The dispatcher is given the holder, the code 18 and this row's guest item.
                ClickDispatcher listener = new ClickDispatcher(hFragment, 18, mp);
                ((LinearLayout) hFragment.binding.p).setOnClickListener(listener);
                break;

            default:
                StreamingVoucherViewHolder hHotel = (StreamingVoucherViewHolder) holder;

                // Voucher rows are numbered the same way, with the voucher string in place of the
                // ticket string.
                ModelVoucherOrderStreaming kr = (ModelVoucherOrderStreaming) items.get(position);

                ((TextView) hHotel.binding.s).setText(hHotel.adapter.context.getString(R.string.voucher) + " " + (hHotel.getAdapterPosition() + 1));
                ((TextView) hHotel.binding.r).setText(kr.getTitle_voucher());

                // Voucher rows use a MultiClickListener with the code 7 in place of a
                // ClickDispatcher.
                MultiClickListener listen = new MultiClickListener(hHotel, 7, kr);
                ((LinearLayout) hHotel.binding.p).setOnClickListener(listen);
                break;
        }
    }
}
