// Stand-in for the Facebook SDK (facebook-login/facebook-core): sign-in talks to Facebook's
// servers, so the project uses a stand-in. The token of a logged-in user; it carries the account
// (stub.sdk.Backend.token), so a Firebase credential made from it signs in the same person.
package com.facebook;

public final class AccessToken {
    private static volatile AccessToken current;

    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
