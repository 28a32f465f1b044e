/*
 * Opens a dialer or an email app for the contact text shown on the streaming order screen. Each
 * instance is bound to one activity, one TextView and a type. On click it reads the current text,
 * checks it with ClassLib, and then either shows an error toast or starts an intent built from
 * that text.
 */
package app.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.utils.ClassLib;
import androidx.core.app.ActivityCompat;

/**
 * type 0 treats the text as a phone number and any other value treats it as an email. The text is
 * read at click time, so it reflects what the TextView shows then.
 */
public final class StreamingContactClickListener implements View.OnClickListener {
    public final int type;
    public final DetailOrderStreaming activity;
    public final TextView textView;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                String phone = this.textView.getText().toString();
                // When ClassLib.isNumeric rejects the text, a phone_not_found error toast shows
                // and no intent starts.
                if (!ClassLib.isNumeric(phone)) {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.phone_not_found), "error");
                } else {
                    // A result other than 0 (PERMISSION_GRANTED) asks for CALL_PHONE with request
                    // code 0. The request does not wait for an answer, so the dial intent below
                    // starts whether or not the permission is granted.
                    if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CALL_PHONE") != 0) {
                        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 0);
                    }
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // The tel: URI carries the text as read, e.g. "tel:12345" for the text 12345.
                    // ACTION_DIAL opens the dialer with that number filled in rather than placing
                    // a call.
                    intent.setData(Uri.parse("tel:" + phone));
                    this.activity.startActivity(intent);
                }
                return;
            }
            default: {
                String email = this.textView.getText().toString();
                if (!ClassLib.isEmailValid(email)) {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.email_not_found), "error");
                } else {
                    // SENDTO with a mailto: URI limits the chooser to email apps, with subject and
                    // body prefilled.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.putExtra("android.intent.extra.SUBJECT", "I need help");
                    intent.putExtra("android.intent.extra.TEXT", "write something...");
                    intent.setData(Uri.parse("mailto:" + email));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                }
                return;
            }
        }
    }

    /**
     * The arguments come in a different order from the fields, with type last here.
     */
    public StreamingContactClickListener(DetailOrderStreaming activity, TextView textView, int type) {
        this.type = type;
        this.activity = activity;
        this.textView = textView;
    }
}
