/*
 * Dispatches a click to one of many small actions, chosen by the integer kind given at
 * construction and applied to the target stored with it. Most kinds cast the target to one
 * expected type and then do one of three things: dismiss a dialog the target holds, edit an input
 * field, or build an Intent from a model's id and start a screen from the clicked view's context.
 * The kind and the target must agree, because a mismatched pair fails with a ClassCastException at
 * click time, not at construction. Kind 21 builds a new router of kind 20 for the sheet it opens,
 * so one router can wire up another.
 */
package app.ui.click;

import app.adapter.EventReviewViewHolder;
import app.adapter.BindingHolder;
import app.adapter.NotificationViewHolder;
import app.adapter.CarRentalAdapter;
import app.adapter.PageCounterListener;
import app.adapter.PopularStreamingViewHolder;
import app.adapter.DataViewHolder;
import app.adapter.AlertDialogDismissListener;
import app.adapter.FilterAdapter;
import app.adapter.ExpenReviewViewHolder;
import app.adapter.FrameItemHolder;
import app.adapter.ImagePreviewPagerAdapter;
import app.adapter.RewardViewHolder;
import app.adapter.ExpenPhotoViewHolder;
import app.adapter.MultiItemAdapter;
import app.adapter.MultiViewAdapter;
import app.adapter.CertificateAdapter;
import app.adapter.OrderItemAdapter;
import app.adapter.CynovoPromoViewHolder;
import app.adapter.PaymentMethodAdapter;
import app.adapter.RoomHolder;
import app.adapter.RowHolder;
import app.adapter.RowViewHolder;
import app.adapter.SpeakerAdapter;

import app.callbacks.CommonUtils;

import app.webdialog.WebDialog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.facebook.login.DeviceAuthDialog;

import crash.CrashReporter;

import androidx.appcompat.app.AlertDialog;

import events.EventLogger;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelEventReview;
import id.obtalor.android.app.model.ModelExpenReview;
import id.obtalor.android.app.model.ModelMenuHome;
import id.obtalor.android.app.model.ModelMyRefund;
import id.obtalor.android.app.model.ModelMyVoucher;
import id.obtalor.android.app.model.ModelNotification;
import id.obtalor.android.app.model.ModelOrderTicketHotel;
import id.obtalor.android.app.model.ModelPopulerStreaming;
import id.obtalor.android.app.model.ModelCynovo;
import id.obtalor.android.app.model.ModelReward;
import id.obtalor.android.app.model.ModelRoomHotelOrderDetail;
import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.ui.accommodation.DetailRoomHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.ui.account.ObtalorPlusProfile;
import id.obtalor.android.app.ui.account.RewardDetail;
import id.obtalor.android.app.ui.account.VoucherDetail;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.EventReviewDetail;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.expen.ExpenReviewDetail;
import id.obtalor.android.app.ui.expen.MainExpen;
import id.obtalor.android.app.ui.flight.UnderConstraction;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;
import id.obtalor.android.app.ui.refund.RefundDetail;
import id.obtalor.android.app.ui.review.WriteReviewEvent;
import id.obtalor.android.app.ui.streaming.DetailStreaming;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;

