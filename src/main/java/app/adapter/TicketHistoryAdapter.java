/*
 * RecyclerView adapter that lists a user's ticket orders and resends e-tickets by email. On each
 * call, onCreateViewHolder inflates a TicketItemBinding and also creates the progress dialog,
 * bottom sheet, alert dialog and AppPreferences, reading the session token, user id and email from
 * them. onBindViewHolder picks an icon, type label, image scaling and date text from the order
 * type, loads the image and wires the row and the detail icon to their listeners. sendEticket
 * shows the progress dialog and queues a TicketEmailRequest whose listeners belong to this
 * adapter, and hideProgress closes the dialog again.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import prefs.AppPreferences;
import network.VolleySingleton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.ui.ticket.MyticketHistory;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callbacks.CommonUtils;

public final class TicketHistoryAdapter extends RecyclerView.Adapter<TicketViewHolder> {
    public final List<ModelMyOrder> orders;

    public app.binding.TicketItemBinding binding;
    public ProgressDialog progressDialog;
    public BottomSheetDialog sessionHelper;
    public AlertDialog dialog;

    public final Context context;
    /**
     * Filled in onCreateViewHolder, so these stay null until the first holder has been created.
     */
    public String  sessionToken;
    public String userId;
    public String userEmail;
    public AppPreferences prefs;

    public TicketHistoryAdapter(MyticketHistory activity, ArrayList<ModelMyOrder> orders) {
        this.context = activity;
        this.orders = orders;
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The binding field is replaced on each call; bound rows use holder.binding instead.
        binding = app.binding.TicketItemBinding.h(LayoutInflater.from(parent.getContext()), parent);
        sessionHelper = new BottomSheetDialog(context);

        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        prefs = new AppPreferences(context, Config.f);
        // Preference keys come from Config and are read again for every created holder.
        sessionToken = prefs.getString(Config.g, "");
        userId = prefs.getString(Config.a, "");
        userEmail = prefs.getString(Config.b, "");

        dialog = new AlertDialog.Builder(context).create();
        return new TicketViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {

        // The index comes from holder.getAdapterPosition, not the position argument, while the
        // detail icon listener below still receives position.
        final int c_position = holder.getAdapterPosition();
        final ModelMyOrder order = orders.get(c_position);
        final app.binding.TicketItemBinding itemBinding = holder.binding;
        // The adapter is reached through holder.owner, and its context supplies every string
        // resource used below.
        final TicketHistoryAdapter adapter = holder.owner;


        //show the redeem label only for status 3
        if(order.getStatus().equals("3")){
            ((TextView) itemBinding.k).setVisibility(View.VISIBLE);
            ((TextView) itemBinding.k).setBackgroundResource(R.drawable.button_blue_soft_background);
            ((TextView) itemBinding.k).setTextColor(Color.parseColor("#2f80ed"));
            ((TextView) itemBinding.k).setText("Redeem");
        } else {
            ((TextView) itemBinding.k).setVisibility(View.INVISIBLE);
        }


        ((LinearLayout) itemBinding.f).setVisibility(View.GONE);

        ((TextView) itemBinding.l).setText(order.getTitle());

        ((TextView) itemBinding.m).setText(order.getTotal_ticket() + " Ticket");

        ((TextView) itemBinding.j).setText(ClassLib.format_date1(order.getDate_event()));

        // Compared with equals, so a null type_order throws NullPointerException; an unknown type
        // clears the icon and type label in the final else.
        if (order.getType_order().equals("event_online")) {
            ((ImageView) itemBinding.c).setImageResource(R.drawable.ic_videocam);
            ((TextView) itemBinding.n).setText("Online Event");
            ((ImageView) itemBinding.e).setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (order.getType_order().equals("event_offline")) {
            ((ImageView) itemBinding.c).setImageResource(R.drawable.ic_ticket_offline);
            ((TextView) itemBinding.n).setText("Offline Event");
            ((ImageView) itemBinding.e).setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (order.getType_order().equals("expen")) {
            ((ImageView) itemBinding.c).setImageResource(R.drawable.ic_attraction);
            ((TextView) itemBinding.n).setText(R.string.attraction);
            ((ImageView) itemBinding.e).setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Keeps its initial value when valid_period_type matches none of the three values, and
            // still overwrites the event date set above.
            String valid_text = "";

            //set text from type selected_visit, after_selected_visit and until_date

            if (order.getValid_period_type().equals("selected_visit")) {
                valid_text = adapter.context.getString(R.string.valid_for) +
                        " " + ClassLib.format_date2(order.getSelected_date());
            } else if (order.getValid_period_type().equals("after_selected_visit")) {
                // valid_period is parsed with Integer.parseInt, so a non-numeric value throws
                // NumberFormatException; the count and selected_date go to ClassLib.add_date and
                // the result is formatted with format_date2.
                final String expDate = ClassLib.add_date(
                        order.getSelected_date(), Integer.parseInt(order.getValid_period()));
                valid_text = adapter.context.getString(R.string.valid_until) +
                        " " + ClassLib.format_date2(expDate);
            } else if (order.getValid_period_type().equals("until_date")) {
                // until_date uses the stored valid_period_date directly instead of computing a
                // date.
                valid_text = adapter.context.getString(R.string.valid_until) +
                        " " + ClassLib.format_date2(order.getValid_period_date());
            }

            ((TextView) itemBinding.j).setText(valid_text);

        } else if (order.getType_order().equals("hotel")) {
            ((ImageView) itemBinding.c).setImageResource(R.drawable.ic_hotel);
            ((TextView) itemBinding.n).setText(R.string.hotel);
            ((ImageView) itemBinding.e).setScaleType(ImageView.ScaleType.CENTER_CROP);

            // For 2 nights, 1 room, 2 adults and 0 children this reads 2 night • 1 room • 2 adult
            // • 0 children, each word taken from the string resources; it replaces the ticket
            // count set earlier.
            String ticketInfo = order.getNight() + " " + adapter.context.getString(R.string.night) + " • "
                    + order.getRoom_qty() + " " + adapter.context.getString(R.string.room) + " • "
                    + order.getAdult_qty() + " " + adapter.context.getString(R.string.adult) + " • "
                    + order.getChildren_qty() + " " + adapter.context.getString(R.string.children);
            ((TextView) itemBinding.m).setText(ticketInfo);

            ((TextView) itemBinding.j).setText(ClassLib.format_date4(order.getCheck_in_date())
                    + " - " + ClassLib.format_date4(order.getCheck_out_date()));
        } else {
            ((ImageView) itemBinding.c).setImageDrawable(null);
            ((TextView) itemBinding.n).setText("");
            ((ImageView) itemBinding.e).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // Memory caching is skipped while disk caching keeps every version; the built request goes
        // through CommonUtils.applyCircleCrop before it is loaded into the image view.
        CommonUtils.applyCircleCrop(Glide.with(adapter.context).load(order.getImg())
                .apply(RequestOptions.placeholderOf(R.color.outline)
                        .error(R.color.outline)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .dontTransform())).into((ImageView) itemBinding.e);


        // Tapping the row goes to OrderDetailOpenListener with code 1. The icon goes to
        // DetailSheetClickListener with code 2.
        final OrderDetailOpenListener orderClickListener = new OrderDetailOpenListener(order, 1);
        // Listeners are set on every bind, so a recycled row never keeps the previous order's
        // handlers.
        holder.itemView.setOnClickListener(orderClickListener);

        ((ImageView) itemBinding.d).setOnClickListener(new DetailSheetClickListener(this, position, 2));



    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * The message is set before showing, and show is skipped if the dialog is already up, so
     * repeated calls reuse one dialog.
     */
    public void sendEticket(final String email, final String order_id, final String type_order) {
        progressDialog.setMessage("Send E-ticket ...");
        if (!progressDialog.isShowing())
            progressDialog.show();

        String url = "";

        // Both event types share one endpoint; for any other type_order the url keeps its initial
        // value.
        if (type_order.equals("event_online") || type_order.equals("event_offline")) {
            url = Config.w0;
        } else if (type_order.equals("expen")) {
            url = Config.o1;
        } else if (type_order.equals("hotel")) {
            url = Config.t2;
        }

        // The success and error listeners are separate TicketSendListener instances that hold this
        // adapter.
        final TicketSendListener listener = new TicketSendListener(this);
        final TicketSendListener error = new TicketSendListener(this);

        // order_id and email go into the request along with this adapter; queuing returns at once
        // and the response arrives later on the listeners.
        final TicketEmailRequest request = new TicketEmailRequest
                (this, url, listener, error,order_id, email);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Closes the dialog only if it is showing; it must run after onCreateViewHolder, because
     * progressDialog is null before that.
     */
    public void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
