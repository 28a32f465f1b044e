/*
 * Acts as both the Volley success listener and the error listener for the review detail screen,
 * with the action code choosing the branch in each callback. In onResponse, code 0 applies the
 * reply to a helpful vote, and every other code fills the screen with a loaded review. In
 * onErrorResponse, code 1 enables the helpful button again, and every other code switches the
 * screen to a no-connection state. ExpenReviewClickListener pairs code 0 as success with code 1 as
 * error for the vote request.
 */
package app.expen;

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

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.ExpenReviewDetail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class ExpenReviewResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int action;

    public final ExpenReviewDetail detail;

    public ExpenReviewResponseHandler(ExpenReviewDetail expenReviewDetail, int n) {
        this.action = n;
        this.detail = expenReviewDetail;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.action) {
            // Any code but 1 treats the failure as a failed page load: it hides the review and the
            // bottom bar and shows the retry button with the no-connection message.
            default: {
                ExpenReviewDetail expenReviewDetail = this.detail;
                expenReviewDetail.binding.layReviewDetail.setVisibility(View.GONE);
                expenReviewDetail.binding.layContainer.setVisibility(View.VISIBLE);
                expenReviewDetail.binding.progressBar.setVisibility(View.GONE);
                expenReviewDetail.binding.layBottom.setVisibility(View.GONE);
                ((Button) expenReviewDetail.binding.btnTryAgain).setVisibility(View.VISIBLE);
                ((ImageView) expenReviewDetail.binding.ivNoConnection).setVisibility(View.VISIBLE);
                expenReviewDetail.binding.tvInfoTitle.setText(R.string.no_internet_connection);
                expenReviewDetail.binding.tvInfoMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            }
            // Code 1 falls out of the switch and handles a failed helpful vote.
            case 1: 
        }
        ExpenReviewDetail expenReviewDetail = this.detail;
        error.getMessage();
        // Only timeouts and network errors get a toast; any other failure just enables the button
        // again without a message.
        if (error instanceof TimeoutError || error instanceof NetworkError) {
            ClassLib.ToastShow(expenReviewDetail.getApplicationContext(), expenReviewDetail.getApplicationContext().getString(R.string.connection_lost), "error");
        }
        // Undoes the disabling done before the vote was sent, so the user can try again.
        expenReviewDetail.binding.btnHelpful.setEnabled(true);
    }

    @Override
    public final void onResponse(Object object) {
        switch (this.action) {
            // Any code other than 0 parses a review-load reply. The JSON needs a true success flag
            // and a data array; otherwise the empty state is shown.
            default: {
                String string2 = (String) object;
                ExpenReviewDetail expenReviewDetail = this.detail;
                expenReviewDetail.binding.progressBar.setVisibility(View.GONE);
                expenReviewDetail.binding.layReviewDetail.setVisibility(View.VISIBLE);
                expenReviewDetail.binding.layContainer.setVisibility(View.VISIBLE);
                expenReviewDetail.binding.layReviewDetail.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(string2);
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            int n = 0;
                            // Every element of data writes into the same views, so when there are
                            // several elements the last one is what stays on screen.
                            while (n < jsonArray.length()) {
                                JSONObject item = jsonArray.getJSONObject(n);
                                item.getString("id_review");
                                String string3 = item.getString("rating");
                                String string4 = item.getString("review");
                                String string5 = item.getString("fullname");
                                String string6 = item.getString("created_at");
                                String string7 = item.getString("img_user_profile");
                                String string8 = item.getString("helpful");
                                String string9 = item.getString("count_helpful");
                                expenReviewDetail.binding.tvName.setText(string5);
                                expenReviewDetail.binding.tvDate.setText(ClassLib.format_date1(string6));
                                expenReviewDetail.binding.tvReview.setText(string4);
                                ((RatingBar) expenReviewDetail.binding.ratingBar).setRating(Float.parseFloat(string3));
                                // A helpful value of "0" gives the fixed icon tint and the plain
                                // label. Any other value uses the primary colour and a count; for
                                // example, count_helpful 3 shows 3 followed by the
                                // people-found-this-helpful text.
                                if (string8.equals("0")) {
                                    expenReviewDetail.binding.ivHelpful.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                                    expenReviewDetail.binding.tvHelpful.setText(expenReviewDetail.getApplicationContext().getString(R.string.helpful));
                                } else {
                                    expenReviewDetail.binding.ivHelpful.setColorFilter(ContextCompat.getColor(expenReviewDetail.getApplicationContext(), R.color.colorPrimary));
                                    expenReviewDetail.binding.tvHelpful.setText(string9 + " " + expenReviewDetail.getApplicationContext().getString(R.string.people_found_this_helpful));
                                }
                                // Glide shows the empty-profile image while loading and on
                                // failure, and crops the picture to a circle.
                                Glide.with(expenReviewDetail.getApplicationContext()).load(string7)
                                        .apply(new RequestOptions().placeholder(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty))
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into((CircleImageView) expenReviewDetail.binding.ivUserProfile);
                                // The API sends the string "null" when there is no reply
                                if (item.getString("reply").equals("null")) {
                                    expenReviewDetail.binding.layReply.setVisibility(View.GONE);
                                } else {
                                    // Any other reply value must be a JSON object; if it is a
                                    // different kind of value, getJSONObject throws and the catch
                                    // shows the empty state.
                                    JSONObject reply = item.getJSONObject("reply");
                                    String string10 = reply.getString("name");
                                    String replyImage = reply.getString("img_profile");
                                    String replyText = reply.getString("reply");
                                    String replyDate = reply.getString("created_at");
                                    reply.getString("updated_at");
                                    expenReviewDetail.binding.layReply.setVisibility(View.VISIBLE);
                                    expenReviewDetail.binding.tvReplyName.setText(string10);
                                    expenReviewDetail.binding.tvReplyDate.setText(ClassLib.format_date1(replyDate));
                                    expenReviewDetail.binding.tvReply.setText(replyText);
                                    Glide.with(expenReviewDetail.getApplicationContext()).load(replyImage)
                                            .apply(new RequestOptions().placeholder(R.drawable.ic_profile_empty).error(R.drawable.ic_profile_empty))
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                            .into((CircleImageView) expenReviewDetail.binding.ivReplyProfile);
                                }
                                ++n;
                            }
                            // An empty data array skips the loop and leaves the layouts visible
                            // with no review filled in.
                            return;
                        }
                        // Reached when success is true but the reply has no data key.
                        expenReviewDetail.showEmptyState();
                        return;
                    }
                    expenReviewDetail.showEmptyState();
                    return;
                }
                catch (JSONException | NumberFormatException jSONException) {
                    expenReviewDetail.showEmptyState();
                    return;
                }
            }
            case 0: 
        }
        // Code 0 falls out of the switch to here and handles the reply to a helpful vote.
        String response = (String) object;
        ExpenReviewDetail expenReviewDetail = this.detail;
        // Enabled before parsing, so the button works again even when the reply is malformed or
        // reports failure.
        expenReviewDetail.binding.btnHelpful.setEnabled(true);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("success")) {
                // helpful and helpful_total come from the top-level object, unlike the review
                // load, where the count sits in each item as count_helpful.
                String helpful = jsonObject.getString("helpful");
                String string2 = jsonObject.getString("helpful_total");
                if (helpful.equals("0")) {
                    expenReviewDetail.binding.ivHelpful.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                    expenReviewDetail.binding.tvHelpful.setText(expenReviewDetail.getApplicationContext().getString(R.string.helpful));
                    return;
                }
                expenReviewDetail.binding.ivHelpful.setColorFilter(ContextCompat.getColor(expenReviewDetail.getApplicationContext(), R.color.colorPrimary));
                expenReviewDetail.binding.tvHelpful.setText(string2 + " " + expenReviewDetail.getApplicationContext().getString(R.string.people_found_this_helpful));
                return;
            }
            // An unsuccessful reply shows the server's message as an error toast; if the message
            // key is missing, a JSONException is thrown and caught below.
            String message = jsonObject.getString("message");
            ClassLib.ToastShow(expenReviewDetail.getApplicationContext(), message, "error");
            return;
        }
        catch (JSONException jSONException) {
            // Malformed JSON shows the parser's own message in the toast.
            jSONException.printStackTrace();
            ClassLib.ToastShow(expenReviewDetail.getApplicationContext(), jSONException.getMessage(), "error");
            return;
        }
    }
}
