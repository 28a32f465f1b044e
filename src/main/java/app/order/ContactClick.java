/*
 * Handles taps on the contact rows of the order detail screen. Action 0 reads the text view as a
 * phone number and opens the dialer, and any other action reads it as an email address and opens a
 * mail composer. The text is read at tap time, so it reflects whatever was set on the view after
 * construction. A value that fails validation shows an error toast instead of launching anything.
 */
package app.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.utils.ClassLib;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ContactClick implements View.OnClickListener {
    public final DetailOrderExpen2 activity;
    public final TextView      textView;
    public final int           action;

    public ContactClick(DetailOrderExpen2 activity, TextView textView, int action) {
        this.action    = action;
        this.activity    = activity;
        this.textView    = textView; }

    @Override public final void onClick(View v) {
        DetailOrderExpen2 contextActivity = activity;
        if (action == 0) {
            int i = DetailOrderExpen2.INIT_FLAG;
            String trim = this.textView.getText().toString();
            // ClassLib.isPhone decides validity; a failing value, such as an empty view, ends with
            // the toast and no intent.
            if (!ClassLib.isPhone(trim))
                ClassLib.ToastShow(contextActivity.getApplicationContext(), contextActivity.getString(R.string.phone_not_found), "error");
            else {
                // The permission request is asynchronous and its result is not awaited.
                // ACTION_DIAL only opens the dialer with the number filled in, so the intent below
                // is started whether or not the permission is granted.
                if (ContextCompat.checkSelfPermission(contextActivity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(contextActivity, new String[]{"android.permission.CALL_PHONE"}, 0);
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + trim));
                contextActivity.startActivity(intent);
            }
        } else {
            int i = DetailOrderExpen2.INIT_FLAG;
            String trim = this.textView.getText().toString();
            if (!ClassLib.isEmailValid(trim))
                ClassLib.ToastShow(contextActivity.getApplicationContext(), contextActivity.getString(R.string.email_not_found), "error");
            else {
                // ACTION_SENDTO with a mailto: URI limits the choice to email apps; the subject
                // and body extras prefill the draft.
                Intent intent  = new Intent("android.intent.action.SENDTO");
                intent.putExtra("android.intent.extra.SUBJECT", "I need help");
                intent.putExtra("android.intent.extra.TEXT", "write something...");
                intent.setData(Uri.parse("mailto:" + trim));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contextActivity.startActivity(intent); }
        }
    }
}
