/*
 * Handles clicks from many screens through one listener: the integer type picks a branch, owner is
 * cast to that branch's screen or adapter, and value1 to value3 are cast to the views or strings
 * it needs. Branches do one of three things: copy dialog input into the owner's fields and refresh
 * its views, start another activity (voucher selection or a map view), or show the owner's
 * progress dialog and queue a request on the shared VolleySingleton queue. The constructors only
 * store references. All view text is read at click time, so the views passed in must still hold
 * the user's final input when the click arrives.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import network.VolleySingleton;
import app.order.DetailOrderHotelRequest;
import app.order.SpecialRequestUpdateRequest;
import app.order.HotelOrderResponseHandler;
import app.order.OrderDetailResponseHandler;
import app.order.ExpenOrderDetailResponseListener;
import app.order.OrderEmailRequest;
import app.order.EventOrderEmailRequest;
import app.order.OrderEventCallback;
import app.order.StreamingEmailRequest;
import app.order.StreamingOrderListener;
import app.order.StringListTypeToken;
import app.util.StringUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelVoucherExpen;
import id.obtalor.android.app.ui.accommodation.CheckoutHotel;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.ui.event.ExploreEvent;
import id.obtalor.android.app.ui.expen.ExploreExpen;
import id.obtalor.android.app.ui.expen.SelectVoucherExpen;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;
import id.obtalor.android.app.ui.ticket.DetailTicketExpen;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One instance serves one click target and holds no mutable state, so it can take any number of
 * clicks. A mismatch between type and the runtime classes of owner or the values only shows up as
 * a ClassCastException when the view is clicked.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which screen action onClick performs.
    public final int type;
    /**
     * The screen or adapter that receives the effect. Each branch casts it to one concrete class,
     * so it must match the type given.
     */
    public final Object owner;
    /**
     * value1 to value3 carry per-branch inputs whose class and meaning depend on type. In the map
     * branches value1 is the place label and value2 and value3 are the two coordinates.
     */
    public final Object value1;
    public final Object value2;
    public final Object value3;

    /**
     * Constructor for the map branches. label goes to value1 while latitude and longitude go to
     * value2 and value3, which is the order cases 7, 13, 14 and the default branch read them back
     * in.
     */
    public ActionClickListener(AppCompatActivity activity, String latitude, String longitude, String label, int type) {
        this.type = type;
        this.owner = activity;
        this.value2 = latitude;
        this.value3 = longitude;
        this.value1 = label;
    }

    /**
     * General constructor: the arguments are stored as owner, value1, value2, value3 and type with
     * no checks, so wrong classes fail only when the view is clicked.
     */
    public ActionClickListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.owner = obj;
        this.value1 = obj2;
        this.value2 = obj3;
        this.value3 = obj4;
    }

    /**
     * Dispatches on type and every branch returns from inside the switch. Any type other than 0 to
     * 14 falls to the default branch, which needs a DetailTicketHotel owner.
     */
    @Override
    public final void onClick(View view) {
        CheckoutHotel checkoutHotel;
        TextView textView;
        EditText editText4;
        TextView textView3;
        switch (this.type) {
            case 0:
                // Voucher pick from the certificate list: the chosen voucher's fields become
                // extras for SelectVoucherExpen, with value2 added as "reservation" and value3 as
                // "refund".
                CertificateAdapter certificateAdapter = (CertificateAdapter) this.owner;
                ModelVoucherExpen modelVoucherExpen = (ModelVoucherExpen) this.value1;
                String str = (String) this.value2;
                String str2 = (String) this.value3;
                // getClass() on the owner throws NullPointerException at once if owner is null,
                // before any other work; most branches begin with the same call.
                certificateAdapter.getClass();
                Context context = view.getContext();
                Intent intent = new Intent(context, SelectVoucherExpen.class);
                intent.putExtra("id_voucher", modelVoucherExpen.getId());
                intent.putExtra("title", modelVoucherExpen.getTitle());
                intent.putExtra("valid_period", modelVoucherExpen.getValid_period());
                intent.putExtra("valid_period_type", modelVoucherExpen.getValid_period_type());
                intent.putExtra("valid_period_date", modelVoucherExpen.getValid_period_date());
                intent.putExtra("reservation", str);
                intent.putExtra("refund", str2);
                intent.putExtra("valid_day", modelVoucherExpen.getValid_day());
                intent.putExtra("range_date_type", modelVoucherExpen.getRange_date_type());
                intent.putExtra("range_date_start", modelVoucherExpen.getRange_date_start());
                intent.putExtra("range_date_end", modelVoucherExpen.getRange_date_end());
                // The activity is started from the clicked view's context, then the adapter's
                // dialog is closed; that field must hold a BottomSheetDialog or the cast fails.
                view.getContext().startActivity(intent);
                ((BottomSheetDialog) certificateAdapter.dialog).dismiss();
                return;
            case 1:
                // Special-request dialog on checkout: value1 holds the picked option, value2 the
                // typed note and value3 the earlier requests as JSON text. All three are saved on
                // the owner and the dialog is closed before the list is rebuilt.
                checkoutHotel = (CheckoutHotel) this.owner;
                textView = (TextView) this.value1;
                editText4 = (EditText) this.value2;
                textView3 = (TextView) this.value3;
                checkoutHotel.getClass();
                checkoutHotel.requestOption = textView.getText().toString();
                checkoutHotel.requestNote = editText4.getText().toString();
                checkoutHotel.requestListJson = textView3.getText().toString();
                checkoutHotel.requestDialog.dismiss();
                // arrayList is used only when there is no earlier JSON text; otherwise the parsed
                // list is extended instead.
                ArrayList arrayList = new ArrayList();
                if (!checkoutHotel.requestListJson.isEmpty()) {
                    // Gson parses the earlier text into a list of strings, keeping their order.
                    // Malformed JSON throws JsonSyntaxException out of onClick.
                    List list = (List) new Gson().fromJson(checkoutHotel.requestListJson, new StringListTypeToken().getType());
                    // An empty option or note is skipped; only the empty string is skipped, so a
                    // note of just spaces is still added. The option goes before the note.
                    // Example: earlier ["Late check-in"], option "Non-smoking", note "" gives
                    // ["Late check-in","Non-smoking"].
                    if (!checkoutHotel.requestOption.isEmpty()) {
                        list.add(checkoutHotel.requestOption);
                    }
                    if (!checkoutHotel.requestNote.isEmpty()) {
                        list.add(checkoutHotel.requestNote);
                    }
                    // The display text gives the first item a " • " prefix, and each later item is
                    // joined through the helper with a "\n • " separator, so a single item "A"
                    // reads " • A".
                    String str3 = "";
                    // With at least one item the list text replaces the empty placeholder. An
                    // earlier "[]" with no option and no note keeps the placeholder visible and
                    // stores "[]".
                    if (list.size() > 0) {
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            str3 = str3.isEmpty() ? " • " + ((String) list.get(i2)) : StringUtils.builderOf(str3, "\n • ").append((String) list.get(i2)).toString();
                        }
                        checkoutHotel.binding.emptyRequestView.setVisibility(View.GONE);
                        checkoutHotel.binding.requestListText.setVisibility(View.VISIBLE);
                    } else {
                        checkoutHotel.binding.emptyRequestView.setVisibility(View.VISIBLE);
                        checkoutHotel.binding.requestListText.setVisibility(View.GONE);
                    }
                    checkoutHotel.binding.requestListText.setText(str3);
                    // The merged list is serialized with org.json into specialRequestJson, so
                    // ["A","B"] is stored as the text ["A","B"] with quoted strings.
                    JSONArray jSONArray = new JSONArray(list);
                    jSONArray.toString();
                    checkoutHotel.specialRequestJson = jSONArray.toString();
                } else {
                    // With no earlier JSON the list starts empty and gets at most the option and
                    // the note, so it holds zero, one or two items.
                    if (!checkoutHotel.requestOption.isEmpty()) {
                        arrayList.add(checkoutHotel.requestOption);
                    }
                    if (!checkoutHotel.requestNote.isEmpty()) {
                        arrayList.add(checkoutHotel.requestNote);
                    }
                    String str4 = "";
                    if (arrayList.size() > 0) {
                        for (int i3 = 0; i3 < arrayList.size(); i3++) {
                            str4 = str4.isEmpty() ? " • " + ((String) arrayList.get(i3)) : StringUtils.builderOf(str4, "\n • ").append((String) arrayList.get(i3)).toString();
                        }
                        checkoutHotel.binding.emptyRequestView.setVisibility(View.GONE);
                        checkoutHotel.binding.requestListText.setVisibility(View.VISIBLE);
                    } else {
                        checkoutHotel.binding.emptyRequestView.setVisibility(View.VISIBLE);
                        checkoutHotel.binding.requestListText.setVisibility(View.GONE);
                    }
                    checkoutHotel.binding.requestListText.setText(str4);
                    JSONArray jSONArray2 = new JSONArray(arrayList);
                    jSONArray2.toString();
                    checkoutHotel.specialRequestJson = jSONArray2.toString();
                }
                return;
            case 2:
                // Guest picker on hotel search: value1 to value3 hold the room, adult and child
                // counts as text. ratingFilter is set to the room-count text.
                FindHotel findHotel = (FindHotel) this.owner;
                TextView textView8 = (TextView) this.value1;
                TextView textView10 = (TextView) this.value2;
                TextView textView11 = (TextView) this.value3;
                findHotel.getClass();
                findHotel.ratingFilter = textView8.getText().toString();
                // The summary joins the three counts: "1", "2" and "0" give "1 Room, 2 Adults, 0
                // Children". The words stay as written whatever the numbers.
                findHotel.messageText.setText(((Object) textView8.getText()) + " Room, " + ((Object) textView10.getText()) + " Adults, " + ((Object) textView11.getText()) + " Children");
                // clearNamedTable runs before copyGuestOrderTempToMain, and their Integer results
                // are unboxed and dropped. Cases 3 and 4 make the same two calls in the same
                // order.
                findHotel.guestCounter.clearNamedTable().intValue();
                findHotel.guestCounter.copyGuestOrderTempToMain().intValue();
                findHotel.errorHelper.dismiss();
                return;
            case 3:
                // The same guest picker on the accommodation home screen, except that the room
                // count is also saved to shared preferences under "room_qty_hotel".
                MainAccommodation mainAccommodation = (MainAccommodation) this.owner;
                TextView textView12 = (TextView) this.value1;
                TextView textView13 = (TextView) this.value2;
                TextView textView14 = (TextView) this.value3;
                mainAccommodation.prefsEditor.putString("room_qty_hotel", textView12.getText().toString());
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so a read right after it sees the new value.
                mainAccommodation.prefsEditor.apply();
                mainAccommodation.guestCounter.clearNamedTable().intValue();
                mainAccommodation.guestCounter.copyGuestOrderTempToMain().intValue();
                mainAccommodation.binding.H.setText(((Object) textView12.getText()) + " Room, " + ((Object) textView13.getText()) + " Adults, " + ((Object) textView14.getText()) + " Children");
                mainAccommodation.sessionHelper.dismiss();
                return;
            case 4:
                // Room-list variant: the room count is kept in selectedRoomQty and the summary
                // goes to tvRoomGuest. The guest store is reset in the same order, then
                // roomGuestSheet closes.
                RoomHotelList roomHotelList = (RoomHotelList) this.owner;
                TextView textView15 = (TextView) this.value1;
                TextView textView16 = (TextView) this.value2;
                TextView textView17 = (TextView) this.value3;
                roomHotelList.getClass();
                roomHotelList.selectedRoomQty = textView15.getText().toString();
                roomHotelList.tvRoomGuest.setText(((Object) textView15.getText()) + " Room, " + ((Object) textView16.getText()) + " Adults, " + ((Object) textView17.getText()) + " Children");
                roomHotelList.guestStore.clearNamedTable().intValue();
                roomHotelList.guestStore.copyGuestOrderTempToMain().intValue();
                roomHotelList.roomGuestSheet.dismiss();
                return;
            case 5:
                // Event filter reset: value1 is the category text view, value2 the RecyclerView
                // for categories and value3 the layout that wraps it.
                ExploreEvent exploreEvent = (ExploreEvent) this.owner;
                TextView textView20 = (TextView) this.value1;
                RecyclerView recyclerView = (RecyclerView) this.value2;
                LinearLayout linearLayout = (LinearLayout) this.value3;
                exploreEvent.getClass();
                // Clears every filter: the shown values to empty text, their ids to "0".
                textView20.setText("");
                exploreEvent.eventTypeValue.setText("");
                exploreEvent.priceTypeValue.setText("");
                exploreEvent.timeValue.setText("");
                exploreEvent.eventTypeValueId.setText("0");
                exploreEvent.priceTypeValueId.setText("0");
                exploreEvent.timeValueId.setText("0");
                // The category adapter is rebuilt from the owner's categories and given the
                // now-cleared category view and 0. The wrapping layout is shown only when at least
                // one category exists.
                ArrayList arrayList2 = exploreEvent.categories;
                if (arrayList2.size() > 0) {
                    recyclerView.setAdapter(new CategoryAdapter(exploreEvent.getApplicationContext(), arrayList2, textView20, 0));
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                // The reload is issued only after every filter view has been cleared.
                exploreEvent.refreshEvents();
                return;
            case 6:
                // Price and sort filter for the expense list: value1 and value2 hold the minimum
                // and maximum price text, and value3 holds the sort type.
                ExploreExpen exploreExpen = (ExploreExpen) this.owner;
                TextView textView21 = (TextView) this.value1;
                TextView textView22 = (TextView) this.value2;
                TextView textView23 = (TextView) this.value3;
                exploreExpen.getClass();
                // Price text is cut down to its digits and parsed again, so "$1,500" becomes
                // "1500" and "007" becomes "7"; empty text stays "". Text with no digits, or with
                // a number above 2147483647, makes parseInt throw NumberFormatException.
                exploreExpen.minPrice = !textView21.getText().toString().isEmpty() ? String.valueOf(Integer.parseInt(textView21.getText().toString().replaceAll("[\\D]", ""))) : "";
                exploreExpen.maxPrice = !textView22.getText().toString().isEmpty() ? String.valueOf(Integer.parseInt(textView22.getText().toString().replaceAll("[\\D]", ""))) : "";
                exploreExpen.sortType = textView23.getText().toString();
                // page goes back to 1 so the new filter set loads from the first page. The dialog
                // is closed only after the load call has been issued.
                exploreExpen.page = 1;
                exploreExpen.loadData(exploreExpen.keyword, exploreExpen.sortType, exploreExpen.minPrice, exploreExpen.maxPrice, exploreExpen.categoryFilter, exploreExpen.locationFilter, exploreExpen.dateFilter);
                exploreExpen.filterDialog.dismiss();
                return;
            case 7:
                // Opens the event location in a map app. The geo URI starts as "geo:" + value2 +
                // "," + value3 + "?z=15&q=". The helper then gets the builder, both coordinates
                // and the separators "," and "(", and value1 plus ")" ends the query. For "-6.2"
                // and "106.8" the URI begins "geo:-6.2,106.8?z=15&q=".
                DetailOrderEvent2 detailOrderEvent2 = (DetailOrderEvent2) this.owner;
                String str5 = (String) this.value2;
                String str6 = (String) this.value3;
                String str7 = (String) this.value1;
                detailOrderEvent2.getClass();
                StringBuilder sb = new StringBuilder("geo:");
                sb.append(str5);
                sb.append(",");
                sb.append(str6);
                sb.append("?z=15&q=");
                StringUtils.appendCoordinates(sb, str5, ",", str6, "(");
                sb.append(str7);
                sb.append(")");
                Uri parse = Uri.parse(sb.toString());
                // The intent names one maps package and activity explicitly, so no chooser
                // appears. If that activity is not installed, startActivity throws
                // ActivityNotFoundException.
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                intent2.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                detailOrderEvent2.startActivity(intent2);
                return;
            case 8:
                // Event order email: value1 is the address field, and the string in value2 is
                // passed with the address to the request.
                DetailOrderEvent2 detailOrderEvent22 = (DetailOrderEvent2) this.owner;
                EditText editText = (EditText) this.value1;
                String str8 = (String) this.value2;
                detailOrderEvent22.getClass();
                // The checks run in order: empty text shows the required-email toast, and text
                // failing the pattern shows the format toast. In either case nothing is queued.
                if (editText.getText().toString().equals("")) {
                    ClassLib.ToastShow(detailOrderEvent22.getApplicationContext(), detailOrderEvent22.getApplicationContext().getString(R.string.required_email), "error");
                    return;
                } else if (!StringUtils.matchesPattern(editText, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(detailOrderEvent22.getApplicationContext(), detailOrderEvent22.getApplicationContext().getString(R.string.email_format_incorrect), "error");
                    return;
                } else {
                    String obj = editText.getText().toString();
                    // The progress dialog is shown only if it is not already showing, so repeated
                    // taps do not call show() again. The request then goes onto the shared Volley
                    // queue and runs asynchronously.
                    detailOrderEvent22.progressDialog.setMessage("Loading ...");
                    if (!detailOrderEvent22.progressDialog.isShowing()) {
                        detailOrderEvent22.progressDialog.show();
                    }
                    // Both callbacks wrap the same screen, with codes 3 and 4, and the request
                    // carries the value2 string and the entered address.
                    VolleySingleton.getInstance(detailOrderEvent22.getApplicationContext()).addToRequestQueue(new EventOrderEmailRequest(detailOrderEvent22, Config.sendOrderEmailUrl, new OrderEventCallback(detailOrderEvent22, 3), new OrderEventCallback(detailOrderEvent22, 4), str8, obj));
                    return;
                }
            case 9:
                // The same email flow for an expense order, queued against sendExpenEmailUrl with
                // listener codes 5 and 6.
                DetailOrderExpen2 detailOrderExpen2 = (DetailOrderExpen2) this.owner;
                EditText editText2 = (EditText) this.value1;
                String str9 = (String) this.value2;
                detailOrderExpen2.getClass();
                if (editText2.getText().toString().equals("")) {
                    ClassLib.ToastShow(detailOrderExpen2.getApplicationContext(), detailOrderExpen2.getApplicationContext().getString(R.string.required_email), "error");
                    return;
                } else if (!StringUtils.matchesPattern(editText2, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(detailOrderExpen2.getApplicationContext(), detailOrderExpen2.getApplicationContext().getString(R.string.email_format_incorrect), "error");
                    return;
                } else {
                    String obj2 = editText2.getText().toString();
                    detailOrderExpen2.progressDialog.setMessage("Loading ...");
                    if (!detailOrderExpen2.progressDialog.isShowing()) {
                        detailOrderExpen2.progressDialog.show();
                    }
                    VolleySingleton.getInstance(detailOrderExpen2.getApplicationContext()).addToRequestQueue(new OrderEmailRequest(detailOrderExpen2, Config.sendExpenEmailUrl, new ExpenOrderDetailResponseListener(detailOrderExpen2, 5), new ExpenOrderDetailResponseListener(detailOrderExpen2, 6), str9, obj2));
                    return;
                }
            case 10:
                // Hotel order special requests use the same merge as the checkout branch.
                // couponCode takes the picked option, noteText the note and searchQuery the
                // earlier JSON, and the merged JSON is stored in paymentMethod.
                DetailOrderHotel2 detailOrderHotel = (DetailOrderHotel2) this.owner;
                TextView textView24 = (TextView) this.value1;
                EditText editText5 = (EditText) this.value2;
                TextView textView26 = (TextView) this.value3;
                detailOrderHotel.getClass();
                detailOrderHotel.couponCode = textView24.getText().toString();
                detailOrderHotel.noteText = editText5.getText().toString();
                detailOrderHotel.searchQuery = textView26.getText().toString();
                ArrayList arrayList3 = new ArrayList();
                if (!detailOrderHotel.searchQuery.isEmpty()) {
                    List list2 = (List) new Gson().fromJson(detailOrderHotel.searchQuery, new StringListTypeToken().getType());
                    if (!detailOrderHotel.couponCode.isEmpty()) {
                        list2.add(detailOrderHotel.couponCode);
                    }
                    if (!detailOrderHotel.noteText.isEmpty()) {
                        list2.add(detailOrderHotel.noteText);
                    }
                    String str10 = "";
                    if (list2.size() > 0) {
                        for (int i12 = 0; i12 < list2.size(); i12++) {
                            str10 = str10.isEmpty() ? " • " + ((String) list2.get(i12)) : StringUtils.builderOf(str10, "\n • ").append((String) list2.get(i12)).toString();
                        }
                        // Here tvAddrequest is the empty placeholder: it is hidden while the
                        // merged list has items and shown when the list is empty.
                        detailOrderHotel.binding.tvAddrequest.setVisibility(View.GONE);
                        detailOrderHotel.binding.requestListText.setVisibility(View.VISIBLE);
                    } else {
                        detailOrderHotel.binding.tvAddrequest.setVisibility(View.VISIBLE);
                        detailOrderHotel.binding.requestListText.setVisibility(View.GONE);
                    }
                    detailOrderHotel.binding.requestListText.setText(str10);
                    JSONArray jSONArray3 = new JSONArray(list2);
                    jSONArray3.toString();
                    detailOrderHotel.paymentMethod = jSONArray3.toString();
                } else {
                    if (!detailOrderHotel.couponCode.isEmpty()) {
                        arrayList3.add(detailOrderHotel.couponCode);
                    }
                    if (!detailOrderHotel.noteText.isEmpty()) {
                        arrayList3.add(detailOrderHotel.noteText);
                    }
                    String str11 = "";
                    if (arrayList3.size() > 0) {
                        for (int i13 = 0; i13 < arrayList3.size(); i13++) {
                            str11 = str11.isEmpty() ? " • " + ((String) arrayList3.get(i13)) : StringUtils.builderOf(str11, "\n • ").append((String) arrayList3.get(i13)).toString();
                        }
                        detailOrderHotel.binding.tvAddrequest.setVisibility(View.GONE);
                        detailOrderHotel.binding.requestListText.setVisibility(View.VISIBLE);
                    } else {
                        detailOrderHotel.binding.tvAddrequest.setVisibility(View.VISIBLE);
                        detailOrderHotel.binding.requestListText.setVisibility(View.GONE);
                    }
                    detailOrderHotel.binding.requestListText.setText(str11);
                    JSONArray jSONArray4 = new JSONArray(arrayList3);
                    jSONArray4.toString();
                    detailOrderHotel.paymentMethod = jSONArray4.toString();
                }
                // The update is sent only after paymentMethod holds the merged JSON. The progress
                // dialog is shown once, then the request is queued to updateSpecialRequestUrl with
                // handler codes 2 and 3.
                detailOrderHotel.progressDialog.setMessage("Process ...");
                if (!detailOrderHotel.progressDialog.isShowing()) {
                    detailOrderHotel.progressDialog.show();
                }
                VolleySingleton.getInstance(detailOrderHotel.getApplicationContext()).addToRequestQueue(new SpecialRequestUpdateRequest(detailOrderHotel, Config.updateSpecialRequestUrl, new HotelOrderResponseHandler(detailOrderHotel, 2), new HotelOrderResponseHandler(detailOrderHotel, 3)));
                return;
            case 11:
                // Same merge and progress steps as the previous branch, but it queues
                // DetailOrderHotelRequest with OrderDetailResponseHandler codes 3 and 4 to the
                // same URL.
                DetailOrderHotel2 detailOrderHotel2 = (DetailOrderHotel2) this.owner;
                TextView textView27 = (TextView) this.value1;
                EditText editText6 = (EditText) this.value2;
                TextView textView29 = (TextView) this.value3;
                detailOrderHotel2.getClass();
                detailOrderHotel2.couponCode = textView27.getText().toString();
                detailOrderHotel2.noteText = editText6.getText().toString();
                detailOrderHotel2.searchQuery = textView29.getText().toString();
                ArrayList arrayList4 = new ArrayList();
                if (!detailOrderHotel2.searchQuery.isEmpty()) {
                    List list3 = (List) new Gson().fromJson(detailOrderHotel2.searchQuery, new StringListTypeToken().getType());
                    if (!detailOrderHotel2.couponCode.isEmpty()) {
                        list3.add(detailOrderHotel2.couponCode);
                    }
                    if (!detailOrderHotel2.noteText.isEmpty()) {
                        list3.add(detailOrderHotel2.noteText);
                    }
                    String str12 = "";
                    if (list3.size() > 0) {
                        for (int i15 = 0; i15 < list3.size(); i15++) {
                            str12 = str12.isEmpty() ? " • " + ((String) list3.get(i15)) : StringUtils.builderOf(str12, "\n • ").append((String) list3.get(i15)).toString();
                        }
                        detailOrderHotel2.binding.tvAddrequest.setVisibility(View.GONE);
                        detailOrderHotel2.binding.requestListText.setVisibility(View.VISIBLE);
                    } else {
                        detailOrderHotel2.binding.tvAddrequest.setVisibility(View.VISIBLE);
                        detailOrderHotel2.binding.requestListText.setVisibility(View.GONE);
                    }
                    detailOrderHotel2.binding.requestListText.setText(str12);
                    JSONArray jSONArray5 = new JSONArray(list3);
                    jSONArray5.toString();
                    detailOrderHotel2.paymentMethod = jSONArray5.toString();
                } else {
                    if (!detailOrderHotel2.couponCode.isEmpty()) {
                        arrayList4.add(detailOrderHotel2.couponCode);
                    }
                    if (!detailOrderHotel2.noteText.isEmpty()) {
                        arrayList4.add(detailOrderHotel2.noteText);
                    }
                    String str13 = "";
                    if (arrayList4.size() > 0) {
                        for (int i16 = 0; i16 < arrayList4.size(); i16++) {
                            str13 = str13.isEmpty() ? " • " + ((String) arrayList4.get(i16)) : StringUtils.builderOf(str13, "\n • ").append((String) arrayList4.get(i16)).toString();
                        }
                        detailOrderHotel2.binding.tvAddrequest.setVisibility(View.GONE);
                        detailOrderHotel2.binding.requestListText.setVisibility(View.VISIBLE);
                    } else {
                        detailOrderHotel2.binding.tvAddrequest.setVisibility(View.VISIBLE);
                        detailOrderHotel2.binding.requestListText.setVisibility(View.GONE);
                    }
                    detailOrderHotel2.binding.requestListText.setText(str13);
                    JSONArray jSONArray6 = new JSONArray(arrayList4);
                    jSONArray6.toString();
                    detailOrderHotel2.paymentMethod = jSONArray6.toString();
                }
                detailOrderHotel2.progressDialog.setMessage("Process ...");
                if (!detailOrderHotel2.progressDialog.isShowing()) {
                    detailOrderHotel2.progressDialog.show();
                }
                VolleySingleton.getInstance(detailOrderHotel2.getApplicationContext()).addToRequestQueue(new DetailOrderHotelRequest(detailOrderHotel2, Config.updateSpecialRequestUrl, new OrderDetailResponseHandler(detailOrderHotel2, 3), new OrderDetailResponseHandler(detailOrderHotel2, 4)));
                return;
            case 12:
                // Streaming order email: the same empty and pattern checks and progress step,
                // queued as StreamingEmailRequest with listener codes 3 and 4.
                DetailOrderStreaming detailOrderStreaming = (DetailOrderStreaming) this.owner;
                EditText editText3 = (EditText) this.value1;
                String str14 = (String) this.value2;
                detailOrderStreaming.getClass();
                if (editText3.getText().toString().equals("")) {
                    ClassLib.ToastShow(detailOrderStreaming.getApplicationContext(), detailOrderStreaming.getApplicationContext().getString(R.string.required_email), "error");
                    return;
                } else if (!StringUtils.matchesPattern(editText3, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(detailOrderStreaming.getApplicationContext(), detailOrderStreaming.getApplicationContext().getString(R.string.email_format_incorrect), "error");
                    return;
                } else {
                    String obj3 = editText3.getText().toString();
                    detailOrderStreaming.progressDialog.setMessage("Loading ...");
                    if (!detailOrderStreaming.progressDialog.isShowing()) {
                        detailOrderStreaming.progressDialog.show();
                    }
                    VolleySingleton.getInstance(detailOrderStreaming.getApplicationContext()).addToRequestQueue(new StreamingEmailRequest(detailOrderStreaming, Config.sendOrderEmailUrl, new StreamingOrderListener(detailOrderStreaming, 3), new StreamingOrderListener(detailOrderStreaming, 4), str14, obj3));
                    return;
                }
            case 13:
                // The same geo URI and explicit maps intent as the event order map, started from
                // the event ticket screen.
                DetailTicketEvent detailTicketEvent = (DetailTicketEvent) this.owner;
                String str15 = (String) this.value2;
                String str16 = (String) this.value3;
                String str17 = (String) this.value1;
                detailTicketEvent.getClass();
                StringBuilder sb2 = new StringBuilder("geo:");
                sb2.append(str15);
                sb2.append(",");
                sb2.append(str16);
                sb2.append("?z=15&q=");
                StringUtils.appendCoordinates(sb2, str15, ",", str16, "(");
                sb2.append(str17);
                sb2.append(")");
                Uri parse2 = Uri.parse(sb2.toString());
                Intent intent3 = new Intent("android.intent.action.VIEW", parse2);
                intent3.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                detailTicketEvent.startActivity(intent3);
                return;
            case 14:
                // The same geo URI and maps intent, started from the expense ticket screen.
                DetailTicketExpen detailTicketExpen = (DetailTicketExpen) this.owner;
                String str18 = (String) this.value2;
                String str19 = (String) this.value3;
                String str20 = (String) this.value1;
                detailTicketExpen.getClass();
                StringBuilder sb3 = new StringBuilder("geo:");
                sb3.append(str18);
                sb3.append(",");
                sb3.append(str19);
                sb3.append("?z=15&q=");
                StringUtils.appendCoordinates(sb3, str18, ",", str19, "(");
                sb3.append(str20);
                sb3.append(")");
                Uri parse3 = Uri.parse(sb3.toString());
                Intent intent4 = new Intent("android.intent.action.VIEW", parse3);
                intent4.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                detailTicketExpen.startActivity(intent4);
                return;
            default:
                // Fallback for every type not listed above, so an unknown type lands here and
                // needs a DetailTicketHotel owner. It builds the same map intent.
                DetailTicketHotel detailTicketHotel = (DetailTicketHotel) this.owner;
                String str21 = (String) this.value2;
                String str22 = (String) this.value3;
                String str23 = (String) this.value1;
                detailTicketHotel.getClass();
                StringBuilder sb4 = new StringBuilder("geo:");
                sb4.append(str21);
                sb4.append(",");
                sb4.append(str22);
                sb4.append("?z=15&q=");
                StringUtils.appendCoordinates(sb4, str21, ",", str22, "(");
                sb4.append(str23);
                sb4.append(")");
                Uri parse4 = Uri.parse(sb4.toString());
                Intent intent5 = new Intent("android.intent.action.VIEW", parse4);
                intent5.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                detailTicketHotel.startActivity(intent5);
                return;
        }
    }
}
