/*
 * Shared Volley callback for the review detail screen, where the mode fixed at construction picks
 * both the success parser and the error handler. On success, mode 0 parses a review listing and
 * fills the name, date, text, rating, helpful state, avatar and optional reply. Any other mode
 * parses the result of a helpful toggle and repaints only the helpful icon and label. On error,
 * mode 1 swaps in the no-connection view with its retry button, and any other mode enables the
 * helpful button again, toasting only for timeouts and network errors. Every view change goes
 * through event.binding.
 */
package app.event.request;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.EventReviewDetail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class EventReviewResponseListener implements Response.Listener,Response.ErrorListener{
    /**
     * onResponse handles 0 by name and onErrorResponse handles 1 by name; every other value takes
     * the default branch of each.
     */
    public final int mode;
    public final EventReviewDetail event;

    public EventReviewResponseListener(EventReviewDetail event, int mode){
        this.mode = mode;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError){
        switch (mode){
            // Failure of the initial load: the content and empty layouts are hidden, and the
            // container shows the no-internet title, message, image and retry button.
            case 1:
                event.binding.layoutContent.setVisibility(View.GONE);
                event.binding.layoutContainer.setVisibility(View.VISIBLE);
                event.binding.loading.setVisibility(View.GONE);
                event.binding.layoutEmpty.setVisibility(View.GONE);
                ((Button) event.binding.btnRetry).setVisibility(View.VISIBLE);
                ((ImageView) event.binding.imgNoConnection).setVisibility(View.VISIBLE);
                event.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                event.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                break;
            // Failure of a helpful toggle: the button disabled by EventReviewClickListener is
            // enabled on every error, so the user can try again; only timeouts and network errors
            // also show the connection-lost toast.
            case 3:
            default:
                volleyError.getMessage();
                if (volleyError instanceof TimeoutError || volleyError instanceof NetworkError) {
                    ClassLib.ToastShow(event.getApplicationContext(), event.getApplicationContext().getString(R.string.connection_lost), "error");
                    event.binding.btnHelpful.setEnabled(true);
                } else {
                    event.binding.btnHelpful.setEnabled(true);
                }
        }

    }

    @Override
    public void onResponse(Object object){
        switch (mode){
            case 0:
                String response = (String)object;
                // Loading is hidden and content shown before parsing, so these views change even
                // when parsing fails and showEmpty runs.
                event.binding.loading.setVisibility(View.GONE);
                event.binding.layoutContent.setVisibility(View.VISIBLE);
                event.binding.layoutContainer.setVisibility(View.GONE);
                event.binding.layoutContent.setVisibility(View.VISIBLE);
                try {
                    JSONObject jobj = new JSONObject(response);
                    // getBoolean throws JSONException when success is missing or not a boolean,
                    // and the catch below turns that into showEmpty.
                    Boolean success = jobj.getBoolean("success");
                    if (success) {
                        if(jobj.has("data")) {
                            JSONArray jsonArray = jobj.getJSONArray("data");
                            // Each element writes to the same views, so with several entries the
                            // last one stays on screen; an empty array leaves the views untouched
                            // and does not call showEmpty.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String id_review = jsonObject.getString("id_event_review");
                                String rating = jsonObject.getString("rating");
                                String review = jsonObject.getString("review");
                                String name = jsonObject.getString("fullname");
                                String created_at = jsonObject.getString("created_at");
                                String img_user_profile = jsonObject.getString("img_user_profile");
                                String help = jsonObject.getString("helpful");
                                String count_help = jsonObject.getString("count_helpful");
                                event.binding.tvName.setText(name);
                                event.binding.tvDate.setText(ClassLib.format_date1(created_at));
                                event.binding.tvReview.setText(review);
                                ((RatingBar) event.binding.ratingBar).setRating(Float.parseFloat(rating));
                                // "0" means the viewer has not marked it helpful: black icon and
                                // the plain helpful label. Any other value tints the icon with
                                // colorPrimary and shows count_helpful followed by the
                                // people_found_this_helpful string.
                                if (help.equals("0")) {
                                    event.binding.imgHelpful.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                                    event.binding.tvHelpful.setText(event.getApplicationContext().getString(R.string.helpful));
                                } else {
                                    event.binding.imgHelpful.setColorFilter(ContextCompat.getColor(event.getApplicationContext(), R.color.colorPrimary));
                                    event.binding.tvHelpful.setText(count_help + " " + event.getApplicationContext().getString(R.string.people_found_this_helpful));
                                }
                                // Glide shows ic_profile_empty while loading and on failure, and
                                // crops the avatar to a circle.
                                Glide.with(event.getApplicationContext()).load(img_user_profile).apply(new RequestOptions().placeholder(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((CircleImageView) event.binding.imgProfile);
                                String reply = jsonObject.getString("reply");
                                // getString returns the text "null" for a JSON null, so that
                                // string is the no-reply signal; otherwise reply is read again as
                                // an object.
                                if (reply.equals("null")) {
                                    event.binding.layoutReply.setVisibility(View.GONE);
                                } else {
                                    // If reply holds something other than an object, getJSONObject
                                    // throws and the catch shows the empty state.
                                    JSONObject obj = jsonObject.getJSONObject("reply");
                                    String name_reply = obj.getString("name");
                                    String img = obj.getString("img_profile");
                                    String reviewReplace = obj.getString("reply");
                                    String created_at_reply = obj.getString("created_at");
                                    String updated_at_reply = obj.getString("updated_at");
                                    event.binding.layoutReply.setVisibility(View.VISIBLE);
                                    event.binding.tvReplyName.setText(name_reply);
                                    event.binding.tvReplyDate.setText(ClassLib.format_date1(created_at_reply));
                                    event.binding.tvReply.setText(reviewReplace);
                                    Glide.with(event.getApplicationContext()).load(img).apply(new RequestOptions().placeholder(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((CircleImageView) event.binding.imgReplyProfile);
                                }
                            }
                        }else{
                            // A successful body without a data key is handled the same way as a
                            // failed one.
                            event.showEmpty();
                        }
                    } else {
                        event.showEmpty();
                    }
                } catch (JSONException e) {
                    // A missing key or wrong type anywhere in the listing ends here.
                    event.showEmpty();
                }
                break;
            // Result of a helpful toggle: the button is enabled first, so it works again whatever
            // the body holds.
            case 1:
            default:
                String respon = (String)object;
                event.binding.btnHelpful.setEnabled(true);
                try {
                    JSONObject jobj = new JSONObject(respon);
                    Boolean success = jobj.getBoolean("success");
                    if (success) {
                        // Here the counts sit at top level as helpful and helpful_total, not as
                        // count_helpful inside each listing entry.
                        String help = jobj.getString("helpful");
                        String count_help = jobj.getString("helpful_total");
                        if (help.equals("0")) {
                            event.binding.imgHelpful.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                            event.binding.tvHelpful.setText(event.getApplicationContext().getString(R.string.helpful));
                        } else {
                            event.binding.imgHelpful.setColorFilter(ContextCompat.getColor(event.getApplicationContext(), R.color.colorPrimary));
                            event.binding.tvHelpful.setText(count_help + " " + event.getApplicationContext().getString(R.string.people_found_this_helpful));
                        }

                    } else {
                        // A false success is expected to carry a message to toast; without one,
                        // getString throws and the exception's own message is toasted instead.
                        String message = jobj.getString("message");
                        ClassLib.ToastShow(event.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(event.getApplicationContext(), e.getMessage(), "error");
                }
                break;
        }
    }
}
