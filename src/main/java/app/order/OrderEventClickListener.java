/*
 * Builds and closes the bottom sheets of an event order's detail screen and leaves that screen,
 * with each listener instance bound to one action code and the owning DetailOrderEvent2. Cases 0
 * and 4 dismiss whatever event.bottomSheet holds, store a freshly built sheet in that field, and
 * give the sheet's close icon a new listener whose code only dismisses the field's current sheet.
 * Cases 1 and 2 never touch the sheet: one returns to the main activity or finishes the screen,
 * the other opens the payment screen for event.idOrder. Because the field is shared, it must
 * already hold a dialog before cases 0, 3, 4 or the default run.
 */
package app.order;

import app.adapter.MultiItemAdapter;
import app.adapter.OrderSummaryAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.utils.ClassLib;

import androidx.core.app.ActivityCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * Handles several clicks on DetailOrderEvent2. The action code given to the constructor picks the
 * case. Any code without its own case, such as 5, just dismisses the current bottom sheet.
 */
public final class OrderEventClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a listener performs the same case on every click; a new instance
     * is needed for a different action.
     */
    public final int action;
    public final DetailOrderEvent2 event;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DetailOrderEvent2 event = this.event;
        switch (action) {
            case 0:
                // The old sheet is closed before the field is overwritten; otherwise it would stay
                // on screen with no remaining reference that could close it.
                event.bottomSheet.dismiss();
                event.bottomSheet = new BottomSheetDialog(event, R.style.BottomSheetDialogTheme);
                View detailView = LayoutInflater.from(event).inflate(R.layout.bottom_sheet_payment_detail, null);
                event.bottomSheet.setContentView(detailView);
                event.bottomSheet.setCanceledOnTouchOutside(true);
                ImageView closeView = (ImageView) detailView.findViewById(R.id.iv_close);
                RecyclerView paymentRecycler = (RecyclerView) detailView.findViewById(R.id.rv_detail_payment);
                TextView feeText = (TextView) detailView.findViewById(R.id.tv_fee);
                TextView discountText = (TextView) detailView.findViewById(R.id.tv_disc);
                TextView totalText = (TextView) detailView.findViewById(R.id.tv_price_total);
                // A total that converts to a number above zero is shown as "Rp " plus the
                // formatted amount, while 0 or a negative value shows "FREE"; for example "150000"
                // gives "Rp " followed by currencyFormat's output, and "0" gives "FREE".
                String total = ClassLib.konv_str_int(event.totalPayment) > 0 ? "Rp " + ClassLib.currencyFormat(event.totalPayment) : "FREE";
                feeText.setText("Rp " + ClassLib.currencyFormat(event.fees));
                discountText.setText("-Rp " + ClassLib.currencyFormat(event.disc));
                totalText.setText(total);
                ArrayList tickets = event.paymentDetailList;
                // With an empty detail list the recycler gets no adapter and an error toast
                // appears, but the sheet is still shown with only the fee, discount and total.
                if (tickets.size() > 0) {
                    paymentRecycler.setAdapter(new OrderSummaryAdapter(event, tickets, "", 1));
                } else {
                    ClassLib.ToastShow(event.getApplicationContext(), event.getString(R.string.data_not_found), "error");
                }
                // Code 3 dismisses whatever event.bottomSheet holds when the icon is tapped, which
                // is this sheet unless another case has replaced it since.
                closeView.setOnClickListener(new OrderEventClickListener(event, 3));
                event.bottomSheet.show();
                break;
            case 1:
                // fromScreen must be non-null. From "order" or "notif_push" the screen is left by
                // starting MainActivity in a new, cleared task and finishing every activity in
                // this task's affinity, instead of returning to whatever screen lies behind.
                if (event.fromScreen.equals("order") || event.fromScreen.equals("notif_push")) {
                    Intent intent = new Intent(event.getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    event.startActivity(intent);
                    ActivityCompat.finishAffinity(event);
                    break;
                } else {
                    event.finish();
                    break;
                }
            case 2:
                // The "type" extra "event" lets CompletePayment tell this order from a hotel one,
                // which passes "hotel" with the same "id_order" key.
                Intent intent2 = new Intent(view.getContext(), CompletePayment.class);
                intent2.putExtra("id_order", event.idOrder);
                intent2.putExtra("type", "event");
                view.getContext().startActivity(intent2);
                break;
            case 3:
                event.bottomSheet.dismiss();
                break;
            case 4:
                String string = event.getString(R.string.list_ticket);
                event.bottomSheet.dismiss();
                event.bottomSheet = new BottomSheetDialog(event, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(event).inflate(R.layout.bottom_sheet_ticket, null);
                event.bottomSheet.setContentView(inflate);
                // Unlike the payment sheet in case 0, a touch outside does not close this one, so
                // the close icon wired below is the on-screen way out.
                event.bottomSheet.setCanceledOnTouchOutside(false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_ticket);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // Uses the same paymentDetailList as case 0 but with MultiItemAdapter view type 8,
                // and has no empty-list check, so an empty list yields an empty ticket sheet
                // without a toast.
                recyclerView.setAdapter(new MultiItemAdapter(event.getApplicationContext(), event.paymentDetailList, 8));
                textView.setText(string);
                // Code 5 has no case of its own and falls to the default, which dismisses the
                // current sheet.
                imageView.setOnClickListener(new OrderEventClickListener(event, 5));
                event.bottomSheet.show();
                break;
            default:
                event.bottomSheet.dismiss();
                break;
        }
    }

    /**
     * Both values are stored as given; the DetailOrderEvent2 is the screen whose fields every case
     * reads and writes.
     */
    public OrderEventClickListener(DetailOrderEvent2 event, int action) {
        this.action = action;
        this.event = event;
    }
}
