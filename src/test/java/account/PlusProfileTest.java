package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.event.request.PerformerEventFragment;

import com.google.gson.JsonObject;

import id.obtalor.android.app.ui.account.ObtalorPlusProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Store;

/** Account tab -> Plus profile: the header the server counts and the events where I speak. */
@RunWith(RobolectricTestRunner.class)
public class PlusProfileTest extends AccountAreaTest {
    @Test
    public void showsThePlusProfileWithItsEvents() {
        JsonObject me = new JsonObject();
        me.addProperty("id_user", "1");
        Store.arr(server.store().find("events", "id_event", "103"), "speaker").add(me);
        server.users().byId("1").addProperty("job_title", "Photographer");
        ObtalorPlusProfile profile = follow(tap(b -> b.ads), ObtalorPlusProfile.class);
        assertTrue(waitFor(() -> profile.binding.tvName.getText().toString().equals("Rina Putri")));
        assertEquals("Photographer", profile.binding.tvJobTitle.getText().toString());

        PerformerEventFragment speaker = (PerformerEventFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PerformerEventFragment && "speaker".equals(((PerformerEventFragment) f).type)).findFirst().get();
        assertTrue(waitFor(() -> texts(speaker.getView()).contains("Online Photo Workshop")));
    }
}
