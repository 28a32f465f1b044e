/*
 * Walks an account through the upgrade to Plus and checks the result in the stub server. It then
 * logs out, logs in as a second seeded user, finds the upgraded user among the event performers
 * and follows them. formWithPhotoSheet is the shared path to the Plus form with its photo sheet
 * open. It serves both the cancelled-camera check and the gallery pick made before the form is
 * filled. The final follow is checked as a follows row from user 2 pointing at user 1.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.home.AccountFragment;
import app.home.HomeFragment;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.UpgradeAccount;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.ui.event.SearchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account tab -> upgrade: the Plus form (a job title is required) with a photo from the gallery makes the account a Plus
 * account. Another user then finds it among the event performers and follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends AccountAreaTest {
    /** Account tab -> Upgrade -> the Plus form, with its photo sheet open. */
    UpgradeAccountObtalorPlus formWithPhotoSheet() {
        // Opens the offer from the Account tab and goes on to the form; the photo sheet is left
        // open so the caller can pick camera or gallery.
        UpgradeAccount offer = follow(openRow(b -> b.upgradeAccount), UpgradeAccount.class);
        tap(offer.findViewById(R.id.btn_upgrade));
        UpgradeAccountObtalorPlus form = follow(offer, UpgradeAccountObtalorPlus.class);
        tap(form.binding.layProfile);
        return form;
    }

    /** Coming back from the camera without a photo opens no crop screen on the file the camera never wrote. */
    @Test
    public void aCancelledCameraOpensNoCrop() throws ReflectiveOperationException {
        UpgradeAccountObtalorPlus form = formWithPhotoSheet();
        // A null result stands for no crop screen having been started after the camera came back
        // without a photo.
        assertNull(cancelCamera(form, form.sheetDialog.findViewById(R.id.btn_camera)));
    }

    @Test
    public void upgradesToPlusAndIsFollowed() throws Exception {
        UpgradeAccountObtalorPlus form = formWithPhotoSheet();
        pickFromGallery(form, form.sheetDialog.findViewById(R.id.btn_gallery));
        // Every field but the job title is filled, so the first submit is refused for that field
        // alone.
        form.binding.titleInput.setText("Ms.");
        form.binding.linkedinInput.setText("https://www.linkedin.com/in/rina");
        tap(form.findViewById(R.id.rb_question11));
        tap(form.binding.btnSubmit);
        assertEquals(form.getString(R.string.required_job_title), ShadowToast.getTextOfLatestToast());

        form.binding.jobTitleInput.setText("Photographer");
        tap(form.binding.btnSubmit);
        // The role change comes from an asynchronous request, so it is awaited before the other
        // fields are checked.
        assertTrue(waitFor(() -> "kreenplus".equals(server.users().byId("1").get("role").getAsString())));
        assertEquals("Photographer", server.users().byId("1").get("job_title").getAsString());
        // The upgrade request carried the photo picked from the gallery.
        assertTrue(!server.lastParams("upgrade_account").get("img_profile").isEmpty());

        // Dewi logs in on this phone, searches the events for Rina and follows her
        MainActivity home = startApp();
        Ui.account(home);
        tap(((AccountFragment) home.accountFragment).binding.logout);
        // Confirming logout starts a new MainActivity, which is awaited before it is followed.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        MainActivity loggedOut = follow(home, MainActivity.class);
        Ui.account(loggedOut);
        tap(((AccountFragment) loggedOut.accountFragment).binding.loginButton);
        Login login = follow(loggedOut, Login.class);
        // Phone-state and contacts permissions are granted before login is tapped, so login runs
        // with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS");
        login.binding.usernameInput.setText("dewi@mail.example");
        login.binding.passwordInput.setText("secret456");
        tap(login.binding.loginButton);
        // A successful login starts MainActivity for the second user.
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        MainActivity dewi = follow(login, MainActivity.class);
        tap(((HomeFragment) dewi.homeFragment).binding.event);
        MainEvent events = follow(dewi, MainEvent.class);
        tap(events.findViewById(R.id.tv_search));
        SearchEvent search = follow(events, SearchEvent.class);
        search.binding.etSearch.setText("Rina");
        // Row 1 of the results must hold the upgraded user once the query is typed.
        View rina = Ui.row(search.binding.recyclerView, 1);
        assertTrue(Ui.texts(rina).contains("Rina Putri"));
        tap(rina);
        PerformerEvent performer = follow(search, PerformerEvent.class);
        assertTrue(waitFor(() -> "Rina Putri".equals(performer.binding.tvFullname.getText().toString())));
        tap(performer.binding.btnFollow);
        assertTrue(waitFor(() -> performer.getString(R.string.following).equals(performer.binding.btnFollow.getText().toString())));
        // Checks the store directly for a follows row from user 2 whose lookup id is 1, the
        // upgraded account.
        assertTrue(server.store().filter("follows", "id_user", "2").stream().anyMatch(f -> f.get("id_lookup").getAsString().equals("1")));
    }
}
