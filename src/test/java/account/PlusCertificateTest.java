/*
 * Checks that a certificate given the speaker role shows under the Plus tab of my certificates.
 * The test edits certificate 401 in the stub store before any screen opens. It then waits for the
 * event's title in the list fragment held in the Plus screen's fragment container.
 */
package account;

import static org.junit.Assert.assertTrue;

import app.certificate.CertificateListFragment;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.certificate.MyCertificate;
import id.obtalor.android.app.ui.certificate.MyCertificateObtalorPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account tab -> my certificates -> Plus: the certificates of events where I was a speaker or moderator. */
@RunWith(RobolectricTestRunner.class)
public class PlusCertificateTest extends AccountAreaTest {
    @Test
    public void listsMyPlusCertificates() {
        // Giving certificate 401 a speaker role is what qualifies it for the Plus list; this must
        // happen before the screen loads its data.
        server.store().find("certificates", "id", "401").addProperty("role", "speaker");
        MyCertificate mine = follow(openRow(b -> b.certificate), MyCertificate.class);
        tap(mine.findViewById(R.id.btn_kreenplus));
        MyCertificateObtalorPlus plus = follow(mine, MyCertificateObtalorPlus.class);
        CertificateListFragment list = (CertificateListFragment) plus.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(waitFor(() -> Ui.texts(list.binding.rvCertificate).contains("Online Photo Workshop")));
    }
}
