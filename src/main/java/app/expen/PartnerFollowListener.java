/*
 * A single class serves three roles for a PartnerProfileExpenNew screen: tab titles for a
 * TabLayoutMediator, the profile load and the follow toggle. The type field picks the role.
 * onResponse treats type 1 as the profile reply, while onErrorResponse treats type 2 as the
 * profile failure, and every other value takes the follow branch in each. A successful profile
 * load fills the header, styles the follow button from the "follow" flag and attaches a
 * PartnerProfileClickListener with index 3. The follow reply restyles the same button.
 */
package app.expen;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.RequestOptions;

public final class PartnerFollowListener implements Response.Listener, Response.ErrorListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Branch selector for both Volley callbacks; see the case labels in each, which differ between
     * the two.
     */
    public final int type;
    public final PartnerProfileExpenNew partnerProfile;

    public PartnerFollowListener(PartnerProfileExpenNew profileActivity, int type) {
        this.type = type;
        partnerProfile = profileActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab holder, int position) {
        // position indexes tabTitles directly, so the array needs at least as many entries as
        // there are tabs or this throws ArrayIndexOutOfBoundsException.
        holder.setText(partnerProfile.tabTitles[position]);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // 2: profile request failed, otherwise: follow request failed
        switch (type) {
            case 2:
                // A profile failure replaces the whole content with the error layout and retry
                // button, and hides the action image.
                partnerProfile.binding.contentLayout.setVisibility(View.GONE);
                partnerProfile.binding.errorLayout.setVisibility(View.VISIBLE);
                partnerProfile.binding.loadingLayout.setVisibility(View.GONE);
                ((ImageView) partnerProfile.binding.actionImage).setVisibility(View.GONE);
                ((Button) partnerProfile.binding.retryButton).setVisibility(View.VISIBLE);
                ((ImageView) partnerProfile.binding.errorImage).setVisibility(View.VISIBLE);
                partnerProfile.binding.errorTitle.setText(R.string.no_internet_connection);
                ((TextView) partnerProfile.binding.errorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
                break;
            default:
                error.getMessage();
                // Only timeouts and network errors produce a toast. Other failures, such as a
                // server error status, fail silently apart from re-enabling the button.
                if (error instanceof TimeoutError || error instanceof NetworkError) {
                    //No internet Error
                    ClassLib.ToastShow(partnerProfile.getApplicationContext(), partnerProfile.getString(R.string.connection_lost), "error");
                }
                // Re-enabled on every follow failure, whatever its type, so a failed toggle leaves
                // the button usable.
                partnerProfile.binding.followButton.setEnabled(true);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String)response;
        // 1: profile response, otherwise: follow toggle response
        switch (type) {
            case 1:
                // Layouts are switched before parsing, so a bad body ends on showEmptyState and
                // not on the spinner.
                partnerProfile.binding.loadingLayout.setVisibility(View.GONE);
                partnerProfile.binding.contentLayout.setVisibility(View.VISIBLE);
                partnerProfile.binding.errorLayout.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    Boolean status = json.getBoolean("success");
                    if (status) {
                        if (json.has("data")) {
                            // Here "data" is a single object, not an array as in the other
                            // listeners. getJSONObject throws if it is an array.
                            JSONObject row = json.getJSONObject("data");
                            String idPartner = row.getString("id");
                            String name = row.getString("name");
                            String address = row.getString("address");
                            String follow = row.getString("follow");
                            String follower = row.getString("follower");
                            String img = row.getString("img");
                            // All seven keys are required; a missing one throws and leads to the
                            // empty state.
                            String cover = row.getString("img_cover_profile");

                            Glide.with(partnerProfile.getApplicationContext()).load(img).apply(new RequestOptions().placeholder(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((CircleImageView) partnerProfile.binding.profileImage);
                            Glide.with(partnerProfile.getApplicationContext()).load(cover).apply(new RequestOptions().placeholder(R.drawable.profile_person_bg).error(R.drawable.profile_person_bg)).into((ImageView) partnerProfile.binding.coverImage);
                            ((TextView) partnerProfile.binding.nameText).setText(name);
                            // The raw follower string goes through ClassLib.currencyFormat, then a
                            // space and the followers label.
                            partnerProfile.binding.followersText.setText(ClassLib.currencyFormat(follower) + " " + partnerProfile.getString(R.string.followers));
                            ((TextView) partnerProfile.binding.addressText).setText(address);
                            // The address text is set even when empty; only the surrounding layout
                            // is hidden for an empty string.
                            if (!address.isEmpty()) {
                                partnerProfile.binding.addressLayout.setVisibility(View.VISIBLE);
                            }
                            else partnerProfile.binding.addressLayout.setVisibility(View.GONE);

                            // "0" gets the filled, not-following style with no icon. Any other
                            // value, including "1" or an empty string, gets the outlined
                            // "following" style with a check icon on the left.
                            if (follow.equals("0")) {
                                partnerProfile.binding.followButton.setBackground(ContextCompat.getDrawable(partnerProfile.getApplicationContext(), R.drawable.button_background));
                                partnerProfile.binding.followButton.setTextColor(Color.WHITE);
                                partnerProfile.binding.followButton.setText(R.string.follow);
                                partnerProfile.binding.followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            } else {
                                partnerProfile.binding.followButton.setBackground(ContextCompat.getDrawable(partnerProfile.getApplicationContext(), R.drawable.form_background));
                                partnerProfile.binding.followButton.setTextColor(partnerProfile.getResources().getColor(R.color.text_secondary));
                                partnerProfile.binding.followButton.setText(R.string.following);
                                partnerProfile.binding.followButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(partnerProfile.getApplicationContext(), R.drawable.ic_check_circle_bold), null, null, null);
                            }

                            // Visibility follows the activity's showFollow flag alone, whatever
                            // the server's follow value.
                            if (partnerProfile.showFollow) { partnerProfile.binding.followButton.setVisibility(View.VISIBLE);}
                            else partnerProfile.binding.followButton.setVisibility(View.GONE);

                            // A new click listener with index 3 is attached on each successful
                            // profile load, replacing the previous one.
                            partnerProfile.binding.followButton.setOnClickListener(new PartnerProfileClickListener(partnerProfile, 3));
                        } else partnerProfile.showEmptyState();
                    } else partnerProfile.showEmptyState();
                }
                catch (JSONException e) {partnerProfile.showEmptyState();}
                break;
            default:
                // Enabled before parsing, so every follow reply, even a malformed one, makes the
                // button clickable again.
                partnerProfile.binding.followButton.setEnabled(true);
                try {
                    JSONObject json = new JSONObject(s);
                    Boolean status = json.getBoolean("success");
                    if (status) {
                        // The follow state here is a top-level key, not inside "data". It drives
                        // the same two button styles as the profile load.
                        String follow = json.getString("follow");
                        if (follow.equals("0")) {
                            partnerProfile.binding.followButton.setBackground(ContextCompat.getDrawable(partnerProfile.getApplicationContext(), R.drawable.button_background));
                            partnerProfile.binding.followButton.setTextColor(Color.WHITE);
                            partnerProfile.binding.followButton.setText(R.string.follow);
                            partnerProfile.binding.followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        } else {
                            partnerProfile.binding.followButton.setBackground(ContextCompat.getDrawable(partnerProfile.getApplicationContext(), R.drawable.form_background));
                            partnerProfile.binding.followButton.setTextColor(partnerProfile.getResources().getColor(R.color.text_secondary));
                            partnerProfile.binding.followButton.setText(R.string.following);
                            partnerProfile.binding.followButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(partnerProfile.getApplicationContext(), R.drawable.ic_check_circle_bold), null, null, null);
                        }
                    } else {
                        // When "success" is false, the server's message is toasted. If "message"
                        // is missing, the catch below toasts the exception text instead.
                        String message = json.getString("message");
                        ClassLib.ToastShow(partnerProfile.getApplicationContext(), message, "error");
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure only shows a toast; the profile content already on screen
                    // stays as it is.
                    ClassLib.ToastShow(partnerProfile.getApplicationContext(), e.getMessage(), "error");
                }
                break;
        }
    }
}
