/*
 * Redeems rewards from the points screen against user 1's balance on the stub server. The helper
 * redeem opens a reward by its row, waits for its title, taps redeem and confirms the dialog. The
 * first test checks the balance, the voucher the reward creates and then a refused dearer reward.
 * The second checks that a reward with an empty end period is still listed.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import home.Ui;

import id.obtalor.android.app.R;

import id.obtalor.android.app.ui.account.MyVoucher;
import id.obtalor.android.app.ui.account.ObtalorReward;
import id.obtalor.android.app.ui.account.RewardDetail;
import id.obtalor.android.app.ui.account.VoucherDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account tab -> points: redeem a reward with the seed's 2000 points; the points go down by its cost, and the voucher it
 * gives opens from my vouchers. A dearer reward than the points left is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest extends AccountAreaTest {
    /**
     * Rows are picked by position, so the title wait confirms both that the detail has loaded and
     * that the expected reward sits at that row.
     */
    private static RewardDetail redeem(ObtalorReward rewards, int row, String title) {
        tap(Ui.row(rewards.binding.recyclerReward, row));
        RewardDetail detail = follow(rewards, RewardDetail.class);
        assertTrue(waitFor(() -> title.equals(detail.binding.rewardTitleText.getText().toString())));
        tap(detail.binding.redeemButton);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        return detail;
    }

    @Test
    public void redeemsARewardAndOpensItsVoucher() {
        ObtalorReward rewards = follow(openRow(b -> b.points), ObtalorReward.class);
        RewardDetail detail = redeem(rewards, 1, "Cinema ticket");
        assertTrue(finishes(detail));
        assertEquals(detail.getString(R.string.success_redeem), ShadowToast.getTextOfLatestToast());
        // Starting from the seed's 2000 points, a balance of 500 means the cinema ticket cost
        // 1500.
        assertEquals("500", server.users().byId("1").get("point").getAsString());

        // After a successful redeem the detail leads on to my vouchers, where the new voucher must
        // be listed.
        MyVoucher mine = follow(detail, MyVoucher.class);
        assertTrue(waitFor(() -> Ui.texts(mine.binding.recyclerView).contains("Cinema ticket")));
        tap(Ui.row(mine.binding.recyclerView, 0));
        VoucherDetail voucher = follow(mine, VoucherDetail.class);
        // The content layout becomes visible once the voucher has loaded, so the title is read
        // only after that.
        assertTrue(waitFor(() -> voucher.binding.layoutContent.getVisibility() == View.VISIBLE));
        assertEquals("Cinema ticket", voucher.binding.textTitle.getText().toString());

        // With 500 points left the hotel night is refused: the failure toast shows and the balance
        // stays at 500.
        RewardDetail dearer = redeem(rewards, 2, "Hotel night");
        assertTrue(waitFor(() -> dearer.getString(R.string.failed_redeem).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("500", server.users().byId("1").get("point").getAsString());
    }

    /** A reward whose end period is empty still lists, as do the others. */
    @Test
    public void listsARewardWithAnEmptyEndPeriod() {
        // The stored coffee reward gets an empty end_period before the list loads.
        server.store().find("rewards", "title", "Coffee voucher").addProperty("end_period", "");
        ObtalorReward rewards = follow(openRow(b -> b.points), ObtalorReward.class);
        assertTrue(waitFor(() -> Ui.texts(rewards.binding.recyclerReward).contains("Coffee voucher")));
    }
}
