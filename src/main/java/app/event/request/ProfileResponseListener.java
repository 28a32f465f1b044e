/*
 * Handles Volley callbacks for a ProfileEo screen, with its role fixed by a kind number. Kind 1
 * fills the profile from the profile response: avatar, cover or video thumbnail, name, follower
 * count, address and follow button. Kind 2 shows the no-connection panel on error. Every other
 * kind handles the follow-toggle response and error, re-enabling the follow button that
 * ProfileClickListener disabled before sending. Through the ItemBinder interface, it also binds
 * entries of the profile's items array into list view holders.
 */
package app.event.request;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.utils.ClassLib;

import app.certificate.ActionClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import widget.ItemBinder;
import widget.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class ProfileResponseListener implements ItemBinder, Response.Listener, Response.ErrorListener {
    // 1: profile data response, 2: profile data error, any other value: follow toggle
    public final int kind;
    /**
     * The screen whose binding, flags and items array every callback reads or writes.
     */
    public final ProfileEo profile;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i11 = this.kind;
        ProfileEo profileEo = this.profile;
        switch (i11) {
            case 2:
                profileEo.binding.loadingLayout.setVisibility(View.GONE);
                profileEo.binding.errorLayout.setVisibility(View.VISIBLE);
                profileEo.binding.contentLayout.setVisibility(View.GONE);
                profileEo.binding.emptyImage.setVisibility(View.GONE);
                profileEo.binding.actionLayout.setVisibility(View.VISIBLE);
                profileEo.binding.errorImage.setVisibility(View.VISIBLE);
                profileEo.binding.errorTitle.setText(R.string.no_internet_connection);
                profileEo.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            default:
                volleyError.getMessage();
                // Only timeouts and network errors raise a toast; other failures just re-enable
                // the button.
                if (volleyError instanceof TimeoutError || volleyError instanceof NetworkError) {
                    ClassLib.ToastShow(profileEo.getApplicationContext(), profileEo.getString(R.string.connection_lost), "error");
                }
                profileEo.binding.followButton.setEnabled(true);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i11 = this.kind;
        ProfileEo profileEo = this.profile;
        switch (i11) {
            case 1:
                // The body arrives as a String because the requests are StringRequests.
                String str = (String) obj;
                // The content is shown and the loading layout hidden once the body has arrived.
                profileEo.binding.contentLayout.setVisibility(View.VISIBLE);
                profileEo.binding.loadingLayout.setVisibility(View.GONE);
                profileEo.binding.errorLayout.setVisibility(View.GONE);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A false success flag, a missing data object or any JSON error all end in
                    // profileEo.showEmptyState.
                    if (jSONObject.getBoolean("success")) {
                        if (jSONObject.has("data")) {
                            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                            // These values are read and discarded. Each getString still throws if
                            // its key is absent, so a profile missing any of them ends in the
                            // catch.
                            jSONObject2.getString("id");
                            String string2 = jSONObject2.getString("name");
                            jSONObject2.getString("email");
                            jSONObject2.getString("phone");
                            String string5 = jSONObject2.getString("address");
                            jSONObject2.getString("about");
                            jSONObject2.getString("link_web");
                            jSONObject2.getString("link_ig");
                            jSONObject2.getString("link_fb");
                            jSONObject2.getString("link_linkedin");
                            jSONObject2.getString("link_twitter");
                            jSONObject2.getString("link_youtube");
                            jSONObject2.getString("name_ig");
                            jSONObject2.getString("name_fb");
                            jSONObject2.getString("name_linkedin");
                            jSONObject2.getString("name_twitter");
                            jSONObject2.getString("name_youtube");
                            String string18 = jSONObject2.getString("follow");
                            String string19 = jSONObject2.getString("follower");
                            String string20 = jSONObject2.getString("img");
                            String string21 = jSONObject2.getString("img_cover_profile");
                            String string22 = jSONObject2.getString("cover_type");
                            String string23 = jSONObject2.getString("id_video");
                            String string24 = jSONObject2.getString("img_thumbnail");
                            // The avatar uses the same drawable as placeholder and error image and
                            // is cropped to a circle.
                            Glide.with(profileEo.getApplicationContext()).load(string20)
                                    .apply((new RequestOptions().placeholder(R.drawable.ic_profile_empty))
                                    .error(R.drawable.ic_profile_empty)).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into((CircleImageView) profileEo.binding.avatarImage);
                            // The play listener is attached with the video id whatever the cover
                            // type; only its visibility changes below.
                            profileEo.binding.playButton.setOnClickListener(new ActionClickListener(profileEo, 5, string23));
                            // For a video cover, the cover image shows img_thumbnail instead of
                            // img_cover_profile, and the play button hides when id_video is empty.
                            // For example, cover_type "video" with id_video "" shows the thumbnail
                            // and no play button.
                            if (string22.equals("video")) {
                                if (string23.isEmpty() && string23.equals("")) {
                                    profileEo.binding.playButton.setVisibility(View.GONE);
                                } else {
                                    profileEo.binding.playButton.setVisibility(View.VISIBLE);
                                }
                                string21 = string24;
                            } else {
                                profileEo.binding.playButton.setVisibility(View.GONE);
                            }
                            Glide.with(profileEo.getApplicationContext()).load(string21)
                                    .apply((new RequestOptions().placeholder(R.drawable.profile_person_bg))
                                    .error(R.drawable.profile_person_bg)).into(profileEo.binding.coverImage);
                            ((TextView) profileEo.binding.nameText).setText(string2);
                            // The follower count passes through ClassLib.currencyFormat before the
                            // followers label is appended.
                            profileEo.binding.followersText.setText(ClassLib.currencyFormat(string19) + " " + profileEo.getString(R.string.followers));
                            profileEo.binding.addressText.setText(string5);
                            // The address row is hidden only for an empty string; any other text,
                            // even spaces, shows it.
                            if (!string5.isEmpty()) {
                                profileEo.binding.addressLayout.setVisibility(View.VISIBLE);
                            } else {
                                profileEo.binding.addressLayout.setVisibility(View.GONE);
                            }
                            // follow "0" gives the not-following style, with a filled background
                            // and text colour -1, which is white. Any other value gives the
                            // following style with a check icon.
                            if (string18.equals("0")) {
                                profileEo.binding.followButton.setBackground(ContextCompat.getDrawable(profileEo.getApplicationContext(), R.drawable.button_background));
                                profileEo.binding.followButton.setTextColor(-1);
                                profileEo.binding.followButton.setText(R.string.follow);
                                profileEo.binding.followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            } else {
                                profileEo.binding.followButton.setBackground(ContextCompat.getDrawable(profileEo.getApplicationContext(), R.drawable.form_background));
                                profileEo.binding.followButton.setTextColor(profileEo.getResources().getColor(R.color.text_secondary));
                                profileEo.binding.followButton.setText(R.string.following);
                                profileEo.binding.followButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(profileEo.getApplicationContext(), R.drawable.ic_check_circle_bold), null, null, null);
                            }
                            // canFollow is read when the response arrives, so the button's
                            // visibility follows the flag at that moment.
                            if (profileEo.canFollow) {
                                profileEo.binding.followButton.setVisibility(View.VISIBLE);
                            } else {
                                profileEo.binding.followButton.setVisibility(View.GONE);
                            }
                            // Mode 3 falls into ProfileClickListener's default branch, which sends
                            // the follow toggle.
                            profileEo.binding.followButton.setOnClickListener(new ProfileClickListener(profileEo, 3));
                            return;
                        }
                        profileEo.showEmptyState();
                        return;
                    }
                    profileEo.showEmptyState();
                    return;
                } catch (JSONException unused) {
                    profileEo.showEmptyState();
                    return;
                }
            default:
                String str3 = (String) obj;
                // Re-enabled before parsing, so the button unlocks whatever the outcome, including
                // a parse failure.
                profileEo.binding.followButton.setEnabled(true);
                try {
                    JSONObject jSONObject3 = new JSONObject(str3);
                    // A false success flag toasts the server's message. If message is missing,
                    // getString throws and the catch toasts the exception text instead.
                    if (!jSONObject3.getBoolean("success")) {
                        String string25 = jSONObject3.getString("message");
                        ClassLib.ToastShow(profileEo.getApplicationContext(), string25, "error");
                        return;
                    } else if (jSONObject3.getString("follow").equals("0")) {
                        profileEo.binding.followButton.setBackground(ContextCompat.getDrawable(profileEo.getApplicationContext(), R.drawable.button_background));
                        profileEo.binding.followButton.setTextColor(-1);
                        profileEo.binding.followButton.setText(R.string.follow);
                        profileEo.binding.followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        return;
                    } else {
                        profileEo.binding.followButton.setBackground(ContextCompat.getDrawable(profileEo.getApplicationContext(), R.drawable.form_background));
                        profileEo.binding.followButton.setTextColor(profileEo.getResources().getColor(R.color.text_secondary));
                        profileEo.binding.followButton.setText(R.string.following);
                        profileEo.binding.followButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(profileEo.getApplicationContext(), R.drawable.ic_check_circle_bold), null, null, null);
                        return;
                    }
                } catch (JSONException e11) {
                    e11.printStackTrace();
                    ClassLib.ToastShow(profileEo.getApplicationContext(), e11.getMessage(), "error");
                    return;
                }
        }
    }

    public ProfileResponseListener(ProfileEo profileEo, int i11) {
        this.kind = i11;
        this.profile = profileEo;
    }

    @Override
    public final void onBind(ItemViewHolder itemViewHolder, int i11) {
        itemViewHolder.bind(this.profile.items[i11]);
    }
}
