package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.ui.account.MyVoucher;
import id.obtalor.android.app.ui.account.ObtalorReward;
import id.obtalor.android.app.ui.account.RewardDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account tab -> points: redeem a reward; the points go down by its cost and it shows among my vouchers. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest extends AccountAreaTest {
    @Test
    public void redeemsARewardWithPoints() {
        server.users().byId("1").addProperty("point", "2000");
        ObtalorReward rewards = follow(tap(b -> b.points), ObtalorReward.class);
        tapRow(rewards.binding.recyclerReward, 1);
        RewardDetail detail = follow(rewards, RewardDetail.class);
        assertTrue(waitFor(() -> detail.binding.pointText.getText().toString().contains("Points")));
        assertEquals("Cinema ticket", detail.binding.rewardTitleText.getText().toString());

        detail.binding.redeemButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(finishes(detail));
        assertEquals("500", server.users().byId("1").get("point").getAsString());
        MyVoucher mine = follow(detail, MyVoucher.class);
        assertTrue(waitFor(() -> texts(mine.binding.recyclerView).contains("Cinema ticket")));
    }
}
