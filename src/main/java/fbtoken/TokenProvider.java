package fbtoken;

import com.facebook.AccessToken;

/** AccessToken.getCurrentAccessToken under the name the caller uses. */
public final class TokenProvider {
    public static AccessToken current() {
        return AccessToken.getCurrentAccessToken();
    }
}
