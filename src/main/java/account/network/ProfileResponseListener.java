/*
 * Receives the profile request's reply or failure and fills the profile screen. A failure swaps
 * the content for an error panel with a retry button. A reply first hides the shimmer and shows
 * the content. It then requires success to be true and a data object; from that object it sets the
 * name, job title, follower count, profile and cover images, stores the four experience counters
 * on the screen, and wires the video, LinkedIn, Instagram and experience click listeners. Anything
 * missing or malformed leads to showError.
 */
package account.network;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.ObtalorPlusProfile;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class ProfileResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final ObtalorPlusProfile profile;

    public ProfileResponseListener(ObtalorPlusProfile obtalorPlusProfile) {
        this.profile = obtalorPlusProfile;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Shows the error panel with the retry button and the no-internet texts, and hides the
        // content, shimmer and empty layouts; the texts are the same for every kind of
        // VolleyError.
        this.profile.binding.layoutContent.setVisibility(View.GONE);
        this.profile.binding.layoutError.setVisibility(View.VISIBLE);
        this.profile.binding.shimmerLayout.setVisibility(View.GONE);
        this.profile.binding.layoutEmpty.setVisibility(View.GONE);
        this.profile.binding.btnRetry.setVisibility(View.VISIBLE);
        ((ImageView) this.profile.binding.ivError).setVisibility(View.VISIBLE);
        this.profile.binding.tvErrorTitle.setText(R.string.no_internet_connection);
        this.profile.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(String str) {
        ObtalorPlusProfile obtalorPlusProfile = this.profile;
        // Views switch to content before the body is parsed, so the later showError calls run with
        // the content already visible.
        obtalorPlusProfile.binding.shimmerLayout.setVisibility(View.GONE);
        obtalorPlusProfile.binding.layoutContent.setVisibility(View.VISIBLE);
        obtalorPlusProfile.binding.layoutError.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject(str);
            if (obj.getBoolean("success")) {
                if (obj.has("data")) {
                    JSONObject js = obj.getJSONObject("data");
                    String string = js.getString("fullname");
                    // These values are thrown away but must still exist; a missing company or
                    // follow key throws and ends in showError.
                    js.getString("company");
                    String string2 = js.getString("job_title");
                    String string3 = js.getString("link_linkedin");
                    String string4 = js.getString("link_ig");
                    String string5 = js.getString("img");
                    String string6 = js.getString("img_cover_profile");
                    js.getString("follow");
                    String string7 = js.getString("follower");
                    // Stored on the screen instead of shown, because ProfileClickListener with
                    // index 3 reads them when the experience sheet opens.
                    obtalorPlusProfile.eventSpeaker = js.getString("event_speaker");
                    obtalorPlusProfile.eventModerator = js.getString("event_moderator");
                    obtalorPlusProfile.participanSpeaker = js.getString("participan_speaker");
                    obtalorPlusProfile.participanModerator = js.getString("participan_moderator");
                    String string8 = js.getString("cover_type");
                    String string9 = js.getString("id_video");
                    String string10 = js.getString("img_thumbnail");
                    Glide.with(obtalorPlusProfile.getApplicationContext()).load(string5).apply(new RequestOptions().placeholder(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(obtalorPlusProfile.binding.ivProfile);
                    ((ImageView) obtalorPlusProfile.binding.ivPlayVideo).setOnClickListener(new ObtalorPlusProfileClickListener(obtalorPlusProfile, string9, 0));
                    // Only cover_type video uses the thumbnail as the cover and may show the play
                    // icon; any other type keeps img_cover_profile and hides the icon.
                    if (string8.equals("video")) {
                        // An empty id_video hides the play icon; any non-empty value shows it.
                        if (string9.isEmpty() && string9.equals("")) {
                            ((ImageView) obtalorPlusProfile.binding.ivPlayVideo).setVisibility(View.GONE);
                        } else {
                            ((ImageView) obtalorPlusProfile.binding.ivPlayVideo).setVisibility(View.VISIBLE);
                        }
                        // A video cover shows its thumbnail
                        string6 = string10;
                    } else {
                        ((ImageView) obtalorPlusProfile.binding.ivPlayVideo).setVisibility(View.GONE);
                    }
                    // Loads whichever cover was picked above, showing profile_person_bg while
                    // loading or on failure; unlike the avatar, it is not circle-cropped.
                    Glide.with(obtalorPlusProfile.getApplicationContext()).load(string6).apply(new RequestOptions().placeholder(R.drawable.profile_person_bg).error(R.drawable.profile_person_bg)).into(obtalorPlusProfile.binding.ivCover);
                    obtalorPlusProfile.binding.tvName.setText(string);
                    obtalorPlusProfile.binding.tvJobTitle.setText(string2);
                    // The follower count is passed through currencyFormat and followed by the
                    // localized followers word.
                    obtalorPlusProfile.binding.tvFollowers.setText(ClassLib.currencyFormat(string7) + " " + obtalorPlusProfile.getString(R.string.followers));
                    // This listener only hides the link icons and never makes them visible again;
                    // their click listeners are set whether or not they are hidden.
                    if (!ClassLib.IsValidUrl(string3)) {
                        ((ImageView) obtalorPlusProfile.binding.ivLinkedin).setVisibility(View.GONE);
                    }
                    if (!ClassLib.IsValidUrl(string4)) {
                        ((ImageView) obtalorPlusProfile.binding.ivInstagram).setVisibility(View.GONE);
                    }
                    ((ImageView) obtalorPlusProfile.binding.ivLinkedin).setOnClickListener(new ObtalorPlusProfileClickListener(obtalorPlusProfile, string3, 1));
                    ((ImageView) obtalorPlusProfile.binding.ivInstagram).setOnClickListener(new ObtalorPlusProfileClickListener(obtalorPlusProfile, string4, 2));
                    ((ImageView) obtalorPlusProfile.binding.ivExperience).setOnClickListener(new ProfileClickListener(obtalorPlusProfile, 3));
                    // Returning here skips the showError below, which is reached only when success
                    // is true but data is absent.
                    return;
                }
                obtalorPlusProfile.showError();
            } else {
                obtalorPlusProfile.showError();
            }
        } catch (JSONException ignored) {
            // Covers missing keys, wrong types and bodies that are not JSON.
            obtalorPlusProfile.showError();
        }
    }
}
