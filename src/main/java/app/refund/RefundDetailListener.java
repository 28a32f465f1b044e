/*
 * Turns the server reply for one refund into the RefundDetail screen. On a network error it asks
 * the screen for its no-connection state. On a reply it reveals the content layouts and checks the
 * success flag and data array, then fills the title, date, amount, refund method, bank block,
 * order summary and status timeline from each data entry. The type given at construction picks
 * which entry fields are read. A JSON failure at any point falls back to showEmpty, and views
 * already written stay as they are.
 */
package app.refund;

import app.adapter.HomeContentAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelTimelineStatus;
import id.obtalor.android.app.ui.refund.RefundDetail;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RefundDetailListener
        implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {

    /**
     * Chooses the parsing branch in onResponse: 0 reads event fields and ticket_list, any other
     * value reads stay fields.
     */
    public final int type;
    public final RefundDetail detail;

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        // The switch has only a default branch, so every type ends in showNoConnection.
        int i = type;
        final RefundDetail detail1;
        switch (i) {
            default:
                detail1 = detail;
                detail1.showNoConnection();
                break;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = type;
        RefundDetail refunddetail = detail;
        String s = (String) obj;
        // Layouts are revealed before parsing, so any later showEmpty runs with them already
        // visible; what showEmpty hides is up to RefundDetail.
        refunddetail.binding.layoutLoading.setVisibility(View.GONE);
        refunddetail.binding.layoutContent.setVisibility(View.VISIBLE);
        refunddetail.binding.layoutMain.setVisibility(View.VISIBLE);
        refunddetail.binding.layoutContent.setVisibility(View.VISIBLE);
        JSONArray jsonarray;
        try {
            JSONObject jsonobject = new JSONObject(s);
            // getBoolean throws JSONException when "success" is missing or not a boolean value,
            // and that also lands in showEmpty through the catch below.
            if (!jsonobject.getBoolean("success")) {
                refunddetail.showEmpty();
                return;
            }
            if (!jsonobject.has("data")) {
                refunddetail.showEmpty();
                return;
            }
            jsonarray = jsonobject.getJSONArray("data");
        } catch (JSONException jsonexception) {
            refunddetail.showEmpty();
            return;
        }
        try {
            // Every entry writes to the same views, so with several entries the last one's values
            // stay on screen. An empty array leaves the views untouched and never calls showEmpty.
            for (int j = 0; j < jsonarray.length(); j++) {
                JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                // type 0 reads an event order with tickets, any other type a stay with check-in and check-out dates
                switch (i) {
                    case 0: {
                        // getString throws JSONException when its key is absent, even where the
                        // value is not kept, so every key read in this branch must exist.
                        // Otherwise parsing stops in the outer catch with showEmpty.
                        jsonobject1.getString("id");
                        String s1 = jsonobject1.getString("venue_name");
                        jsonobject1.getString("voucher_name");
                        jsonobject1.getString("total_ticket");
                        String s2 = jsonobject1.getString("date_event");
                        String s3 = jsonobject1.getString("nominal");
                        String s4 = jsonobject1.getString("type_refund");
                        jsonobject1.getString("type_transaction");
                        jsonobject1.getString("bank_code");
                        String s5 = jsonobject1.getString("bank_name");
                        String s6 = jsonobject1.getString("account_name");
                        String s7 = jsonobject1.getString("account_number");
                        refunddetail.binding.textVenueName.setVisibility(View.VISIBLE);
                        refunddetail.binding.textTitle.setText(s1);
                        refunddetail.binding.textVenueName.setText(s1);
                        refunddetail.binding.textDate.setText(ClassLib.format_date4(s2));
                        // nominal goes to ClassLib.currencyFormat as a string and gets the "Rp "
                        // prefix.
                        refunddetail.binding.textNominal.setText("Rp " + ClassLib.currencyFormat(s3));
                        refunddetail.binding.textBankName.setText(s5);
                        refunddetail.binding.textAccountName.setText(s6);
                        refunddetail.binding.textAccountNumber.setText(s7);
                        // The bank block is shown only for "bank". For any type_refund other than
                        // "bank" or "obtalor_point", textRefundVia keeps its earlier text.
                        refunddetail.binding.layoutBank.setVisibility(View.GONE);
                        if (s4.equals("bank")) {
                            refunddetail.binding.textRefundVia.setText(refunddetail.getString(R.string.refund_via_bank_transfer));
                            refunddetail.binding.layoutBank.setVisibility(View.VISIBLE);
                        } else if (s4.equals("obtalor_point")) {
                            refunddetail.binding.textRefundVia.setText(refunddetail.getString(R.string.refund_via) + " "
                                    + refunddetail.getString(R.string.obtalor_points));
                        }
                        break;
                    }
                    default: {
                        jsonobject1.getString("id");
                        String s1 = jsonobject1.getString("venue_name");
                        String s2 = jsonobject1.getString("check_in_date");
                        String s3 = jsonobject1.getString("check_out_date");
                        String s4 = jsonobject1.getString("room_qty");
                        String s5 = jsonobject1.getString("adult_qty");
                        String s6 = jsonobject1.getString("children_qty");
                        String s7 = jsonobject1.getString("night");
                        jsonobject1.getString("total_ticket");
                        String s8 = jsonobject1.getString("nominal");
                        String s9 = jsonobject1.getString("type_refund");
                        jsonobject1.getString("type_transaction");
                        jsonobject1.getString("bank_code");
                        String s10 = jsonobject1.getString("bank_name");
                        String s11 = jsonobject1.getString("account_name");
                        String s12 = jsonobject1.getString("account_number");
                        // The separate venue line is hidden for stays, because textTitle already
                        // carries the venue name.
                        refunddetail.binding.textVenueName.setVisibility(View.GONE);
                        refunddetail.binding.textTitle.setText(s1);
                        // Joins the four counts with bullets, each followed by its localized
                        // resource word. For example, room_qty "1", adult_qty "2", children_qty
                        // "0" and night "3" give "1 room • 2 adult • 0 children • 3 night".
                        refunddetail.binding.textOrderInfo.setText(s4 + " " + refunddetail.getString(R.string.room) + " \u2022 "
                                + s5 + " " + refunddetail.getString(R.string.adult) + " \u2022 "
                                + s6 + " " + refunddetail.getString(R.string.children) + " \u2022 "
                                + s7 + " " + refunddetail.getString(R.string.night));
                        // The date is a range: check-in and check-out are each formatted by
                        // format_date4 and joined with " - ".
                        refunddetail.binding.textDate.setText(ClassLib.format_date4(s2) + " - " + ClassLib.format_date4(s3));
                        refunddetail.binding.textNominal.setText("Rp " + ClassLib.currencyFormat(s8));
                        refunddetail.binding.textBankName.setText(s10);
                        refunddetail.binding.textAccountName.setText(s11);
                        refunddetail.binding.textAccountNumber.setText(s12);
                        // Same refund-method rule as the type 0 branch. "bank" shows the bank
                        // block, "obtalor_point" shows a points label, and other values leave
                        // textRefundVia unchanged.
                        refunddetail.binding.layoutBank.setVisibility(View.GONE);
                        if (s9.equals("bank")) {
                            refunddetail.binding.textRefundVia.setText(refunddetail.getString(R.string.refund_via_bank_transfer));
                            refunddetail.binding.layoutBank.setVisibility(View.VISIBLE);
                        } else if (s9.equals("obtalor_point")) {
                            refunddetail.binding.textRefundVia.setText(refunddetail.getString(R.string.refund_via) + " "
                                    + refunddetail.getString(R.string.obtalor_points));
                        }
                        break;
                    }
                }
                // Timeline steps are appended to the screen's own statusList, which is not cleared
                // here, so items already in it stay. The adapter is built over that same list and
                // is set only when the list ends up non-empty.
                if (jsonobject1.has("status_history")) {
                    JSONArray jsonarray1 = jsonobject1.getJSONArray("status_history");
                    ArrayList statuslist = refunddetail.statusList;
                    for (int k = 0; k < jsonarray1.length(); k++) {
                        JSONObject jsonobject2 = jsonarray1.getJSONObject(k);
                        ModelTimelineStatus modeltimelinestatus = new ModelTimelineStatus();
                        modeltimelinestatus.setId(jsonobject2.getString("id"));
                        modeltimelinestatus.setTitle(jsonobject2.getString("title"));
                        modeltimelinestatus.setDescription(jsonobject2.getString("description"));
                        modeltimelinestatus.setDate(jsonobject2.getString("date"));
                        modeltimelinestatus.setApprovement(jsonobject2.getString("approvement"));
                        statuslist.add(modeltimelinestatus);
                    }
                    if (statuslist.size() > 0) {
                        HomeContentAdapter adapter = new HomeContentAdapter(refunddetail.getApplicationContext(), statuslist, 12);
                        refunddetail.binding.recyclerTimeline.setAdapter(adapter);
                    }
                }
                // Only event orders build a ticket summary, and it replaces textOrderInfo. A type
                // 0 entry without ticket_list leaves textOrderInfo as it was.
                if (i == 0 && jsonobject1.has("ticket_list")) {
                    JSONArray jsonarray2 = jsonobject1.getJSONArray("ticket_list");
                    String tickets = "";
                    for (int l = 0; l < jsonarray2.length(); l++) {
                        JSONObject jsonobject3 = jsonarray2.getJSONObject(l);
                        String title = jsonobject3.getString("title_ticket");
                        String qty = jsonobject3.getString("qty");
                        // Titles longer than 15 characters are cut: "Early Bird Weekend" (18
                        // characters) becomes "Early Bird Week...".
                        if (title.length() > 15) {
                            title = title.substring(0, 15) + "...";
                        }
                        // The first ticket is added without a separator and later ones after ", ".
                        // For example, VIP with qty 2 then Regular with qty 1 give "VIP (x2),
                        // Regular (x1)".
                        tickets = !tickets.isEmpty() ? tickets + ", " + title + " (x" + qty + ")"
                                : tickets + title + " (x" + qty + ")";
                    }
                    refunddetail.binding.textOrderInfo.setText(tickets);
                }
            }
        } catch (JSONException jsonexception) {
            // A failure partway through keeps the views and statusList items set so far, then
            // calls showEmpty.
            refunddetail.showEmpty();
        }
    }

    /**
     * onResponse reads detail.binding without a null check, so the screen's binding must be in
     * place before a reply arrives.
     */
    public RefundDetailListener(RefundDetail refunddetail, int i) {
        type = i;
        detail = refunddetail;
    }
}