import inputs.ClearableInput;
import inputs.PasswordToggle;
import inputs.ResettableView;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import promo.PromoViewHolder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// Shared click listener; kind selects which action runs on the target.
public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 28 each have their own case, and every
     * other value, negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Object the chosen action works on. Its runtime type must match the cast in the branch for
     * kind, for example a ModelReward for kind 26.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a wrong pairing only surfaces when the view is
     * clicked. Both fields are final, so an instance always performs the same action on the same
     * object.
     */
    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads only the two final fields and the clicked view, so one router can be attached to
     * several views. Every case ends in its own return, so no branch falls through into the next.
     */
    @Override
    public void onClick(View view) {
        switch (kind) {
            // The whole branch is skipped when CrashReporter reports the host class as disabled.
            // Any throwable raised inside it is handed to CrashReporter with the class instead of
            // escaping the click handler.
            case 0: {
                FacebookButtonBase host = (FacebookButtonBase) target;
                if (!CrashReporter.isDisabled(FacebookButtonBase.class)) {
                    try {
                        Context context = host.getContext();
                        // Event logging sits in its own try, so a failure there is reported
                        // against the host instance and does not stop the listener calls below.
                        if (!CrashReporter.isDisabled(host)) {
                            try {
                                EventLogger logger = new EventLogger(context, null);
                                // The host's tag becomes the event name. The event is sent only
                                // when FeatureFlags.isEnabled() returns true; otherwise the logger
                                // is created and nothing is logged.
                                String action = host.tag;
                                if (FeatureFlags.isEnabled()) {
                                    logger.sink.logEvent(action, null);
                                }
                            } catch (Throwable th) {
                                CrashReporter.handleThrowable(host, th);
                            }
                        }
                        // clickListener takes precedence, and fallbackListener runs only when
                        // clickListener is null. When both are null, the click does nothing beyond
                        // the optional log.
                        View.OnClickListener listener = host.clickListener;
                        if (listener != null) {
                            listener.onClick(view);
                        } else {
                            View.OnClickListener fallback = host.fallbackListener;
                            if (fallback != null) {
                                fallback.onClick(view);
                            }
                        }
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(FacebookButtonBase.class, th);
                    }
                }
                return;
            }
            // Cancels the web dialog held as target.
            case 1: {
                WebDialog host = (WebDialog) target;
                int ignored = WebDialog.DEFAULT_FLAG;
                host.cancel();
                return;
            }
            case 2: {
                DeviceAuthDialog host = (DeviceAuthDialog) target;
                int ignored = DeviceAuthDialog.K0;
                host.e0();
                return;
            }
            case 3: {
                // Clears the existing Editable in place rather than setting new text. refresh runs
                // whenever an EditText is attached, even if getText returned null and nothing was
                // cleared.
                ClearableInput host = (ClearableInput) target;
                EditText editText = host.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    host.refresh();
                }
                return;
            }
            // The whole action is delegated to reset on the target.
            case 4: {
                ((ResettableView) target).reset();
                return;
            }
            case 5: {
                // Toggles the attached field between masked and plain display. Nothing happens
                // when no EditText is attached.
                PasswordToggle host = (PasswordToggle) target;
                EditText editText = host.editText;
                if (editText != null) {
                    // The selection end is saved before the transformation method is swapped,
                    // because changing it can move the cursor. It is put back afterwards, so a
                    // cursor at 5 in a 7-character password stays at 5.
                    int selection = editText.getSelectionEnd();
                    EditText editText2 = host.editText;
                    // Only a PasswordTransformationMethod counts as masked. Any other method, or
                    // none, counts as plain, and the click switches it to masked.
                    boolean isMasked = editText2 != null && (editText2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (isMasked) {
                        host.editText.setTransformationMethod(null);
                    } else {
                        host.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when the field has no selection, and restoring is
                    // skipped in that case.
                    if (selection >= 0) {
                        host.editText.setSelection(selection);
                    }
                    host.refresh();
                }
                return;
            }
            case 6: {
                // Shows the holder's adapter position as a short toast, for example "3" for the
                // fourth row. A holder with no bound position shows "-1".
                PromoViewHolder host = (PromoViewHolder) target;
                int ignored = PromoViewHolder.DEFAULT_FLAG;
                StringBuilder message = new StringBuilder();
                message.append(host.getAdapterPosition());
                Toast.makeText(view.getContext(), message.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 7: {
                // Dismisses the session the filter adapter holds. Kind 12 does the same for the
                // order item adapter.
                FilterAdapter host = (FilterAdapter) target;
                host.session.dismiss();
                return;
            }
            case 8: {
                // The cast requires the adapter's dialog field to hold a BottomSheetDialog at
                // click time. Kind 20 performs the same dismissal.
                CertificateAdapter host = (CertificateAdapter) target;
                ((BottomSheetDialog) host.dialog).dismiss();
                return;
            }
            case 9: {
                // Opens the review detail screen with the review id under "id_review". Kind 10
                // uses the same key for the other review model.
                ModelEventReview host = (ModelEventReview) target;
                int ignored = EventReviewViewHolder.DEFAULT_TYPE;
                Intent intent = new Intent(view.getContext(), EventReviewDetail.class);
                intent.putExtra("id_review", host.getId());
                view.getContext().startActivity(intent);
                return;
            }
            case 10: {
                ModelExpenReview host = (ModelExpenReview) target;
                int ignored = ExpenReviewViewHolder.TYPE_DEFAULT;
                Intent intent = new Intent(view.getContext(), ExpenReviewDetail.class);
                intent.putExtra("id_review", host.getId());
                view.getContext().startActivity(intent);
                return;
            }
            case 11: {
                // Dismisses the loading dialog held by the car rental adapter.
                CarRentalAdapter host = (CarRentalAdapter) target;
                host.loadingDialog.dismiss();
                return;
            }
            case 12: {
                OrderItemAdapter host = (OrderItemAdapter) target;
                host.session.dismiss();
                return;
            }
            case 13: {
                // The held helper object must be a BottomSheetDialog, or the cast fails when the
                // view is clicked.
                MultiItemAdapter host = (MultiItemAdapter) target;
                ((BottomSheetDialog) host.dataHelper).dismiss();
                return;
            }
            case 14: {
                // Routes a home menu entry by exact, case-sensitive comparison of its code.
                // getCode must not return null, or equals throws a NullPointerException. For
                // example, "hotel" opens MainAccommodation, while "Hotel" reaches the last branch.
                ModelMenuHome host = (ModelMenuHome) target;
                int ignored = FrameItemHolder.VIEW_TYPE;
                if (host.getCode().equals("event")) {
                    Intent e1 = new Intent(view.getContext(), MainEvent.class);
                    view.getContext().startActivity(e1);
                } else if (host.getCode().equals("attraction")) {
                    Intent e2 = new Intent(view.getContext(), MainExpen.class);
                    view.getContext().startActivity(e2);
                } else if (host.getCode().equals("hotel")) {
                    Intent e3 = new Intent(view.getContext(), MainAccommodation.class);
                    view.getContext().startActivity(e3);
                } else if (host.getCode().equals("car_rentals")) {
                    // "car_rentals" opens the placeholder screen with no extras. "streaming" and
                    // any unrecognised code open the same screen with type "flight".
                    Intent e4 = new Intent(view.getContext(), UnderConstraction.class);
                    view.getContext().startActivity(e4);
                } else if (host.getCode().equals("streaming")) {
                    Intent e5 = new Intent(view.getContext(), UnderConstraction.class);
                    e5.putExtra("type", "flight");
                    view.getContext().startActivity(e5);
                } else {
                    Intent e6 = new Intent(view.getContext(), UnderConstraction.class);
                    e6.putExtra("type", "flight");
                    view.getContext().startActivity(e6);
                }
                return;
            }
            case 15: {
                // Dismisses the loader held by the payment method adapter. Kind 16 dismisses the
                // speaker adapter's dialog the same way.
                PaymentMethodAdapter host = (PaymentMethodAdapter) target;
                host.loader.dismiss();
                return;
            }
            case 16: {
                SpeakerAdapter host = (SpeakerAdapter) target;
                host.dialog.dismiss();
                return;
            }
            case 17: {
                ModelMyRefund host = (ModelMyRefund) target;
                int ignored = RowViewHolder.VIEW_TYPE_DEFAULT;
                // Passes the refund id, the order type and an empty "from" value to the refund
                // detail screen.
                Intent intent = new Intent(view.getContext(), RefundDetail.class);
                intent.putExtra("id_refund", host.getId());
                intent.putExtra("type_order", host.getType_order());
                intent.putExtra("from", "");
                view.getContext().startActivity(intent);
                return;
            }
            case 18: {
                ModelMyVoucher host = (ModelMyVoucher) target;
                int ignored = RowHolder.TYPE_DEFAULT;
                // Opens the voucher detail screen with the voucher's id under "id_voucher".
                Intent intent = new Intent(view.getContext(), VoucherDetail.class);
                intent.putExtra("id_voucher", host.getId());
                view.getContext().startActivity(intent);
                return;
            }
            case 19: {
                // Routes first by service and then by notification type. Both getters must return
                // non-null strings. Any pairing not listed does nothing, for example service
                // "event" with an unknown type, or service "account" with "order_wait".
                ModelNotification host = (ModelNotification) target;
                int ignored = NotificationViewHolder.TYPE_DEFAULT;
                if (host.getType_service().equals("event")) {
                    if (host.getType().equals("order_paid")) {
                        Intent e1 = new Intent(view.getContext(), DetailOrderEvent2.class);
                        e1.putExtra("id_order", host.getId_ref());
                        e1.putExtra("from", "notif");
                        view.getContext().startActivity(e1);
                    } else if (host.getType().equals("order_wait")) {
                        // Waiting-order notifications for event, expen and hotel all open
                        // CompletePayment. They differ only in the "type" extra, which carries the
                        // service name.
                        Intent e1 = new Intent(view.getContext(), CompletePayment.class);
                        e1.putExtra("id_order", host.getId_ref());
                        e1.putExtra("type", "event");
                        e1.putExtra("from", "notif");
                        view.getContext().startActivity(e1);
                    } else if (host.getType().equals("ticket_reminder")) {
                        Intent e2 = new Intent(view.getContext(), DetailTicketEvent.class);
                        e2.putExtra("id_ticket", host.getId_ref());
                        e2.putExtra("from", "notif");
                        view.getContext().startActivity(e2);
                    } else if (host.getType().equals("write_review")) {
                        Intent e3 = new Intent(view.getContext(), WriteReviewEvent.class);
                        e3.putExtra("id_ref", host.getId_ref());
                        e3.putExtra("from", "notif");
                        view.getContext().startActivity(e3);
                    } else if (host.getType().equals("add_speaker")) {
                        // Speaker and moderator notifications both open the event detail screen
                        // with the referenced id as "id_event".
                        Intent e4 = new Intent(view.getContext(), DetailEvent.class);
                        e4.putExtra("id_event", host.getId_ref());
                        e4.putExtra("from", "notif");
                        view.getContext().startActivity(e4);
                    } else if (host.getType().equals("add_moderator")) {
                        Intent e5 = new Intent(view.getContext(), DetailEvent.class);
                        e5.putExtra("id_event", host.getId_ref());
                        e5.putExtra("from", "notif");
                        view.getContext().startActivity(e5);
                    }
                } else if (host.getType_service().equals("account")) {
                    if (host.getType().equals("upgrade_kreenplus")) {
                        // Upgrade and follow notifications both open the profile screen with only
                        // the origin extra and no id.
                        Intent e6 = new Intent(view.getContext(), ObtalorPlusProfile.class);
                        e6.putExtra("from", "notif");
                        view.getContext().startActivity(e6);
                    } else if (host.getType().equals("follow")) {
                        Intent e7 = new Intent(view.getContext(), ObtalorPlusProfile.class);
                        e7.putExtra("from", "notif");
                        view.getContext().startActivity(e7);
                    }
                } else if (host.getType_service().equals("expen")) {
                    if (host.getType().equals("order_wait")) {
                        Intent e8 = new Intent(view.getContext(), CompletePayment.class);
                        e8.putExtra("id_order", host.getId_ref());
                        e8.putExtra("type", "expen");
                        e8.putExtra("from", "notif");
                        view.getContext().startActivity(e8);
                    }
                } else if (host.getType_service().equals("hotel")) {
                    if (host.getType().equals("order_wait")) {
                        Intent e9 = new Intent(view.getContext(), CompletePayment.class);
                        e9.putExtra("id_order", host.getId_ref());
                        e9.putExtra("type", "hotel");
                        e9.putExtra("from", "notif");
                        view.getContext().startActivity(e9);
                    }
                }
                return;
            }
            case 20: {
                // This is the action that kind 21 installs on its sheet's close button. It reads
                // adapter.dialog at click time, so it dismisses whichever sheet is current.
                CertificateAdapter host = (CertificateAdapter) target;
                ((BottomSheetDialog) host.dialog).dismiss();
                return;
            }
            case 21: {
                // Replaces the adapter's current bottom sheet with a new passenger sheet titled
                // after the tapped row.
                DataViewHolder host = (DataViewHolder) target;
                int ignored = DataViewHolder.DEFAULT_TYPE;
                // The position is read before anything changes. Position 0 yields the title
                // "<passenger> 1", so numbering is one-based.
                int position = host.getAdapterPosition();
                CertificateAdapter adapter = host.adapter;
                ((BottomSheetDialog) adapter.dialog).dismiss();
                // The old sheet is dismissed before the field is reassigned. Later kind 8 or 20
                // clicks therefore act on this new sheet, not on the dismissed one.
                adapter.dialog = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(adapter.context)
                        .inflate(R.layout.bottom_sheet_passenger_flight, null);
                ((BottomSheetDialog) adapter.dialog).setContentView(sheetView);
                ((BottomSheetDialog) adapter.dialog).setCanceledOnTouchOutside(true);
                ImageView btnClose = sheetView.findViewById(R.id.iv_close);
                TextView title = sheetView.findViewById(R.id.tv_title);
                StringBuilder titleText = new StringBuilder();
                titleText.append(adapter.context.getString(R.string.passenger));
                titleText.append(" ");
                titleText.append(position + 1);
                title.setText(titleText.toString());
                // The close router is bound to the adapter, not to the sheet. It dismisses
                // whatever adapter.dialog holds when tapped.
                btnClose.setOnClickListener(new ClickRouter(20, adapter));
                ((BottomSheetDialog) adapter.dialog).show();
                return;
            }
            case 22: {
                // Opens a full-screen preview of the parent adapter's image list, starting at the
                // tapped photo.
                ExpenPhotoViewHolder host = (ExpenPhotoViewHolder) target;
                int ignored = ExpenPhotoViewHolder.TYPE_NONE;
                int position = host.getAdapterPosition();
                CertificateAdapter adapter = host.parent;
                final List<String> items = adapter.items;
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.FullScreenDialogStyle);
                View dialogView = CommonUtils.inflateAndBind(
                        (LayoutInflater) adapter.context.getSystemService("layout_inflater"),
                        R.layout.dialog_image_preview,
                        null, builder, true);
                final AlertDialog dialog = builder.create();
                CircleIndicator indicator = dialogView.findViewById(R.id.indicator);
                ViewPager viewPager = dialogView.findViewById(R.id.viewPager);
                LinearLayout btnClose = dialogView.findViewById(R.id.lay_close);
                TextView tv = dialogView.findViewById(R.id.tv_banner_page);
                // The pager gets the whole list, and setCurrentItem then opens it on the tapped
                // image rather than the first.
                ImagePreviewPagerAdapter mCustomPagerAdapter = new ImagePreviewPagerAdapter(adapter.context, items, 0);
                viewPager.setAdapter(mCustomPagerAdapter);
                viewPager.setCurrentItem(position);
                indicator.setViewPager(viewPager);
                // Registering the indicator's observer keeps its dots in step if the pager's data
                // changes after the dialog opens.
                mCustomPagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
                // The counter starts one-based over the list size, for example "3/5" for the third
                // of five photos. The page change listener then receives the same TextView and
                // list.
                StringBuilder pageText = new StringBuilder();
                pageText.append(position + 1);
                pageText.append("/");
                pageText.append(items.size());
                tv.setText(pageText.toString());
                viewPager.addOnPageChangeListener(new PageCounterListener(tv, items, 0));
                // The close layout dismisses this dialog through the listener given the same
                // dialog instance.
                btnClose.setOnClickListener(new AlertDialogDismissListener(dialog, 0));
                dialog.show();
                return;
            }
            case 23: {
                // Opens the streaming detail screen with the model's id under "id_product".
                ModelPopulerStreaming host = (ModelPopulerStreaming) target;
                int ignored = PopularStreamingViewHolder.DEFAULT_TYPE;
                Intent intent = new Intent(view.getContext(), DetailStreaming.class);
                intent.putExtra("id_product", host.getId());
                view.getContext().startActivity(intent);
                return;
            }
            case 24: {
                // Opens the promo detail screen with the model's id under "id_cynovo".
                ModelCynovo host = (ModelCynovo) target;
                int ignored = CynovoPromoViewHolder.DEFAULT_TYPE;
                Intent intent = new Intent(view.getContext(), CynovoDetail.class);
                intent.putExtra("id_cynovo", host.getId());
                view.getContext().startActivity(intent);
                return;
            }
            case 25: {
                // The adapter's held object must be a BottomSheetDialog, which is dismissed.
                MultiViewAdapter host = (MultiViewAdapter) target;
                ((BottomSheetDialog) host.prefs).dismiss();
                return;
            }
            case 26: {
                // Opens the reward detail screen with the reward's id under "id_reward".
                ModelReward host = (ModelReward) target;
                int ignored = RewardViewHolder.TYPE_DEFAULT;
                Intent intent = new Intent(view.getContext(), RewardDetail.class);
                intent.putExtra("id_reward", host.getId());
                view.getContext().startActivity(intent);
                return;
            }
            case 27: {
                // Kind 27, kind 28 and the default all open DetailRoomHotel with "id_room". They
                // differ in their "from" value ("order", "" and "room") and in which getter
                // supplies the id; here it is getId_room.
                ModelOrderTicketHotel host = (ModelOrderTicketHotel) target;
                int ignored = RoomHolder.viewType;
                Intent intent = new Intent(view.getContext(), DetailRoomHotel.class);
                intent.putExtra("id_room", host.getId_room());
                intent.putExtra("from", "order");
                view.getContext().startActivity(intent);
                return;
            }
            case 28: {
                ModelRoomHotelOrderDetail host = (ModelRoomHotelOrderDetail) target;
                int ignored = BindingHolder.DEFAULT_VALUE;
                Intent intent = new Intent(view.getContext(), DetailRoomHotel.class);
                intent.putExtra("id_room", host.getId());
                intent.putExtra("from", "");
                view.getContext().startActivity(intent);
                return;
            }
            default: {
                // Reached for any kind above 28 or below 0, and the target must be a
                // ModelroomHotel.
                ModelroomHotel host = (ModelroomHotel) target;
                Intent intent = new Intent(view.getContext(), DetailRoomHotel.class);
                intent.putExtra("id_room", host.getId());
                intent.putExtra("from", "room");
                view.getContext().startActivity(intent);
                return;
            }
        }
    }
}
