package expen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest extends AppTest {
    @Before
    public void seed() throws Exception {
        server.reset();
    }

    static String all(View v) { ExpenTest.layOut(v); return ExpenTest.texts(v.getRootView()); }

    @Test
    public void detail() {
        id.obtalor.android.app.ui.order.DetailOrderExpen2 order = ExpenTest.paidOrder();
        waitFor(() -> order.binding.rvTickets.getAdapter() != null);
        System.out.println("@@DETAIL: " + all(order.binding.tvTitle));
        tap(order.findViewById(R.id.tv_payment_detail));
        System.out.println("@@PAYSHEET: " + all(order.bottomSheetDialog.findViewById(R.id.tv_fee)));
        tap(order.bottomSheetDialog.findViewById(R.id.iv_close));
        tap(order.findViewById(R.id.tv_contact_merchant));
        System.out.println("@@MERCHANT: " + all(order.bottomSheetDialog.findViewById(R.id.iv_close)));
        tap(order.bottomSheetDialog.findViewById(R.id.iv_close));
        tap(order.binding.btnContactUs);
        System.out.println("@@CONTACTUS: " + all(order.bottomSheetDialog.findViewById(R.id.iv_close)));
        tap(order.bottomSheetDialog.findViewById(R.id.iv_close));
        for (View b : new View[] {order.binding.btnHowToRedeem, order.binding.btnTnc, order.binding.btnReservationInfo, order.binding.btnCancellationPolicy}) {
            if (b.isShown()) { tap(b); System.out.println("@@INFO: " + all(order.bottomSheetDialog.findViewById(R.id.iv_close))); tap(order.bottomSheetDialog.findViewById(R.id.iv_close)); }
            else System.out.println("@@HIDDEN " + b.getId());
        }
        View row = ExpenTest.row(order.binding.rvTickets, 0);
        tap(row.findViewById(R.id.lay_item));
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("@@TICKETDLG: " + (d == null ? null : all(d.findViewById(R.id.iv_close))) + " qr=" + ((android.widget.ImageView) d.findViewById(R.id.iv_qrcode)).getDrawable());
        tap(d.findViewById(R.id.iv_close));
        tap(order.findViewById(R.id.btn_send_eticket));
        ((EditText) order.alertDialog.findViewById(R.id.et_email)).setText("x@mail.example");
        tap(order.alertDialog.findViewById(R.id.btn_send));
        waitFor(() -> server.store().list("outbox").size() > 0);
        System.out.println("@@OUTBOX " + server.store().list("outbox") + " " + ShadowToast.getTextOfLatestToast());
        tap(order.binding.btnEventDetail);
        System.out.println("@@NEXT " + shadowOf(order).peekNextStartedActivity());
    }

    @Test
    public void qris() {
        logIn();
        PaymentMethodExpen pay = ExpenTest.checkOut(ExpenTest.openDetail("River Rafting Trip"), 2, "Rp 550,000");
        ExpenTest.layOut(pay.binding.rootView);
        System.out.println("@@PAYPAGE: " + ExpenTest.texts(pay.binding.rootView));
        ExpenTest.choose(pay, "QRIS");
        System.out.println("@@AFTER CHOOSE: " + ExpenTest.texts(pay.binding.rootView));
        tap(pay.binding.btnPayNow);
        waitFor(() -> pay.paymentCode != null);
        System.out.println("@@TOAST " + ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        ExpenTest.layOut(d.findViewById(R.id.tv_copy));
        System.out.println("@@QRDIALOG: " + ExpenTest.texts(d.findViewById(R.id.tv_copy).getRootView()));
        tap(d.findViewById(R.id.tv_copy));
        System.out.println("@@QRSHEET: " + ExpenTest.texts(pay.paymentHelper.findViewById(R.id.tv_title).getRootView()));
        System.out.println("@@PARAMS " + server.lastParams("qrcode_xd") + " " + server.lastParams("expen_qrcode_xd"));
    }

    @Test
    public void card() {
        logIn();
        PaymentMethodExpen pay = ExpenTest.checkOut(ExpenTest.openDetail("River Rafting Trip"), 1, "Rp 275,000");
        ExpenTest.choose(pay, "Credit card");
        Dialog form = ShadowDialog.getLatestDialog();
        System.out.println("@@FORM: " + ExpenTest.texts(form.findViewById(R.id.btnSubmit).getRootView()));
        ((EditText) form.findViewById(R.id.etCardNumber)).setText("4111111111111111");
        ((EditText) form.findViewById(R.id.etExpMonth)).setText("12");
        ((EditText) form.findViewById(R.id.etExpYear)).setText("30");
        ((EditText) form.findViewById(R.id.etCvn)).setText("123");
        tap(form.findViewById(R.id.btnSubmit));
        System.out.println("@@AFTER CHOOSE: " + ExpenTest.texts(pay.binding.rootView));
        tap(pay.binding.btnPayNow);
        waitFor(() -> server.lastParams("galnoren") != null);
        System.out.println("@@TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("@@GAL " + server.lastParams("galnoren"));
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("@@DIALOG: " + ExpenTest.texts(d.getWindow().getDecorView()));
        System.out.println("@@ORDERS " + server.store().list("orders"));
    }
}
