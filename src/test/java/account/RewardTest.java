package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import home.Ui;

import id.obtalor.android.app.ui.account.MyVoucher;
import id.obtalor.android.app.ui.account.ObtalorReward;
import id.obtalor.android.app.ui.account.RewardDetail;
import id.obtalor.android.app.ui.account.VoucherDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account tab -> points: redeem a reward; the points go down by its cost, and the voucher it gives opens from my vouchers. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest extends AccountAreaTest {
    @Test
    public void redeemsARewardAndOpensItsVoucher() {
        server.users().byId("1").addProperty("point", "2000");
        ObtalorReward rewards = follow(openRow(b -> b.points), ObtalorReward.class);
        tap(Ui.row(rewards.binding.recyclerReward, 1));
        RewardDetail detail = follow(rewards, RewardDetail.class);
        assertTrue(waitFor(() -> "Cinema ticket".equals(detail.binding.rewardTitleText.getText().toString())));
        tap(detail.binding.redeemButton);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(finishes(detail));
        assertEquals("500", server.users().byId("1").get("point").getAsString());

        MyVoucher mine = follow(detail, MyVoucher.class);
        assertTrue(waitFor(() -> Ui.texts(mine.binding.recyclerView).contains("Cinema ticket")));
        tap(Ui.row(mine.binding.recyclerView, 0));
        VoucherDetail voucher = follow(mine, VoucherDetail.class);
        assertTrue(waitFor(() -> voucher.binding.layoutContent.getVisibility() == View.VISIBLE));
        assertEquals("Cinema ticket", voucher.binding.textTitle.getText().toString());
    }
}
