// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). Tokenising checks the card here and gets the single-use token from the stand-in backend's
// payment part (CoreApi sdk/card_token); a token pays nothing: the order stays unpaid until a test
// marks it paid (server.payments().markPaid).
package com.galnoren;

import android.app.Activity;
import android.content.Context;

import com.galnoren.Models.AuthenticatedToken;
import com.galnoren.Models.Card;
import com.galnoren.Models.GalnorenError;
import com.galnoren.network.errors.NetworkError;
import com.galnoren.network.interfaces.ResultListener;
import com.galnoren.utils.CardValidator;

import galnoren.glue.TokenResultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import stub.sdk.Backend;

public class Galnoren {
    /** the application context (the SDK's tracker reads it) */
    public final Context a;
    private final String publishableKey;
    private final Activity activity;

    public Galnoren(Context context, String publishableKey, Activity activity) {
        this.a = context;
        this.publishableKey = publishableKey;
        this.activity = activity;
    }

    /** Asks for a single-use token of card for amount; the answer goes to callback on the main thread. */
    public void createSingleUseToken(Card card, String amount, boolean shouldAuthenticate, String currency,
            TokenCallback callback) {
        if (!CardValidator.isCardNumberValid(card.getCardNumber())) {
            callback.onError(new GalnorenError("VALIDATION_ERROR", "Card number is invalid"));
            return;
        }
        if (!CardValidator.isExpiryValid(card.getCardExpirationMonth(), card.getCardExpirationYear())) {
            callback.onError(new GalnorenError("VALIDATION_ERROR", "Card expiration date is invalid"));
            return;
        }
        if (!CardValidator.isCvnValidForCardType(card.getCardCvn(), card.getCardNumber())) {
            callback.onError(new GalnorenError("VALIDATION_ERROR", "Card CVN is invalid"));
            return;
        }
        final ResultListener listener = new TokenResultListener(this, callback, 0);
        Map<String, String> params = new HashMap<>();
        params.put("key", publishableKey);
        params.put("card_number", card.getCardNumber());
        params.put("exp_month", card.getCardExpirationMonth());
        params.put("exp_year", card.getCardExpirationYear());
        params.put("cvn", card.getCardCvn());
        params.put("amount", amount);
        params.put("currency", currency);
        params.put("should_authenticate", Boolean.toString(shouldAuthenticate));
        Backend.post("sdk/card_token", params, (json, error) -> {
            JSONObject data = json == null ? null : json.optJSONObject("data");
            if (json == null) {
                listener.onFailure(new NetworkError("SERVER_ERROR", String.valueOf(error)));
            } else if (!json.optBoolean("success") || data == null) {
                listener.onFailure(new NetworkError("TOKEN_REQUEST_FAILED", json.optString("message")));
            } else {
                listener.onSuccess(new AuthenticatedToken(data.optString("id"), data.optString("status"),
                        data.optString("masked_card_number")));
            }
        });
    }

    /** Hands a token that came back to the app. */
    public static void b(Galnoren galnoren, AuthenticatedToken token, TokenCallback callback) {
        callback.onSuccess(token);
    }
}
