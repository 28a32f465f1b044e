/*
 * Routes clicks from many screens and list adapters through one View.OnClickListener. The
 * constructor stores an action code, an owner object and a data object, and onClick switches on
 * the code, casts owner and data to the types that case expects, and then acts on the owner's
 * fields. The cases fall into a few kinds: replacing and showing a bottom sheet built from a
 * model, copying a TextView's text to the clipboard, opening or sharing a link, starting a detail,
 * review or refund screen with intent extras, resetting search filters, saving a chosen
 * destination or duration to SharedPreferences, and building a date-of-birth picker. Some bottom
 * sheets wire their buttons back to this class (codes 5 and 6) or to ClickDispatcher and
 * ActionClickListener, so one sheet's controls reuse the same dispatch. The listener itself holds
 * no mutable state; anything that persists between clicks is written into the owner's fields, such
 * as the replaced dialog or the selected position.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaygoo.widget.RangeSeekBar;

import androidx.appcompat.app.AlertDialog;
import app.hotel.listeners.RefundBankCallback;
import app.hotel.listeners.RefundRequest;
import account.network.AccountUpdateListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDestinationHotel;
import id.obtalor.android.app.model.ModelTicketExpen;
import id.obtalor.android.app.model.ModelTicketStreaming;
import id.obtalor.android.app.model.ModelVisitType;
import id.obtalor.android.app.model.ModelVoucherExpen;
import id.obtalor.android.app.model.ModelVoucherOrderStreaming;
import id.obtalor.android.app.model.ModelWaitingReview;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.SplashScreen;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.ui.accommodation.RefundBankHotel;
import id.obtalor.android.app.ui.accommodation.RefundBankHotelReschedule;
import id.obtalor.android.app.ui.accommodation.RefundReviewRescheduleHotel;
import id.obtalor.android.app.ui.account.AccountDetail;
import id.obtalor.android.app.ui.account.ObtalorPlusCertificat;
import id.obtalor.android.app.ui.account.MyVoucher;
import id.obtalor.android.app.ui.account.RewardDetail;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.ui.auth.ForgotPassword;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;
import id.obtalor.android.app.ui.certificate.FeedbackForm;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.review.WriteReview;
import id.obtalor.android.app.ui.review.WriteReviewEvent;
import id.obtalor.android.app.ui.review.WriteReviewHotel;
import id.obtalor.android.app.utils.ClassLib;
import androidx.core.app.ActivityCompat;
import app.qrcode.QrCodeEncoder;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import androidx.core.content.ContextCompat;
import z6.PickedDateCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import network.VolleySingleton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared click listener; {@code action} selects the handler, {@code owner} and {@code data} are its inputs.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. Codes 0 to 28 each have their own case, and any other
     * value falls to the default branch, which treats owner as a FeedbackForm.
     */
    public final int action;
    /**
     * The screen, adapter or view holder that the chosen case works on. Its runtime type must
     * match the cast in that case, or onClick throws ClassCastException before anything on screen
     * changes.
     */
    public final Object owner;
    /**
     * Per-click input for the case, depending on action: a model object, a String link or order
     * id, a TextView, an AlertDialog to dismiss, a Date bound, a RangeSeekBar or a NumberPicker.
     */
    public final Object data;

    /**
     * Each case casts owner and data in its first lines, does its work and returns, so no case
     * falls through to the next. Cases that start activities use the owner or the clicked view as
     * the context.
     */
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                // Destination picker: copies the chosen destination's title, type, id and slug
                // into four TextViews held by the adapter's helper, loading, userToken and
                // userEmail fields, then persists some of them.
                AdapterHolder adapterHolder = (AdapterHolder) this.owner;
                ModelDestinationHotel modelDestinationHotel = (ModelDestinationHotel) this.data;
                MultiItemAdapter3 multiItemAdapter3 = adapterHolder.adapter;
                ((TextView) multiItemAdapter3.helper).setText(modelDestinationHotel.getTitle());
                ((TextView) multiItemAdapter3.loading).setText(modelDestinationHotel.getType());
                ((TextView) multiItemAdapter3.userToken).setText(modelDestinationHotel.getId());
                ((TextView) multiItemAdapter3.userEmail).setText(modelDestinationHotel.getSlug());
                ((SharedPreferences.Editor) multiItemAdapter3.userName).putString("destination_hotel", modelDestinationHotel.getTitle());
                ((SharedPreferences.Editor) multiItemAdapter3.userName).putString("destination_type_hotel", modelDestinationHotel.getType());
                ((SharedPreferences.Editor) multiItemAdapter3.userName).putString("destination_slug_hotel", modelDestinationHotel.getSlug());
                ((SharedPreferences.Editor) multiItemAdapter3.userName).apply();
                ((AlertDialog) multiItemAdapter3.session).dismiss();
                return;
            case 1:
                // QR ticket sheet. The adapter's listener field holds the BottomSheetDialog
                // currently in use, so each tap replaces it.
                ItemBindingHolder itemBindingHolder = (ItemBindingHolder) this.owner;
                ModelTicketExpen modelTicketExpen = (ModelTicketExpen) this.data;
                String id_ticket = modelTicketExpen.getId_ticket();
                final MultiTypeAdapter multiTypeAdapter = itemBindingHolder.owner;
                ((BottomSheetDialog) multiTypeAdapter.listener).dismiss();
                multiTypeAdapter.listener = new BottomSheetDialog(multiTypeAdapter.context);
                View inflate = LayoutInflater.from(multiTypeAdapter.context).inflate(R.layout.bottom_sheet_qrcode, null);
                ((BottomSheetDialog) multiTypeAdapter.listener).setContentView(inflate);
                ((BottomSheetDialog) multiTypeAdapter.listener).setCanceledOnTouchOutside(false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_id);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_qrcode);
                textView.setText("Ticket Details");
                textView2.setText(id_ticket);
                // Encodes the ticket id as a 400 by 400 bitmap. Any encoding exception is
                // swallowed, so the sheet still shows with the id text but an empty QR image.
                try {
                    imageView2.setImageBitmap(QrCodeEncoder.encodeAsBitmap(id_ticket, 400, 400));
                } catch (Exception unused) {
                }
                // The close icon goes through ClickDispatcher action 4 with this adapter, the
                // object that owns the sheet field.
                imageView.setOnClickListener(new ClickDispatcher(4, multiTypeAdapter));
                ((BottomSheetDialog) multiTypeAdapter.listener).show();
                return;
            case 2:
                // Streaming ticket details, using the same dismiss, replace and show pattern as
                // case 1, with the adapter's database field holding the sheet.
                BindingViewHolder bindingViewHolder = (BindingViewHolder) this.owner;
                final ModelTicketStreaming modelTicketStreaming = (ModelTicketStreaming) this.data;
                final MultiViewAdapter multiViewAdapter = bindingViewHolder.adapter;
                ((BottomSheetDialog) multiViewAdapter.database).dismiss();
                multiViewAdapter.database = new BottomSheetDialog(multiViewAdapter.context, R.style.BottomSheetDialogTheme);
                View inflate2 = LayoutInflater.from(multiViewAdapter.context).inflate(R.layout.bottom_sheet_detail_voucher_streaming, null);
                ((BottomSheetDialog) multiViewAdapter.database).setContentView(inflate2);
                ((BottomSheetDialog) multiViewAdapter.database).setCanceledOnTouchOutside(true);
                DisplayMetrics displayMetrics = multiViewAdapter.context.getResources().getDisplayMetrics();
                int i = displayMetrics.widthPixels;
                // Peek height is 88 percent of the screen height, truncated to int. On a
                // 2000-pixel-tall display, 2000 * 0.88 = 1760 pixels, so the sheet opens nearly
                // full height.
                int i2 = (int) (((double) displayMetrics.heightPixels) * 0.88d);
                // The inflated view gets a parent only once setContentView has wrapped it in the
                // sheet container, which is why this lookup follows that call.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) inflate2.getParent());
                behavior.setPeekHeight(i2);
                final ImageView imageView3 = (ImageView) inflate2.findViewById(R.id.iv_close);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.tv_title);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.tv_note_rental);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.tv_isrefund);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.tv_tnc);
                textView3.setText(modelTicketStreaming.getName_ticket());
                textView4.setText(modelTicketStreaming.getNote_rental());
                // Terms go through ClassLib.convertHTML rather than setText, unlike the title and
                // rental note above.
                ClassLib.convertHTML(textView6, modelTicketStreaming.getTnc());
                // ClickDispatcher action 5 with this adapter handles the close icon.
                imageView3.setOnClickListener(new ClickDispatcher(5, multiViewAdapter));
                ((BottomSheetDialog) multiViewAdapter.database).show();
                return;
            case 3:
                // Visit-type chips. The adapter's count field stores the adapter position of the
                // currently selected item.
                LinearItemHolder linearItemHolder = (LinearItemHolder) this.owner;
                ModelVisitType modelVisitType = (ModelVisitType) this.data;
                LinearLayout linearLayout = (LinearLayout) linearItemHolder.priceRangeFilter.hotelScreen;
                MultiItemAdapter2 multiItemAdapter2 = linearItemHolder.adapter;
                // The tapped item's background is set to the category drawable on every tap,
                // including a tap on the item already selected.
                linearLayout.setBackground(ContextCompat.getDrawable(multiItemAdapter2.context.getApplicationContext(), R.drawable.button_category_background));
                // Only a change of selection does more. The old position is rebound through
                // notifyItemChanged before count moves, so that row redraws from the adapter.
                // Example: with count 2, a tap at position 5 rebinds row 2, sets count to 5 and
                // writes the visit type's id into the binding TextView; tapping 5 again does
                // nothing further.
                if (multiItemAdapter2.count != linearItemHolder.getAdapterPosition()) {
                    multiItemAdapter2.notifyItemChanged(multiItemAdapter2.count);
                    multiItemAdapter2.count = linearItemHolder.getAdapterPosition();
                    ((TextView) multiItemAdapter2.binding).setText(modelVisitType.getId());
                }
                return;
            case 4:
                // Voucher details sheet, with the adapter's dialog field holding it. It uses the
                // same dismiss, replace and 88 percent peek height as case 2, but it cannot be
                // closed by touching outside.
                ContentViewHolder contentViewHolder = (ContentViewHolder) this.owner;
                ModelVoucherExpen modelVoucherExpen = (ModelVoucherExpen) this.data;
                final CertificateAdapter multiViewAdapter2 = contentViewHolder.owner;
                ((BottomSheetDialog) multiViewAdapter2.dialog).dismiss();
                multiViewAdapter2.dialog = new BottomSheetDialog(multiViewAdapter2.context);
                View inflate3 = LayoutInflater.from(multiViewAdapter2.context).inflate(R.layout.dialog_detail_voucher_expen, null);
                ((BottomSheetDialog) multiViewAdapter2.dialog).setContentView(inflate3);
                ((BottomSheetDialog) multiViewAdapter2.dialog).setCanceledOnTouchOutside(false);
                DisplayMetrics displayMetrics2 = multiViewAdapter2.context.getResources().getDisplayMetrics();
                int i3 = displayMetrics2.widthPixels;
                int i4 = (int) (((double) displayMetrics2.heightPixels) * 0.88d);
                BottomSheetBehavior behavior2 = BottomSheetBehavior.from((View) inflate3.getParent());
                behavior2.setPeekHeight(i4);
                final ImageView imageView4 = (ImageView) inflate3.findViewById(R.id.iv_close);
                TextView textView7 = (TextView) inflate3.findViewById(R.id.tv_voucher_name);
                TextView textView8 = (TextView) inflate3.findViewById(R.id.tv_price);
                TextView textView9 = (TextView) inflate3.findViewById(R.id.tv_price_final);
                TextView textView10 = (TextView) inflate3.findViewById(R.id.tv_isvalid_date_visit);
                TextView textView11 = (TextView) inflate3.findViewById(R.id.tv_isreservation);
                TextView textView12 = (TextView) inflate3.findViewById(R.id.tv_isrefund);
                TextView textView13 = (TextView) inflate3.findViewById(R.id.tv_description);
                TextView textView14 = (TextView) inflate3.findViewById(R.id.tv_includes);
                TextView textView15 = (TextView) inflate3.findViewById(R.id.tv_not_includes);
                TextView textView16 = (TextView) inflate3.findViewById(R.id.tv_tnc);
                TextView textView17 = (TextView) inflate3.findViewById(R.id.tv_reservation_info);
                TextView textView18 = (TextView) inflate3.findViewById(R.id.tv_reservation_policy);
                TextView textView19 = (TextView) inflate3.findViewById(R.id.tv_redeem_info);
                TextView textView20 = (TextView) inflate3.findViewById(R.id.tv_naming_day);
                LinearLayout linearLayout2 = (LinearLayout) inflate3.findViewById(R.id.lay_description);
                LinearLayout linearLayout3 = (LinearLayout) inflate3.findViewById(R.id.lay_includes);
                LinearLayout linearLayout4 = (LinearLayout) inflate3.findViewById(R.id.lay_not_includes);
                LinearLayout linearLayout5 = (LinearLayout) inflate3.findViewById(R.id.lay_tnc);
                LinearLayout linearLayout6 = (LinearLayout) inflate3.findViewById(R.id.lay_reservation_info);
                LinearLayout linearLayout7 = (LinearLayout) inflate3.findViewById(R.id.lay_reservation_policy);
                LinearLayout linearLayout8 = (LinearLayout) inflate3.findViewById(R.id.lay_redeem_info);
                Button button = (Button) inflate3.findViewById(R.id.btn_select);
                // Each optional section is hidden (8 is View.GONE) when its model string is empty,
                // and shown (0 is View.VISIBLE) otherwise. The not-includes section is decided
                // further down, after the HTML fields are filled.
                linearLayout2.setVisibility(modelVoucherExpen.getDescription().isEmpty() ? 8 : 0);
                linearLayout3.setVisibility(modelVoucherExpen.getIncludes().isEmpty() ? 8 : 0);
                linearLayout5.setVisibility(modelVoucherExpen.getTnc().isEmpty() ? 8 : 0);
                linearLayout6.setVisibility(modelVoucherExpen.getReservation_info().isEmpty() ? 8 : 0);
                linearLayout7.setVisibility(modelVoucherExpen.getReservation_policy().isEmpty() ? 8 : 0);
                linearLayout8.setVisibility(modelVoucherExpen.getRedeem_info().isEmpty() ? 8 : 0);
                textView7.setText(modelVoucherExpen.getTitle());
                textView8.setText(modelVoucherExpen.getPrice());
                textView9.setText(modelVoucherExpen.getPrice());
                ClassLib.convertHTML(textView13, modelVoucherExpen.getDescription());
                ClassLib.convertHTML(textView14, modelVoucherExpen.getIncludes());
                ClassLib.convertHTML(textView15, modelVoucherExpen.getNot_includes());
                ClassLib.convertHTML(textView16, modelVoucherExpen.getTnc());
                ClassLib.convertHTML(textView17, modelVoucherExpen.getReservation_info());
                ClassLib.convertHTML(textView18, modelVoucherExpen.getReservation_policy());
                ClassLib.convertHTML(textView19, modelVoucherExpen.getRedeem_info());
                linearLayout4.setVisibility(modelVoucherExpen.getNot_includes().isEmpty() ? 8 : 0);
                // The original-price line shows only when the discount is positive. Its text then
                // becomes the formatted price with an Rp prefix, replacing the plain price set
                // earlier.
                if (ClassLib.konv_str_int(modelVoucherExpen.getDiscount()) > 0) {
                    textView8.setVisibility(View.VISIBLE);
                    textView8.setText("Rp " + ClassLib.currencyFormat(modelVoucherExpen.getPrice()));
                } else {
                    textView8.setVisibility(View.GONE);
                }
                int konv_str_int = ClassLib.konv_str_int(modelVoucherExpen.getDiscount());
                // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is ORed into the existing flags so
                // the original price is struck through, and it is applied whether or not the line
                // is visible.
                textView8.setPaintFlags(textView8.getPaintFlags() | 16);
                // The final price is the price minus the discount. Example: if konv_str_int yields
                // 150000 for the price and 20000 for the discount, the difference 130000 goes
                // through konv_int_str and currencyFormat and is shown after the Rp prefix. With a
                // zero discount it equals the price.
                textView9.setText("Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(Integer.valueOf(ClassLib.konv_str_int(modelVoucherExpen.getPrice()) - konv_str_int))));
                String str;
                // Validity text depends on valid_period_type. selected_visit gives a fixed string;
                // after_selected_visit joins "valid for", the period and "days from the selected
                // date" from string resources; until_date appends the date formatted by
                // format_date2; any other type leaves the line empty.
                if (modelVoucherExpen.getValid_period_type().equals("selected_visit")) {
                    str = multiViewAdapter2.context.getString(R.string.valid_on_selected_date);
                } else if (modelVoucherExpen.getValid_period_type().equals("after_selected_visit")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(multiViewAdapter2.context.getString(R.string.valid_for));
                    sb.append(" ");
                    sb.append(modelVoucherExpen.getValid_period());
                    sb.append(" ");
                    sb.append(multiViewAdapter2.context.getString(R.string.days_from_the_selected_date));
                    str = sb.toString();
                } else if (modelVoucherExpen.getValid_period_type().equals("until_date")) {
                    str = multiViewAdapter2.context.getString(R.string.valid_until) + " " + ClassLib.format_date2(modelVoucherExpen.getValid_period_date());
                } else {
                    str = "";
                }
                textView10.setText(str);
                // The reservation and refund flags are compared with the string "1". Any other
                // value picks the negative label, and both labels are kept final for the select
                // button's listener.
                final String str2 = modelVoucherExpen.getIsreservation().equals("1") ? "Reservation Available" : "No Reservation Needed";
                final String str3 = modelVoucherExpen.getIsrefund().equals("1") ? "Refund Available" : "Non-refundable";
                textView11.setText(str2);
                textView12.setText(str3);
                // The naming day shows as "Valid on" plus ClassLib.ucWords of the value, and the
                // line is hidden when that value is empty.
                if (!modelVoucherExpen.getNaming_day().isEmpty()) {
                    textView20.setVisibility(View.VISIBLE);
                    textView20.setText("Valid on " + ClassLib.ucWords(modelVoucherExpen.getNaming_day()));
                } else {
                    textView20.setVisibility(View.GONE);
                }
                // The select button gets ActionClickListener action 0 with the adapter, the model
                // and the two labels computed above. The close icon uses ClickDispatcher action 8.
                button.setOnClickListener(new ActionClickListener(multiViewAdapter2, modelVoucherExpen, str2, str3, 0));
                imageView4.setOnClickListener(new ClickDispatcher(8, multiViewAdapter2));
                ((BottomSheetDialog) multiViewAdapter2.dialog).show();
                return;
            case 5:
                // Copy action, which case 7's copy icon also wires up. data is the TextView
                // itself, so its text is read at click time and any later change to the view is
                // what gets copied.
                OrderItemAdapter orderItemAdapter = (OrderItemAdapter) this.owner;
                TextView textView21 = (TextView) this.data;
                ClipboardManager clipboardManager = (ClipboardManager) orderItemAdapter.context.getSystemService("clipboard");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(textView21.getText().toString());
                // The first argument to newPlainText is only the clip's label; the copied content
                // is the second.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text whatever you want", sb2.toString()));
                // Confirms the copy with ClassLib.ToastShow using the "success" kind and the
                // text-copied string.
                ClassLib.ToastShow(orderItemAdapter.context, orderItemAdapter.context.getString(R.string.text_copied), "success");
                return;
            case 6:
                // Open-link action, which case 7's watch button also wires up. A non-empty link
                // goes to ClassLib.openBrowser; an empty one shows the link-not-found error toast
                // instead.
                OrderItemAdapter orderItemAdapter2 = (OrderItemAdapter) this.owner;
                String str4 = (String) this.data;
                if (!str4.isEmpty()) {
                    ClassLib.openBrowser(orderItemAdapter2.context, str4);
                } else {
                    ClassLib.ToastShow(orderItemAdapter2.context.getApplicationContext(), orderItemAdapter2.context.getString(R.string.link_not_found), "error");
                }
                return;
            case 7:
                // Streaming voucher order sheet. The adapter's session field holds the sheet and
                // is dismissed before being replaced, so it must already hold a dialog when the
                // first tap comes.
                StreamingVoucherViewHolder hotelConstraintHolder = (StreamingVoucherViewHolder) this.owner;
                ModelVoucherOrderStreaming modelVoucherOrderStreaming = (ModelVoucherOrderStreaming) this.data;
                final OrderItemAdapter orderItemAdapter3 = hotelConstraintHolder.adapter;
                orderItemAdapter3.session.dismiss();
                orderItemAdapter3.session = new BottomSheetDialog(orderItemAdapter3.context, R.style.BottomSheetDialogTheme);
                View inflate4 = LayoutInflater.from(orderItemAdapter3.context).inflate(R.layout.bottom_sheet_voucher_order_streaming, null);
                orderItemAdapter3.session.setContentView(inflate4);
                orderItemAdapter3.session.setCanceledOnTouchOutside(true);
                ImageView imageView5 = (ImageView) inflate4.findViewById(R.id.iv_close);
                TextView textView22 = (TextView) inflate4.findViewById(R.id.tv_title);
                TextView textView23 = (TextView) inflate4.findViewById(R.id.tv_platform);
                TextView textView24 = (TextView) inflate4.findViewById(R.id.tv_voucher_code);
                Button button2 = (Button) inflate4.findViewById(R.id.btn_watch_movie);
                ImageView imageView6 = (ImageView) inflate4.findViewById(R.id.iv_copy);
                textView22.setText(modelVoucherOrderStreaming.getTitle_voucher());
                textView23.setText(modelVoucherOrderStreaming.getPlatform());
                textView24.setText(modelVoucherOrderStreaming.getCode_voucher());
                // The copy icon and the watch button are handled by this same class, with actions
                // 5 and 6 and the adapter as owner. The link is captured once, when the sheet is
                // built.
                imageView6.setOnClickListener(new MultiClickListener(orderItemAdapter3, 5, textView24));
                String link_use = modelVoucherOrderStreaming.getLink_use();
                button2.setOnClickListener(new MultiClickListener(orderItemAdapter3, 6, link_use));
                // ClickDispatcher action 9 closes this sheet.
                imageView5.setOnClickListener(new ClickDispatcher(9, orderItemAdapter3));
                orderItemAdapter3.session.show();
                return;
            case 8:
                // Review shortcut, where type_order picks the screen. "expen" opens WriteReview
                // and "hotel" opens WriteReviewHotel, each with id_ref and type extras. Any other
                // value, including unknown ones, opens WriteReviewEvent with id_ref only.
                LayoutViewHolder waitingReviewViewHolder = (LayoutViewHolder) this.owner;
                ModelWaitingReview modelWaitingReview = (ModelWaitingReview) this.data;
                if (modelWaitingReview.getType_order().equals("expen")) {
                    Intent intent = new Intent(waitingReviewViewHolder.owner.context, WriteReview.class);
                    intent.putExtra("id_ref", modelWaitingReview.getId_ref());
                    intent.putExtra("type", modelWaitingReview.getType_order());
                    waitingReviewViewHolder.owner.context.startActivity(intent);
                } else if (modelWaitingReview.getType_order().equals("hotel")) {
                    Intent intent2 = new Intent(waitingReviewViewHolder.owner.context, WriteReviewHotel.class);
                    intent2.putExtra("id_ref", modelWaitingReview.getId_ref());
                    intent2.putExtra("type", modelWaitingReview.getType_order());
                    waitingReviewViewHolder.owner.context.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(waitingReviewViewHolder.owner.context, WriteReviewEvent.class);
                    intent3.putExtra("id_ref", modelWaitingReview.getId_ref());
                    waitingReviewViewHolder.owner.context.startActivity(intent3);
                }
                return;
            case 9:
                // Splash dialog button: starts the main screen in a new task with no transition
                // animation, finishes the splash screen and then dismisses the dialog.
                SplashScreen splashScreen = (SplashScreen) this.owner;
                AlertDialog appDialog = (AlertDialog) this.data;
                Intent intent4 = new Intent(splashScreen, MainActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                splashScreen.startActivity(intent4);
                splashScreen.finish();
                appDialog.dismiss();
                return;
            case 10:
                // After an e-wallet payment, opens the order detail screen that matches the
                // activity's orderType (event, expen or hotel), passing the order id and
                // from=order. Any other orderType does nothing.
                WebViewEwallet webViewEwallet = (WebViewEwallet) this.owner;
                String str5 = (String) this.data;
                if (webViewEwallet.orderType.equals("event")) {
                    // The intent is built from the clicked view's context, while the activity
                    // itself starts it.
                    Intent intent5 = new Intent(view.getContext(), DetailOrderEvent2.class);
                    intent5.putExtra("id_order", str5);
                    intent5.putExtra("from", "order");
                    webViewEwallet.startActivity(intent5);
                } else if (webViewEwallet.orderType.equals("expen")) {
                    Intent intent6 = new Intent(view.getContext(), DetailOrderExpen2.class);
                    intent6.putExtra("id_order", str5);
                    intent6.putExtra("from", "order");
                    webViewEwallet.startActivity(intent6);
                } else if (webViewEwallet.orderType.equals("hotel")) {
                    Intent intent7 = new Intent(view.getContext(), DetailOrderHotel2.class);
                    intent7.putExtra("id_order", str5);
                    intent7.putExtra("from", "order");
                    webViewEwallet.startActivity(intent7);
                }
                return;
            case 11:
                // Share action. A link that passes ClassLib.IsValidUrl is sent as plain text
                // through a chooser, with the hotel name as subject; otherwise the link-not-found
                // toast shows. For the name Sea View the shared text reads Check out: "Sea View"
                // via this link, followed by the link.
                DetailHotel detailHotel = (DetailHotel) this.owner;
                String str6 = (String) this.data;
                if (ClassLib.IsValidUrl(str6)) {
                    String str7 = "Check out: \"" + detailHotel.pendingHotelName + "\" via this link " + str6;
                    Intent intent8 = new Intent("android.intent.action.SEND");
                    intent8.setType("text/plain");
                    intent8.putExtra("android.intent.extra.SUBJECT", detailHotel.pendingHotelName);
                    intent8.putExtra("android.intent.extra.TEXT", str7);
                    detailHotel.startActivity(Intent.createChooser(intent8, "visit our event: " + detailHotel.pendingHotelName + " via this link2"));
                    return;
                }
                ClassLib.ToastShow(detailHotel.getApplicationContext(), detailHotel.getString(R.string.link_not_found), "error");
                return;
            case 12:
                // Same share flow as case 11, but using the room name held by the linked-hotel
                // screen.
                DetailHotelLink detailHotelLink = (DetailHotelLink) this.owner;
                String str8 = (String) this.data;
                if (ClassLib.IsValidUrl(str8)) {
                    String str9 = "Check out: \"" + detailHotelLink.roomName + "\" via this link " + str8;
                    Intent intent9 = new Intent("android.intent.action.SEND");
                    intent9.setType("text/plain");
                    intent9.putExtra("android.intent.extra.SUBJECT", detailHotelLink.roomName);
                    intent9.putExtra("android.intent.extra.TEXT", str9);
                    detailHotelLink.startActivity(Intent.createChooser(intent9, "visit our event: " + detailHotelLink.roomName + " via this link2"));
                    return;
                }
                ClassLib.ToastShow(detailHotelLink.getApplicationContext(), detailHotelLink.getString(R.string.link_not_found), "error");
                return;
            case 13:
                // Hotel filter reset: clears every filter label and the min and max price texts,
                // sets the price display id to "0", and rebuilds the price and filter adapters.
                FindHotel findHotel = (FindHotel) this.owner;
                RangeSeekBar rangeSeekBar = (RangeSeekBar) this.data;
                findHotel.priceDisplayValue.setText("");
                findHotel.benefitsValue.setText("");
                findHotel.ratingValue.setText("");
                findHotel.reviewScoreValue.setText("");
                findHotel.facilitiesValue.setText("");
                findHotel.accommodationTypeValue.setText("");
                findHotel.minPriceText.setText("");
                findHotel.maxPriceText.setText("");
                findHotel.priceDisplayId.setText("0");
                findHotel.setupPriceAdapter();
                findHotel.setupFilterAdapters();
                // Returns the seek bar to its full range of 0 to 1,500,000. The min and max texts
                // are cleared again afterwards, so they are blank when the handler returns even if
                // moving the seek bar writes to them.
                rangeSeekBar.setProgress(0.0f, 1500000.0f);
                findHotel.minPriceText.setText("");
                findHotel.maxPriceText.setText("");
                return;
            case 14:
                // Copies the payment code shown in the given TextView, using the same plain-text
                // clip and success toast as case 5.
                PaymentMethodHotel paymentMethodHotel = (PaymentMethodHotel) this.owner;
                TextView textView25 = (TextView) this.data;
                ((ClipboardManager) paymentMethodHotel.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text whatever you want", textView25.getText().toString()));
                ClassLib.ToastShow(paymentMethodHotel.getApplicationContext(), paymentMethodHotel.getString(R.string.text_copied), "success");
                return;
            case 15:
                // Opens the hotel order detail for the given order id, marked with from=order.
                PaymentMethodHotel paymentMethodHotel2 = (PaymentMethodHotel) this.owner;
                String str11 = (String) this.data;
                Intent intent10 = new Intent(view.getContext(), DetailOrderHotel2.class);
                intent10.putExtra("id_order", str11);
                intent10.putExtra("from", "order");
                paymentMethodHotel2.startActivity(intent10);
                return;
            case 16:
                // Refund confirmation. The progress message is set first, and isShowing keeps show
                // from being called again on a dialog that is already visible.
                RefundBankHotel refundBankHotel = (RefundBankHotel) this.owner;
                AlertDialog appDialog2 = (AlertDialog) this.data;
                refundBankHotel.progressDialog.setMessage("Process ...");
                if (!refundBankHotel.progressDialog.isShowing()) {
                    refundBankHotel.progressDialog.show();
                }
                // RefundRequest targets Config.URL_REFUND_HOTEL, with RefundBankCallback actions 2
                // and 3 as its two callbacks. Volley runs it asynchronously, so the confirmation
                // dialog is dismissed at once, and nothing here hides the progress dialog.
                RefundRequest refundRequest = new RefundRequest(refundBankHotel, Config.URL_REFUND_HOTEL, new RefundBankCallback(refundBankHotel, 2), new RefundBankCallback(refundBankHotel, 3));
                VolleySingleton.getInstance(refundBankHotel.getApplicationContext()).addToRequestQueue(refundRequest);
                appDialog2.dismiss();
                return;
            case 17:
                // Reschedule refund: passes the order, stay, contact and guest details held by the
                // activity, plus the bank fields read from its binding at click time, to the
                // review screen, then dismisses the dialog.
                RefundBankHotelReschedule refundBankHotelReschedule = (RefundBankHotelReschedule) this.owner;
                AlertDialog appDialog3 = (AlertDialog) this.data;
                Intent intent11 = new Intent(refundBankHotelReschedule.getApplicationContext(), RefundReviewRescheduleHotel.class);
                intent11.putExtra("id_order", refundBankHotelReschedule.idOrder);
                intent11.putExtra("id_hotel", refundBankHotelReschedule.idHotel);
                intent11.putExtra("slug", refundBankHotelReschedule.slug);
                intent11.putExtra("venue_name", refundBankHotelReschedule.venueName);
                intent11.putExtra("nominal", refundBankHotelReschedule.nominal);
                intent11.putExtra("check_in_date", refundBankHotelReschedule.checkInDate);
                intent11.putExtra("check_out_date", refundBankHotelReschedule.checkOutDate);
                intent11.putExtra("room_qty", refundBankHotelReschedule.roomQty);
                intent11.putExtra("adult_qty", refundBankHotelReschedule.adultQty);
                intent11.putExtra("children_qty", refundBankHotelReschedule.childrenQty);
                intent11.putExtra("night", refundBankHotelReschedule.night);
                intent11.putExtra("bank_id", refundBankHotelReschedule.binding.bankId.getText().toString());
                intent11.putExtra("bank_name", refundBankHotelReschedule.binding.bankName.getText().toString());
                intent11.putExtra("account_number", refundBankHotelReschedule.binding.accountNumber.getText().toString());
                intent11.putExtra("account_name", refundBankHotelReschedule.binding.accountName.getText().toString());
                intent11.putExtra("contact_title", refundBankHotelReschedule.contactTitle);
                intent11.putExtra("contact_first_name", refundBankHotelReschedule.contactFirstName);
                intent11.putExtra("contact_last_name", refundBankHotelReschedule.contactLastName);
                intent11.putExtra("contact_email", refundBankHotelReschedule.contactEmail);
                intent11.putExtra("contact_phone", refundBankHotelReschedule.contactPhone);
                intent11.putExtra("guest_title", refundBankHotelReschedule.guestTitle);
                intent11.putExtra("guest_first_name", refundBankHotelReschedule.guestFirstName);
                intent11.putExtra("guest_last_name", refundBankHotelReschedule.guestLastName);
                intent11.putExtra("guest_email", refundBankHotelReschedule.guestEmail);
                intent11.putExtra("guest_phone", refundBankHotelReschedule.guestPhone);
                intent11.putExtra("guest_passport_idnumber", refundBankHotelReschedule.guestPassportIdnumber);
                refundBankHotelReschedule.startActivity(intent11);
                appDialog3.dismiss();
                return;
            case 18:
                // Date-of-birth picker: a curved bottom-sheet SingleDateAndTimePicker with only
                // day-of-month, month and year wheels, prefilled from the date-of-birth field when
                // that text parses.
                AccountDetail accountDetail = (AccountDetail) this.owner;
                Date date = (Date) this.data;
                SingleDateAndTimePickerDialog.Builder datePickerBuilder = new SingleDateAndTimePickerDialog.Builder(accountDetail);
                datePickerBuilder.bottomSheet();
                datePickerBuilder.curved();
                String obj = accountDetail.binding.dateOfBirth.getText().toString();
                // Parsing uses the default locale, so month names must be in the device language.
                // Case 21 parses the same pattern with English month names. A blank or unparseable
                // date leaves the default date null.
                DateFormat dateInstance = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                Date date3;
                try {
                    date3 = dateInstance.parse(obj);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date3 = null;
                }
                datePickerBuilder.defaultDate(date3);
                datePickerBuilder.displayMinutes(false);
                datePickerBuilder.displayHours(false);
                datePickerBuilder.displayDays(false);
                datePickerBuilder.displayMonth(true);
                datePickerBuilder.displayDaysOfMonth(true);
                datePickerBuilder.displayYears(true);
                datePickerBuilder.title(accountDetail.getString(R.string.set_date_of_birth));
                datePickerBuilder.titleTextColor(accountDetail.getResources().getColor(R.color.colorPrimary));
                datePickerBuilder.mainColor(accountDetail.getResources().getColor(R.color.colorPrimary));
                // The Date passed as data is the latest date the picker allows.
                datePickerBuilder.maxDateRange(date);
                // This builder's listener is AccountUpdateListener action 2, while case 21 uses
                // PickedDateCallback 29.
                datePickerBuilder.listener(new AccountUpdateListener(accountDetail, 2));
                datePickerBuilder.display();
                return;
            case 19:
                // Opens the certificate link with ACTION_VIEW. An empty link shows the
                // link-not-found toast instead.
                ObtalorPlusCertificat obtalorPlusCertificat = (ObtalorPlusCertificat) this.owner;
                String str13 = (String) this.data;
                if (!str13.isEmpty()) {
                    obtalorPlusCertificat.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str13)));
                    return;
                }
                ClassLib.ToastShow(obtalorPlusCertificat.getApplicationContext(), obtalorPlusCertificat.getString(R.string.link_not_found), "error");
                return;
            case 20:
                // Opens MyVoucher and then dismisses the dialog.
                RewardDetail rewardDetail = (RewardDetail) this.owner;
                AlertDialog appDialog4 = (AlertDialog) this.data;
                rewardDetail.startActivity(new Intent(rewardDetail.getApplicationContext(), MyVoucher.class));
                appDialog4.dismiss();
                return;
            case 21:
                // Same picker as case 18, for the account-upgrade screen's date-of-birth field.
                UpgradeAccountObtalorPlus upgradeAccountObtalorPlus = (UpgradeAccountObtalorPlus) this.owner;
                Date date2 = (Date) this.data;
                SingleDateAndTimePickerDialog.Builder datePickerBuilder2 = new SingleDateAndTimePickerDialog.Builder(upgradeAccountObtalorPlus);
                datePickerBuilder2.bottomSheet();
                datePickerBuilder2.curved();
                String obj2 = upgradeAccountObtalorPlus.binding.dateOfBirth.getText().toString();
                // Only English month names parse here: "05 March 1990" works, but a localized
                // month name does not and leaves the default date null.
                DateFormat dateInstance2 = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
                Date date4;
                try {
                    date4 = dateInstance2.parse(obj2);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                    date4 = null;
                }
                datePickerBuilder2.defaultDate(date4);
                datePickerBuilder2.displayMinutes(false);
                datePickerBuilder2.displayHours(false);
                datePickerBuilder2.displayDays(false);
                datePickerBuilder2.displayMonth(true);
                datePickerBuilder2.displayDaysOfMonth(true);
                datePickerBuilder2.displayYears(true);
                datePickerBuilder2.title(upgradeAccountObtalorPlus.getString(R.string.set_date_of_birth));
                datePickerBuilder2.titleTextColor(upgradeAccountObtalorPlus.getResources().getColor(R.color.colorPrimary));
                datePickerBuilder2.mainColor(upgradeAccountObtalorPlus.getResources().getColor(R.color.colorPrimary));
                // data is the upper bound for the picked date, as in case 18.
                datePickerBuilder2.maxDateRange(date2);
                datePickerBuilder2.listener(new PickedDateCallback(29, upgradeAccountObtalorPlus));
                datePickerBuilder2.display();
                return;
            case 22:
                // After a password reset, returns to Login. NEW_TASK with CLEAR_TASK and CLEAR_TOP
                // starts it on a fresh task, so the earlier screens do not remain behind it.
                ForgetResetPassword forgetResetPassword = (ForgetResetPassword) this.owner;
                AlertDialog appDialog5 = (AlertDialog) this.data;
                Intent intent12 = new Intent(forgetResetPassword.getApplicationContext(), Login.class);
                intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Login is started before ActivityCompat.finishAffinity runs, and the dialog is
                // dismissed last.
                forgetResetPassword.startActivity(intent12);
                ActivityCompat.finishAffinity(forgetResetPassword);
                appDialog5.dismiss();
                return;
            case 23:
                // Closes the forgot-password screen, then dismisses its dialog.
                ForgotPassword forgotPassword = (ForgotPassword) this.owner;
                AlertDialog appDialog6 = (AlertDialog) this.data;
                forgotPassword.finish();
                appDialog6.dismiss();
                return;
            case 24:
                // Car rental filter reset: blanks the specification, transmission, vendor, brand
                // and seats labels and sets the seats id to "0", then rebuilds each option list.
                FindCarRental findCarRental = (FindCarRental) this.owner;
                RangeSeekBar rangeSeekBar2 = (RangeSeekBar) this.data;
                findCarRental.specificationsValue.setText("");
                findCarRental.transmissionValue.setText("");
                findCarRental.vendorValue.setText("");
                findCarRental.brandValue.setText("");
                findCarRental.seatsValue.setText("");
                findCarRental.seatsValueId.setText("0");
                // Each option list gets a fresh FilterAdapter, built with 2 as its last argument
                // and bound to its value TextView, and its container is shown only when the list
                // has entries. An empty list hides its container.
                if (findCarRental.transmissionOptions.size() > 0) {
                    findCarRental.transmissionRecycler.setAdapter(new FilterAdapter(findCarRental.getApplicationContext(), findCarRental.transmissionOptions, findCarRental.transmissionValue, 2));
                    findCarRental.transmissionContainer.setVisibility(View.VISIBLE);
                } else {
                    findCarRental.transmissionContainer.setVisibility(View.GONE);
                }
                if (findCarRental.vendorOptions.size() > 0) {
                    findCarRental.vendorRecycler.setAdapter(new FilterAdapter(findCarRental.getApplicationContext(), findCarRental.vendorOptions, findCarRental.vendorValue, 2));
                    findCarRental.vendorContainer.setVisibility(View.VISIBLE);
                } else {
                    findCarRental.vendorContainer.setVisibility(View.GONE);
                }
                if (findCarRental.brandOptions.size() > 0) {
                    findCarRental.brandRecycler.setAdapter(new FilterAdapter(findCarRental.getApplicationContext(), findCarRental.brandOptions, findCarRental.brandValue, 2));
                    findCarRental.brandContainer.setVisibility(View.VISIBLE);
                } else {
                    findCarRental.brandContainer.setVisibility(View.GONE);
                }
                if (findCarRental.modelOptions.size() > 0) {
                    findCarRental.modelRecycler.setAdapter(new FilterAdapter(findCarRental.getApplicationContext(), findCarRental.modelOptions, findCarRental.modelValue, 2));
                    findCarRental.modelContainer.setVisibility(View.VISIBLE);
                } else {
                    findCarRental.modelContainer.setVisibility(View.GONE);
                }
                findCarRental.setupSeatsFilter();
                // After the seats filter is rebuilt, the price seek bar returns to its full range
                // of 0 to 5,000,000.
                rangeSeekBar2.setProgress(0.0f, 5000000.0f);
                return;
            case 25:
                // Duration picker on the search screen. The NumberPicker value indexes dayOptions,
                // whose entries must parse as integers for the end date.
                FindCarRental findCarRental2 = (FindCarRental) this.owner;
                NumberPicker numberPicker = (NumberPicker) this.data;
                numberPicker.getDisplay();
                findCarRental2.captionText.setText(findCarRental2.dayOptions[numberPicker.getValue()] + " " + findCarRental2.getString(R.string.day));
                findCarRental2.duration = findCarRental2.dayOptions[numberPicker.getValue()];
                // The end date is the pickup date plus the chosen number of days. Example: with
                // dayOptions 1, 2, 3 and picker value 2, the entry is 3, so the caption shows 3
                // plus the day string and the header shows pickupDate plus 3 days through
                // format_date4.
                findCarRental2.headerTitle.setText(findCarRental2.getString(R.string.end_date) + ": " + ClassLib.format_date4(ClassLib.add_date(findCarRental2.pickupDate, Integer.parseInt(findCarRental2.dayOptions[numberPicker.getValue()]))));
                // Stored under duration_carrental, the same key that case 26 writes, before the
                // selection sheet closes.
                findCarRental2.prefsEditor.putString("duration_carrental", findCarRental2.dayOptions[numberPicker.getValue()]);
                findCarRental2.prefsEditor.apply();
                findCarRental2.selectionSheet.dismiss();
                return;
            case 26:
                // Same duration flow as case 25 for the main rental screen, reading durationDays
                // and writing through view binding fields.
                MainCarRental mainCarRental = (MainCarRental) this.owner;
                NumberPicker numberPicker2 = (NumberPicker) this.data;
                numberPicker2.getDisplay();
                mainCarRental.binding.durationText.setText(mainCarRental.durationDays[numberPicker2.getValue()] + " " + mainCarRental.getString(R.string.day));
                mainCarRental.duration = mainCarRental.durationDays[numberPicker2.getValue()];
                mainCarRental.binding.endDateText.setText(mainCarRental.getString(R.string.end_date) + ": " + ClassLib.format_date4(ClassLib.add_date(mainCarRental.pickupDate, Integer.parseInt(mainCarRental.durationDays[numberPicker2.getValue()]))));
                // Shares the duration_carrental key with case 25, so the last duration picked on
                // either screen is the one stored.
                mainCarRental.editor.putString("duration_carrental", mainCarRental.durationDays[numberPicker2.getValue()]);
                mainCarRental.editor.apply();
                mainCarRental.helper.dismiss();
                return;
            case 27:
                // Opens the certificate link with ACTION_VIEW; unlike case 19, this case does not
                // check for an empty link.
                ClaimCertificate claimCertificate = (ClaimCertificate) this.owner;
                String str14 = (String) this.data;
                claimCertificate.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str14)));
                return;
            case 28:
                // Dismisses the dialog first, then finishes the screen.
                ClaimCertificate claimCertificate2 = (ClaimCertificate) this.owner;
                AlertDialog appDialog7 = (AlertDialog) this.data;
                appDialog7.dismiss();
                claimCertificate2.finish();
                return;
            // The default branch takes every code outside 0 to 28, so owner must be a
            // FeedbackForm. It opens data as a link with ACTION_VIEW.
            default:
                FeedbackForm feedbackForm = (FeedbackForm) this.owner;
                String str15 = (String) this.data;
                feedbackForm.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str15)));
                return;
        }
    }

    /**
     * The argument order is owner, action code, data, which differs from the field order; case 7
     * builds its nested listeners in this order.
     */
    public MultiClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.owner = obj;
        this.data = obj2;
    }
}
