/*
 * E-wallet order POST built from the state of the PaymentMethod screen. The auth headers are its
 * user token and id under Config's header names. The body carries the order and buyer details, the
 * price figures, the payment choice, the mobile number passed to the constructor, and two JSON
 * lists from the ticket and voucher stores. All reads happen in getParams, when Volley builds the
 * body.
 */
package app.event.request;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.PaymentMethod;

import java.util.HashMap;
import java.util.Map;

public final class EwalletOrderRequest extends StringRequest{

    public final PaymentMethod paymentMethod;
    public final String mobileNumber;

    public EwalletOrderRequest(PaymentMethod paymentMethod, String url, PaymentResponseHandler listener, PaymentResponseHandler errorListener, String mobNum) {
        super(Method.POST,url,listener,errorListener);
        this.paymentMethod = paymentMethod;
        mobileNumber = mobNum;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(Config.Keyuser(), paymentMethod.userToken);
        headers.put(Config.IdAut(),paymentMethod.userId);

        return headers;
    }

    @Override
    public Map getParams(){
        Map<String, String> parameters = new HashMap<String, String>();

        // orderRef goes as id_order and externalRef as id_request.
        parameters.put("id_order", paymentMethod.orderRef);
        parameters.put("id_request", paymentMethod.externalRef);
        parameters.put("id_event", paymentMethod.eventId);
        parameters.put("id_user", paymentMethod.userId);
        parameters.put("first_name", paymentMethod.firstName);
        parameters.put("last_name", paymentMethod.lastName);
        parameters.put("email", paymentMethod.email);
        parameters.put("phone", paymentMethod.phone);
        parameters.put("title", paymentMethod.customerTitle);
        parameters.put("role", paymentMethod.customerRole);
        parameters.put("company", paymentMethod.customerCompany);
        parameters.put("jobtitle", paymentMethod.customerJobTitle);
        // The field named lastErrorMessage is what goes out as id_voucher.
        parameters.put("id_voucher", paymentMethod.lastErrorMessage);
        // cachedX is sent as discount and basePrice as total_payment, each in whatever form
        // String.valueOf gives its type, unlike fees, which is cut to an int first.
        parameters.put("discount", String.valueOf(paymentMethod.cachedX));
        parameters.put("total_payment", String.valueOf(paymentMethod.basePrice));

        // The fee as PriceTextWatcher parsed it from the on-screen fee label ("Rp2.500,00" gives
        // 2500), whole units only.
        int fee = (int) paymentMethod.cachedY;

        parameters.put("fees", String.valueOf(fee));
        // Gson turns the ticket store's order-submit list into a JSON tree and then into text, so
        // all buyers travel in one string field; data_addform does the same with the voucher
        // store's answers.
        parameters.put("data_buyer", new Gson().toJsonTree(paymentMethod.ticketDb.getOrderSubmitList()).toString());
        parameters.put("payment_method", paymentMethod.payCategory);
        parameters.put("bank_code", paymentMethod.bankCode);
        // mobileNumber is the only value not read from the screen; it is fixed when the request is
        // constructed.
        parameters.put("mobile_number", mobileNumber);
        parameters.put("platform", "android");
        parameters.put("data_addform", new Gson().toJsonTree(paymentMethod.voucherDb.getAnswerSubmitList()).toString());
        parameters.toString();
        return parameters;
    }

}
