/*
 * Sends a buyer's order as a form POST, reading every header and parameter from one
 * BuyerInformationEvent screen when Volley asks for them, not when the request is built. The
 * ticket and participant lists travel as JSON text inside two form fields. One
 * BuyerResponseHandler class takes both the success and the error callbacks.
 */
package app.event.request;

import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;

import java.util.HashMap;
import java.util.Map;

public final class BuyerInfoRequest extends StringRequest {
    public final BuyerInformationEvent event;

    public BuyerInfoRequest(BuyerInformationEvent buyerInformationEvent, String str, BuyerResponseHandler buyerResponseHandler, BuyerResponseHandler buyerResponseHandler2) {
        // The 1 is Volley's POST method code, so the map from getParams becomes the encoded
        // request body.
        super(1, str, buyerResponseHandler, buyerResponseHandler2);
        this.event = buyerInformationEvent;
    }

    @Override
    public final Map getHeaders() {
        HashMap map = new HashMap();
        map.put(Config.Keyuser(), this.event.photoUrl);
        map.put(Config.IdAut(), this.event.sessionToken);
        return map;
    }

    @Override
    public final Map getParams() {
        HashMap map = new HashMap();
        map.put("id_order", this.event.randomCode);
        map.put("id_event", this.event.eventId);
        map.put("id_user", this.event.sessionToken);
        map.put("first_name", this.event.firstNameText);
        map.put("last_name", this.event.lastNameText);
        // Email and phone come straight from the input views when the body is built, so an edit
        // made after construction but before the body is built is included.
        map.put("email", this.event.binding.emailInput.getText().toString());
        map.put("phone", this.event.binding.phoneInput.getText().toString());
        map.put("title", this.event.titleText);
        map.put("role", this.event.roleText);
        map.put("company", this.event.companyText);
        map.put("jobtitle", this.event.jobTitleText);
        map.put("discount", "0");
        // Passing the total through Float fixes its text format, so a total of 150000 is sent as
        // "150000.0".
        map.put("total_payment", String.valueOf(Float.valueOf(this.event.totalPrice)));
        // toJsonTree followed by toString turns each list into JSON array text such as
        // [{...},{...}], or [] for an empty list.
        map.put("data_buyer", new Gson().toJsonTree(this.event.ticketDao.getOrderSubmitList()).toString());
        map.put("data_addform", new Gson().toJsonTree(this.event.participantDao.getAnswerSubmitList()).toString());
        map.put("platform", "android");
        map.toString();
        return map;
    }
}
