/*
 * Shows the room lines of a hotel order in one of two row layouts, a compact detail row or a
 * management card, and uses the same layout for the whole list. Both onCreateViewHolder and
 * onBindViewHolder switch on the same final viewType, so the holder cast during binding matches
 * the class created. Creation inflates the layout, requires each listed child view, stores the
 * binding in the shared binding field and wraps it in a holder. Binding reads the
 * ModelRoomHotelOrderDetail at the position and fills room name, quantity and capacity, plus a
 * details link or the guest name depending on the layout.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomHotelOrderDetailManageBinding;
import prefs.AppPreferences;
import app.binding.ItemRoomHotelOrderDetailBinding;
import app.ui.click.ClickRouter;
import com.bumptech.glide.c_2;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelRoomHotelOrderDetail;

import java.util.ArrayList;
import java.util.List;

public final class RoomOrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * Kept from the constructor. Creation uses it for the ProgressDialog and AppPreferences, and
     * binding reaches it through the holders to load the guests_room string.
     */
    public final Context context;
    /**
     * Elements must be ModelRoomHotelOrderDetail objects, because onBindViewHolder casts each one.
     * The list's size also decides which position counts as the last row.
     */
    public final List items;
    /**
     * Null until the first holder is created, then replaced by a new AppPreferences on
     * Config.PREFS_NAME with every onCreateViewHolder call.
     */
    public AppPreferences prefs;

    /**
     * An empty list reports zero rows, so RecyclerView calls neither creation nor binding.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * View type 0 builds a BindingHolder from item_room_hotel_order_detail. Any other value builds
     * a CardItemViewHolder from item_room_hotel_order_detail_manage. A null result for any
     * required id throws a NullPointerException naming that id, so renaming or removing a view in
     * either layout breaks row creation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The layout is chosen by the adapter's own view type, not by the requested one
        switch (this.viewType) {
            // Each required id is written into id just before its lookup, and a lookup that
            // returns null skips the rest of the chain. When control reaches the throw below, id
            // therefore names the first missing view in lookup order. For example, with tv_qty
            // absent the chain stops right after tv_capacity succeeds, and id holds R.id.tv_qty.
            case 0: {
                // The row is inflated with attachToRoot false because RecyclerView attaches the
                // view itself. Parent is still passed so the root's layout params are resolved
                // against it.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_hotel_order_detail, parent, false);
                int id = R.id.btn_share;
                // A missing share button ends the chain at once, so none of the other ids is
                // checked.
                LinearLayout btnShare = (LinearLayout) c_2.i(id, itemView);
                if (btnShare != null) {
                    id = R.id.iv_expanded;
                    ImageView ivExpanded = (ImageView) c_2.i(id, itemView);
                    if (ivExpanded != null) {
                        id = R.id.lay_expanded;
                        LinearLayout layExpanded = (LinearLayout) c_2.i(id, itemView);
                        if (layExpanded != null) {
                            id = R.id.tv_capacity;
                            TextView tvCapacity = (TextView) c_2.i(id, itemView);
                            if (tvCapacity != null) {
                                id = R.id.tv_qty;
                                TextView tvQty = (TextView) c_2.i(id, itemView);
                                if (tvQty != null) {
                                    id = R.id.tv_room_name;
                                    TextView tvRoomName = (TextView) c_2.i(id, itemView);
                                    if (tvRoomName != null) {
                                        id = R.id.tv_view_details;
                                        TextView tvViewDetails = (TextView) c_2.i(id, itemView);
                                        if (tvViewDetails != null) {
                                            id = R.id.view_line;
                                            View viewLine = c_2.i(id, itemView);
                                            // No else is needed for this last check, because id
                                            // already holds R.id.view_line when that lookup fails.
                                            if (viewLine != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // root element must be one. The binding is also
                                                // written into the adapter-wide binding field, which
                                                // is overwritten by each newly created row.
                                                binding = new ItemRoomHotelOrderDetailBinding((LinearLayout) itemView, btnShare, ivExpanded, layExpanded, tvCapacity, tvQty, tvRoomName, tvViewDetails, viewLine, 3);
                                                ProgressDialog progressDialog = new ProgressDialog(context);
                                                progressDialog.setCancelable(false);
                                                prefs = new AppPreferences(context, Config.PREFS_NAME);
                                                prefs.getString(Config.SESSION_KEY, "");
                                                prefs.getString(Config.ACCOUNT_KEY, "");
                                                // The cast reads back the field assigned just above,
                                                // so it cannot fail here.
                                                return new BindingHolder(this, (ItemRoomHotelOrderDetailBinding) binding);
                                            }
                                        } else {
                                            // Each else branch writes back the id whose lookup
                                            // just failed, which id already holds, so the message
                                            // still names that view.
                                            id = R.id.tv_view_details;
                                        }
                                    } else {
                                        id = R.id.tv_room_name;
                                    }
                                } else {
                                    id = R.id.tv_qty;
                                }
                            } else {
                                id = R.id.tv_capacity;
                            }
                        } else {
                            id = R.id.lay_expanded;
                        }
                    } else {
                        id = R.id.iv_expanded;
                    }
                } else {
                    id = R.id.btn_share;
                }
                // getResourceName turns the numeric id into a readable "package:type/entry" name,
                // for example "id.obtalor.android.app:id/tv_qty".
                String missingId = itemView.getResources().getResourceName(id);
                // Failing with an exception instead of returning means RecyclerView never receives
                // a holder built from an incomplete layout.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            default: {
                // The management card layout is checked the same way, but its nested checks have
                // no else branches. id still ends on the failed view because it is set before
                // every lookup.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_hotel_order_detail_manage, parent, false);
                int id = R.id.btn_share;
                LinearLayout btnShare = (LinearLayout) c_2.i(id, itemView);
                if (btnShare != null) {
                    id = R.id.iv_expanded;
                    ImageView ivExpanded = (ImageView) c_2.i(id, itemView);
                    if (ivExpanded != null) {
                        id = R.id.iv_line;
                        ImageView ivLine = (ImageView) c_2.i(id, itemView);
                        if (ivLine != null) {
                            id = R.id.iv_line2;
                            ImageView ivLine2 = (ImageView) c_2.i(id, itemView);
                            if (ivLine2 != null) {
                                id = R.id.iv_line3;
                                // iv_line3, lay_description and view_line are only checked for
                                // presence and are not passed to the binding, yet a layout without
                                // them still fails here.
                                if (c_2.i(id, itemView) != null) {
                                    id = R.id.lay_description;
                                    if (c_2.i(id, itemView) != null) {
                                        id = R.id.lay_description2;
                                        LinearLayout layDescription2 = (LinearLayout) c_2.i(id, itemView);
                                        if (layDescription2 != null) {
                                            id = R.id.lay_description3;
                                            LinearLayout layDescription3 = (LinearLayout) c_2.i(id, itemView);
                                            if (layDescription3 != null) {
                                                id = R.id.lay_expanded;
                                                LinearLayout layExpanded = (LinearLayout) c_2.i(id, itemView);
                                                if (layExpanded != null) {
                                                    id = R.id.tv_capacity;
                                                    TextView tvCapacity = (TextView) c_2.i(id, itemView);
                                                    if (tvCapacity != null) {
                                                        id = R.id.tv_date;
                                                        TextView tvDate = (TextView) c_2.i(id, itemView);
                                                        if (tvDate != null) {
                                                            id = R.id.tv_date2;
                                                            TextView tvDate2 = (TextView) c_2.i(id, itemView);
                                                            if (tvDate2 != null) {
                                                                id = R.id.tv_date3;
                                                                TextView tvDate3 = (TextView) c_2.i(id, itemView);
                                                                if (tvDate3 != null) {
                                                                    id = R.id.tv_guest_name;
                                                                    TextView tvGuestName = (TextView) c_2.i(id, itemView);
                                                                    if (tvGuestName != null) {
                                                                        id = R.id.tv_qty;
                                                                        TextView tvQty = (TextView) c_2.i(id, itemView);
                                                                        if (tvQty != null) {
                                                                            id = R.id.tv_room_name;
                                                                            TextView tvRoomName = (TextView) c_2.i(id, itemView);
                                                                            if (tvRoomName != null) {
                                                                                id = R.id.tv_status;
                                                                                TextView tvStatus = (TextView) c_2.i(id, itemView);
                                                                                if (tvStatus != null) {
                                                                                    id = R.id.tv_status2;
                                                                                    TextView tvStatus2 = (TextView) c_2.i(id, itemView);
                                                                                    if (tvStatus2 != null) {
                                                                                        id = R.id.tv_status3;
                                                                                        TextView tvStatus3 = (TextView) c_2.i(id, itemView);
                                                                                        if (tvStatus3 != null) {
                                                                                            id = R.id.v_line;
                                                                                            View vLine = c_2.i(id, itemView);
                                                                                            if (vLine != null) {
                                                                                                id = R.id.v_line2;
                                                                                                View vLine2 = c_2.i(id, itemView);
                                                                                                if (vLine2 != null) {
                                                                                                    id = R.id.v_line3;
                                                                                                    View vLine3 = c_2.i(id, itemView);
                                                                                                    if (vLine3 != null) {
                                                                                                        id = R.id.view_line;
                                                                                                        if (c_2.i(id, itemView) != null) {
                                                                                                            // The root must be a CardView for this cast. The
                                                                                                            // binding receives the root plus twenty of the views
                                                                                                            // found above.
                                                                                                            binding = new ItemRoomHotelOrderDetailManageBinding((CardView) itemView, btnShare, ivExpanded,
                                                                                                                    ivLine, ivLine2, layDescription2, layDescription3, layExpanded,
                                                                                                                    tvCapacity, tvDate, tvDate2, tvDate3, tvGuestName,
                                                                                                                    tvQty, tvRoomName, tvStatus, tvStatus2, tvStatus3,
                                                                                                                    vLine, vLine2, vLine3);
                                                                                                            ProgressDialog progressDialog = new ProgressDialog(context);
                                                                                                            progressDialog.setCancelable(false);
                                                                                                            prefs = new AppPreferences(context, Config.PREFS_NAME);
                                                                                                            prefs.getString(Config.SESSION_KEY, "");
                                                                                                            prefs.getString(Config.ACCOUNT_KEY, "");
                                                                                                            // As in the detail branch, the cast reads back the
                                                                                                            // binding assigned just above.
                                                                                                            return new CardItemViewHolder(this, (ItemRoomHotelOrderDetailManageBinding) binding);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null. For example, with
                // tv_date2 missing, tv_date has just succeeded and id holds R.id.tv_date2, so the
                // message names that view.
                String missingId = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position comes from RecyclerView and lies between 0 and getItemCount() - 1. An element
        // of another class throws ClassCastException here.
        final ModelRoomHotelOrderDetail resultp = (ModelRoomHotelOrderDetail) items.get(position);
        // Switches on the adapter's viewType again rather than on the holder, matching
        // onCreateViewHolder so that each cast below gets the holder class built there.
        switch (this.viewType) {
            case 0: {
                BindingHolder bindingHolder = (BindingHolder) holder;
                ItemRoomHotelOrderDetailBinding binding = bindingHolder.binding;
                TextView tvRoomName = binding.tvRoomName;
                tvRoomName.setText(resultp.getRoom_name());
                // The quantity is shown in brackets after an x, so a qty of 2 gives "(x2)".
                String qty = "(x" + resultp.getQty() + ")";
                TextView tvQty = binding.tvQty;
                tvQty.setText(qty);
                // The capacity number is followed by a space and the localized guests_room string,
                // so a max capacity of 4 gives "4 " plus that string.
                String capacity = resultp.getMax_capacity() + " " + bindingHolder.owner.context.getString(R.string.guests_room);
                TextView tvCapacity = binding.tvCapacity;
                tvCapacity.setText(capacity);
                TextView tvViewDetails = binding.tvViewDetails;
                // A new listener is attached on every bind and replaces the one from the holder's
                // previous row, so the link always carries this row's model.
                tvViewDetails.setOnClickListener(new ClickRouter(28, resultp));
                // Only the last row hides its divider. The else branch must set VISIBLE again
                // because holders are recycled, and a holder that hid its line at the end of the
                // list may later be bound to a middle position. With three items, positions 0 and
                // 1 show the line and position 2 hides it.
                if (position == items.size() - 1) {
                    View viewLine = binding.viewLine;
                    viewLine.setVisibility(View.GONE);
                } else {
                    View viewLine = binding.viewLine;
                    viewLine.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                // Management rows fill only room name, guest name, quantity and capacity. Their
                // dates, statuses and expand views keep what the layout defines, and no click
                // listener is set.
                CardItemViewHolder manageHolder = (CardItemViewHolder) holder;
                ItemRoomHotelOrderDetailManageBinding binding = manageHolder.binding;
                binding.tvRoomName.setText(resultp.getRoom_name());
                binding.tvGuestName.setText(resultp.getGuest_name());
                // Same format as the detail row, so qty 3 gives "(x3)".
                String qty = "(x" + resultp.getQty() + ")";
                binding.tvQty.setText(qty);
                // This branch reads the context through the holder's adapter field, while the
                // detail branch uses the holder's owner field.
                String capacity = resultp.getMax_capacity() + " " + manageHolder.adapter.context.getString(R.string.guests_room);
                binding.tvCapacity.setText(capacity);
                return;
            }
        }
    }

    /**
     * The activity is stored as the context, and viewType is fixed here for the adapter's
     * lifetime. The list is kept as passed rather than copied, so later changes to it change what
     * getItemCount reports.
     */
    public RoomOrderDetailAdapter(AppCompatActivity context, ArrayList items, int viewType) {
        super();
        this.viewType = viewType;

        this.context = context;
        this.items = items;
    }

    /**
     * Holds the binding of the most recently created holder and is typed Object because it takes
     * either binding class. Each holder keeps its own binding for use during binding.
     */
    public Object binding;

    /**
     * 0 selects the detail layout for every row, and any other value selects the management
     * layout.
     */
    public final int viewType;

}
