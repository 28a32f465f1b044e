/*
 * Finishes card tokenization for the payment screen that created it. On success it stores the
 * token id on that screen, picks a gateway URL from saved preferences and queues a follow-up
 * Volley request, whose own callbacks take over from there. On failure it closes the screen's
 * progress UI and shows a toast. Every call casts the activity according to type, so the activity
 * passed in must be of the class that type selects, or the cast throws ClassCastException.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.galnoren.Models.Token;
import com.galnoren.Models.GalnorenError;
import com.galnoren.TokenCallback;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.xd.CreditCardPayActivity;
import id.obtalor.android.app.xd.models.TokenizationResponse;

import app.event.request.CardTokenOrderRequest;
import app.merchant.profile.PaymentOrderRequest;
import app.merchant.profile.PaymentResponseHandler;
import network.VolleySingleton;
import app.order.PaymentResponseListener;
import app.order.TokenPaymentRequest;

/**
 * Galnoren tokenization callback shared by several payment screens. type selects the host screen: 0
 * PaymentMethodHotel, 1 PaymentMethod, 2 PaymentMethodExpen, 3 CompletePayment, 4
 * PaymentMethodStreaming, any other value CreditCardPayActivity.
 */
public final class PaymentTokenCallback extends TokenCallback {

    /**
     * Fixed at construction; onSuccess and onError both switch on it, so one instance serves one
     * screen for its whole life.
     */
    public final int type;

    /**
     * Held as the general activity type and cast to a concrete screen class inside each branch.
     */
    public final AppCompatActivity activity;

