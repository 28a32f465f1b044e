/*
 * Handles the Volley reply for an organizer profile and fills a ProfileEoFragment's views from it.
 * A network error switches the screen to a no-internet state. A reply whose success flag is false,
 * that lacks "data", or that cannot be parsed switches to the fragment's empty state. Otherwise
 * the about text, the five social buttons and the contact block are shown, enabled or disabled by
 * which values are present and valid. Each button then gets a SocialLinkClickListener carrying its
 * link.
 */
package app.event.request;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import at.blogc.android.views.ExpandableTextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileEoResponseListener implements Response.Listener, Response.ErrorListener {
    public final ProfileEoFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ProfileEoFragment profileEoFragment = this.fragment;
        // Content and the placeholder are hidden, and extraView is shown with the second image and
        // the no-internet texts; the first image and the action button are hidden.
        profileEoFragment.binding.contentLayout.setVisibility(View.GONE);
        ((LinearLayout) profileEoFragment.binding.extraView).setVisibility(View.VISIBLE);
        ((LinearLayout) profileEoFragment.binding.placeholderView).setVisibility(View.GONE);
        profileEoFragment.binding.firstImage.setVisibility(View.GONE);
        profileEoFragment.binding.actionButton.setVisibility(View.GONE);
        profileEoFragment.binding.secondImage.setVisibility(View.VISIBLE);
        profileEoFragment.binding.firstText.setText(R.string.no_internet_connection);
        profileEoFragment.binding.secondText.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        ProfileEoFragment fragment = this.fragment;
        ((LinearLayout) fragment.binding.placeholderView).setVisibility(View.GONE);
        fragment.binding.contentLayout.setVisibility(View.VISIBLE);
        ((LinearLayout) fragment.binding.extraView).setVisibility(View.VISIBLE);
        fragment.binding.contentLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject response = new JSONObject(str);
            // getBoolean throws JSONException when "success" is missing or not boolean-like, and
            // the catch below turns that into the empty state.
            if (!response.getBoolean("success")) {
                fragment.showEmptyState();
                return;
            }
            if (!response.has("data")) {
                fragment.showEmptyState();
                return;
            }
            JSONObject data = response.getJSONObject("data");
            // getString throws on any absent key, so every key read here must exist, including
            // those whose values are discarded. If one is missing, the reply falls to
            // showEmptyState before any field view is filled.
            data.getString("id");
            data.getString("name");
            String email = data.getString("email");
            String phone = data.getString("phone");
            data.getString("address");
            String about = data.getString("about");
            String linkWeb = data.getString("link_web");
            String linkIg = data.getString("link_ig");
            String linkFb = data.getString("link_fb");
            String linkLinkedin = data.getString("link_linkedin");
            String linkTwitter = data.getString("link_twitter");
            String linkYoutube = data.getString("link_youtube");
            data.getString("name_ig");
            data.getString("name_fb");
            data.getString("name_linkedin");
            data.getString("name_twitter");
            data.getString("name_youtube");
            data.getString("img");
            // An empty about string hides the section. Otherwise the expandable text gets a 750 ms
            // overshoot animation and its content is rendered as HTML.
            if (!about.isEmpty()) {
                fragment.binding.aboutLayout.setVisibility(View.VISIBLE);
                fragment.binding.thirdText.setVisibility(View.VISIBLE);
                ((ExpandableTextView) fragment.binding.infoView).setAnimationDuration(750L);
                ((ExpandableTextView) fragment.binding.infoView).setInterpolator(new OvershootInterpolator());
                ((ExpandableTextView) fragment.binding.infoView).setExpandInterpolator(new OvershootInterpolator());
                ((ExpandableTextView) fragment.binding.infoView).setCollapseInterpolator(new OvershootInterpolator());
                // thirdText receives an ActivityClickListener built with index 1 and bound to this
                // fragment.
                fragment.binding.thirdText.setOnClickListener(new ActivityClickListener(1, fragment));
                ClassLib.setTextViewHTML(fragment.requireActivity(), (ExpandableTextView) fragment.binding.infoView, about);
            } else {
                fragment.binding.aboutLayout.setVisibility(View.GONE);
            }
            // Every social pair follows one rule. A valid URL enables the button and clears its
            // container's background (resource 0). An invalid one disables the button and paints
            // the container soft_disable.
            if (ClassLib.IsValidUrl(linkLinkedin)) {
                fragment.binding.linkedinButton.setEnabled(true);
                ((LinearLayout) fragment.binding.detailView).setBackgroundResource(0);
            } else {
                fragment.binding.linkedinButton.setEnabled(false);
                ((LinearLayout) fragment.binding.detailView).setBackgroundResource(R.color.soft_disable);
            }
            if (ClassLib.IsValidUrl(linkIg)) {
                fragment.binding.igButton.setEnabled(true);
                ((LinearLayout) fragment.binding.contentView).setBackgroundResource(0);
            } else {
                fragment.binding.igButton.setEnabled(false);
                ((LinearLayout) fragment.binding.contentView).setBackgroundResource(R.color.soft_disable);
            }
            if (ClassLib.IsValidUrl(linkFb)) {
                fragment.binding.fbButton.setEnabled(true);
                ((LinearLayout) fragment.binding.groupView).setBackgroundResource(0);
            } else {
                fragment.binding.fbButton.setEnabled(false);
                ((LinearLayout) fragment.binding.groupView).setBackgroundResource(R.color.soft_disable);
            }
            if (ClassLib.IsValidUrl(linkTwitter)) {
                fragment.binding.twitterButton.setEnabled(true);
                ((LinearLayout) fragment.binding.listView).setBackgroundResource(0);
            } else {
                fragment.binding.twitterButton.setEnabled(false);
                ((LinearLayout) fragment.binding.listView).setBackgroundResource(R.color.soft_disable);
            }
            if (ClassLib.IsValidUrl(linkYoutube)) {
                fragment.binding.youtubeButton.setEnabled(true);
                fragment.binding.appBar.setBackgroundResource(0);
            } else {
                fragment.binding.youtubeButton.setEnabled(false);
                fragment.binding.appBar.setBackgroundResource(R.color.soft_disable);
            }
            // Listeners are attached even to disabled buttons. The indices 0 to 5 are stored, but
            // SocialLinkClickListener treats every index the same way.
            fragment.binding.linkedinButton.setOnClickListener(new SocialLinkClickListener(fragment, linkLinkedin, 0));
            fragment.binding.igButton.setOnClickListener(new SocialLinkClickListener(fragment, linkIg, 1));
            fragment.binding.fbButton.setOnClickListener(new SocialLinkClickListener(fragment, linkFb, 2));
            fragment.binding.twitterButton.setOnClickListener(new SocialLinkClickListener(fragment, linkTwitter, 3));
            fragment.binding.youtubeButton.setOnClickListener(new SocialLinkClickListener(fragment, linkYoutube, 4));
            // The contact block shows when at least one of email, phone or website is usable.
            // Email and website must pass validation, while phone only has to be non-empty.
            if (ClassLib.isEmailValid(email) || !phone.isEmpty() || ClassLib.IsValidUrl(linkWeb)) {
                fragment.binding.contactLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.contactLayout.setVisibility(View.GONE);
            }
            // Empty values display "-". A website that is non-empty but invalid is still
            // displayed, and tapping it yields the link-not-found toast.
            fragment.binding.fourthText.setText(phone.isEmpty() ? "-" : phone);
            fragment.binding.emailText.setText(email.isEmpty() ? "-" : email);
            fragment.binding.fifthText.setText(linkWeb.isEmpty() ? "-" : linkWeb);
            fragment.binding.fifthText.setOnClickListener(new SocialLinkClickListener(fragment, linkWeb, 5));
        } catch (JSONException e) {
            // Any JSONException, from parsing or from a missing key, ends in the empty state, and
            // views already changed above stay as they are.
            fragment.showEmptyState();
        }
    }

    public ProfileEoResponseListener(ProfileEoFragment profileEoFragment) {
        this.fragment = profileEoFragment;
    }
}
