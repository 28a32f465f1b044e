/*
 * Receives the result of a token request and relays it to a TokenCallback. On success it records a
 * structured api-request/create-token event with the tracker, then forwards the token and
 * callback. On failure it wraps the network error in the library's error type and reports it
 * through onError.
 */
package galnoren.glue;

import com.galnoren.Models.AuthenticatedToken;
import com.galnoren.Models.GalnorenError;
import com.galnoren.TokenCallback;
import com.galnoren.Tracker.SnowplowTrackerBuilder;
import com.galnoren.Galnoren;
import com.galnoren.network.errors.NetworkError;
import com.galnoren.network.interfaces.ResultListener;

import tracking.EventTracker;
import trackercore.EventTrackerImpl;
import trackerevents.EventBuilder;
import trackerevents.StructuredEvent;

/// Every mode is handled the same way: track the token request, then pass the token on.
public final class TokenResultListener implements ResultListener {
    public final int mode;
    public final Galnoren galnoren;
    public final TokenCallback callback;

    public TokenResultListener(Galnoren galnoren, TokenCallback callback, int mode) {
        this.mode = mode;
        this.galnoren = galnoren;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the result is not an AuthenticatedToken.
                handleToken((AuthenticatedToken) obj);
                break;
            default:
                handleToken((AuthenticatedToken) obj);
                break;
        }
    }

    public void handleToken(AuthenticatedToken token) {
        EventTracker tracker = SnowplowTrackerBuilder.getTracker(this.galnoren.a);
        EventBuilder event = new EventBuilder();
        event.category = "api-request";
        event.action = "create-token";
        event.label = "Create Token";
        StructuredEvent wrappedEvent = new StructuredEvent(event);

        ((EventTrackerImpl) tracker).track(wrappedEvent);
        Galnoren.b(this.galnoren, token, this.callback);
    }

    @Override
    public void onFailure(NetworkError networkError) {
        switch (mode) {
            case 0:
                this.callback.onError(new GalnorenError(networkError));
                break;
            default:
                this.callback.onError(new GalnorenError(networkError));
                break;
        }
    }
}
