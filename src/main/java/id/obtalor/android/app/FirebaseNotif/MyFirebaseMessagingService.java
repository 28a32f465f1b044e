package id.obtalor.android.app.FirebaseNotif;

import app.callback3.CompleteHandler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

/** Keeps this install's push token in the session preferences whenever it changes. */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CompleteHandler(this, 0));
    }
}
