/*
 * Handles the reply to the checkout screen's hotel request. On a network error it switches the
 * screen to an error state. On a reply it shows the content and fills the hotel card from the
 * JSON. Both callbacks write straight into the CheckoutHotel view binding. Any failure inside a
 * reply goes to the screen's onHotelLoadFailed: a false success flag, no data, bad JSON or a bad
 * star value.
 */
package app.hotel.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.CheckoutHotel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class HotelCheckoutListener implements Response.Listener, Response.ErrorListener {
    /**
     * The screen whose binding both callbacks update; it is set once by the constructor.
     */
    public final CheckoutHotel hotel;

    /**
     * Every Volley error is shown as a lost connection, whatever its cause, including timeouts and
     * server error statuses. Loading and content are hidden, and the error image, error action and
     * texts are shown.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        CheckoutHotel hotel = this.hotel;
        hotel.binding.contentView.setVisibility(View.GONE);
        hotel.binding.mainLayout.setVisibility(View.VISIBLE);
        hotel.binding.loadingView.setVisibility(View.GONE);
        hotel.binding.emptyView.setVisibility(View.GONE);
        hotel.binding.errorImage.setVisibility(View.VISIBLE);
        hotel.binding.errorAction.setVisibility(View.VISIBLE);
        hotel.binding.errorTitle.setText(R.string.no_internet_connection);
        hotel.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object response) {
        // The cast expects the raw body text; a reply of any other type throws ClassCastException
        // outside the try below.
        String body = (String) response;
        CheckoutHotel hotel = this.hotel;
        // Loading is hidden and content shown before parsing, so any later failure starts from
        // this state when onHotelLoadFailed runs.
        hotel.binding.loadingView.setVisibility(View.GONE);
        hotel.binding.contentView.setVisibility(View.VISIBLE);
        hotel.binding.mainLayout.setVisibility(View.VISIBLE);

        try {
            JSONObject object = new JSONObject(body);
            if (object.getBoolean("success")) {
                hotel.binding.hotelLayout.setVisibility(View.VISIBLE);
                if (object.has("data")) {
                    JSONArray data = object.getJSONArray("data");
                    // Each item overwrites the same views, so with several items only the last one
                    // stays shown. An empty array leaves the card as it was and is not treated as
                    // a failure.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        // The id is read only to require it: a missing id_hotel throws
                        // JSONException and ends in onHotelLoadFailed.
                        item.getString("id_hotel");
                        String hotelName = item.getString("hotel_name");
                        String location = item.getString("location");
                        String star = item.getString("star");
                        String image = item.getString("img");
                        hotel.binding.hotelNameText.setText(hotelName);
                        hotel.binding.locationText.setText(location);
                        // A non-numeric star value throws NumberFormatException, which is
                        // treated as a load failure.
                        hotel.binding.starRating.setRating(Float.parseFloat(star));
                        // The outline colour is shown while loading and on error. Skipping the
                        // memory cache means each load goes back to the disk cache or the network.
                        RequestOptions options = new RequestOptions().placeholder(R.color.outline).error(R.color.outline).skipMemoryCache(true).dontTransform();
                        // Glide is bound to the application context, so the load is not tied to
                        // the activity lifecycle. The image is cropped to a circle.
                        Glide.with(hotel.getApplicationContext()).load(image).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(hotel.binding.hotelImage);
                    }
                } else {
                    hotel.onHotelLoadFailed();
                }
            } else {
                hotel.onHotelLoadFailed();
            }
        } catch (JSONException | NumberFormatException e) {
            hotel.onHotelLoadFailed();
        }
    }

    public HotelCheckoutListener(final CheckoutHotel hotel) {
        this.hotel = hotel;
    }
}