    public PaymentTokenCallback(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Token token) {
        // Stays empty unless the saved gateway type is xd or mt; otherwise the follow-up request
        // is built with an empty URL.
        String str = "";
        switch (type) {
            case 0:
                PaymentMethodHotel hotel = (PaymentMethodHotel) activity;
                // Loading is closed before the toast and shown again for the order step, so the
                // user sees a separate Ordering phase.
                hotel.dismissLoading();
                // The token id is kept on the screen, and the screen itself is handed to the
                // follow-up request below.
                hotel.paymentToken = token.getId();
                TokenizationResponse tokenizationResponse = new TokenizationResponse(token);
                Gson gson = new Gson();
                gson.toJson(tokenizationResponse);
                Toast.makeText(hotel.getApplicationContext(), "Successful payment", Toast.LENGTH_SHORT).show();
                // Bank code, gateway type and payment category are reloaded from the screen's
                // preferences with empty-string defaults, so a missing code_pg_type leaves pgType
                // empty and no URL is chosen.
                hotel.bankCode = hotel.preferences.getString("bank_code", "");
                hotel.pgType = hotel.preferences.getString("code_pg_type", "");
                hotel.paymentCategory = hotel.preferences.getString("code_category_payget", "");
                // xd selects Config.galnorenUrl and mt selects Config.midtransUrl; for example, a
                // saved code_pg_type of mt posts to midtransUrl.
                if (hotel.pgType.equals("xd")) {
                    str = Config.galnorenUrl;
                } else if (hotel.pgType.equals("mt")) {
                    str = Config.midtransUrl;
                }
                hotel.loadingDialog.setMessage("Ordering ...");
                hotel.showLoading();
                // Two PaymentMethodCallback instances are passed, told apart only by the codes 11
                // and 12.
                PaymentTokenRequest paymentTokenRequest = new PaymentTokenRequest(hotel, str, new PaymentMethodCallback(hotel, 11), new PaymentMethodCallback(hotel, 12));
                // Queued on the app-wide VolleySingleton queue, which is obtained with the screen
                // as context.
                VolleySingleton.getInstance(hotel).addToRequestQueue(paymentTokenRequest);
                break;
            case 1:
                // Same steps as the hotel branch, but the token id goes into pendingOrderNumber
                // and the preferences come from prefs.
                PaymentMethod method = (PaymentMethod) activity;
                method.dismissLoading();
                method.pendingOrderNumber = token.getId();
                TokenizationResponse tokenizationResponse2 = new TokenizationResponse(token);
                Gson gson2 = new Gson();
                gson2.toJson(tokenizationResponse2);
                Toast.makeText(method.getApplicationContext(), "Successful payment", Toast.LENGTH_SHORT).show();
                method.bankCode = method.prefs.getString("bank_code", "");
                method.pgType = method.prefs.getString("code_pg_type", "");
                method.payCategory = method.prefs.getString("code_category_payget", "");
                if (method.pgType.equals("xd")) {
                    str = Config.galnorenUrl;
                } else if (method.pgType.equals("mt")) {
                    str = Config.midtransUrl;
                }
                method.loadingDialog.setMessage("Ordering ...");
                method.showLoading();
                // The event flow uses CardTokenOrderRequest with codes 11 and 12 on
                // app.event.request.PaymentResponseHandler, which is a different type from the
                // PaymentResponseHandler imported from app.merchant.profile for the streaming
                // branch.
                CardTokenOrderRequest paymentOrderRequest2 = new CardTokenOrderRequest(method, str, new app.event.request.PaymentResponseHandler(method, 11), new app.event.request.PaymentResponseHandler(method, 12));
                VolleySingleton.getInstance(method).addToRequestQueue(paymentOrderRequest2);
                break;
            case 2:
                // The expense flow closes and reopens progressDialog through hideProgress and
                // showProgress, and stores the token id in selectedPaymentCode.
                PaymentMethodExpen expen = (PaymentMethodExpen) activity;
                expen.hideProgress();
                expen.selectedPaymentCode = token.getId();
                TokenizationResponse tokenizationResponse3 = new TokenizationResponse(token);
                Gson gson3 = new Gson();
                gson3.toJson(tokenizationResponse3);
                Toast.makeText(expen.getApplicationContext(), "Successful payment", Toast.LENGTH_SHORT).show();
                expen.bankCode = expen.preferences.getString("bank_code", "");
                expen.pgType = expen.preferences.getString("code_pg_type", "");
                expen.paymentCategory = expen.preferences.getString("code_category_payget", "");
                if (expen.pgType.equals("xd")) {
                    str = Config.galnorenUrl;
                } else if (expen.pgType.equals("mt")) {
                    str = Config.midtransUrl;
                }
                expen.progressDialog.setMessage("Ordering ...");
                expen.showProgress();
                // The full app.expen names are needed because, in this file, PaymentTokenRequest
                // resolves to this package and PaymentResponseListener to app.order. The codes
                // here are 13 and 14.
                app.expen.PaymentTokenRequest paymentTokenRequest2 = new app.expen.PaymentTokenRequest(expen, str, new app.expen.PaymentResponseListener(expen, 13), new app.expen.PaymentResponseListener(expen, 14));
                VolleySingleton.getInstance(expen).addToRequestQueue(paymentTokenRequest2);
                break;
            case 3:
                // In this branch paymentToken is the CompletePayment screen itself, and the token
                // id goes into its paymentToken field.
                CompletePayment paymentToken = (CompletePayment) this.activity;
                paymentToken.dismissLoading();
                paymentToken.paymentToken = token.getId();
                TokenizationResponse tokenizationResponse4 = new TokenizationResponse(token);
                Gson gson4 = new Gson();
                gson4.toJson(tokenizationResponse4);
                // CompletePayment always posts to the Galnoren URL. It reads no pgType or card
                // fields and shows no success toast.
                String format = Config.galnorenUrl;
                // The message here is Payment rather than Ordering, and the follow-up is a
                // TokenPaymentRequest with PaymentResponseListener codes 4 and 5.
                paymentToken.progressDialog.setMessage("Payment ...");
                paymentToken.showLoading();
                TokenPaymentRequest tokenPaymentRequest = new TokenPaymentRequest(paymentToken, format, new PaymentResponseListener(paymentToken, 4), new PaymentResponseListener(paymentToken, 5));
                VolleySingleton.getInstance(paymentToken).addToRequestQueue(tokenPaymentRequest);
                break;
            case 4:
                PaymentMethodStreaming streaming = (PaymentMethodStreaming) activity;
                // Streaming closes the tokenizing state with hideLoading but opens the ordering
                // state with showProgress.
                streaming.hideLoading();
                // In the streaming flow the token id goes into sharedGalnorenKey.
                streaming.sharedGalnorenKey = token.getId();
                TokenizationResponse tokenizationResponse5 = new TokenizationResponse(token);
                Gson gson5 = new Gson();
                gson5.toJson(tokenizationResponse5);
                Toast.makeText(streaming.getApplicationContext(), "Successful payment", Toast.LENGTH_SHORT).show();
                streaming.bankCode = streaming.prefs.getString("bank_code", "");
                streaming.paymentGatewayType = streaming.prefs.getString("code_pg_type", "");
                streaming.paymentCategory = streaming.prefs.getString("code_category_payget", "");
                if (streaming.paymentGatewayType.equals("xd")) {
                    str = Config.galnorenUrl;
                } else if (streaming.paymentGatewayType.equals("mt")) {
                    str = Config.midtransUrl;
                }
                streaming.progressDialog.setMessage("Ordering ...");
                streaming.showProgress();
                // PaymentOrderRequest and PaymentResponseHandler here are the app.merchant.profile
                // classes imported above, used with codes 12 and 13.
                PaymentOrderRequest paymentOrderRequest = new PaymentOrderRequest(streaming, str, new PaymentResponseHandler(streaming, 12), new PaymentResponseHandler(streaming, 13));
                VolleySingleton.getInstance(streaming).addToRequestQueue(paymentOrderRequest);
                break;
            default:
                // Fallback for any other type: no order is placed, and the screen shows the
                // tokenization response as JSON plus the token status in a toast.
                CreditCardPayActivity payActivity = (CreditCardPayActivity) activity;
                payActivity.binding.progressBar.setVisibility(View.GONE);
                token.getId();
                TokenizationResponse tokenizationResponse6 = new TokenizationResponse(token);
                Gson gson6 = new Gson();
                // Only this branch keeps the Gson output, writing it into responseText.
                String json = gson6.toJson(tokenizationResponse6);
                payActivity.binding.responseText.setText(json);
                Toast.makeText(payActivity.getApplicationContext(), "Status: " + token.getStatus(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(GalnorenError error) {
        // The locals are declared first and assigned per branch, and each branch casts the
        // activity to its own screen class.
        PaymentMethodHotel hotel;
        PaymentMethod method;
        PaymentMethodExpen expen;
        CompletePayment payment;
        PaymentMethodStreaming streaming;
        // Types 0 to 4 close their own progress UI and show the same generic failure text; only
        // the default branch puts the error code and message in the toast.
        switch (type) {
            case 0:
                hotel = (PaymentMethodHotel) activity;
                hotel.dismissLoading();
                Toast.makeText(hotel.getApplicationContext(),"Payment verification failed",Toast.LENGTH_SHORT).show();
                error.getErrorCode();
                error.getErrorMessage();
                break;
            case 1:
                method = (PaymentMethod) activity;
                method.dismissLoading();
                // PaymentMethod and CompletePayment pass the activity itself as the toast context,
                // while the other screens pass the application context.
                Toast.makeText(method,"Payment verification failed",Toast.LENGTH_SHORT).show();
                error.getErrorCode();
                error.getErrorMessage();
                break;
            case 2:
                expen = (PaymentMethodExpen) activity;
                expen.hideProgress();
                Toast.makeText(expen.getApplicationContext(),"Payment verification failed",Toast.LENGTH_SHORT).show();
                error.getErrorCode();
                error.getErrorMessage();
                break;
            case 3:
                payment = (CompletePayment) activity;
                payment.dismissLoading();
                Toast.makeText(payment,"Payment verification failed",Toast.LENGTH_SHORT).show();
                error.getErrorCode();
                error.getErrorMessage();
                break;
            case 4:
                streaming = (PaymentMethodStreaming) activity;
                streaming.hideLoading();
                Toast.makeText(streaming.getApplicationContext(),"Payment verification failed",Toast.LENGTH_SHORT).show();
                error.getErrorCode();
                error.getErrorMessage();
                break;
            default:
                CreditCardPayActivity payActivity = (CreditCardPayActivity) activity;
                payActivity.binding.progressBar.setVisibility(View.GONE);
                // The toast text is the error code, a space, then the error message.
                Toast.makeText(payActivity.getApplicationContext(), error.getErrorCode() + " " + error.getErrorMessage(), Toast.LENGTH_SHORT).show();
                error.getErrorCode();
                error.getErrorMessage();
        }
    }
}
