/*
 * Click handler for the contact and info rows of a DetailExpenLink screen. Each instance holds one
 * action number and one string value, and on click it turns the value into a dial, voice call,
 * email, share, partner-profile or info-sheet action. Phone, email and link values are checked
 * through ClassLib first, and a failed check shows an error toast instead of starting anything.
 * Action numbers 1 and 6 through 8, and any number with no case of its own, open the activity's
 * info sheet with a fixed title and the value as its text.
 */
package app.expen;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;
import id.obtalor.android.app.utils.ClassLib;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.util.StringUtils;

public final class ExpenLinkClickListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick. Numbers 0 to 8 have their own cases, and any other number
    * shows the terms and conditions sheet.
    */
   public final int actionId;
   public final DetailExpenLink link;
   public final String value;

   @Override
   public final void onClick(View view) {
      DetailExpenLink link = this.link;
      String value = this.value;
      switch (this.actionId) {
         case 0:
            // Dial the number, asking for the call permission first if needed
            if (!ClassLib.isNumeric(value)) {
               ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.phone_not_found), "error");
            } else {
               // The permission request is asynchronous and its result is not awaited, so the dial
               // intent starts whatever the answer is. The DIAL action only opens the dialer with
               // the number filled in.
               if (ContextCompat.checkSelfPermission(link, "android.permission.CALL_PHONE") != 0) {
                  ActivityCompat.requestPermissions(link, new String[]{"android.permission.CALL_PHONE"}, 0);
               }
               Intent intent = new Intent("android.intent.action.DIAL");
               intent.setData(Uri.parse("tel:" + value));
               link.startActivity(intent);
            }
            break;
         case 1:
            link.showInfoSheet(link.getString(R.string.additional_information), value);
            break;
         case 2:
            // Start a WhatsApp voice call through the matching contact data row
            if (!ClassLib.isNumeric(value)) {
               ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.phone_not_found), "error");
            } else {
               // The number is first resolved to a contact id through the phone lookup filter.
               // With no match, contactId stays -1, which no row below matches, so nothing starts.
               Cursor lookup = link.getApplicationContext().getContentResolver()
                       .query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(value)),
                               new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
               long contactId = -1L;
               if (lookup != null) {
                  if (lookup.moveToFirst()) {
                     contactId = lookup.getLong(0);
                  }
                  lookup.close();
               }
               // The whole Data table is then scanned, sorted by display name, and each row's
               // contact_id and mimetype are compared against the lookup result.
               Cursor cursor = link.getApplicationContext().getContentResolver()
                       .query(ContactsContract.Data.CONTENT_URI, null, null, null, "display_name");
               while (cursor.moveToNext()) {
                  Long dataId = cursor.getLong(cursor.getColumnIndex("_id"));
                  String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                  String mimeType = cursor.getString(cursor.getColumnIndex("mimetype"));
                  // Each row matching both the number's contact and the WhatsApp call MIME type starts its own
                  // activity, so several matching rows launch the call screen several times.
                  if (cursor.getLong(cursor.getColumnIndex("contact_id")) == contactId
                          && mimeType.equals("vnd.android.cursor.item/vnd.com.whatsapp.voip.call")) {
                     String dataUri = "content://com.android.contacts/data/" + dataId;
                     Intent intent = new Intent();
                     intent.setAction("android.intent.action.VIEW");
                     intent.setDataAndType(Uri.parse(dataUri),
                             "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
                     intent.setPackage("com.whatsapp");
                     link.startActivity(intent);
                  }
               }
               cursor.close();
            }
            break;
         case 3:
            if (!ClassLib.isEmailValid(value)) {
               ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.email_not_found), "error");
            } else {
               // SENDTO with a mailto URI limits the choice to email apps. The subject and body
               // are fixed English texts.
               Intent intent = new Intent("android.intent.action.SENDTO");
               intent.putExtra("android.intent.extra.SUBJECT", "I need help");
               intent.putExtra("android.intent.extra.TEXT", "write something...");
               intent.setData(Uri.parse("mailto:" + value));
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               link.startActivity(intent);
            }
            break;
         case 4:
            if (ClassLib.IsValidUrl(value)) {
               // The share text wraps the title in quotes followed by the value. For a title
               // Summer Fair it reads: Check out: "Summer Fair" via this link, then the value.
               String shareText = StringUtils.appendAndToString(new StringBuilder("Check out: \""), link.title, "\" via this link ", value);
               Intent intent = new Intent("android.intent.action.SEND");
               intent.setType("text/plain");
               intent.putExtra("android.intent.extra.SUBJECT", link.title);
               intent.putExtra("android.intent.extra.TEXT", shareText);
               link.startActivity(Intent.createChooser(intent, "visit our event: " + link.title + " via this link2"));
            } else {
               ClassLib.ToastShow(link.getApplicationContext(), link.getString(R.string.link_not_found), "error");
            }
            break;
         case 5:
            // Action 5 treats the value as a merchant id and passes it to PartnerProfileExpenNew
            // under the extra id_merchant.
            Intent intent = new Intent(link.getApplicationContext(), PartnerProfileExpenNew.class);
            intent.putExtra("id_merchant", value);
            link.startActivity(intent);
            break;
         case 6:
            link.showInfoSheet(link.getString(R.string.description), value);
            break;
         case 7:
            link.showInfoSheet(link.getString(R.string.how_to_get_there), value);
            break;
         case 8:
            link.showInfoSheet(link.getString(R.string.redeem_ticket), value);
            break;
         default:
            link.showInfoSheet(link.getString(R.string.terms_and_conditions), value);
      }

   }

   public ExpenLinkClickListener(DetailExpenLink link, String value, int actionId) {
      this.actionId = actionId;
      this.link = link;
      this.value = value;
   }
}
