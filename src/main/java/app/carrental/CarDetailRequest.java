/*
 * Volley string request for car details sent with method 1, which is POST in Volley's Method
 * constants. Its form parameters id_car and id_user are read from the activity when Volley asks
 * for the body, and replies and errors go to CarDetailCallbacks.
 */
package app.carrental;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.carrental.DetailCarRental;

import java.util.HashMap;
import java.util.Map;

public final class CarDetailRequest extends StringRequest {
    public final DetailCarRental activity;

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        DetailCarRental activity = this.activity;
        params.put("id_car", activity.idCar);
        params.put("id_user", activity.idUser);
        params.toString();
        return params;
    }

    public CarDetailRequest(DetailCarRental activity, String url, CarDetailCallbacks listener, CarDetailCallbacks errListener) {
        super(1, url, listener, errListener);
        this.activity = activity;
    }
}
