/*
 * Drives the dialogs and navigation of a hotel order's detail screen, with each listener instance
 * bound to one action code and the owning DetailOrderHotel2. Three dialog fields on that screen
 * are shared: appDialog holds the alert dialogs built by codes 0 and 6, infoDialog the bottom
 * sheets built by codes 1 and 2, and tempDialog is only dismissed here. Each opening case builds
 * its dialog, fills it from hotel fields, and wires its close control to a new instance of this
 * class whose code dismisses the same field. Codes 3, 4, 5 and 10 leave the screen by starting
 * another activity or finishing.
 */
package app.order;

import app.adapter.ActionClickListener;
import app.adapter.CategoryAdapter;
import app.adapter.CheckoutClickListener;
import app.adapter.ClickHandler;
import app.adapter.RoomOrderAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CommonUtils;
import app.listener.DefaultClickListener;
import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;
import id.obtalor.android.app.utils.ClassLib;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import com.bumptech.glide.Glide;

/**
 * Handles several clicks on DetailOrderHotel2, with the action code from the constructor selecting
 * the case. Codes 7, 9, 13 and any unknown code dismiss the bottom sheet. Codes 8 and 12 dismiss
 * hotel.appDialog, and 11 dismisses popupDialog.
 */
public final class OrderHotelClickListener2 implements View.OnClickListener {
    /**
     * Chosen once in the constructor; the switch in onClick maps it to exactly one case, and
     * unknown values fall to the default.
     */
    public final int action;
    public final DetailOrderHotel2 hotel;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DetailOrderHotel2 hotel = this.hotel;
        switch (action) {
            case 0:
                // hotel.appDialog must already be non-null here. A showing one is closed before the
                // field is replaced, so it is not left on screen unreachable.
                if (hotel.appDialog.isShowing()) {
                    hotel.appDialog.dismiss();
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(hotel, R.style.MyDialog);
                View inflate = CommonUtils.inflateAndBind((LayoutInflater) hotel.getSystemService("layout_inflater"), R.layout.dialog_special_request_hotel, null, dialogBuilder, true);
                // The field is replaced only after the old dialog was closed above, so code 8 on
                // the back icon closes this new dialog.
                hotel.appDialog = dialogBuilder.create();
                TextView textView = (TextView) inflate.findViewById(R.id.tv_reset);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_category_value);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_category);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.lay_additional);
                Button button = (Button) inflate.findViewById(R.id.btn_save);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.lay_bed_type);
                TextView textView3 = (TextView) inflate.findViewById(R.id.tv_bed_type);
                EditText editText = (EditText) inflate.findViewById(R.id.tv_message);
                linearLayout2.setOnClickListener(new HotelOrderClickListener(hotel, textView3, 0));
                ArrayList arrayList = hotel.requestItems;
                // Clearing first keeps the list at exactly the five entries added below, instead
                // of growing by five each time the dialog is reopened.
                arrayList.clear();
                ModelCategory modelCategory = new ModelCategory();
                // Id, name and slug all carry the same label, so any of them identifies the
                // option.
                modelCategory.setId("Non-smoking Room");
                modelCategory.setName("Non-smoking Room");
                modelCategory.setSlug("Non-smoking Room");
                arrayList.add(modelCategory);
                ModelCategory modelCategory2 = new ModelCategory();
                modelCategory2.setId("Connection Room");
                modelCategory2.setName("Connection Room");
                modelCategory2.setSlug("Connection Room");
                arrayList.add(modelCategory2);
                ModelCategory modelCategory3 = new ModelCategory();
                modelCategory3.setId("Safety Locker");
                modelCategory3.setName("Safety Locker");
                modelCategory3.setSlug("Safety Locker");
                arrayList.add(modelCategory3);
                ModelCategory modelCategory4 = new ModelCategory();
                modelCategory4.setId("High Floor Room");
                modelCategory4.setName("High Floor Room");
                modelCategory4.setSlug("High Floor Room");
                arrayList.add(modelCategory4);
                ModelCategory modelCategory5 = new ModelCategory();
                modelCategory5.setId("Wheelchair Accessible");
                modelCategory5.setName("Wheelchair Accessible");
                modelCategory5.setSlug("Wheelchair Accessible");
                arrayList.add(modelCategory5);
                // The category label is prefilled from hotel.searchQuery, the bed-type label from
                // hotel.couponCode and the message box from hotel.noteText, as those fields stand
                // when the dialog opens.
                textView2.setText(hotel.searchQuery);
                textView3.setText(hotel.couponCode);
                editText.setText(hotel.noteText);
                if (arrayList.size() > 0) {
                    recyclerView.setAdapter(new CategoryAdapter(hotel.getApplicationContext(), arrayList, textView2, 1));
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                // The save button gets the bed-type label, message box and category label with
                // code 11, and the reset text gets the recycler and the extra-options layout with
                // code 7, both handled by other listener classes.
                button.setOnClickListener(new ActionClickListener(hotel, textView3, editText, textView2, 11));
                textView.setOnClickListener(new CheckoutClickListener(hotel, textView2, recyclerView, linearLayout, textView3, editText, 7));
                imageView.setOnClickListener(new OrderHotelClickListener2(hotel, 8));
                hotel.appDialog.show();
                break;
            case 1:
                // infoDialog must already hold a dialog; it is closed before the field is replaced
                // so the earlier sheet is not left showing.
                hotel.infoDialog.dismiss();
                hotel.infoDialog = new BottomSheetDialog(hotel, R.style.BottomSheetDialogTheme);
                View inflate2 = LayoutInflater.from(hotel).inflate(R.layout.bottom_sheet_payment_detail_hotel, null);
                hotel.infoDialog.setContentView(inflate2);
                // A touch outside does not close this sheet; the close icon, code 7, dismisses it.
                hotel.infoDialog.setCanceledOnTouchOutside(false);
                ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.iv_close);
                ImageView imageView3 = (ImageView) inflate2.findViewById(R.id.iv_banner);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.tv_title_hotel);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.tv_check_in);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.tv_check_out);
                TextView textView7 = (TextView) inflate2.findViewById(R.id.tv_room_info);
                RecyclerView recyclerView2 = (RecyclerView) inflate2.findViewById(R.id.rv_order_ticket);
                TextView textView8 = (TextView) inflate2.findViewById(R.id.tv_fee);
                TextView textView9 = (TextView) inflate2.findViewById(R.id.tv_disc);
                TextView textView10 = (TextView) inflate2.findViewById(R.id.tv_price_total);
                TextView textView11 = (TextView) inflate2.findViewById(R.id.btn_share_receipt);
                // The share-receipt button shows only when hotel.mapUrl equals "1" exactly; mapUrl
                // must be non-null.
                if (hotel.mapUrl.equals("1")) {
                    textView11.setVisibility(View.VISIBLE);
                } else {
                    textView11.setVisibility(View.GONE);
                }
                // Same rule as elsewhere: hotel.contactPhone converting to a value above zero
                // gives "Rp " plus the formatted amount, anything else "FREE".
                String total = ClassLib.konv_str_int(hotel.contactPhone) > 0 ? "Rp " + ClassLib.currencyFormat(hotel.contactPhone) : "FREE";
                textView8.setText("Rp " + ClassLib.currencyFormat(hotel.contactName));
                textView9.setText("Rp " + ClassLib.currencyFormat(hotel.contactEmail));
                textView10.setText(total);
                textView4.setText(hotel.pendingRedirect);
                // Check-in and check-out come from hotel.hotelAddress and hotel.hotelPhone, each
                // passed through format_date4.
                textView5.setText(ClassLib.format_date4(hotel.hotelAddress));
                textView6.setText(ClassLib.format_date4(hotel.hotelPhone));
                // Four counts, each followed by its label from string resources and separated by
                // bullets: roomName nights, checkInText rooms, checkOutText adults, guestName
                // children; values 2, 1, 2 and 0 give "2 <night> • 1 <room> • 2 <adult> • 0
                // <children>".
                textView7.setText(hotel.roomName + " " + hotel.getString(R.string.night) + " \u2022 " + hotel.checkInText + " " + hotel.getString(R.string.room) + " \u2022 " + hotel.checkOutText + " " + hotel.getString(R.string.adult) + " \u2022 " + hotel.guestName + " " + hotel.getString(R.string.children));
                // The banner is loaded from hotel.itineraryId, shows the outline colour while
                // loading and on error, and is cropped to a circle.
                Glide.with(hotel.getApplicationContext()).load(hotel.itineraryId).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView3);
                ArrayList arrayList2 = hotel.roomItems;
                // An empty room list leaves the recycler without an adapter and shows an error
                // toast; the sheet still opens.
                if (arrayList2.size() > 0) {
                    recyclerView2.setAdapter(new RoomOrderAdapter(hotel, arrayList2, 1));
                } else {
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.data_not_found), "error");
                }
                // Code 6 builds the send-receipt dialog in appDialog without dismissing this
                // sheet, so the sheet remains open beneath it.
                textView11.setOnClickListener(new OrderHotelClickListener2(hotel, 6));
                imageView2.setOnClickListener(new OrderHotelClickListener2(hotel, 7));
                hotel.infoDialog.show();
                break;
            case 2:
                hotel.infoDialog.dismiss();
                hotel.infoDialog = new BottomSheetDialog(hotel, R.style.BottomSheetDialogTheme);
                View inflate3 = LayoutInflater.from(hotel).inflate(R.layout.bottom_sheet_contact_obtalor, null);
                hotel.infoDialog.setContentView(inflate3);
                // This contact sheet, unlike the payment one, closes on a touch outside it as well
                // as through its close icon, code 9.
                hotel.infoDialog.setCanceledOnTouchOutside(true);
                ImageView imageView4 = (ImageView) inflate3.findViewById(R.id.iv_close);
                LinearLayout linearLayout3 = (LinearLayout) inflate3.findViewById(R.id.lay_wa);
                LinearLayout linearLayout4 = (LinearLayout) inflate3.findViewById(R.id.lay_email);
                TextView textView12 = (TextView) inflate3.findViewById(R.id.tv_nowa);
                TextView textView13 = (TextView) inflate3.findViewById(R.id.tv_email);
                // The number label is filled from hotel.totalPrice and the email label from
                // hotel.bookingStatus; the listeners below receive these same label views.
                textView12.setText(hotel.totalPrice);
                textView13.setText(hotel.bookingStatus);
                linearLayout3.setOnClickListener(new DefaultClickListener(12));
                // The WhatsApp row gets the number label with code 1 and the email row gets the
                // email label with code 2.
                linearLayout3.setOnClickListener(new HotelOrderClickListener(hotel, textView12, 1));
                linearLayout4.setOnClickListener(new HotelOrderClickListener(hotel, textView13, 2));
                imageView4.setOnClickListener(new OrderHotelClickListener2(hotel, 9));
                hotel.infoDialog.show();
                break;
            case 3:
                Intent intent = new Intent(view.getContext(), ManageBookingHotel.class);
                intent.putExtra("id_order", hotel.orderId);
                // Both extras carry hotel.orderId; ManageBookingHotel receives the same value
                // under two keys.
                intent.putExtra("id_ticket", hotel.orderId);
                hotel.startActivity(intent);
                break;
            case 4:
                Intent intent2 = new Intent(view.getContext(), CompletePayment.class);
                intent2.putExtra("id_order", hotel.orderId);
                // "type" set to "hotel" distinguishes this from the event order listener, which
                // sends "event" with the same "id_order" key.
                intent2.putExtra("type", "hotel");
                view.getContext().startActivity(intent2);
                break;
            case 5:
                // Only "order" triggers the restart into a new, cleared MainActivity task with
                // finishAffinity; every other value, and unlike the event listener also
                // "notif_push", just finishes this screen. fromScreen must be non-null.
                if (hotel.fromScreen.equals("order")) {
                    Intent intent3 = new Intent(hotel.getApplicationContext(), MainActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    hotel.startActivity(intent3);
                    ActivityCompat.finishAffinity(hotel);
                    break;
                } else {
                    hotel.finish();
                    break;
                }
            case 6:
                // The order id is read when the button is clicked and handed, with the email
                // field, to the send button's handler under code 19.
                String orderId = hotel.orderId;
                AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(hotel);
                View inflate4 = LayoutInflater.from(hotel).inflate(R.layout.dialog_send_email, null);
                dialogBuilder2.setView(inflate4);
                // Not cancelable, so the back key does not close it; the close icon is the way
                // out.
                dialogBuilder2.setCancelable(false);
                // The dialog is kept in hotel.appDialog so the close icon, action 12, can dismiss it.
                hotel.appDialog = dialogBuilder2.create();
                ImageView imageView5 = (ImageView) inflate4.findViewById(R.id.iv_close);
                TextView textView14 = (TextView) inflate4.findViewById(R.id.tv_title);
                TextView textView15 = (TextView) inflate4.findViewById(R.id.tv_sub_title);
                EditText editText2 = (EditText) inflate4.findViewById(R.id.et_email);
                Button button2 = (Button) inflate4.findViewById(R.id.btn_send);
                textView14.setText("Send Receipt");
                textView15.setText("Send Receipt to:");
                button2.setOnClickListener(new ClickHandler(hotel, editText2, orderId, 19));
                imageView5.setOnClickListener(new OrderHotelClickListener2(hotel, 12));
                hotel.appDialog.show();
                break;
            // Codes 7, 9 and 13 all close whatever sheet infoDialog holds at tap time, so a close
            // icon wired in case 1 or 2 closes a newer sheet if the field was replaced meanwhile.
            case 7:
                hotel.infoDialog.dismiss();
                break;
            case 8:
                // Codes 8 and 12 close whatever appDialog currently holds, whether it came from
                // case 0 or case 6.
                hotel.appDialog.dismiss();
                break;
            case 9:
                hotel.infoDialog.dismiss();
                break;
            case 10:
                Intent intent4 = new Intent(hotel.getApplicationContext(), DetailHotel.class);
                // hotel.cancelPolicy is passed as the "id_hotel" extra that DetailHotel is opened
                // with.
                intent4.putExtra("id_hotel", hotel.cancelPolicy);
                hotel.startActivity(intent4);
                break;
            case 11:
                // tempDialog must already hold a dialog; no case in this class creates or replaces
                // it.
                hotel.tempDialog.dismiss();
                break;
            case 12:
                hotel.appDialog.dismiss();
                break;
            case 13:
                hotel.infoDialog.dismiss();
                break;
            default:
                // Any unlisted code behaves like 7, 9 and 13 and closes the current infoDialog.
                hotel.infoDialog.dismiss();
                break;
        }
    }

    /**
     * Both values are stored unchecked; a null hotel would fail only on the first click.
     */
    public OrderHotelClickListener2(DetailOrderHotel2 hotel, int action) {
        this.action = action;
        this.hotel = hotel;
    }
}
