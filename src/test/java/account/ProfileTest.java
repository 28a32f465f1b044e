package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.AccountDetail;
import id.obtalor.android.app.ui.account.PhoneEmail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account tab -> the profile row: edit the profile; change the phone or the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountAreaTest {
    @Test
    public void editsTheProfile() throws Exception {
        server.users().byId("1").addProperty("photo_profile", "");
        server.users().byId("1").addProperty("img_user_profile", "");
        AccountDetail detail = follow(tap(b -> b.accountDetail), AccountDetail.class);
        detail.binding.laySelectTitle.performClick();
        tapRow(detail.bottomSheetDialog.findViewById(R.id.rv_title), 1);
        detail.binding.etFirstName.setText("Ana");
        detail.binding.etLastName.setText("Wijaya");
        detail.binding.etJobTitle.setText("Designer");
        detail.binding.etUrlLinkedin.setText("https://www.linkedin.com/in/ana");
        detail.binding.layBirthdate.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 2, 5);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        detail.binding.layProfile.performClick();
        pickFromGallery(detail, detail.pickerDialog.findViewById(R.id.btn_gallery));
        detail.binding.btnSave.performClick();
        assertTrue(finishes(detail));

        JsonObject me = server.users().byId("1");
        assertEquals("Mrs.", me.get("title").getAsString());
        assertEquals("Ana", me.get("first_name").getAsString());
        assertEquals("https://www.linkedin.com/in/ana", me.get("link_linkedin").getAsString());
        assertEquals("1990-03-05", me.get("date_of_birth").getAsString());
        assertTrue(me.get("photo_profile").getAsString().endsWith("img/user1.png"));
        app.pause().resume();
        assertTrue(tab().binding.fullNameView.getText().toString().startsWith("Ana Wijaya"));
    }

    @Test
    public void emptyFirstNameIsNotSent() {
        AccountDetail detail = follow(tap(b -> b.accountDetail), AccountDetail.class);
        detail.binding.tvTitle.setText("Ms.");
        detail.binding.etFirstName.setText("");
        detail.binding.btnSave.performClick();
        assertEquals(detail.getString(R.string.required_firstname), ShadowToast.getTextOfLatestToast());
        assertEquals("Rina", server.users().byId("1").get("first_name").getAsString());
    }

    private PhoneEmail phoneEmail() {
        AccountDetail detail = follow(tap(b -> b.accountDetail), AccountDetail.class);
        detail.binding.ivEditPhoneemail.performClick();
        return follow(detail, PhoneEmail.class);
    }

    private static void typeInDialog(PhoneEmail screen, String value) {
        ((EditText) screen.dialog.findViewById(R.id.et_input)).setText(value);
        screen.dialog.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void changesThePhone() {
        PhoneEmail screen = phoneEmail();
        screen.findViewById(R.id.lay_phone).performClick();
        typeInDialog(screen, "081299998888");
        assertTrue(finishes(screen));
        assertEquals("081299998888", server.users().byId("1").get("phone").getAsString());
        assertEquals("0", server.users().byId("1").get("verified_phone").getAsString());
        assertEquals("081299998888", session().getString("phone", ""));
    }

    @Test
    public void changesTheEmailAndSendsItsVerification() {
        PhoneEmail screen = phoneEmail();
        screen.findViewById(R.id.lay_email).performClick();
        typeInDialog(screen, "ana@mail.example");
        assertTrue(waitFor(() -> "0".equals(session().getString("verified_email", ""))));
        assertEquals("ana@mail.example", server.users().byId("1").get("email").getAsString());
        assertEquals("ana@mail.example", screen.binding.edtEmail.getText().toString());
        assertEquals("We sent a verification code to your e-mail", ShadowToast.getTextOfLatestToast());
        assertTrue(server.users().lastCode("ana@mail.example") != null);
    }
}
