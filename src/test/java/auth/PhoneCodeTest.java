package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.auth.ForgetPassword;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.auth.VerifForgetPasswordAuth;
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import id.obtalor.android.app.ui.auth.VerificationAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsEditor;

/** Codes sent by SMS (the phone sign-in stand-in asks the stand-in server, which keeps the code). */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeTest extends AuthTest {
    @Test
    public void registersWithAnSmsCode() {
        grantPermissions();
        PrefsEditor editor = new PrefsEditor(session());
        editor.putString("otp", "1");
        editor.apply();
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        register.binding.phoneInput.setText("81299990004");
        register.binding.firstNameInput.setText("Agus");
        register.binding.lastNameInput.setText("Wijaya");
        register.binding.emailInput.setText("agus@mail.example");
        register.binding.passwordInput.setText("Evening2027");
        register.binding.confirmPasswordInput.setText("Evening2027");
        register.binding.registerButton.performClick();

        Intent choose = next(register);
        assertEquals(ChooseVerifRegister.class.getName(), choose.getComponent().getClassName());
        ChooseVerifRegister chooser = open(ChooseVerifRegister.class, choose);
        chooser.findViewById(R.id.lay_verif_phone).performClick();

        VerifRegisterAuth code = open(VerifRegisterAuth.class, next(chooser));
        assertTrue(waitFor(() -> code.binding.buttonVerify.isEnabled()));
        code.binding.codeInput.setText(server.users().lastCode("+6281299990004"));
        code.binding.buttonVerify.performClick();

        Intent next = next(code);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code.idUser, session().getString(Config.KEY_ID_USER, ""));
        assertNotNull(server.users().login("agus@mail.example", "Evening2027"));
    }

    @Test
    public void resetsByAnSmsCode() {
        ForgetPassword forget = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        forget.binding.usernameInput.setText("081234567890");
        forget.findViewById(R.id.btn_send).performClick();

        VerifForgetPasswordAuth code = open(VerifForgetPasswordAuth.class, next(forget));
        assertTrue(waitFor(() -> code.binding.actionButton.isEnabled()));
        code.binding.codeInput.setText(server.users().lastCode("081234567890"));
        code.binding.actionButton.performClick();

        Intent next = next(code);
        assertEquals(ForgetResetPassword.class.getName(), next.getComponent().getClassName());
        assertEquals("081234567890", next.getStringExtra("username"));
    }

    @Test
    public void verifiesAChangedPhone() {
        PrefsEditor editor = new PrefsEditor(session());
        editor.putString(Config.KEY_ID_USER, "1");
        editor.apply();
        Intent intent = new Intent().putExtra("no_hp_tambah", "+6281377778888").putExtra("no_hp_biasa", "81377778888");
        try {
            VerificationAuth code = open(VerificationAuth.class, intent);
            assertTrue(waitFor(() -> code.binding.actionButton.isEnabled()));
            code.binding.codeInput.setText(server.users().lastCode("+6281377778888"));
            code.binding.actionButton.performClick();

            assertTrue(waitFor(code::isFinishing));
            assertEquals("+6281377778888", server.users().byId("1").get("phone").getAsString());
            assertEquals("+6281377778888", session().getString(Config.KEY_PHONE, ""));
            assertEquals(View.VISIBLE, code.binding.content.getVisibility());
        } finally {
            server.users().byId("1").addProperty("phone", "081234567890");
        }
    }
}
