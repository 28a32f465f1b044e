// Stand-in for the Facebook SDK (facebook-login/facebook-core): sign-in talks to Facebook's
// servers, so the project uses a stand-in. The "me" request answers with the account the token
// carries: id, name, first_name, last_name, email.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import stub.sdk.Backend;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread. */
    public void executeAsync() {
        // No request is sent, unlike the SDK's executeAsync, which calls the Graph API and returns
        // the running task. Here the answer is built from the account the token carries, and the
        // parameters, such as fields, are ignored.
        String[] account = Backend.parseToken(token == null ? null : token.getToken());
        JSONObject me = null;
        FacebookRequestError error = null;
        if (account == null) {
            error = new FacebookRequestError(190, "OAuthException", "Invalid OAuth access token.");
        } else {
            try {
                String name = account[3];
                int space = name.indexOf(' ');
                me = new JSONObject().put("id", account[1]).put("name", name).put("email", account[2])
                        .put("first_name", space < 0 ? name : name.substring(0, space))
                        .put("last_name", space < 0 ? "" : name.substring(space + 1));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        final GraphResponse response = new GraphResponse(me, error);
        final JSONObject object = me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, response));
    }
}
