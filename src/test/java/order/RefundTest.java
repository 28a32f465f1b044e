/*
 * One end-to-end test of a refund. A voucher is bought through ExpenTest's helpers as the
 * logged-in seed user and paid on the server, and its new order is opened from My Order. The
 * refund screens are walked in the order the app starts them: request, terms, reason, bank,
 * confirmation. Each screen is reached with follow from the one before, so the taps must keep that
 * order. The refund is then found in My refunds from the account tab, and its detail is checked
 * against what was entered.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.home.AccountFragment;
import app.home.MyOrderFragment;

import expen.ExpenTest;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.expen.RefundBankExpen;
import id.obtalor.android.app.ui.expen.RefundInformationExpen;
import id.obtalor.android.app.ui.expen.RefundRequestExpen;
import id.obtalor.android.app.ui.expen.RefundTncExpen;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.refund.MyRefund;
import id.obtalor.android.app.ui.refund.RefundDetail;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A refund asked for in the app of a voucher bought and paid there (its order lists its ticket): its confirmation, then My refunds (account menu) and its detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends FromMain {
    @Test
    public void refundIsConfirmedThenListedWithItsStatus() {
        // Logging in comes before checkout, so the order belongs to the seed's first user.
        logIn();
        PaymentMethodExpen pay = ExpenTest.checkOut(ExpenTest.openDetail("Botanic Garden Pass"), "Rp 39,990");
        ExpenTest.choose(pay, "BNI Virtual Account");
        tap(pay.binding.btnPayNow);
        // The payment code is set from the server's reply, so it is polled for.
        assertTrue(waitFor(() -> pay.paymentCode != null));
        // The code past its first four characters is used as the order id, both for markPaid and
        // for the refunds lookup below.
        String id = pay.paymentCode.substring(4);
        server.payments().markPaid(id);
        MyOrderFragment orders = (MyOrderFragment) openTab(R.id.nav_myorder).activeFragment;
        // Five orders: the seed's four plus the new one, which is listed first.
        assertTrue(waitFor(() -> orders.orders.size() == 5));
        assertEquals("Botanic Garden Pass", text(row(orders.binding.rvOrder, 0), R.id.tv_title));
        tap(row(orders.binding.rvOrder, 0));
        DetailOrderExpen2 order = follow(main, DetailOrderExpen2.class);
        // The refund button shows only once the paid order has loaded.
        assertTrue(waitFor(() -> order.findViewById(R.id.btn_refund).isShown()));
        assertTrue("its paid ticket", waitFor(() -> order.binding.rvTickets.getAdapter().getItemCount() == 1));
        assertTrue(ExpenTest.texts(row(order.binding.rvTickets, 0)).contains("Adult|"));
        tap(order.findViewById(R.id.btn_refund));
        RefundRequestExpen request = follow(order, RefundRequestExpen.class);
        // The terms arrive with the request screen's data, so they are awaited before Next.
        assertTrue(waitFor(() -> !request.tnc.isEmpty()));
        assertEquals("Adult (x1)", text(request.binding.ticketListText));
        // The date is written out as a three-letter day, a two-digit day, a month word, a
        // four-digit year and a time.
        assertTrue("the day ordered, written out", text(request.binding.dateText).matches("\\w{3}, \\d{2} \\w+ \\d{4}, \\d{2}:\\d{2}"));
        tap(request.findViewById(R.id.btn_next));
        RefundTncExpen tnc = follow(request, RefundTncExpen.class);
        // The terms must be agreed to before Next moves on.
        tap(tnc.findViewById(R.id.tv_agree));
        tap(tnc.findViewById(R.id.btn_next));
        RefundInformationExpen info = follow(tnc, RefundInformationExpen.class);
        tap(info.binding.reasonText);
        // Reason row 3 is the personal-reason entry; its text is checked before it is chosen.
        assertEquals("Illness, a family matter or another personal reason", text(row(info.reasonList, 3), R.id.tv_detail));
        tap(row(info.reasonList, 3));
        // Submit confirms the chosen reason before the information screen's Next.
        tap(info.submitButton);
        tap(info.binding.nextButton);
        RefundBankExpen bank = follow(info, RefundBankExpen.class);
        tap(bank.binding.bankNameInput);
        // The bank list loads from the server, so a non-empty adapter is awaited before row 0 is
        // tapped.
        assertTrue(waitFor(() -> bank.bankRecycler.getAdapter() != null && bank.bankRecycler.getAdapter().getItemCount() > 0));
        tap(row(bank.bankRecycler, 0));
        bank.binding.accountNumberInput.setText("1234567890");
        bank.binding.accountNameInput.setText("Rina Putri");
        tap(bank.findViewById(R.id.btn_submit));
        // Submitting opens a confirmation dialog that repeats the account details.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Rina Putri", text(confirm.findViewById(R.id.tv_account_name)));
        assertEquals("1234567890", text(confirm.findViewById(R.id.tv_account_number)));
        tap(confirm.findViewById(R.id.btn_continue));
        // The refund is stored on the server under the order id taken from the payment code.
        assertTrue(waitFor(() -> server.store().find("refunds", "id_order", id) != null));

        AccountFragment account = (AccountFragment) openTab(R.id.nav_account).activeFragment;
        tap(account.binding.refund);
        MyRefund refunds = follow(main, MyRefund.class);
        // The retry button stays hidden once the list loads.
        assertTrue(waitFor(() -> refunds.refundList.size() == 1));
        assertTrue(!refunds.binding.buttonRetry.isShown());
        assertEquals("Submitted", text(row(refunds.binding.recyclerRefund, 0), R.id.tv_status));
        tap(row(refunds.binding.recyclerRefund, 0));
        RefundDetail detail = follow(refunds, RefundDetail.class);
        assertTrue(waitFor(() -> "Botanic Garden Pass".equals(text(detail.binding.textVenueName))));
        assertEquals("1234567890", text(detail.binding.textAccountNumber));
        // The expected date is computed when the test runs, as the next day in the English
        // pattern.
        assertEquals(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH).format(LocalDate.now().plusDays(1)), text(detail.binding.textDate));
        assertEquals("Adult (x1)", text(detail.binding.textOrderInfo));
        assertEquals("Rina Putri", text(detail.binding.textAccountName));
    }
}
