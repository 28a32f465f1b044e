/*
 * Exercises the account detail screen and the phone and e-mail screen it leads to. Results are
 * checked in user 1's record on the stub server and in its last request parameters. Each test
 * reaches the detail screen through an Account tab row; some first edit the seeded user so the
 * screen shows a Plus account or an unverified e-mail. The photo tests rely on the base class
 * helpers for picking from the gallery and for cancelling the camera. phoneEmail and typeInDialog
 * are the shared steps for the phone and e-mail edits, which type into a dialog on the PhoneEmail
 * screen and save it.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.AccountDetail;
import id.obtalor.android.app.ui.account.PhoneEmail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account tab -> the profile row: the role shown is one of its choices; edit the profile (an empty first name is refused); change the phone (the SMS code: auth.PhoneCodeTest) or the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountAreaTest {
    @Test
    public void editsTheProfile() throws Exception {
        AccountDetail detail = follow(openRow(b -> b.accountDetail), AccountDetail.class);
        // The seeded account's role reads as Individual.
        assertEquals("Individual", Ui.text(detail, R.id.tv_type));
        tap(detail.binding.laySelectTitle);
        // Row 1 of the title sheet is the choice that is saved as the title "Mrs." checked below.
        tap(Ui.row(detail.bottomSheetDialog.findViewById(R.id.rv_title), 1));
        // The first name is blanked first, to show that save refuses it with a toast before the
        // valid values are typed.
        detail.binding.etFirstName.setText("");
        tap(detail.binding.btnSave);
        assertEquals(detail.getString(R.string.required_firstname), ShadowToast.getTextOfLatestToast());
        detail.binding.etFirstName.setText("Ana");
        detail.binding.etLastName.setText("Wijaya");
        detail.binding.etJobTitle.setText("Designer");
        tap(detail.binding.layBirthdate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 here is saved as month 03.
        date.updateDate(1990, 2, 5);
        tap(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        tap(detail.binding.layProfile);
        // Picks a gallery image for the profile photo, so the save request must carry a non-empty
        // img_profile parameter.
        pickFromGallery(detail, detail.pickerDialog.findViewById(R.id.btn_gallery));
        tap(detail.binding.btnSave);
        assertTrue(finishes(detail));

        JsonObject me = server.users().byId("1");
        assertEquals("Mrs.", me.get("title").getAsString());
        assertEquals("Ana", me.get("first_name").getAsString());
        assertEquals("Wijaya", me.get("last_name").getAsString());
        assertEquals("Designer", me.get("job_title").getAsString());
        assertEquals("1990-03-05", me.get("date_of_birth").getAsString());
        // lastParams gives the parameters of the latest account request, so this checks that the
        // photo was sent with the save.
        assertTrue(!server.lastParams("account").get("img_profile").isEmpty());
    }

    /** Coming back from the camera without a photo opens no crop screen on the file the camera never wrote. */
    @Test
    public void aCancelledCameraOpensNoCrop() throws ReflectiveOperationException {
        AccountDetail detail = follow(openRow(b -> b.accountDetail), AccountDetail.class);
        tap(detail.binding.layProfile);
        // A null result stands for no crop screen having been started after the camera came back
        // without a photo.
        assertNull(cancelCamera(detail, detail.pickerDialog.findViewById(R.id.btn_camera)));
    }

    /** A Plus account's profile also keeps its answer whether it shares its material. */
    @Test
    public void savesThePlusAnswerToSharingMaterial() {
        // Making the account a Plus one with share_material at 0 before the screen opens means a
        // later 1 can only come from the saved answer.
        server.users().byId("1").addProperty("role", "kreenplus");
        server.users().byId("1").addProperty("share_material", "0");
        AccountDetail detail = detail();
        detail.binding.etJobTitle.setText("Photographer");
        detail.binding.etUrlLinkedin.setText("https://www.linkedin.com/in/rina");
        // rb_question11 is the option that saves share_material as 1.
        tap(detail.findViewById(R.id.rb_question11));
        tap(detail.binding.btnSave);
        assertTrue(finishes(detail));
        assertEquals("1", server.users().byId("1").get("share_material").getAsString());
    }

    /** An e-mail not verified yet: the tab's Verify row opens the profile, which says so. */
    @Test
    public void saysTheEmailIsNotVerified() {
        // Marking the e-mail unverified makes the tab show its Verify row, which opens the same
        // detail screen.
        server.users().byId("1").addProperty("verified_email", "0");
        AccountDetail detail = follow(openRow(b -> b.verifyEmail), AccountDetail.class);
        assertTrue(Ui.texts(detail), Ui.texts(detail).contains(detail.getString(R.string.email_not_verified)));
    }

    private AccountDetail detail() {
        return follow(openRow(b -> b.accountDetail), AccountDetail.class);
    }

    private static PhoneEmail phoneEmail(AccountDetail detail) {
        tap(detail.binding.ivEditPhoneemail);
        return follow(detail, PhoneEmail.class);
    }

    /**
     * Types into the dialog's single input and saves; the PhoneEmail screen must already have
     * opened that dialog.
     */
    private static void typeInDialog(PhoneEmail screen, String value) {
        ((EditText) screen.dialog.findViewById(R.id.et_input)).setText(value);
        tap(screen.dialog.findViewById(R.id.btn_save));
    }

    /** With the server's code switch off, the number the user confirms is saved, verified and shown as typed. */
    @Test
    public void changesThePhoneWithoutACode() {
        AccountDetail detail = detail();
        // The seeded phone number is shown before any change.
        assertEquals("081234567890", detail.binding.tvPhone.getText().toString());
        PhoneEmail screen = phoneEmail(detail);
        tap(screen.findViewById(R.id.lay_phone));
        typeInDialog(screen, "081277776666");
        // Without a code step the screen finishes right after saving, and the record holds the new
        // number with verified_phone set to 1.
        assertTrue(finishes(screen));
        assertEquals(screen.getString(R.string.account_update_successfully), ShadowToast.getTextOfLatestToast());
        JsonObject me = server.users().byId("1");
        assertEquals("081277776666", me.get("phone").getAsString());
        assertEquals("1", me.get("verified_phone").getAsString());
        // Reopening the phone and e-mail screen shows the new number exactly as typed.
        assertEquals("081277776666", phoneEmail(detail).binding.edtPhone.getText().toString());
    }

    @Test
    public void changesTheEmailAndSendsItsCode() {
        PhoneEmail screen = phoneEmail(detail());
        tap(screen.findViewById(R.id.lay_email));
        typeInDialog(screen, "ana@mail.example");
        // Unlike the phone, saving an e-mail sends a code, so the toast is awaited and the server
        // must hold a code for the new address.
        assertTrue(waitFor(() -> "We sent a verification code to your e-mail".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("ana@mail.example", screen.binding.edtEmail.getText().toString());
        assertEquals("ana@mail.example", server.users().byId("1").get("email").getAsString());
        assertTrue(server.users().lastCode("ana@mail.example") != null);
    }

    /** An e-mail whose domain has capitals is a valid one. */
    @Test
    public void changesTheEmailToOneWithACapitalDomain() {
        PhoneEmail screen = phoneEmail(detail());
        tap(screen.findViewById(R.id.lay_email));
        typeInDialog(screen, "ana@Mail.example");
        // The address is stored with its capital kept, which shows it was accepted as valid rather
        // than refused.
        assertTrue(waitFor(() -> "ana@Mail.example".equals(server.users().byId("1").get("email").getAsString())));
    }
}
