/*
 * Handles clicks on fields of the hotel order detail screen, reading the current text of the bound
 * TextView at click time and acting on it according to the action code. Code 0 rebuilds the
 * activity's shared requestItems list with bed-type options and shows it in a bottom sheet held in
 * the activity's tempDialog, handing the TextView to TitleSortAdapter; code 1 dials the text as a
 * phone number; any other code opens an email app addressed to the text. Invalid phone or email
 * values only produce an error toast.
 */
package app.order;

import app.adapter.TitleSortAdapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.app.ActivityCompat;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class HotelOrderClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int action;
    public final DetailOrderHotel2 hotel;
    /**
     * Source of the value each action uses, and for action 0 also the view passed to
     * TitleSortAdapter.
     */
    public final TextView view;

    public HotelOrderClickListener(DetailOrderHotel2 detailOrderHotel2, TextView textView, int i) {
        this.action = i;
        this.hotel = detailOrderHotel2;
        this.view = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = DetailOrderHotel2.defaultIndex;
                DetailOrderHotel2 detailOrderHotel2 = this.hotel;
                detailOrderHotel2.getClass();
                // Read when clicked rather than at construction, so the latest displayed value is
                // used and handed to the adapter.
                String charSequence = this.view.getText().toString();
                // tempDialog must be non-null; the previous sheet is dismissed before a new one
                // takes its place.
                detailOrderHotel2.tempDialog.dismiss();
                detailOrderHotel2.tempDialog = new BottomSheetDialog(detailOrderHotel2, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(detailOrderHotel2).inflate(R.layout.bottom_sheet_select_title, null);
                detailOrderHotel2.tempDialog.setContentView(inflate);
                detailOrderHotel2.tempDialog.setCanceledOnTouchOutside(true);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_title);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                textView.setText("Bed Type");
                // requestItems belongs to the activity and is cleared and refilled on every open,
                // so the adapter always sees exactly the three options built below.
                ArrayList arrayList = detailOrderHotel2.requestItems;
                String str = "bed";
                if (str == "title") {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add("Mr.");
                    arrayList2.add("Mrs.");
                    arrayList2.add("Ms.");
                    arrayList.clear();
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        ModelSelectTitle modelSelectTitle = new ModelSelectTitle();
                        modelSelectTitle.setTitle((String) arrayList2.get(i2));
                        arrayList.add(modelSelectTitle);
                    }
                } else {
                    // Each option string is wrapped in a ModelSelectTitle in the same order, e.g.
                    // index 1 becomes the "2 Single Bed" entry.
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.add("No Preferences");
                    arrayList3.add("2 Single Bed");
                    arrayList3.add("1 King Bed");
                    arrayList.clear();
                    for (int i3 = 0; i3 < arrayList3.size(); i3++) {
                        ModelSelectTitle modelSelectTitle2 = new ModelSelectTitle();
                        modelSelectTitle2.setTitle((String) arrayList3.get(i3));
                        arrayList.add(modelSelectTitle2);
                    }
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                // The adapter receives the activity, the option list, the current text, the
                // TextView and the dialog itself.
                recyclerView.setAdapter(new TitleSortAdapter(detailOrderHotel2, arrayList, charSequence, this.view, detailOrderHotel2.tempDialog));
                // The close icon's click goes to OrderHotelClickListener2 with action code 11.
                imageView.setOnClickListener(new OrderHotelClickListener2(detailOrderHotel2, 11));
                detailOrderHotel2.tempDialog.show();
                return;
            case 1:
                DetailOrderHotel2 detailOrderHotel22 = this.hotel;
                detailOrderHotel22.getClass();
                String charSequence2 = this.view.getText().toString();
                // ClassLib.isPhone decides validity; a rejected value shows the phone_not_found
                // toast and stops.
                if (!ClassLib.isPhone(charSequence2)) {
                    ClassLib.ToastShow(detailOrderHotel22.getApplicationContext(), detailOrderHotel22.getString(R.string.phone_not_found), "error");
                    return;
                } else {
                    if (ContextCompat.checkSelfPermission(detailOrderHotel22, "android.permission.CALL_PHONE") != 0) {
                        ActivityCompat.requestPermissions(detailOrderHotel22, new String[]{"android.permission.CALL_PHONE"}, 0);
                    }
                    // ACTION_DIAL only pre-fills the dialer with tel: plus the text; the user
                    // places the call.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + charSequence2));
                    detailOrderHotel22.startActivity(intent);
                    return;
                }
            default:
                DetailOrderHotel2 detailOrderHotel23 = this.hotel;
                detailOrderHotel23.getClass();
                String charSequence3 = this.view.getText().toString();
                // Values ClassLib.isEmailValid rejects show the email_not_found toast instead.
                if (!ClassLib.isEmailValid(charSequence3)) {
                    ClassLib.ToastShow(detailOrderHotel23.getApplicationContext(), detailOrderHotel23.getString(R.string.email_not_found), "error");
                    return;
                }
                // ACTION_SENDTO with a mailto: URI targets email apps, with subject and body
                // pre-filled; FLAG_ACTIVITY_NEW_TASK starts it as a new task.
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.putExtra("android.intent.extra.SUBJECT", "I need help");
                intent2.putExtra("android.intent.extra.TEXT", "write something...");
                intent2.setData(Uri.parse("mailto:" + charSequence3));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                detailOrderHotel23.startActivity(intent2);
                return;
        }
    }
}
