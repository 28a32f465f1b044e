/*
 * Lists a user's orders, styling each row by its status code and order type, with a countdown for
 * orders still waiting for payment. Creating a holder also builds fresh dialogs and reads the user
 * key, token and email from preferences into adapter fields, so those fields reflect the most
 * recent creation. Binding fills in status, title, ticket count, date and image. It then puts a
 * detail listener on the row and a sheet listener on the action button. loadOrder shows a progress
 * dialog and queues a receipt request on the shared Volley queue, and dismissProgress hides that
 * dialog; both depend on a holder having been created first.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CommonUtils;
import app.binding.OrderItemBinding;
import network.VolleySingleton;
import prefs.AppPreferences;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

public final class OrderListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    public BottomSheetDialog bottomSheet;
    /**
     * Built in onCreateViewHolder, so it stays null until the first holder exists, and loadOrder
     * or dismissProgress would throw before then.
     */
    public ProgressDialog progressDialog;
    public OrderItemBinding binding;
    public AppPreferences prefs;
    /**
     * Read with empty-string defaults, so a missing preference gives an empty value rather than
     * null.
     */
    public String userKey, token, userEmail;
    public AlertDialog loadingDialog;
    public AlertDialog dialog;

    /**
     * Takes a FragmentActivity as the context. The list reference is stored as given, so later
     * changes to it appear after a notify.
     */
    public OrderListAdapter(FragmentActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = OrderItemBinding.inflate(inflater, parent);
        // Each holder creation replaces these dialogs and rereads the preferences, dropping the
        // ones built for earlier holders.
        bottomSheet = new BottomSheetDialog(context);
        progressDialog = new ProgressDialog(context);
        // Made non-cancelable so the user cannot hide it while a receipt is loading; only
        // dismissProgress closes it.
        progressDialog.setCancelable(false);
        prefs = new AppPreferences(context, Config.PREF_NAME);
        userKey = prefs.getString(Config.PREF_USER_KEY,"");
        token = prefs.getString(Config.PREF_TOKEN,"");
        userEmail = prefs.getString(Config.PREF_EMAIL,"");
        loadingDialog = new AlertDialog.Builder(context).create();
        return new MyOrderViewHolder(this, binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Needs at least one holder created first, because progressDialog is built in
     * onCreateViewHolder. Online and offline events share one receipt URL, and any type other than
     * the four listed keeps the empty starting URL.
     */
    public void loadOrder(String id_detail, String email, String type) {
        progressDialog.setMessage("Loading ...");
        // The guard skips show when an earlier load has already left the dialog visible.
        if (!progressDialog.isShowing()) progressDialog.show();
        String url = "";
        if (type.equals("event_online")) {
            url = Config.URL_EVENT_RECEIPT;
        } else if (type.equals("event_offline")) {
            url = Config.URL_EVENT_RECEIPT;
        } else if (type.equals("expen")) {
            url = Config.URL_EXPEN_RECEIPT;
        } else if (type.equals("hotel")) {
            url = Config.URL_HOTEL_RECEIPT;
        }
        // Two separate ReceiptResponseListener instances fill both listener slots of the request,
        // which also carries the email and the detail id.
        OrderRequest request = new OrderRequest(this, url, new ReceiptResponseListener(this), new ReceiptResponseListener(this), email, id_detail);
        // Queued on the app-wide Volley singleton, so this method returns before any response
        // arrives.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        MyOrderViewHolder viewHolder = (MyOrderViewHolder) holder;
        // A re-bound row stops the countdown it ran for the order it showed before.
        if (viewHolder.countdownTimer != null) viewHolder.countdownTimer.cancel();
        ModelMyOrder m = (ModelMyOrder) items.get(position);
        // Holders are recycled, so every bind first restores the action button and hides the
        // countdown, and only then do the status branches change them.
        viewHolder.binding.actionButton.setVisibility(View.VISIBLE);
        viewHolder.binding.countdownLayout.setVisibility(View.GONE);

        //set order status style
        String text = "";
        // Status codes are compared as strings. A code that matches no branch leaves the status
        // text empty.
        if (m.getStatus().equals("0")) {
            text = "Failed";
            viewHolder.binding.statusText.setBackgroundResource(R.drawable.grey2_background);
            viewHolder.binding.statusText.setTextColor(Color.parseColor("#3e3e3e"));
        } else if (m.getStatus().equals("1")) {
            text = "Paid";
            viewHolder.binding.statusText.setBackgroundResource(R.drawable.green_background);
            viewHolder.binding.statusText.setTextColor(Color.parseColor("#219653"));
            viewHolder.binding.countdownLayout.setVisibility(View.GONE);
        } else if (m.getStatus().equals("2")) {
            text = "Canceled";
            viewHolder.binding.countdownLayout.setVisibility(View.GONE);
            viewHolder.binding.actionButton.setVisibility(View.GONE);
        } else if (m.getStatus().equals("3")) {
            // time_left is treated as seconds, because (t/60)*60*1000 equals t*1000. For example,
            // "90" gives 1.5 minutes, which is 90000 ms. A non-numeric value throws
            // NumberFormatException.
            double timeLeft = Double.parseDouble(m.getTime_left());
            // Zero or negative time left is shown as expired, the same way status 20 is.
            if (timeLeft > 0) {
                text = "Waiting Payment";
                viewHolder.binding.countdownLayout.setVisibility(View.VISIBLE);
                // The new timer is stored on the holder so the next bind of this row can cancel
                // it.
                viewHolder.countdownTimer = new PaymentCountdownTimer(this, (long) ((timeLeft/60)*60*1000), viewHolder.binding.countdownText, 0);
                viewHolder.countdownTimer.start();
                viewHolder.binding.statusText.setBackgroundResource(R.drawable.waiting_payment_background);
                viewHolder.binding.statusText.setTextColor(Color.parseColor("#f2994a"));
                viewHolder.binding.actionButton.setVisibility(View.GONE);
            } else {
                text = "Expired";
                viewHolder.binding.countdownLayout.setVisibility(View.GONE);
                viewHolder.binding.statusText.setBackgroundResource(R.drawable.grey2_background);
                viewHolder.binding.statusText.setTextColor(Color.parseColor("#3e3e3e"));
                viewHolder.binding.actionButton.setVisibility(View.GONE);
            }

        } else if (m.getStatus().equals("4")) {
            text = "Processing Payment";
            viewHolder.binding.statusText.setBackgroundResource(R.drawable.button_pink_background);
            viewHolder.binding.statusText.setTextColor(Color.parseColor("#E01A21"));
            viewHolder.binding.countdownLayout.setVisibility(View.GONE);
        } else if (m.getStatus().equals("5")) {
            text = "Redeem";
            viewHolder.binding.statusText.setBackgroundResource(R.drawable.button_blue_soft_background);
            viewHolder.binding.statusText.setTextColor(Color.parseColor("#2f80ed"));
            viewHolder.binding.countdownLayout.setVisibility(View.GONE);
        } else if (m.getStatus().equals("20")) {
            text="Expired";
            viewHolder.binding.countdownLayout.setVisibility(View.GONE);
            viewHolder.binding.statusText.setBackgroundResource(R.drawable.grey2_background);
            viewHolder.binding.statusText.setTextColor(Color.parseColor("#3e3e3e"));
            viewHolder.binding.actionButton.setVisibility(View.GONE);
        } else if (m.getStatus().equals("21") || m.getStatus().equals("22")) {
            text="Refund";
            viewHolder.binding.countdownLayout.setVisibility(View.GONE);
            viewHolder.binding.statusText.setBackgroundResource(R.drawable.grey2_background);
            viewHolder.binding.statusText.setTextColor(Color.parseColor("#3e3e3e"));
            viewHolder.binding.actionButton.setVisibility(View.GONE);
        }
        viewHolder.binding.statusText.setText(text);

        //other data
        viewHolder.binding.titleText.setText(m.getTitle());
        // These are the default info and date. Expen replaces the date, hotel replaces both, and
        // streaming replaces the date.
        viewHolder.binding.infoText.setText(m.getTotal_ticket() + " Ticket");
        String formatDate = ClassLib.format_date1(m.getDate_event());
        viewHolder.binding.dateText.setText(formatDate);

        if (m.getType_order().equals("event_online")) {
            viewHolder.binding.typeIcon.setImageResource(R.drawable.ic_videocam);
            text = "Online Event";
            viewHolder.binding.typeText.setText(text);
            // photo
            viewHolder.binding.orderImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (m.getType_order().equals("event_offline")) {
            viewHolder.binding.typeIcon.setImageResource(R.drawable.ic_ticket_offline);
            text = "Offline Event";
            viewHolder.binding.typeText.setText(text);
            // photo
            viewHolder.binding.orderImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (m.getType_order().equals("expen")) {
            viewHolder.binding.typeIcon.setImageResource(R.drawable.ic_attraction);
            // Cleared here so that a valid period type matching no branch leaves the date text
            // empty.
            text = "";
            viewHolder.binding.typeText.setText(R.string.attraction);
            // photo
            viewHolder.binding.orderImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (m.getValid_period_type().equals("selected_visit")) {
                text = context.getString(R.string.valid_for) + " " + ClassLib.format_date2(m.getSelected_date());
            } else if (m.getValid_period_type().equals("after_selected_visit")) {
                // valid_period must parse as an integer. It is added to the selected date through
                // ClassLib.add_date before formatting.
                String date = ClassLib.add_date(m.getSelected_date(), Integer.parseInt(m.getValid_period()));
                text = context.getString(R.string.valid_until) + " " + ClassLib.format_date2(date);
            } else if (m.getValid_period_type().equals("until_date")) {
                String date = m.getValid_period_date();
                text = context.getString(R.string.valid_until) + " " + ClassLib.format_date2(date);
            }
            viewHolder.binding.dateText.setText(text);
        } else if (m.getType_order().equals("hotel")) {
            viewHolder.binding.typeIcon.setImageResource(R.drawable.ic_hotel);
            viewHolder.binding.typeText.setText(R.string.hotel);
            // photo
            viewHolder.binding.orderImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            String night = m.getNight() + " " + context.getString(R.string.night);
            String room = " • " + m.getRoom_qty() + " " + context.getString(R.string.room);
            String adult = " • " + m.getAdult_qty() + " " + context.getString(R.string.adult);
            String children = " • " + m.getChildren_qty() + " " + context.getString(R.string.children);
            // Example: 2 nights, 1 room, 2 adults and 0 children give "2 night • 1 room • 2 adult
            // • 0 children", with the words taken from localized strings.
            text = night +  room + adult + children;
            viewHolder.binding.infoText.setText(text);
            String date1 = m.getCheck_in_date();
            String date2 = m.getCheck_out_date();
            String date = ClassLib.format_date4(date1) + " - " + ClassLib.format_date4(date2);
            viewHolder.binding.dateText.setText(date);
        } else if (m.getType_order().equals("streaming")) {
            viewHolder.binding.typeIcon.setImageResource(R.drawable.ic_streaming);
            viewHolder.binding.typeText.setText(R.string.streaming);
            // photo
            viewHolder.binding.orderImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            String date1 = m.getValid_date_start();
            String date2 = m.getValid_date_end();
            String date = ClassLib.format_date1(date1) + " - " + ClassLib.format_date1(date2);
            viewHolder.binding.dateText.setText(date);
        }
        // Both the placeholder and the error image show the outline colour. The image is cached on
        // disk but skips the memory cache, and dontTransform is applied before
        // CommonUtils.applyCircleCrop wraps the request.
        CommonUtils.applyCircleCrop(Glide.with(context).load(m.getImg())
                .apply(((RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL))
                .skipMemoryCache(true)).dontTransform())).into(viewHolder.binding.orderImage);

        //on click detail
        OrderDetailOpenListener clickListener = new OrderDetailOpenListener(m, 0);
        // The whole row gets a listener built from the order. The action button gets one built
        // from this adapter and the row position.
        viewHolder.itemView.setOnClickListener(clickListener);
        viewHolder.binding.actionButton.setOnClickListener(new DetailSheetClickListener(this, position, 1));
    }

    /**
     * Dismisses only when the dialog is showing, but it still needs progressDialog to have been
     * built by an earlier holder creation.
     */
    public void dismissProgress() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }
}
