/*
 * Receives Volley results for the merchant profile screen and writes them into the screen's
 * binding, acting according to the mode fixed at construction. Mode 1 parses the profile JSON and
 * fills the header, cover, location and follow button; any other mode treats the reply as a follow
 * result and restyles the button. On errors, mode 2 shows the lost-connection state with a reload
 * button, while other modes toast on connection failures and re-enable the follow button. The same
 * object can also label tabs from the screen's tabTitles.
 */
package app.merchant.profile;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;
import id.obtalor.android.app.utils.ClassLib;

import app.certificate.ActionClickListener;

import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ProfileResponseCallback implements TabLayoutMediator.TabConfigurationStrategy, Response.Listener, Response.ErrorListener {
    /**
     * Fixed per instance; ProfileActionListener uses 3 and 4 for the follow request, and both land
     * in the default branches of onResponse and onErrorResponse.
     */
    public final int mode;
    public final ProfileMerchantStreaming profile;

    public ProfileResponseCallback(ProfileMerchantStreaming p, int m) {
        mode = m;
        profile = p;
    }

    @Override
    public final void onResponse(Object response) {
        final String str;
        switch (mode) {
            case 1:
                // The cast holds because the requests shown here that use this listener are
                // StringRequests, which deliver the body as a String.
                str = (String) response;
                // The loader is hidden and content shown before parsing, so the loader is gone
                // whatever the outcome; failures below hand over to showNoData.
                profile.binding.layLoader.setVisibility(View.GONE);
                profile.binding.layContent.setVisibility(View.VISIBLE);
                profile.binding.layTidakAda.setVisibility(View.GONE);
                try {
                    JSONObject jSONObj = new JSONObject(str);
                    // getBoolean throws JSONException if success is missing or not readable as a
                    // boolean, and the catch below turns that into showNoData.
                    Boolean success = jSONObj.getBoolean("success");
                    if (success) {
                        if (jSONObj.has("data")) {
                            JSONObject jSONObjData = jSONObj.getJSONObject("data");
                            // Every key read here must be present, or getString throws and the
                            // catch shows no data; since all reads come before any header view is
                            // set, a missing key leaves the header untouched.
                            String id_user = jSONObjData.getString("id");
                            String name = jSONObjData.getString("name");
                            String email = jSONObjData.getString("email");
                            String phone = jSONObjData.getString("phone");
                            String location = jSONObjData.getString("location");
                            String about = jSONObjData.getString("description");
                            String web = jSONObjData.getString("link_web");
                            String ig = jSONObjData.getString("link_ig");
                            String fb = jSONObjData.getString("link_fb");
                            String ln = jSONObjData.getString("link_linkedin");
                            String tw = jSONObjData.getString("link_twitter");
                            String yt = jSONObjData.getString("link_youtube");
                            String ig_name = jSONObjData.getString("name_ig");
                            String fb_name = jSONObjData.getString("name_fb");
                            String ln_name = jSONObjData.getString("name_linkedin");
                            String tw_name = jSONObjData.getString("name_twitter");
                            String yt_name = jSONObjData.getString("name_youtube");
                            String follow = jSONObjData.getString("follow");
                            String follower = jSONObjData.getString("follower");
                            String img = jSONObjData.getString("img");
                            String img_cover = jSONObjData.getString("img_cover_profile");
                            String cover_type = jSONObjData.getString("cover_type");
                            String id_video = jSONObjData.getString("id_video");
                            String thumbnail = jSONObjData.getString("img_thumbnail");
                            // The profile image loads against the application context and is
                            // cropped to a circle, with the empty-profile drawable shown while
                            // loading and on failure.
                            Glide.with(profile.getApplicationContext())
                                    .load(img)
                                    .apply(new RequestOptions().placeholder(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty))
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(profile.binding.ivProfile);

                            final int vLocal = View.VISIBLE;
                            final int vGone = View.GONE;

                            // The play listener is attached whatever the cover type; only its
                            // visibility below decides whether it can be tapped.
                            profile.binding.ivPlay.setOnClickListener(new ActionClickListener(profile, 20, id_video));

                            // A video cover shows the play icon unless id_video is empty, and uses
                            // the thumbnail as the cover image; any other cover_type hides the
                            // icon and keeps img_cover_profile.
                            if (cover_type.equals("video") ) {
                                if (id_video.isEmpty() && id_video.equals("")) {
                                    profile.binding.ivPlay.setVisibility(vGone);
                                } else {
                                    profile.binding.ivPlay.setVisibility(vLocal);
                                }
                                img_cover = thumbnail;
                            } else {
                                profile.binding.ivPlay.setVisibility(vGone);
                            }

                            Glide.with(profile.getApplicationContext())
                                    .load(img_cover)
                                    .apply(new RequestOptions().placeholder(R.drawable.profile_person_bg).error(R.drawable.profile_person_bg))
                                    .into(profile.binding.ivCover);
                            profile.binding.tvMerchantName.setText(name);
                            profile.binding.tvMerchantLocation.setText(location);
                            // The location icon is shown only for a non-empty location, so an
                            // empty string leaves just the blank text view.
                            if (!location.isEmpty()) {
                                profile.binding.iconLocation.setVisibility(vLocal);
                            } else {
                                profile.binding.iconLocation.setVisibility(vGone);
                            }
                            // Only the exact string "0" means not followed and gives the filled
                            // Follow style; any other value, such as "1", gives the outlined
                            // Following style with a check icon.
                            if (follow.equals("0")) {
                                            profile.binding.btnAction.setBackground(ContextCompat.getDrawable(profile.getApplicationContext(), R.drawable.button_background));
                                            profile.binding.btnAction.setTextColor(Color.WHITE);
                                            profile.binding.btnAction.setText(R.string.follow);
                                            profile.binding.btnAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            } else {
                                profile.binding.btnAction.setBackground(ContextCompat.getDrawable(profile.getApplicationContext(),R.drawable.form_background));
                                profile.binding.btnAction.setTextColor(profile.getResources().getColor(R.color.text_secondary));
                                profile.binding.btnAction.setText(R.string.following);
                                profile.binding.btnAction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(profile.getApplicationContext(), R.drawable.ic_check_circle_bold), null, null, null);
                            }
                            // Visitors who are not logged in never see the button, and
                            // ProfileActionListener also checks isLogin before sending.
                            if (profile.isLogin) {
                                profile.binding.btnAction.setVisibility(vLocal);
                            } else {
                                profile.binding.btnAction.setVisibility(vGone);
                            }
                            // Mode 2 is neither 0 nor 1, so a tap takes the follow branch of
                            // ProfileActionListener.
                            profile.binding.btnAction.setOnClickListener(new ProfileActionListener(profile, 2));
                        } else {
                            // A success reply without a data object is treated the same as a
                            // failed one.
                            profile.showNoData();
                        }
                    } else {
                        profile.showNoData();
                    }
                } catch (JSONException e) {
                    profile.showNoData();
                }
                break;
            default:
                str = (String) response;
                // Re-enabled before parsing, so the button becomes usable again even if the reply
                // cannot be parsed.
                profile.binding.btnAction.setEnabled(true);
                try {
                    JSONObject object2 = new JSONObject(str);
                    boolean isSuccess = object2.getBoolean("success");
                    if (isSuccess) {
                        String follow2 = object2.getString("follow");
                        // The follow field of the reply, not the previous button state, sets the
                        // style, using the same "0" rule as the profile load.
                        if (follow2.equals("0")) {
                            profile.binding.btnAction.setBackground(ContextCompat.getDrawable(profile.getApplicationContext(), R.drawable.button_background));
                            profile.binding.btnAction.setTextColor(Color.WHITE);
                            profile.binding.btnAction.setText(R.string.follow);
                            profile.binding.btnAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        } else {
                            profile.binding.btnAction.setBackground(ContextCompat.getDrawable(profile.getApplicationContext(), R.drawable.form_background));
                            profile.binding.btnAction.setTextColor(profile.getResources().getColor(R.color.text_secondary));
                            profile.binding.btnAction.setText(R.string.following);
                            profile.binding.btnAction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(profile.getApplicationContext(), R.drawable.ic_check_circle_bold), null, null, null);
                        }
                    } else {
                        // On a failed reply the server's message is toasted; if message is
                        // missing, getString throws and the catch toasts the exception text
                        // instead.
                        String message = object2.getString("message");
                        ClassLib.ToastShow(profile.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e2) {
                    // The stack trace is printed and the exception message toasted, so a malformed
                    // follow reply is visible to the user.
                    e2.printStackTrace();
                    ClassLib.ToastShow(profile.getApplicationContext(), e2.getMessage(), "error");
                }
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (mode) {
            // Mode 2 shows the offline state with a reload button for every error type, not only
            // timeouts, and hides the content and loader.
            case 2:
                profile.binding.layContent.setVisibility(View.GONE);
                profile.binding.layTidakAda.setVisibility(View.VISIBLE);
                profile.binding.layLoader.setVisibility(View.GONE);
                profile.binding.ivEmpty.setVisibility(View.GONE);
                profile.binding.btnReload.setVisibility(View.VISIBLE);
                profile.binding.ivLostConnection.setVisibility(View.VISIBLE);
                profile.binding.tvHeadMessage.setText(R.string.no_internet_connection);
                profile.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                break;
            default:
                // Only timeouts and network errors get the connection-lost toast; other errors,
                // such as server errors, re-enable the button without any message.
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    ClassLib.ToastShow(profile.getApplicationContext(), profile.getString(R.string.connection_lost), "error");
                }
                // Runs for every error, so the button disabled by ProfileActionListener is always
                // released.
                profile.binding.btnAction.setEnabled(true);
                break;
        }
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab itemHolder, final int position) {
        // position indexes tabTitles directly, so the mediator's tab count must not exceed its
        // length, or an ArrayIndexOutOfBoundsException follows.
        itemHolder.setText(profile.tabTitles[position]);
    }
}
