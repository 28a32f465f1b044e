/*
 * Routes taps on the hotel order detail screen, with the action int picking what happens; the same
 * class serves the screen's controls and the close controls of the dialogs it opens. Action 0
 * builds the special request dialog into the activity's appDialog, action 1 builds the payment
 * detail bottom sheet into infoDialog, and actions 4 to 6 dismiss those dialogs. The remaining
 * actions navigate: back handling, the payment screen and the hotel detail page. Dialog contents
 * come from public activity fields that HotelOrderResponseHandler filled, so they reflect the last
 * parsed order response.
 */
package app.order;

import app.adapter.ActionClickListener;
import app.adapter.CategoryAdapter;
import app.adapter.CheckoutClickListener;
import app.adapter.RoomOrderAdapter;
import app.callbacks.CommonUtils;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public final class OrderHotelClickListener implements View.OnClickListener {
    public final DetailOrderHotel2 hotel;
    /**
     * Selects the branch in onClick; 0 to 6 are handled explicitly, and any other value, such as
     * 7, opens the hotel detail.
     */
    public final int action;

    public OrderHotelClickListener(DetailOrderHotel2 hotel, int action) {
        this.action = action;
        this.hotel = hotel;
    }

    @Override
    public final void onClick(View view) {
        DetailOrderHotel2 activity;
        switch (this.action) {
            case 0:
                activity = this.hotel;
                // An open request dialog is closed before a new one replaces the appDialog
                // reference, so the old one does not stay on screen without a reference.
                if (activity.appDialog.isShowing()) {
                    activity.appDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);
                // CommonUtils.inflateAndBind supplies the dialog's root view, and every control
                // below is looked up on it before show().
                View dialogView = CommonUtils.inflateAndBind((LayoutInflater) activity.getSystemService("layout_inflater"), R.layout.dialog_special_request_hotel, null, builder, true);


                activity.appDialog = builder.create();

                TextView tv_reset = dialogView.findViewById(R.id.tv_reset);
                TextView tv_category_value = dialogView.findViewById(R.id.tv_category_value);
                ImageView iv_back = dialogView.findViewById(R.id.iv_back);
                RecyclerView rv_category = dialogView.findViewById(R.id.rv_category);
                LinearLayout lay_additional = dialogView.findViewById(R.id.lay_additional);
                Button btn_save = dialogView.findViewById(R.id.btn_save);
                LinearLayout lay_bed_type = dialogView.findViewById(R.id.lay_bed_type);
                TextView tv_bed_type = dialogView.findViewById(R.id.tv_bed_type);
                EditText tv_message = dialogView.findViewById(R.id.tv_message);


                // The bed type row uses app.certificate.ActionClickListener, a different class
                // from the app.adapter one used for the save button.
                lay_bed_type.setOnClickListener(new app.certificate.ActionClickListener(activity, 13, tv_bed_type));

                // requestItems is cleared and refilled with the same five options on every open,
                // so entries never duplicate; id, name and slug all carry the display text.
                ArrayList listData = activity.requestItems;
                listData.clear();
                ModelCategory eventModelCategory = new ModelCategory();
                eventModelCategory.setId("Non-smoking Room");
                eventModelCategory.setName("Non-smoking Room");
                eventModelCategory.setSlug("Non-smoking Room");
                listData.add(eventModelCategory);

                ModelCategory eventModelCategory1 = new ModelCategory();
                eventModelCategory1.setId("Connection Room");
                eventModelCategory1.setName("Connection Room");
                eventModelCategory1.setSlug("Connection Room");
                listData.add(eventModelCategory1);

                ModelCategory eventModelCategory2 = new ModelCategory();
                eventModelCategory2.setId("Safety Locker");
                eventModelCategory2.setName("Safety Locker");
                eventModelCategory2.setSlug("Safety Locker");
                listData.add(eventModelCategory2);

                ModelCategory eventModelCategory4 = new ModelCategory();
                eventModelCategory4.setId("High Floor Room");
                eventModelCategory4.setName("High Floor Room");
                eventModelCategory4.setSlug("High Floor Room");
                listData.add(eventModelCategory4);

                ModelCategory eventModelCategory3 = new ModelCategory();
                eventModelCategory3.setId("Wheelchair Accessible");
                eventModelCategory3.setName("Wheelchair Accessible");
                eventModelCategory3.setSlug("Wheelchair Accessible");
                listData.add(eventModelCategory3);


                // Previously chosen values are restored from the activity's searchQuery,
                // couponCode and noteText.
                tv_category_value.setText(activity.searchQuery);

                tv_bed_type.setText(activity.couponCode);
                tv_message.setText(activity.noteText);


                // The list holds five entries at this point, so the options section is shown.
                if (listData.size() > 0) {
                    rv_category.setAdapter(new CategoryAdapter(activity.getApplicationContext(), listData, tv_category_value, 1));
                    lay_additional.setVisibility(View.VISIBLE);
                } else {
                    lay_additional.setVisibility(View.GONE);
                }

                // Save hands the bed type, message and category views to ActionClickListener
                // action 10; reset passes them with the list views to CheckoutClickListener action
                // 6.
                btn_save.setOnClickListener(new ActionClickListener(activity, tv_bed_type, tv_message, tv_category_value, 10));

                tv_reset.setOnClickListener(new CheckoutClickListener(activity, tv_category_value, rv_category, lay_additional, tv_bed_type, tv_message, 6));

                // The back arrow uses action 5, which dismisses appDialog.
                iv_back.setOnClickListener(new OrderHotelClickListener(activity, 5));

                activity.appDialog.show();

                return;
            case 1:
                activity = this.hotel;
                // infoDialog must already exist, because dismiss is called on it before the new
                // sheet is assigned.
                activity.infoDialog.dismiss();
                activity.infoDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_payment_detail_hotel, null);
                activity.infoDialog.setContentView(sheetView);
                // Touching outside does not close the sheet; the close icon (action 4) does.
                activity.infoDialog.setCanceledOnTouchOutside(false);


                ImageView iv_close = sheetView.findViewById(R.id.iv_close);
                ImageView iv_banner = sheetView.findViewById(R.id.iv_banner);
                TextView tv_title_hotel = sheetView.findViewById(R.id.tv_title_hotel);
                TextView tv_check_in = sheetView.findViewById(R.id.tv_check_in);
                TextView tv_check_out = sheetView.findViewById(R.id.tv_check_out);
                TextView tv_room_info = sheetView.findViewById(R.id.tv_room_info);
                RecyclerView rv_order_ticket = sheetView.findViewById(R.id.rv_order_ticket);
                TextView tv_fee = sheetView.findViewById(R.id.tv_fee);
                TextView tv_disc = sheetView.findViewById(R.id.tv_disc);
                TextView tv_price_total = sheetView.findViewById(R.id.tv_price_total);

                String total_amount = "";
                // The total mirrors the detail screen: contactPhone holds total_payment, and a
                // value converting to zero or less shows FREE.
                if (ClassLib.konv_str_int(activity.contactPhone) > 0) {
                    total_amount = "Rp " + ClassLib.currencyFormat(activity.contactPhone);
                } else {
                    total_amount = "FREE";
                }

                // Fees and discount always get the Rp prefix, even when they are zero.
                tv_fee.setText("Rp " + ClassLib.currencyFormat(activity.contactName));
                tv_disc.setText("Rp " + ClassLib.currencyFormat(activity.contactEmail));
                tv_price_total.setText(total_amount);


                tv_title_hotel.setText(activity.pendingRedirect);
                tv_check_in.setText(ClassLib.format_date4(activity.hotelAddress));
                tv_check_out.setText(ClassLib.format_date4(activity.hotelPhone));

                // Puts nights, rooms, adults and children on one line, each count followed by its
                // string resource and separated by bullets; roomName 2 and checkInText 1 start it
                // as "2 <night> • 1 <room> • ...".
                tv_room_info.setText(activity.roomName + " " +
                        activity.getString(R.string.night) + " • " +
                        activity.checkInText + " " +
                        activity.getString(R.string.room) + " • " +
                        activity.checkOutText + " " +
                        activity.getString(R.string.adult) + " • " +
                        activity.guestName + " " +
                        activity.getString(R.string.children)
                );


                Glide.with(activity.getApplicationContext()).load(activity.itineraryId).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_banner);


                ArrayList listData2 = activity.roomItems;
                // With no room rows a toast is shown, but the sheet still opens with an empty
                // list.
                if (listData2.size() > 0) {
                    rv_order_ticket.setAdapter(new RoomOrderAdapter(activity, listData2, 1));
                } else {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.data_not_found), "error");
                }


                // The close icon uses action 4 to dismiss this sheet.
                iv_close.setOnClickListener(new OrderHotelClickListener(activity, 4));

                activity.infoDialog.show();
                return;
            case 2:
                activity = this.hotel;
                // With source "order", this starts MainActivity with the given flags and then
                // passes the activity to ActivityCompat.finishAffinity. Any other source just finishes this screen.
                // source must be non-null.
                if (activity.fromScreen.equals("order")) {
                    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    ActivityCompat.finishAffinity(activity);
                } else {
                    activity.finish();
                }
                return;
            case 3:
                activity = this.hotel;
                // Uses the clicked view's context to start CompletePayment with the order id and
                // the type "hotel".
                Intent paymentIntent = new Intent(view.getContext(), CompletePayment.class);
                paymentIntent.putExtra("id_order", activity.orderId);
                paymentIntent.putExtra("type", "hotel");
                view.getContext().startActivity(paymentIntent);
                return;
            case 4:
                this.hotel.infoDialog.dismiss();
                return;
            case 5:
                this.hotel.appDialog.dismiss();
                return;
            // Action 6 behaves the same as action 5.
            case 6:
                this.hotel.appDialog.dismiss();
                return;
            // Reached with action 7 from the hotel block, this opens DetailHotel with the id_hotel
            // held in cancelPolicy.
            default:
                activity = this.hotel;
                Intent hotelIntent = new Intent(activity.getApplicationContext(), DetailHotel.class);
                hotelIntent.putExtra("id_hotel", activity.cancelPolicy);
                activity.startActivity(hotelIntent);

        }
    }
}
