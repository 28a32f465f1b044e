/*
 * Dispatches clicks on the expen detail screen to one action, chosen by the integer code fixed at
 * construction, applied to one string value whose meaning depends on that code: text for an
 * information dialog, a merchant or expen id, a URL, an email address or a phone number. Codes 1
 * and 7 to 9 and any code outside 0 to 9 show the value through DetailExpen.showInformation, each
 * under its own title. Codes 2 and 6 open another screen with the value as an extra. Codes 0 and 3
 * to 5 first check the value with ClassLib and show an error toast instead when the check fails.
 */
package app.expen;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;
import id.obtalor.android.app.ui.expen.ReviewExpen;
import id.obtalor.android.app.utils.ClassLib;

public final class DetailExpenClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 dials, each of 1 to 9 has its own case, and every other
     * value shows terms and conditions.
     */
    public final int action;
    public final DetailExpen expen;
    /**
     * Read according to action, as displayed text, an id, a URL, an email address or a phone
     * number.
     */
    public final String value;

    public DetailExpenClickListener(DetailExpen detailExpen, String string2, int n) {
        this.action = n;
        this.expen = detailExpen;
        this.value = string2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Any code outside 0 to 9 lands here and shows the value under the
            // terms-and-conditions title.
            default: {
                DetailExpen detailExpen = this.expen;
                String string2 = this.value;
                detailExpen.showInformation(detailExpen.getString(R.string.terms_and_conditions), string2);
                return;
            }
            case 9: {
                DetailExpen detailExpen = this.expen;
                String string3 = this.value;
                detailExpen.showInformation(detailExpen.getString(R.string.redeem_ticket), string3);
                return;
            }
            case 8: {
                DetailExpen detailExpen = this.expen;
                String string4 = this.value;
                detailExpen.showInformation(detailExpen.getString(R.string.how_to_get_there), string4);
                return;
            }
            case 7: {
                DetailExpen detailExpen = this.expen;
                String string5 = this.value;
                detailExpen.showInformation(detailExpen.getString(R.string.description), string5);
                return;
            }
            case 6: {
                // The value goes to the partner profile screen as its id_merchant extra.
                Intent intent2 = new Intent(this.expen.getApplicationContext(), PartnerProfileExpenNew.class);
                intent2.putExtra("id_merchant", this.value);
                this.expen.startActivity(intent2);
                return;
            }
            case 5: {
                DetailExpen detailExpen = this.expen;
                String string6 = this.value;
                // Nothing is shared unless ClassLib accepts the value as a URL; otherwise the
                // toast is shown in place of the chooser.
                if (!ClassLib.IsValidUrl(string6)) {
                    ClassLib.ToastShow(detailExpen.getApplicationContext(), detailExpen.getString(R.string.link_not_found), "error");
                    return;
                }
                // The subject carries only the title, while the body joins title and link; for
                // example, title Run gives Check out: "Run" via this link, followed by the value.
                String shareText = "Check out: \"" + detailExpen.expenTitle + "\" via this link " + this.value;
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("text/plain");
                intent3.putExtra("android.intent.extra.SUBJECT", detailExpen.expenTitle);
                intent3.putExtra("android.intent.extra.TEXT", shareText);
                // createChooser makes the system list the apps that can take the text, rather than
                // opening a default handler.
                detailExpen.startActivity(Intent.createChooser(intent3, "visit our event: " + detailExpen.expenTitle + " via this link2"));
                return;
            }
            case 4: {
                DetailExpen detailExpen = this.expen;
                String string = this.value;
                if (!ClassLib.isEmailValid(string)) {
                    ClassLib.ToastShow(detailExpen.getApplicationContext(), detailExpen.getString(R.string.email_not_found), "error");
                    return;
                }
                // SENDTO with a mailto: URI limits the handlers to email apps; the subject and
                // body are fixed texts.
                Intent intent4 = new Intent("android.intent.action.SENDTO");
                intent4.putExtra("android.intent.extra.SUBJECT", "I need help");
                intent4.putExtra("android.intent.extra.TEXT", "write something...");
                intent4.setData(Uri.parse("mailto:" + string));
                // FLAG_ACTIVITY_NEW_TASK
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                detailExpen.startActivity(intent4);
                return;
            }
            case 3: {
                DetailExpen detailExpen = this.expen;
                String string = this.value;
                // Rows are matched on the contact of this number and the WhatsApp call mimetype.
                if (!ClassLib.isNumeric(string)) {
                    ClassLib.ToastShow(detailExpen.getApplicationContext(), detailExpen.getString(R.string.phone_not_found), "error");
                    return;
                }
                // Looks up a WhatsApp voice call entry in the contacts and opens it in WhatsApp
                Cursor lookup = detailExpen.getApplicationContext().getContentResolver()
                        .query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(string)),
                                new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
                // Stays -1 when the lookup returns no row or a null cursor, so that only rows
                // whose contact_id equals -1 could match below.
                long lookupId = -1L;
                if (lookup != null) {
                    // When the number belongs to several contacts, only the first row's id is
                    // used.
                    if (lookup.moveToFirst()) {
                        lookupId = lookup.getLong(0);
                    }
                    lookup.close();
                }
                // Reads every row of the Data table in display-name order; the filtering happens
                // in the loop.
                Cursor cursor = detailExpen.getApplicationContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, null, null, "display_name");
                while (cursor.moveToNext()) {
                    Long contactId = cursor.getLong(cursor.getColumnIndex("_id"));
                    String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                    String string7 = cursor.getString(cursor.getColumnIndex("mimetype"));
                    // A row passes only when it belongs to the looked-up contact and carries the
                    // WhatsApp voice-call mimetype; each passing row starts its own activity.
                    if (cursor.getLong(cursor.getColumnIndex("contact_id")) != lookupId || !string7.equals("vnd.android.cursor.item/vnd.com.whatsapp.voip.call")) continue;
                    // The row's _id is its Data row id, which builds the content URI the intent
                    // points at.
                    String dataUri = "content://com.android.contacts/data/" + contactId;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(dataUri), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
                    // setPackage restricts resolution of the intent to WhatsApp itself.
                    intent.setPackage("com.whatsapp");
                    this.expen.startActivity(intent);
                }
                cursor.close();
                return;
            }
            case 2: {
                DetailExpen detailExpen = this.expen;
                String string = this.value;
                Intent intent = new Intent(detailExpen.getApplicationContext(), ReviewExpen.class);
                // The review screen receives the value as its id_expen extra.
                intent.putExtra("id_expen", string);
                detailExpen.startActivity(intent);
                return;
            }
            case 1: {
                DetailExpen detailExpen = this.expen;
                String string = this.value;
                detailExpen.showInformation(detailExpen.getString(R.string.additional_information), string);
                return;
            }
            case 0: 
        }
        // Code 0 reaches this point because its case is empty and falls out of the switch; it
        // treats the value as a phone number.
        DetailExpen detailExpen = this.expen;
        String string = this.value;
        if (!ClassLib.isNumeric(string)) {
            ClassLib.ToastShow(detailExpen.getApplicationContext(), detailExpen.getString(R.string.phone_not_found), "error");
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, a request is made with
        // request code 0; the dialer opens either way, as dialling needs no permission.
        if (ContextCompat.checkSelfPermission(detailExpen, "android.permission.CALL_PHONE") != 0) {
            ActivityCompat.requestPermissions(detailExpen, new String[]{"android.permission.CALL_PHONE"}, 0);
        }
        Intent intent = new Intent("android.intent.action.DIAL");
        // The tel: prefix makes the value the dialer's number; for example, 0812 becomes tel:0812.
        intent.setData(Uri.parse("tel:" + string));
        detailExpen.startActivity(intent);
    }
}
