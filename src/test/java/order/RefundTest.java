package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.home.AccountFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.refund.MyRefund;
import id.obtalor.android.app.ui.refund.RefundDetail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My refunds (account menu): the refund the experience area stored for the paid order 9002, and its status. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends FromMain {
    @Test
    public void listsMyRefundAndShowsItsStatus() throws Exception {
        server.payments().markPaid("9002");
        Map<String, String> request = new HashMap<>();
        request.put("id_user", "1");
        request.put("id_order", "9002");
        request.put("bank_code", "BNI");
        request.put("bank_name", "BNI");
        request.put("account_number", "1234567890");
        request.put("account_name", "Rina Putri");
        request.put("reason", "The river was closed");
        server.handler("refund_bank").handle(request, new HashMap<>());
        logIn();
        AccountFragment account = (AccountFragment) openTab(R.id.nav_account).activeFragment;
        account.binding.refund.performClick();
        MyRefund refunds = follow(main, MyRefund.class);
        assertTrue(waitFor(() -> refunds.refundList.size() == 1));
        clickRow(refunds.binding.recyclerRefund, 0);
        RefundDetail detail = follow(refunds, RefundDetail.class);
        assertTrue(waitFor(() -> "River Rafting Trip".equals(detail.binding.textVenueName.getText().toString())));
        assertEquals("1234567890", detail.binding.textAccountNumber.getText().toString());
        assertEquals(2, detail.statusList.size());
    }
}
