/*
 * Prepares the stub server so that user 1 is a speaker of event 101 and order 9001 is paid, then
 * opens the Plus profile from the Account tab. The counts are read from the experience bottom
 * sheet after its icon is tapped. The speaker events list is the PerformerEventFragment whose type
 * field is speaker, found among the activity's fragments.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.event.request.PerformerEventFragment;

import com.google.gson.JsonObject;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.ObtalorPlusProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Store;

/**
 * Account tab -> Plus profile: the header with the events where I speak and their participants (the tickets of paid
 * orders), counted from the events, and those events.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusProfileTest extends AccountAreaTest {
    @Test
    public void showsThePlusProfileWithItsEvents() {
        JsonObject me = new JsonObject();
        me.addProperty("id_user", "1");
        // Appends an entry with id_user 1 to event 101's speaker array, which makes that event one
        // where the user speaks.
        Store.arr(server.store().find("events", "id_event", "101"), "speaker").add(me);
        // Only tickets of paid orders count as participants, so the speaker participant count
        // checked below depends on this order being paid.
        server.payments().markPaid("9001");
        ObtalorPlusProfile profile = follow(openRow(b -> b.ads), ObtalorPlusProfile.class);
        assertTrue(waitFor(() -> profile.binding.tvName.getText().toString().equals("Rina Putri")));
        tap(profile.binding.ivExperience);
        // One event as speaker and none as moderator; the participant counts follow the same
        // split, with 2 for speaker and 0 for moderator.
        assertEquals("1", Ui.text(profile.bottomSheetDialog, R.id.tv_event_speaker));
        assertEquals("0", Ui.text(profile.bottomSheetDialog, R.id.tv_event_moderator));
        assertEquals("2", Ui.text(profile.bottomSheetDialog, R.id.tv_participan_speaker));
        assertEquals("0", Ui.text(profile.bottomSheetDialog, R.id.tv_participan_moderator));

        // More than one PerformerEventFragment can be attached, so the one whose type is speaker
        // is picked.
        PerformerEventFragment speaker = (PerformerEventFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PerformerEventFragment && "speaker".equals(((PerformerEventFragment) f).type)).findFirst().get();
        assertTrue(Ui.texts(profile), waitFor(() -> Ui.texts(speaker.getView()).contains("Harbor Jazz Night")));
    }
}
