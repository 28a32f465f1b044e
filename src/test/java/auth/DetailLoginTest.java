/*
 * Tests the login and register dialogs that a logged-out user reaches from the event, experience
 * and hotel detail screens. Each like test opens the first row of one home list, taps the like
 * button, accepts the prompt and logs in through the dialog. It then checks the session and the
 * server's likes table, and that a second tap adds one like for user "1". The last test goes from
 * the same prompt to the register dialog and checks that the new account exists on the server and
 * in the session.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.expen.DetailExpen;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The login dialogs of the detail screens: logged out, a like asks to log in, and the next like is the new user's. */
@RunWith(RobolectricTestRunner.class)
public class DetailLoginTest extends AuthTest {
    /**
     * The event's like is the iconView of its binding, and its likes are kept in the server's
     * "event_likes" table.
     */
    @Test
    public void onAnEvent() {
        likeAfterLogin(h -> h.binding.rvHomePopularEvent, DetailEvent.class, a -> ((DetailEvent) a).binding.iconView, "event_likes");
    }

    @Test
    public void onAnExperience() {
        likeAfterLogin(h -> h.binding.rvExpen, DetailExpen.class, a -> ((DetailExpen) a).binding.ivLove, "expen_likes");
    }

    /**
     * On the hotel screen the like is hotelViews.photoTwo, not a view of the binding.
     */
    @Test
    public void onAHotel() {
        likeAfterLogin(h -> h.binding.rvHotel, DetailHotel.class, a -> ((DetailHotel) a).hotelViews.photoTwo, "hotel_likes");
    }

    /**
     * rows picks the home list to open, screen is the detail class it must start, likeButton finds
     * the like view on that screen, and likes names the server table to count.
     */
    private void likeAfterLogin(Function<HomeFragment, RecyclerView> rows, Class<? extends Activity> screen,
            Function<Activity, View> likeButton, String likes) {
        // Granted before the app starts, so the login dialog can send at once.
        grantPermissions();
        MainActivity main = startApp();
        // row waits until the list has at least one item, lays it out at 1080x1920 and returns the
        // view of position 0.
        tap(row(rows.apply((HomeFragment) main.homeFragment), 0));
        Activity detail = follow(main, screen);
        View like = likeButton.apply(detail);
        // The result of waitFor is asserted, so a like button that never becomes both shown and
        // enabled fails here instead of at a tap that would do nothing.
        assertTrue(waitFor(() -> like.isShown() && like.isEnabled()));

        tap(like);
        // button1 is the positive button of the prompt that the guest's like opened. The login
        // dialog it shows becomes the latest dialog, so that dialog is read again on the next
        // line.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.edt_email_login)).setText("rina@mail.example");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret123");
        tap(login.findViewById(R.id.btn_login));
        // The screen's simple name is the failure message, telling which of the three screens got
        // stuck.
        assertTrue(screen.getSimpleName(), waitFor(() -> !login.isShowing()));
        assertEquals("key-demo-0001", session().getString(Config.KEY_API_KEY, ""));
        // Logging in from the dialog keeps the detail screen open, so the same like view is still
        // in use below.
        assertFalse(detail.isFinishing());

        // The whole table is empty, not just user 1's rows, so no like was stored for the guest.
        assertTrue("a guest's like is kept", server.store().list(likes).isEmpty());
        // before is the count of user 1's likes before the second tap. After the check above it is
        // 0, so the wait ends once there is 1.
        int before = server.store().filter(likes, "id_user", "1").size();
        assertTrue(waitFor(() -> like.isEnabled()));
        tap(like);
        assertTrue(screen.getSimpleName(), waitFor(() -> server.store().filter(likes, "id_user", "1").size() == before + 1));
    }

    /** The register dialog of the event's login: Sign up makes the account on the server and logs in there. */
    @Test
    public void signsUpFromTheEventRegisterDialog() {
        // Same path as likeAfterLogin up to the login dialog, on the first popular event.
        grantPermissions();
        MainActivity main = startApp();
        tap(row(((HomeFragment) main.homeFragment).binding.rvHomePopularEvent, 0));
        DetailEvent detail = follow(main, DetailEvent.class);
        assertTrue(waitFor(() -> detail.binding.iconView.isShown() && detail.binding.iconView.isEnabled()));
        tap(detail.binding.iconView);
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // tv_register on the login dialog opens the register dialog, which then becomes the latest
        // dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_register));

        Dialog register = ShadowDialog.getLatestDialog();
        ((EditText) register.findViewById(R.id.edt_phone_signup)).setText("081288887777");
        ((EditText) register.findViewById(R.id.edt_first_name)).setText("Tari");
        ((EditText) register.findViewById(R.id.edt_last_name)).setText("Ayu");
        ((EditText) register.findViewById(R.id.edt_email_signup)).setText("tari@mail.example");
        ((EditText) register.findViewById(R.id.et_password)).setText("Daylight2027");
        ((EditText) register.findViewById(R.id.et_password_confir)).setText("Daylight2027");
        // Both password fields carry the same value, so the sign-up is not held back by a
        // mismatch.
        tap(register.findViewById(R.id.btn_signup));

        assertTrue(waitFor(() -> !register.isShowing()));
        assertNotNull(server.users().login("tari@mail.example", "Daylight2027"));
        // The session's user id must equal the id the server gave the new account.
        assertEquals(server.users().byLogin("tari@mail.example").get("id_user").getAsString(),
                session().getString(Config.KEY_ID_USER, ""));
    }
}
