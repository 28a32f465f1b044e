/*
 * Issues a Volley GET (method 0) for the given URL and sends the string response or the error to
 * the two MainAccommodationCallback objects.
 */
package app.hotel.listeners;

import com.android.volley.toolbox.StringRequest;

public final class GetStringRequest extends StringRequest {
    public GetStringRequest(String str, MainAccommodationCallback mainAccommodationCallback, MainAccommodationCallback mainAccommodationCallback2) {
        super(0, str, mainAccommodationCallback, mainAccommodationCallback2);
    }
}
