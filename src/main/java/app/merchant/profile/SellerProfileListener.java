/*
 * Fills the seller info fragment from a profile reply, or shows a no-connection screen when the
 * Volley request fails. On success it reads the whole profile first, then shows the description,
 * enables or greys out each social link, attaches a LinkClickListener to each link and the website
 * label, and fills the contact rows. An unsuccessful reply, missing data, or any missing profile
 * key sends the fragment to its empty state.
 */
package app.merchant.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class SellerProfileListener implements Response.Listener, Response.ErrorListener {
    public final InfoStreamingFragment screen;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // A network error hides the content, loader and reload button and shows the
        // lost-connection image with its two messages; no retry control is made visible here.
        this.screen.binding.secondSection.setVisibility(View.GONE);
        this.screen.binding.layEmpty.setVisibility(View.VISIBLE);
        this.screen.binding.layLoad.setVisibility(View.GONE);
        this.screen.binding.rootView.setVisibility(View.GONE);
        this.screen.binding.btnReload.setVisibility(View.GONE);
        this.screen.binding.ivLostConnection.setVisibility(View.VISIBLE);
        this.screen.binding.tvHeadMessage.setText(R.string.no_internet_connection);
        this.screen.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object object) {
        // The loader is hidden and the second section shown before parsing, so these stay in
        // effect even when the reply turns out unusable and showEmptyState runs.
        this.screen.binding.layLoad.setVisibility(View.GONE);
        this.screen.binding.secondSection.setVisibility(View.VISIBLE);
        this.screen.binding.layEmpty.setVisibility(View.GONE);
        this.screen.binding.secondSection.setVisibility(View.VISIBLE);
        try {
            JSONObject response = new JSONObject(((String)object));
            // success must be present as a boolean; a missing flag or non-JSON text throws and is
            // caught below.
            boolean loginSuccess = response.getBoolean("success");
            if(loginSuccess) {
                if(response.has("data")) {
                    JSONObject dataObject = response.getJSONObject("data");
                    // Every key below is read with getString, which throws when the key is absent;
                    // because all reads come before any view change, a profile missing even an
                    // unused key such as "name_youtube" goes straight to showEmptyState with the
                    // profile views untouched.
                    dataObject.getString("id");
                    dataObject.getString("name");
                    String emailStr = dataObject.getString("email");
                    String phoneStr = dataObject.getString("phone");
                    dataObject.getString("location");
                    String descStr = dataObject.getString("description");
                    String webStr = dataObject.getString("link_web");
                    String igStr = dataObject.getString("link_ig");
                    String fbStr = dataObject.getString("link_fb");
                    String linkedinStr = dataObject.getString("link_linkedin");
                    String twitterStr = dataObject.getString("link_twitter");
                    String youtubeStr = dataObject.getString("link_youtube");
                    dataObject.getString("name_ig");
                    dataObject.getString("name_fb");
                    dataObject.getString("name_linkedin");
                    dataObject.getString("name_twitter");
                    dataObject.getString("name_youtube");
                    dataObject.getString("img");
                    // An empty description hides the whole first section rather than showing blank
                    // text; otherwise the text is rendered as HTML by ClassLib.setTextViewHTML.
                    if(!descStr.isEmpty()) {
                        this.screen.binding.firstSection.setVisibility(View.VISIBLE);
                        ClassLib.setTextViewHTML(this.screen.requireContext(), this.screen.binding.descriptionText, descStr);
                    }
                    else {
                        this.screen.binding.firstSection.setVisibility(View.GONE);
                    }

                    // Each social link follows one rule: a URL that ClassLib.IsValidUrl accepts
                    // enables its layout and removes the background (resource 0); anything else
                    // disables it and sets the soft_disable color.
                    if(ClassLib.IsValidUrl(linkedinStr)) {
                        this.screen.binding.linkedinLayout.setEnabled(true);
                        this.screen.binding.linkedinBackground.setBackgroundResource(0);
                    }
                    else {
                        this.screen.binding.linkedinLayout.setEnabled(false);
                        this.screen.binding.linkedinBackground.setBackgroundResource(R.color.soft_disable);
                    }

                    if(ClassLib.IsValidUrl(igStr)) {
                        this.screen.binding.instagramLayout.setEnabled(true);
                        this.screen.binding.instagramBackground.setBackgroundResource(0);
                    }
                    else {
                        this.screen.binding.instagramLayout.setEnabled(false);
                        this.screen.binding.instagramBackground.setBackgroundResource(R.color.soft_disable);
                    }

                    if(ClassLib.IsValidUrl(fbStr)) {
                        this.screen.binding.facebookLayout.setEnabled(true);
                        this.screen.binding.facebookBackground.setBackgroundResource(0);
                    }
                    else {
                        this.screen.binding.facebookLayout.setEnabled(false);
                        this.screen.binding.facebookBackground.setBackgroundResource(R.color.soft_disable);
                    }

                    if(ClassLib.IsValidUrl(twitterStr)) {
                        this.screen.binding.twitterLayout.setEnabled(true);
                        this.screen.binding.twitterBackground.setBackgroundResource(0);
                    }
                    else {
                        this.screen.binding.twitterLayout.setEnabled(false);
                        this.screen.binding.twitterBackground.setBackgroundResource(R.color.soft_disable);
                    }

                    if(ClassLib.IsValidUrl(youtubeStr)) {
                        this.screen.binding.youtubeLayout.setEnabled(true);
                        this.screen.binding.youtubeBackground.setBackgroundResource(0);
                    }
                    else {
                        this.screen.binding.youtubeLayout.setEnabled(false);
                        this.screen.binding.youtubeBackground.setBackgroundResource(R.color.soft_disable);
                    }

                    // Listeners are attached even to disabled layouts; a disabled view does not
                    // pass taps to its click listener, so only valid links respond. Each gets its
                    // own code, 0 to 4 here and 5 for the website label.
                    this.screen.binding.linkedinLayout.setOnClickListener(new LinkClickListener(this.screen, linkedinStr, 0));
                    this.screen.binding.instagramLayout.setOnClickListener(new LinkClickListener(this.screen, igStr, 1));
                    this.screen.binding.facebookLayout.setOnClickListener(new LinkClickListener(this.screen, fbStr, 2));
                    this.screen.binding.twitterLayout.setOnClickListener(new LinkClickListener(this.screen, twitterStr, 3));
                    this.screen.binding.youtubeLayout.setOnClickListener(new LinkClickListener(this.screen, youtubeStr, 4));
                    // The contact block hides only when all three are unusable: e.g. email "abc",
                    // phone "" and website "" hide it, while phone "0812" alone keeps it visible.
                    if(!ClassLib.isEmailValid(emailStr) && phoneStr.isEmpty() && !ClassLib.IsValidUrl(webStr)) {
                        this.screen.binding.contactLayout.setVisibility(View.GONE);
                    }
                    else {
                        this.screen.binding.contactLayout.setVisibility(View.VISIBLE);
                    }

                    ((TextView) this.screen.binding.labelFive).setText((phoneStr.isEmpty() ? "-" : phoneStr));
                    // Empty fields show "-"; a non-empty email is shown even if it failed the
                    // validity check above.
                    this.screen.binding.emailText.setText((emailStr.isEmpty() ? "-" : emailStr));
                    ((TextView) this.screen.binding.labelSix).setText((webStr.isEmpty() ? "-" : webStr));
                    ((TextView) this.screen.binding.labelSix).setOnClickListener(new LinkClickListener(this.screen, webStr, 5));
                }
                else {
                    // A true success flag without a data object ends in the same empty state as a
                    // false flag.
                    this.screen.showEmptyState();
                }
            }
            else {
                this.screen.showEmptyState();
            }
        }
        catch(JSONException exception) {
            this.screen.showEmptyState();
        }
    }

    public SellerProfileListener(InfoStreamingFragment screen) {
        super();
        this.screen = screen;
    }
}
