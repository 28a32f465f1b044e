package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.certificate.ActiveCertificateFragment;
import app.home.CertificateFragment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCertificate;
import id.obtalor.android.app.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsEditor;
import start.AppTest;

/** The Certificate tab: the login prompt when logged out, the user's active certificates when logged in. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTabTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    private static CertificateFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_certificate);
        shadowOf(Looper.getMainLooper()).idle();
        return (CertificateFragment) main.certificateFragment;
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        CertificateFragment tab = openTab();
        assertEquals(View.VISIBLE, tab.binding.notLoggedInLayout.getVisibility());
        assertEquals(View.GONE, tab.binding.viewPager.getVisibility());
    }

    @Test
    public void loggedInListsTheUsersActiveCertificates() {
        PrefsEditor editor = new PrefsEditor(new prefs.AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME));
        editor.putBoolean("login_status", true);
        editor.putString(Config.KEY_ID_USER, "1");
        editor.putString(Config.KEY_API_KEY, "key-demo-0001");
        editor.commit();
        CertificateFragment tab = openTab();
        assertTrue(waitFor(() -> active(tab) != null && !active(tab).certificates.isEmpty()));
        ActiveCertificateFragment active = active(tab);
        assertEquals(1, active.certificates.size());
        assertEquals("Online Photo Workshop", ((ModelCertificate) active.certificates.get(0)).getTitle());
        assertEquals(View.VISIBLE, active.binding.layContent.getVisibility());
    }

    private static ActiveCertificateFragment active(CertificateFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ActiveCertificateFragment) {
                return (ActiveCertificateFragment) f;
            }
        }
        return null;
    }
}
