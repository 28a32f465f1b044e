// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): no registry serves it here, and it
// talks to Google's servers. The signed-in user, built from the credential it signed in with.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;
    private final String phoneNumber;
    private final String photoUrl;

    FirebaseUser(String uid, String providerId, String displayName, String email, String phoneNumber, String photoUrl) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The photo of the account signed in with (a phone sign-in has none: null). */
    @Override
    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    /** The providers' views of this user: one, the provider signed in with. */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }
}
