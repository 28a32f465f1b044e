package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import id.obtalor.android.app.ui.account.VoucherDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoucherTest extends AccountAreaTest {
    @Test
    public void opensAVoucherOfTheUser() {
        JsonObject voucher = new JsonObject();
        voucher.addProperty("id", "880");
        voucher.addProperty("id_user", "1");
        voucher.addProperty("title", "Coffee voucher");
        voucher.addProperty("description", "A free coffee at partner cafes.");
        voucher.addProperty("how_use", "Show the code.");
        voucher.addProperty("tnc", "One use.");
        voucher.addProperty("end_period", "2027-01-31 23:59:59");
        server.store().add("user_vouchers", voucher);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherDetail.class).putExtra("id_voucher", "880");
        VoucherDetail screen = Robolectric.buildActivity(VoucherDetail.class, intent).setup().get();
        assertTrue(waitFor(() -> screen.binding.layoutContent.getVisibility() == View.VISIBLE));
        assertEquals("Coffee voucher", screen.binding.textTitle.getText().toString());
        assertEquals("Show the code.", ((android.widget.TextView) screen.binding.textHowToUse).getText().toString());
    }

    @Test
    public void unknownVoucherShowsNothingFound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherDetail.class).putExtra("id_voucher", "nope");
        VoucherDetail screen = Robolectric.buildActivity(VoucherDetail.class, intent).setup().get();
        assertTrue(waitFor(() -> screen.binding.imageEmpty.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.binding.layoutContent.getVisibility());
    }
}
