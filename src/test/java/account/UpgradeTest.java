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

/** Account tab -> upgrade: the Plus form (a job title is required) with a photo from the gallery makes the account a Plus account. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends AccountAreaTest {
    @Test
    public void upgradesToPlus() throws Exception {
        UpgradeAccount offer = follow(openRow(b -> b.upgradeAccount), UpgradeAccount.class);
        tap(offer.findViewById(R.id.btn_upgrade));
        UpgradeAccountObtalorPlus form = follow(offer, UpgradeAccountObtalorPlus.class);
        tap(form.binding.layProfile);
        pickFromGallery(form, form.sheetDialog.findViewById(R.id.btn_gallery));
        form.binding.titleInput.setText("Ms.");
        form.binding.linkedinInput.setText("https://www.linkedin.com/in/rina");
        tap(form.findViewById(R.id.rb_question11));
        tap(form.binding.btnSubmit);
        assertEquals(form.getString(R.string.required_job_title), ShadowToast.getTextOfLatestToast());

        form.binding.jobTitleInput.setText("Photographer");
        tap(form.binding.btnSubmit);
        assertTrue(waitFor(() -> "kreenplus".equals(server.users().byId("1").get("role").getAsString())));
        assertEquals("Photographer", server.users().byId("1").get("job_title").getAsString());
        assertTrue(!server.lastParams("upgrade_account").get("img_profile").isEmpty());
    }
}
