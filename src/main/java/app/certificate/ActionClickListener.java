/*
 * Runs one of 23 numbered click behaviours, or a default one, chosen by the kind code fixed at
 * construction. Each branch casts the stored target and argument to the screen and view types it
 * expects, so the caller must pair kind, target and argument correctly or the cast in onClick
 * throws. Branches do one of these: dismiss a dialog and finish the screen, copy text to the
 * clipboard, check input and queue a Volley request, open another activity with an id extra, or
 * build and show a dialog or bottom sheet. The instance keeps no state beyond its three final
 * fields.
 */
package app.certificate;

import app.adapter.AlertDialogDismissListener;
import app.adapter.TitleSortAdapter;

import account.network.LoadVideoOnReadyListener;

import app.callbacks.CommonUtils;

import androidx.appcompat.app.AlertDialog;

import app.employee.EmployeeHolder;
import app.employee.EmployeeItem;

import app.event.request.PaymentResponseHandler;
import app.event.request.VoucherRequest;

import app.expen.RefundBankRequest;
import app.expen.RefundResponseListener;

import network.VolleySingleton;

import app.order.OrderHotelClickListener;

import app.merchant.profile.CheckoutClickListener;

import app.ticket.TicketEmailRequest;
import app.ticket.TicketResponseListener;

import app.util.StringUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.certificate.FeedbackForm;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.ExploreEvent;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.expen.RefundBankExpen;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.review.WriteReview;
import id.obtalor.android.app.ui.review.WriteReviewEvent;
import id.obtalor.android.app.ui.review.WriteReviewHotel;
import id.obtalor.android.app.ui.streaming.CheckoutStreaming;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

