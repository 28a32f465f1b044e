/*
 * Receives Volley results for a performer profile screen in two modes set by the constructor's
 * type. Type 0 parses the profile JSON, fills the activity's bound views, stores speaker and
 * moderator values on the activity and wires the media, link, more and follow buttons; any other
 * type handles the reply to a follow toggle and restyles the follow button. On error, type 1 swaps
 * to the no-connection layout, while every other type, 0 included, only toasts on timeout or
 * network loss and re-enables the follow button.
 */
package app.event.request;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;

/**
 * One class serves as both success and error listener, so a single instance can be passed for both
 * callbacks of a request; type picks the branch in each.
 */
public final class PerformerResponseListener implements Response.Listener, Response.ErrorListener {

    public final int type;
    public final PerformerEvent performerEvent;

    public PerformerResponseListener(PerformerEvent performerEvent, int type) {
        this.type = type;
        this.performerEvent = performerEvent;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        int type = this.type;
        PerformerEvent performerEvent = this.performerEvent;
        switch (type) {
            case 1:
                // Content and loading are hidden and the retry button shown, leaving the
                // no-connection panel with its title and message as the only visible state.
                performerEvent.binding.layContent.setVisibility(View.GONE);
                performerEvent.binding.layNoConnection.setVisibility(View.VISIBLE);
                performerEvent.binding.layLoading.setVisibility(View.GONE);
                performerEvent.binding.imgNoData.setVisibility(View.GONE);
                performerEvent.binding.btnRetry.setVisibility(View.VISIBLE);
                performerEvent.binding.imgNoConnection.setVisibility(View.VISIBLE);
                performerEvent.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                performerEvent.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            default:
                performerEvent.getClass();
                error.getMessage();
                // Only timeouts and network errors produce a toast; other Volley errors are silent
                // here, but the follow button is still re-enabled so the user can try again.
                if ((error instanceof TimeoutError) || (error instanceof NetworkError)) {
                    ClassLib.ToastShow(performerEvent.getApplicationContext(), performerEvent.getString(R.string.connection_lost), "error");
                }
                performerEvent.binding.btnFollow.setEnabled(true);
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int type = this.type;
        PerformerEvent performerEvent = this.performerEvent;
        switch (type) {
            case 0:
                String response = (String) obj;
                // The loading panel is swapped for content before parsing, so this swap has
                // already happened when a later step calls showNoData.
                performerEvent.binding.layLoading.setVisibility(View.GONE);
                performerEvent.binding.layContent.setVisibility(View.VISIBLE);
                performerEvent.binding.layNoConnection.setVisibility(View.GONE);
                try {
                    JSONObject result = new JSONObject(response);
                    // A false success flag, a missing data object and any JSONException from a
                    // missing or mistyped key all end in showNoData.
                    if (result.getBoolean("success")) {
                        if (result.has("data")) {
                            JSONObject data = result.getJSONObject("data");
                            String fullname = data.getString("fullname");
                            // The company value is dropped, yet getString still throws if the key
                            // is missing, which sends the whole response to showNoData.
                            data.getString("company");
                            String jobTitle = data.getString("job_title");
                            String linkLinkedin = data.getString("link_linkedin");
                            String linkInstagram = data.getString("link_ig");
                            String img = data.getString("img");
                            String coverImage = data.getString("img_cover_profile");
                            String follow = data.getString("follow");
                            String follower = data.getString("follower");
                            // These four values are stored on the activity, not in locals, so they
                            // outlive this callback.
                            performerEvent.eventSpeaker = data.getString("event_speaker");
                            performerEvent.eventModerator = data.getString("event_moderator");
                            performerEvent.participantSpeaker = data.getString("participan_speaker");
                            performerEvent.participantModerator = data.getString("participan_moderator");
                            String coverType = data.getString("cover_type");
                            String idVideo = data.getString("id_video");
                            String imgThumbnail = data.getString("img_thumbnail");
                            // Glide shows the empty-profile drawable while loading and on failure,
                            // then crops the image to a circle before placing it in the profile
                            // view.
                            Glide.with(performerEvent.getApplicationContext()).load(img).apply(new RequestOptions().placeholder(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((CircleImageView) performerEvent.binding.imgProfile);
                            // The play button gets a mode-0 listener with the video id even when
                            // the button is hidden below.
                            performerEvent.binding.imgPlayVideo.setOnClickListener(new PerformerClickListener(performerEvent, idVideo, 0));
                            // For a video cover, the thumbnail replaces the cover image and the
                            // play button shows only when id_video is non-empty; for example,
                            // cover_type video with an empty id_video hides the play button yet
                            // still loads the thumbnail as the cover.
                            if (coverType.equals("video")) {
                                if (idVideo.isEmpty() && idVideo.equals("")) {
                                    performerEvent.binding.imgPlayVideo.setVisibility(View.GONE);
                                } else {
                                    performerEvent.binding.imgPlayVideo.setVisibility(View.VISIBLE);
                                }
                                coverImage = imgThumbnail;
                            } else {
                                performerEvent.binding.imgPlayVideo.setVisibility(View.GONE);
                            }
                            Glide.with(performerEvent.getApplicationContext()).load(coverImage).apply(new RequestOptions().placeholder(R.drawable.profile_person_bg).error(R.drawable.profile_person_bg)).into(performerEvent.binding.imgCover);
                            performerEvent.binding.tvFullname.setText(fullname);
                            performerEvent.binding.tvJobTitle.setText(jobTitle);
                            TextView followersView = performerEvent.binding.tvFollowers;
                            StringBuilder stringBuilder = new StringBuilder();
                            // The follower text is the follower value after currencyFormat,
                            // followed by a space and the followers label.
                            stringBuilder.append(ClassLib.currencyFormat(follower));
                            stringBuilder.append(" ");
                            stringBuilder.append(performerEvent.getString(R.string.followers));
                            followersView.setText(stringBuilder);
                            // A follow value of "0" means not followed: filled background, white
                            // text (-1 is opaque white as an ARGB int), the follow label and no
                            // icon; any other value shows the outlined following style with a
                            // check icon.
                            if (follow.equals("0")) {
                                performerEvent.binding.btnFollow.setBackground(ContextCompat.getDrawable(performerEvent.getApplicationContext(), R.drawable.button_background));
                                performerEvent.binding.btnFollow.setTextColor(-1);
                                performerEvent.binding.btnFollow.setText(R.string.follow);
                                performerEvent.binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            } else {
                                performerEvent.binding.btnFollow.setBackground(ContextCompat.getDrawable(performerEvent.getApplicationContext(), R.drawable.form_background));
                                performerEvent.binding.btnFollow.setTextColor(performerEvent.getResources().getColor(R.color.text_secondary));
                                performerEvent.binding.btnFollow.setText(R.string.following);
                                performerEvent.binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(performerEvent.getApplicationContext(), R.drawable.ic_check_circle_bold), null, null, null);
                            }
                            // Invalid LinkedIn or Instagram URLs hide their icons; the listeners
                            // are attached anyway, and a tap on a valid one opens the URL.
                            if (!ClassLib.IsValidUrl(linkLinkedin)) {
                                performerEvent.binding.imgLinkedin.setVisibility(View.GONE);
                            }
                            if (!ClassLib.IsValidUrl(linkInstagram)) {
                                performerEvent.binding.imgInstagram.setVisibility(View.GONE);
                            }
                            performerEvent.binding.imgLinkedin.setOnClickListener(new PerformerClickListener(performerEvent, linkLinkedin, 1));
                            // Instagram uses mode 2, which PerformerClickListener handles exactly
                            // as mode 1.
                            performerEvent.binding.imgInstagram.setOnClickListener(new PerformerClickListener(performerEvent, linkInstagram, 2));
                            performerEvent.binding.imgMore.setOnClickListener(new PerformerEventClickListener(performerEvent, 3));
                            // followVisible on the activity decides whether the follow button
                            // appears at all, independent of the follow style set above.
                            if (performerEvent.followVisible) {
                                performerEvent.binding.btnFollow.setVisibility(View.VISIBLE);
                            } else {
                                performerEvent.binding.btnFollow.setVisibility(View.GONE);
                            }
                            performerEvent.binding.btnFollow.setOnClickListener(new PerformerEventClickListener(performerEvent, 4));
                        } else {
                            performerEvent.showNoData();
                        }
                    } else {
                        performerEvent.showNoData();
                    }
                } catch (JSONException e) {
                    performerEvent.showNoData();
                }
                return;
            default:
                String followResponse = (String) obj;
                // The button is re-enabled before parsing, so it is usable again whatever the
                // reply contains.
                performerEvent.binding.btnFollow.setEnabled(true);
                try {
                    JSONObject followResult = new JSONObject(followResponse);
                    if (followResult.getBoolean("success")) {
                        // The reply's follow value drives the same two styles as the profile load,
                        // so the button shows the state the server now reports.
                        if (followResult.getString("follow").equals("0")) {
                            performerEvent.binding.btnFollow.setBackground(ContextCompat.getDrawable(performerEvent.getApplicationContext(), R.drawable.button_background));
                            performerEvent.binding.btnFollow.setTextColor(-1);
                            performerEvent.binding.btnFollow.setText(R.string.follow);
                            performerEvent.binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        } else {
                            performerEvent.binding.btnFollow.setBackground(ContextCompat.getDrawable(performerEvent.getApplicationContext(), R.drawable.form_background));
                            performerEvent.binding.btnFollow.setTextColor(performerEvent.getResources().getColor(R.color.text_secondary));
                            performerEvent.binding.btnFollow.setText(R.string.following);
                            performerEvent.binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(performerEvent.getApplicationContext(), R.drawable.ic_check_circle_bold), null, null, null);
                        }
                    } else {
                        // When the toggle is refused, the server's message is shown as given and
                        // the button keeps its previous style.
                        String message = followResult.getString("message");
                        ClassLib.ToastShow(performerEvent.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply toasts the JSONException message and leaves the button
                    // style unchanged.
                    ClassLib.ToastShow(performerEvent.getApplicationContext(), e.getMessage(), "error");
                }
                return;
        }
    }
}
