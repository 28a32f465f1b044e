package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.UpgradeAccount;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account tab -> upgrade: the Plus form with a photo from the gallery makes the account a Plus account. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends AccountAreaTest {
    @Test
    public void upgradesToPlus() throws Exception {
        server.users().byId("1").addProperty("photo_profile", "");
        server.users().byId("1").addProperty("img_user_profile", "");
        UpgradeAccount offer = follow(tap(b -> b.upgradeAccount), UpgradeAccount.class);
        offer.findViewById(R.id.btn_upgrade).performClick();
        UpgradeAccountObtalorPlus form = follow(offer, UpgradeAccountObtalorPlus.class);
        form.binding.titleInput.setText("Ms.");
        form.binding.jobTitleInput.setText("Photographer");
        form.binding.linkedinInput.setText("https://www.linkedin.com/in/rina");
        form.binding.btnSubmit.performClick();
        assertEquals(form.getString(R.string.photo_profile_firstname), ShadowToast.getTextOfLatestToast());

        form.binding.layProfile.performClick();
        pickFromGallery(form, form.sheetDialog.findViewById(R.id.btn_gallery));
        form.binding.btnSubmit.performClick();
        assertTrue(waitFor(() -> "kreenplus".equals(server.users().byId("1").get("role").getAsString())));
        assertEquals("Photographer", server.lastParams("upgrade_account").get("job_title"));
        assertTrue(server.users().byId("1").get("photo_profile").getAsString().endsWith("user1.png"));
    }
}