/**
 * One instance is bound to one target, kind and argument for its whole life. Any kind outside 0 to
 * 22, negative values included, lands in the default branch.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick and so also fixes which runtime types target and argument must
     * have.
     */
    public final int kind;
    /**
     * The activity or view holder the branch acts on, cast anew for each kind.
     */
    public final Object target;
    /**
     * The payload for each kind: a dialog to dismiss, a view to read or write text, an id string,
     * or a list item.
     */
    public final Object argument;

    /**
     * Target comes first and kind second, unlike the field order. Nothing is checked here, so a
     * wrong pairing fails only when the view is clicked.
     */
    public ActionClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no branch falls through into the next.
        switch (kind) {
            case 0:
                FeedbackForm feedbackForm = (FeedbackForm) this.target;
                ((AlertDialog) this.argument).dismiss();
                feedbackForm.finish();
                return;
            case 1:
                ExploreEvent exploreEvent = (ExploreEvent) this.target;
                TextView textView = (TextView) this.argument;
                // Copies the dialog's chosen labels and ids from their text views into the
                // screen's filter fields, which loadEvents is then called with.
                exploreEvent.eventTypeFilter = exploreEvent.eventTypeValue.getText().toString();
                exploreEvent.priceTypeFilter = exploreEvent.priceTypeValue.getText().toString();
                exploreEvent.timeFilter = exploreEvent.timeValue.getText().toString();
                exploreEvent.eventTypeId = exploreEvent.eventTypeValueId.getText().toString();
                exploreEvent.priceTypeId = exploreEvent.priceTypeValueId.getText().toString();
                exploreEvent.timeId = exploreEvent.timeValueId.getText().toString();
                exploreEvent.categoryName = textView.getText().toString();
                // Resetting to page 1 makes the new filter start from the first page of results
                // instead of the page the old filter had reached.
                exploreEvent.page = 1;
                exploreEvent.loadEvents(exploreEvent.eventTypeFilter, exploreEvent.priceTypeFilter, exploreEvent.categoryName, exploreEvent.timeFilter, exploreEvent.selectedSlug, exploreEvent.latitudeText, exploreEvent.longitudeText);
                // The filter dialog closes only after the load has been started.
                exploreEvent.filterDialog.dismiss();
                return;
            case 2:
                PaymentMethod paymentMethod = (PaymentMethod) this.target;
                EditText editText = (EditText) this.argument;
                // An empty voucher code shows an error toast and sends nothing.
                if (editText.getText().toString().equals("")) {
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.required_voucher_code), "error");
                    return;
                }
                String obj = editText.getText().toString();
                // The loading dialog is shown before the request is queued. The request carries
                // the code and two PaymentResponseHandler callbacks on the same screen, built with
                // different kind codes.
                paymentMethod.loadingDialog.setMessage("Loading ...");
                paymentMethod.showLoading();
                VoucherRequest voucherRequest = new VoucherRequest(paymentMethod, Config.URL_VOUCHER, new PaymentResponseHandler(paymentMethod, 17), new PaymentResponseHandler(paymentMethod, 18), obj);
                // Volley runs the request asynchronously, so onClick returns at once and the
                // result arrives through the handlers.
                VolleySingleton.getInstance(paymentMethod).addToRequestQueue(voucherRequest);
                return;
            case 3:
                PaymentMethod paymentMethod2 = (PaymentMethod) this.target;
                TextView textView2 = (TextView) this.argument;
                ((ClipboardManager) paymentMethod2.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text whatever you want", textView2.getText().toString()));
                ClassLib.ToastShow(paymentMethod2.getApplicationContext(), paymentMethod2.getString(R.string.text_copied), "success");
                return;
            case 4:
                PaymentMethod paymentMethod3 = (PaymentMethod) this.target;
                String str3 = (String) this.argument;
                // Builds the intent from the clicked view's context but starts it from the payment
                // screen. It passes the order id plus from=order, as cases 7 and 19 do for their
                // own detail screens.
                Intent intent = new Intent(view.getContext(), DetailOrderEvent2.class);
                intent.putExtra("id_order", str3);
                intent.putExtra("from", "order");
                paymentMethod3.startActivity(intent);
                return;
            case 5:
                ProfileEo profileEo = (ProfileEo) this.target;
                String str5 = (String) this.argument;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(profileEo, R.style.FullScreenDialogStyle);
                View inflateAndBind = CommonUtils.inflateAndBind((LayoutInflater) profileEo.getSystemService("layout_inflater"), R.layout.dialog_video_preview, null, dialogBuilder, true);
                // The dialog is created only after the preview layout has been inflated through
                // the builder, so the views found below belong to it.
                AlertDialog dialog = dialogBuilder.create();
                LinearLayout linearLayout = (LinearLayout) inflateAndBind.findViewById(R.id.lay_close);
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) inflateAndBind.findViewById(R.id.youtube_player_view);
                // The player listener gets the argument string. The close area gets a dismiss
                // listener bound to this dialog. Case 20 repeats this for the streaming merchant
                // profile with other kind codes on both listeners.
                youTubePlayerView.addYouTubePlayerListener(new LoadVideoOnReadyListener(str5, 2));
                linearLayout.setOnClickListener(new AlertDialogDismissListener(dialog, 12));
                dialog.show();
                return;
            case 6:
                PaymentMethodExpen paymentMethodExpen = (PaymentMethodExpen) this.target;
                TextView textView3 = (TextView) this.argument;
                ((ClipboardManager) paymentMethodExpen.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text whatever you want", textView3.getText().toString()));
                ClassLib.ToastShow(paymentMethodExpen.getApplicationContext(), paymentMethodExpen.getString(R.string.text_copied), "success");
                return;
            case 7:
                PaymentMethodExpen paymentMethodExpen2 = (PaymentMethodExpen) this.target;
                String str7 = (String) this.argument;
                Intent intent2 = new Intent(view.getContext(), DetailOrderExpen2.class);
                intent2.putExtra("id_order", str7);
                intent2.putExtra("from", "order");
                paymentMethodExpen2.startActivity(intent2);
                return;
            case 8:
                RefundBankExpen refundBankExpen = (RefundBankExpen) this.target;
                AlertDialog appDialog = (AlertDialog) this.argument;
                refundBankExpen.progressDialog.setMessage("Process ...");
                // The guard avoids calling show on a progress dialog that is already visible.
                if (!refundBankExpen.progressDialog.isShowing()) {
                    refundBankExpen.progressDialog.show();
                }
                RefundBankRequest refundBankRequest = new RefundBankRequest(refundBankExpen, Config.URL_REFUND_BANK, new app.expen.RefundBankCallback(refundBankExpen, 2), new app.expen.RefundBankCallback(refundBankExpen, 3));
                VolleySingleton.getInstance(refundBankExpen.getApplicationContext()).addToRequestQueue(refundBankRequest);
                // The confirmation dialog closes right after queuing, while the progress dialog
                // stays up for the refund request.
                appDialog.dismiss();
                return;
            case 9:
                CompletePayment completePayment = (CompletePayment) this.target;
                EditText editText2 = (EditText) this.argument;
                // Only emptiness is checked here. Any non-empty text goes as typed to payWithOvo.
                if (editText2.getText().toString().equals("")) {
                    ClassLib.ToastShow(completePayment.getApplicationContext(), completePayment.getString(R.string.required_ovo_number), "error");
                    return;
                } else {
                    completePayment.payWithOvo(editText2.getText().toString());
                    return;
                }
            case 10:
                DetailOrderEvent2 detailOrderEvent = (DetailOrderEvent2) this.target;
                String str10 = (String) this.argument;
                // Uses the application context for the intent and passes the argument as the
                // id_event extra.
                Intent intent3 = new Intent(detailOrderEvent.getApplicationContext(), DetailEvent.class);
                intent3.putExtra("id_event", str10);
                detailOrderEvent.startActivity(intent3);
                return;
            case 11:
                DetailOrderExpen2 detailOrderExpen = (DetailOrderExpen2) this.target;
                String str11 = (String) this.argument;
                Intent intent4 = new Intent(detailOrderExpen.getApplicationContext(), DetailExpen.class);
                intent4.putExtra("id_expen", str11);
                detailOrderExpen.startActivity(intent4);
                return;
            case 12:
                DetailOrderExpen2 detailOrderExpen2 = (DetailOrderExpen2) this.target;
                EditText editText3 = (EditText) this.argument;
                if (editText3.getText().toString().equals("")) {
                    ClassLib.ToastShow(detailOrderExpen2.getApplicationContext(), detailOrderExpen2.getString(R.string.required_email), "error");
                    return;
                } else if (!StringUtils.matchesPattern(editText3, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(detailOrderExpen2.getApplicationContext(), detailOrderExpen2.getString(R.string.email_format_incorrect), "error");
                    return;
                } else {
                    detailOrderExpen2.sendToEmail(editText3.getText().toString());
                    return;
                }
            case 13:
                DetailOrderHotel2 detailOrderHotel = (DetailOrderHotel2) this.target;
                TextView textView4 = (TextView) this.argument;
                String selected = textView4.getText().toString();
                // The open bottom sheet is dismissed and a new one is stored in the same field, so
                // the adapter and show call below work on the fresh sheet.
                detailOrderHotel.tempDialog.dismiss();
                detailOrderHotel.tempDialog = new BottomSheetDialog(detailOrderHotel, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(detailOrderHotel).inflate(R.layout.bottom_sheet_select_title, null);
                detailOrderHotel.tempDialog.setContentView(inflate);
                detailOrderHotel.tempDialog.setCanceledOnTouchOutside(true);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_title);
                TextView textView5 = (TextView) inflate.findViewById(R.id.tv_title);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                textView5.setText("Bed Type");
                // extraItems is cleared before being refilled with three bed options, each wrapped
                // in a ModelSelectTitle. Without the clear, each click would append three more
                // entries.
                ArrayList arrayList = detailOrderHotel.extraItems;
                // The list type is fixed to "bed" here, so the title branch never runs
                if ("bed" == "title") {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add("Mr.");
                    arrayList2.add("Mrs.");
                    arrayList2.add("Ms.");
                    arrayList.clear();
                    for (int i7 = 0; i7 < arrayList2.size(); i7++) {
                        ModelSelectTitle modelSelectTitle = new ModelSelectTitle();
                        modelSelectTitle.setTitle((String) arrayList2.get(i7));
                        arrayList.add(modelSelectTitle);
                    }
                } else {
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.add("No Preferences");
                    arrayList3.add("2 Single Bed");
                    arrayList3.add("1 King Bed");
                    arrayList.clear();
                    for (int i8 = 0; i8 < arrayList3.size(); i8++) {
                        ModelSelectTitle modelSelectTitle2 = new ModelSelectTitle();
                        modelSelectTitle2.setTitle((String) arrayList3.get(i8));
                        arrayList.add(modelSelectTitle2);
                    }
                }
                // The adapter receives the clicked view's current text as the selected value, plus
                // the clicked text view and the new sheet.
                TitleSortAdapter titleSortAdapter = new TitleSortAdapter(detailOrderHotel, arrayList, selected, textView4, detailOrderHotel.tempDialog);
                recyclerView.setLayoutManager(new LinearLayoutManager(detailOrderHotel, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(titleSortAdapter);
                imageView.setOnClickListener(new OrderHotelClickListener(detailOrderHotel, 6));
                detailOrderHotel.tempDialog.show();
                return;
            case 14:
                WriteReview writeReview = (WriteReview) this.target;
                AlertDialog appDialog2 = (AlertDialog) this.argument;
                appDialog2.dismiss();
                writeReview.finish();
                return;
            case 15:
                WriteReviewEvent writeReviewEvent = (WriteReviewEvent) this.target;
                AlertDialog appDialog3 = (AlertDialog) this.argument;
                appDialog3.dismiss();
                writeReviewEvent.finish();
                return;
            case 16:
                WriteReviewHotel writeReviewHotel = (WriteReviewHotel) this.target;
                AlertDialog appDialog4 = (AlertDialog) this.argument;
                appDialog4.dismiss();
                writeReviewHotel.finish();
                return;
            case 17:
                CheckoutStreaming checkoutStreaming = (CheckoutStreaming) this.target;
                TextView textView6 = (TextView) this.argument;
                String selected2 = textView6.getText().toString();
                // Same rebuild as case 13, but for the checkout title picker. Here titleList is
                // cleared and refilled with three titles, under the heading "Select Title".
                checkoutStreaming.bottomSheetDialog.dismiss();
                checkoutStreaming.bottomSheetDialog = new BottomSheetDialog(checkoutStreaming, R.style.BottomSheetDialogTheme);
                View inflate2 = LayoutInflater.from(checkoutStreaming).inflate(R.layout.bottom_sheet_select_title, null);
                checkoutStreaming.bottomSheetDialog.setContentView(inflate2);
                checkoutStreaming.bottomSheetDialog.setCanceledOnTouchOutside(true);
                RecyclerView recyclerView2 = (RecyclerView) inflate2.findViewById(R.id.rv_title);
                TextView textView7 = (TextView) inflate2.findViewById(R.id.tv_title);
                ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.iv_close);
                textView7.setText("Select Title");
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add("Mr.");
                arrayList4.add("Mrs.");
                arrayList4.add("Ms.");
                ArrayList arrayList5 = checkoutStreaming.titleList;
                arrayList5.clear();
                for (int i13 = 0; i13 < arrayList4.size(); i13++) {
                    ModelSelectTitle modelSelectTitle3 = new ModelSelectTitle();
                    modelSelectTitle3.setTitle((String) arrayList4.get(i13));
                    arrayList5.add(modelSelectTitle3);
                }
                TitleSortAdapter titleSortAdapter2 = new TitleSortAdapter(checkoutStreaming, arrayList5, selected2, textView6, checkoutStreaming.bottomSheetDialog);
                recyclerView2.setLayoutManager(new LinearLayoutManager(checkoutStreaming, LinearLayoutManager.VERTICAL, false));
                recyclerView2.setAdapter(titleSortAdapter2);
                // The close icon gets a CheckoutClickListener for the same screen with kind 7.
                imageView2.setOnClickListener(new CheckoutClickListener(checkoutStreaming, 7));
                checkoutStreaming.bottomSheetDialog.show();
                return;
            case 18:
                PaymentMethodStreaming paymentMethodStreaming = (PaymentMethodStreaming) this.target;
                TextView textView8 = (TextView) this.argument;
                ((ClipboardManager) paymentMethodStreaming.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text whatever you want", textView8.getText().toString()));
                ClassLib.ToastShow(paymentMethodStreaming.getApplicationContext(), paymentMethodStreaming.getString(R.string.text_copied), "success");
                return;
            case 19:
                PaymentMethodStreaming paymentMethodStreaming2 = (PaymentMethodStreaming) this.target;
                String str13 = (String) this.argument;
                // The streaming order's detail, with the same extras as the expense payment branch.
                Intent intent5 = new Intent(view.getContext(), DetailOrderStreaming.class);
                intent5.putExtra("id_order", str13);
                intent5.putExtra("from", "order");
                paymentMethodStreaming2.startActivity(intent5);
                return;
            case 20:
                ProfileMerchantStreaming profileMerchantStreaming = (ProfileMerchantStreaming) this.target;
                String str15 = (String) this.argument;
                AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(profileMerchantStreaming, R.style.FullScreenDialogStyle);
                View inflateAndBind2 = CommonUtils.inflateAndBind((LayoutInflater) profileMerchantStreaming.getSystemService("layout_inflater"), R.layout.dialog_video_preview, null, dialogBuilder2, true);
                AlertDialog dialog2 = dialogBuilder2.create();
                LinearLayout linearLayout2 = (LinearLayout) inflateAndBind2.findViewById(R.id.lay_close);
                YouTubePlayerView youTubePlayerView2 = (YouTubePlayerView) inflateAndBind2.findViewById(R.id.youtube_player_view);
                youTubePlayerView2.addYouTubePlayerListener(new LoadVideoOnReadyListener(str15, 3));
                linearLayout2.setOnClickListener(new AlertDialogDismissListener(dialog2, 16));
                dialog2.show();
                return;
            case 21:
                EmployeeHolder employeeHolder = (EmployeeHolder) this.target;
                EmployeeItem employeeItem = (EmployeeItem) this.argument;
                // Toggle the item's expanded state and show or hide its details
                boolean z = !employeeItem.expanded;
                employeeItem.expanded = z;
                // The image view is shown when the new state is expanded, and removed from layout
                // with GONE when collapsed.
                employeeHolder.binding.imageView.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
            case 22:
                DetailTicketEvent detailTicketEvent = (DetailTicketEvent) this.target;
                EditText editText4 = (EditText) this.argument;
                // Uses the same empty and pattern checks as case 12, then shows the progress
                // dialog and queues the e-ticket request with the entered address.
                if (editText4.getText().toString().equals("")) {
                    ClassLib.ToastShow(detailTicketEvent.getApplicationContext(), detailTicketEvent.getString(R.string.required_email), "error");
                    return;
                } else if (!StringUtils.matchesPattern(editText4, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(detailTicketEvent.getApplicationContext(), detailTicketEvent.getString(R.string.email_format_incorrect), "error");
                    return;
                } else {
                    String obj2 = editText4.getText().toString();
                    detailTicketEvent.progressDialog.setMessage("Send E-ticket ...");
                    if (!detailTicketEvent.progressDialog.isShowing()) {
                        detailTicketEvent.progressDialog.show();
                    }
                    // The two TicketResponseListener callbacks share the ticket screen and differ
                    // only by kind code.
                    TicketEmailRequest ticketEmailRequest = new TicketEmailRequest(detailTicketEvent, Config.URL_SEND_ETICKET, new TicketResponseListener(detailTicketEvent, 2), new TicketResponseListener(detailTicketEvent, 3), obj2);
                    VolleySingleton.getInstance(detailTicketEvent.getApplicationContext()).addToRequestQueue(ticketEmailRequest);
                    return;
                }
            default:
                // Reached for every kind not listed above. The target must be the hotel-booking
                // screen, and the argument string is sent as the id_hotel extra.
                ManageBookingHotel manageBookingHotel = (ManageBookingHotel) this.target;
                String str16 = (String) this.argument;
                Intent intent6 = new Intent(manageBookingHotel.getApplicationContext(), DetailHotel.class);
                intent6.putExtra("id_hotel", str16);
                manageBookingHotel.startActivity(intent6);
                return;
        }
    }
}
