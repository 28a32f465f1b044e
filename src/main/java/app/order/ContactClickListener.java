/*
 * Handles a tap on a contact row of the order screen by opening the phone dialer or a mail app for
 * the text currently shown in one view. The text is checked first, with ClassLib.isNumeric for a
 * phone number or ClassLib.isEmailValid for an address. If the check fails, an error toast is
 * shown instead. The activity supplies the context for toasts, strings and starting the outside
 * app.
 */
package app.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.utils.ClassLib;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ContactClickListener implements View.OnClickListener {
    // 0 dials the shown phone number, anything else mails the shown address.
    public final int action;
    public final DetailOrderEvent2 activity;
    /**
     * The text is read on each click, not when the listener is built, so it reflects whatever was
     * set on the view before the tap.
     */
    public final TextView contactView;

    public ContactClickListener(DetailOrderEvent2 detailOrderEvent2, TextView textView, int i) {
        this.action = i;
        this.activity = detailOrderEvent2;
        this.contactView = textView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TextView textView = this.contactView;
        DetailOrderEvent2 detailOrderEvent2 = this.activity;
        switch (i) {
            case 0:
                String charSequence = textView.getText().toString();
                if (!ClassLib.isNumeric(charSequence)) {
                    ClassLib.ToastShow(detailOrderEvent2.getApplicationContext(), detailOrderEvent2.getString(R.string.phone_not_found), "error");
                    return;
                } else {
                    // A result other than 0 (PERMISSION_GRANTED) asks for CALL_PHONE with request
                    // code 0; the request does not wait for an answer, so the dial intent below
                    // starts in the same click.
                    if (ContextCompat.checkSelfPermission(detailOrderEvent2, "android.permission.CALL_PHONE") != 0) {
                        ActivityCompat.requestPermissions(detailOrderEvent2, new String[]{"android.permission.CALL_PHONE"}, 0);
                    }
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + charSequence));
                    detailOrderEvent2.startActivity(intent);
                    return;
                }
            default:
                String charSequence2 = textView.getText().toString();
                if (!ClassLib.isEmailValid(charSequence2)) {
                    ClassLib.ToastShow(detailOrderEvent2.getApplicationContext(), detailOrderEvent2.getString(R.string.email_not_found), "error");
                    return;
                }
                // The address goes into a mailto URI as the intent data, so an app answering
                // SENDTO opens a draft with the subject and body extras filled in.
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.putExtra("android.intent.extra.SUBJECT", "I need help");
                intent2.putExtra("android.intent.extra.TEXT", "write something...");
                intent2.setData(Uri.parse("mailto:" + charSequence2));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                detailOrderEvent2.startActivity(intent2);
                return;
        }
    }
}
