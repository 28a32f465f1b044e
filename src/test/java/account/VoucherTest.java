package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import id.obtalor.android.app.ui.account.MyVoucher;
import id.obtalor.android.app.ui.account.VoucherDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account tab -> my vouchers -> one voucher. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest extends AccountAreaTest {
    @Test
    public void opensAVoucherOfTheUser() {
        JsonObject voucher = new JsonObject();
        voucher.addProperty("id", "880");
        voucher.addProperty("id_user", "1");
        voucher.addProperty("title", "Coffee voucher");
        voucher.addProperty("point", "500");
        voucher.addProperty("description", "A free coffee at partner cafes.");
        voucher.addProperty("how_use", "Show the code.");
        voucher.addProperty("tnc", "One use.");
        voucher.addProperty("end_period", "2027-01-31 23:59:59");
        server.store().add("user_vouchers", voucher);

        MyVoucher list = follow(tap(b -> b.myVoucher), MyVoucher.class);
        tapRow(list.binding.recyclerView, 0);
        VoucherDetail screen = follow(list, VoucherDetail.class);
        assertTrue(waitFor(() -> screen.binding.layoutContent.getVisibility() == View.VISIBLE));
        assertEquals("Coffee voucher", screen.binding.textTitle.getText().toString());
        assertEquals("Show the code.", ((android.widget.TextView) screen.binding.textHowToUse).getText().toString());
    }

    @Test
    public void noVoucherYetShowsTheEmptyState() {
        MyVoucher list = follow(tap(b -> b.myVoucher), MyVoucher.class);
        assertTrue(waitFor(() -> list.binding.emptyImage.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.binding.contentLayout.getVisibility());
    }
}
