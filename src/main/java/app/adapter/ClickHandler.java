/*
 * Dispatches clicks for many unrelated screens through one View.OnClickListener. The caseId given
 * at construction picks a branch; target is the adapter or activity that branch works on; arg1 and
 * arg2 carry the views or values it needs. Email branches validate an EditText, then either call
 * an adapter method or queue a Volley request while a progress dialog shows. Map branches build a
 * geo URI and open it in Google Maps. Other branches apply car rental filters or pickup times,
 * save a language choice, add a hotel room to the local database, or open voucher selection.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import account.network.CertificateClickListener;
import account.network.LanguageDialogClickListener;
import androidx.appcompat.app.AlertDialog;
import network.VolleySingleton;
import app.order.HotelOrderEmailRequest;
import app.order.OrderDetailResponseHandler;
import prefs.AppPreferences;
import app.util.StringUtils;
import app.service.LocalDatabaseAccess;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.model.ModelParticipantTicket;
import id.obtalor.android.app.model.ModelVoucherExpen;
import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.ui.account.ObtalorPlusCertificat;
import id.obtalor.android.app.ui.account.Setting;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.DetailExpenLink;
import id.obtalor.android.app.ui.expen.SelectVoucherExpen;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.utils.ClassLib;

/**
 * One instance serves exactly one case. Nothing is type-checked at construction, so a target or
 * argument of the wrong type only fails, with ClassCastException, when the view is clicked.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 18 have explicit cases; any other value,
     * negatives included, runs the default hotel order email branch.
     */
    public final int caseId;
    /**
     * Held as Object so one class can serve every screen; each branch casts it to the adapter or
     * activity it expects.
     */
    public final Object target;
    /**
     * Meaning depends on caseId: email branches expect an EditText here, map branches a latitude
     * string, and time picker branches the hour NumberPicker.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * Argument order differs from field order: caseId is passed last.
     */
    public ClickHandler(Object target, Object arg1, Object arg2, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        final int caseId = this.caseId;
        final Object arg2 = this.arg2;
        final Object arg1 = this.arg1;
        final Object target = this.target;
        // Every case ends in break, so exactly one branch runs per click, reading only its own
        // casts of target, arg1 and arg2.
        switch (caseId) {
            case 0:
                // Order list: validates the typed email and, if it passes, hands it with the
                // order's id and type to OrderListAdapter.loadOrder.
                final OrderListAdapter adapter = (OrderListAdapter) target;
                final EditText editText = (EditText) arg1;
                final ModelMyOrder project = (ModelMyOrder) arg2;

                // Empty text is checked first so it gets the required-email message rather than
                // the format message.
                if (editText.getText().toString().equals("")) {
                    ClassLib.ToastShow(adapter.context, adapter.context.getString(R.string.required_email), "error");
                } else if (!StringUtils.matchesPattern(editText, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(adapter.context, adapter.context.getString(R.string.email_format_incorrect), "error");
                } else {
                    adapter.loadOrder(editText.getText().toString(), project.getId(), project.getType_order());
                }
                break;

            case 1:
                // Same validation as case 0 for the ticket history list, but a valid address goes
                // to TicketHistoryAdapter.sendEticket.
                final TicketHistoryAdapter adapter2 = (TicketHistoryAdapter) target;
                final EditText editText2 = (EditText) arg1;
                final ModelMyOrder project2 = (ModelMyOrder) arg2;

                if (editText2.getText().toString().equals("")) {
                    ClassLib.ToastShow(adapter2.context, adapter2.context.getString(R.string.required_email), "error");
                } else if (!StringUtils.matchesPattern(editText2, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(adapter2.context, adapter2.context.getString(R.string.email_format_incorrect), "error");
                } else {
                    adapter2.sendEticket(editText2.getText().toString(), project2.getId(), project2.getType_order());
                }
                break;

            case 2:
                final TicketListAdapter ticketAdapter = (TicketListAdapter) target;
                final String onlineKey = (String) arg1;
                final String ticketUrl = (String) arg2;

                // onlineKey "1" marks an online ticket: its URL opens in a browser, or a
                // link-not-found error shows if the URL is empty. Any other key shows the
                // event-expired notice at info level.
                if (onlineKey.equals("1")) {
                    if (!ticketUrl.isEmpty()) {
                        ClassLib.openBrowser(ticketAdapter.context, ticketUrl);
                    } else {
                        ClassLib.ToastShow(ticketAdapter.context.getApplicationContext(), ticketAdapter.context.getString(R.string.link_not_found), "error");
                    }
                } else {
                    ClassLib.ToastShow(ticketAdapter.context.getApplicationContext(), ticketAdapter.context.getString(R.string.event_has_expired), "info");
                }
                break;

            case 3:
                // Sends one participant's e-ticket: validation as in case 0, then the ticket id
                // and the typed address go into a TicketListEmailRequest.
                final TicketListAdapter ticketAdapter2 = (TicketListAdapter) target;
                final EditText editText3 = (EditText) arg1;
                final ModelParticipantTicket item = (ModelParticipantTicket) arg2;

                if (editText3.getText().toString().equals("")) {
                    ClassLib.ToastShow(ticketAdapter2.context.getApplicationContext(), ticketAdapter2.context.getString(R.string.required_email), "error");
                } else if (!StringUtils.matchesPattern(editText3, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(ticketAdapter2.context.getApplicationContext(), ticketAdapter2.context.getString(R.string.email_format_incorrect), "error");
                } else {
                    String eticketEmail = editText3.getText().toString();
                    String ticketId = item.getId();

                    // The message is set before the visibility check so an already visible dialog
                    // also gets this text, and show() is skipped when it is already showing.
                    ticketAdapter2.progressDialog.setMessage("Send E-ticket ...");
                    if (!ticketAdapter2.progressDialog.isShowing()) {
                        ticketAdapter2.progressDialog.show();
                    }

                    String eticketUrl = Config.urlSendEticket;
                    // Success and error each get their own EmailSendResponseListener instance built from
                    // the same adapter.
                    TicketListEmailRequest eticketRequest = new TicketListEmailRequest(
                            ticketAdapter2,
                            eticketUrl,
                            new EmailSendResponseListener(ticketAdapter2),
                            new EmailSendResponseListener(ticketAdapter2),
                            ticketId,
                            eticketEmail
                    );
                    // Queued on the app-wide Volley queue, so onClick returns at once and the
                    // outcome reaches the EmailSendResponseListener instances.
                    VolleySingleton.getInstance(ticketAdapter2.context.getApplicationContext()).addToRequestQueue(eticketRequest);
                }
                break;

            case 4:
                // Adds one room of the tapped type: raises the count shown on the row, stores an
                // order row in the local database, then refreshes the total.
                final MultiTypeAdapter hotelAdapter = (MultiTypeAdapter) target;
                final RoomViewHolder2 holder = (RoomViewHolder2) arg1;
                final ModelroomHotel room = (ModelroomHotel) arg2;

                // Increment ticket count
                int count = Integer.parseInt((String) holder.ticketCount.getText());
                // Worked example: the text "2" parses to 2, and the view is set from 2 + 1,
                // showing "3". Text that is not a plain integer makes parseInt throw
                // NumberFormatException.
                String newCount = StringUtils.concat("", count + 1);
                holder.ticketCount.setText(newCount);

                // Insert order ticket
                final LocalDatabaseAccess database = (LocalDatabaseAccess) hotelAdapter.database;
                // The first argument is the value ClassLib.ramdon returns for these arguments. The
                // rest copy the room's type id, id, name, description, net rate, price and
                // discount, with "1" as the final value.
                boolean inserted = database.insertHotelRoomOrRecentCarRental(
                        ClassLib.ramdon(13, "159632478", ""),
                        room.getId_room_type(),
                        room.getId(),
                        room.getRoom_name(),
                        room.getDescription(),
                        room.getPrice_net_rate(),
                        room.getPrice(),
                        room.getDiscount(),
                        "1"
                );

                // The total and button state refresh only when the insert returns true. The
                // adapter's listener field must hold the TextView showing the total, which is set
                // to "Rp " followed by the database subtotal formatted by ClassLib.currencyFormat.
                if (inserted) {
                    final LocalDatabaseAccess db2 = (LocalDatabaseAccess) hotelAdapter.database;
                    final TextView totalText = (TextView) hotelAdapter.listener;
                    totalText.setText("Rp " + ClassLib.currencyFormat(
                            Integer.valueOf(db2.getTotalSubtotal()).toString()
                    ));
                    hotelAdapter.updateButtonState();
                }
                break;

            case 5:
                // Opens SelectVoucherExpen with the voucher's id, title, validity and date-range
                // fields, plus the reservation and refund strings passed in arg1 and arg2.
                final ModelVoucherExpen voucher = (ModelVoucherExpen) target;
                final String reservation = (String) arg1;
                final String refund = (String) arg2;

                // The clicked view's context starts the activity, so no activity reference has to
                // be passed in target.
                Intent intent = new Intent(view.getContext(), SelectVoucherExpen.class);
                intent.putExtra("id_voucher", voucher.getId());
                intent.putExtra("title", voucher.getTitle());
                intent.putExtra("valid_period", voucher.getValid_period());
                intent.putExtra("valid_period_type", voucher.getValid_period_type());
                intent.putExtra("valid_period_date", voucher.getValid_period_date());
                intent.putExtra("reservation", reservation);
                intent.putExtra("refund", refund);
                intent.putExtra("valid_day", voucher.getValid_day());
                intent.putExtra("range_date_type", voucher.getRange_date_type());
                intent.putExtra("range_date_start", voucher.getRange_date_start());
                intent.putExtra("range_date_end", voucher.getRange_date_end());
                view.getContext().startActivity(intent);
                break;

            case 6:
                // Map branches 6, 7 and 13 to 18 share one shape. They differ only in the activity
                // cast and in which of its fields labels the pin.
                DetailHotel hotelDetail = (DetailHotel) target;
                String latitudeD = (String) arg1;
                String longitudeD = (String) arg2;

                // Worked example: latitude "-6.2" and longitude "106.8" give
                // "geo:-6.2,106.8?z=15&q=" here, with z=15 as the zoom level.
                // StringUtils.appendCoordinates then extends the query using the same coordinates
                // and "(", and the label plus ")" complete it.
                StringBuilder builder = new StringBuilder("geo:");
                builder.append(latitudeD).append(",").append(longitudeD)
                        .append("?z=15&q=");

                StringUtils.appendCoordinates(builder, latitudeD, ",", longitudeD, "(");
                Uri gmmIntentUriD = Uri.parse(builder.append(hotelDetail.pendingHotelName).append(")").toString());
                Intent mapIntentD = new Intent(Intent.ACTION_VIEW, gmmIntentUriD);
                // Setting the class name pins the intent to the Google Maps MapsActivity, so it
                // resolves to no other map app. startActivity throws ActivityNotFoundException
                // when that component is not installed.
                mapIntentD.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                hotelDetail.startActivity(mapIntentD);
                break;

            case 7:
                // Same as case 6, labelled with this screen's roomName.
                DetailHotelLink hotelLink = (DetailHotelLink) target;
                String latitudeE = (String) arg1;
                String longitudeE = (String) arg2;

                builder = new StringBuilder("geo:");
                builder.append(latitudeE).append(",").append(longitudeE)
                        .append("?z=15&q=");

                StringUtils.appendCoordinates(builder, latitudeE, ",", longitudeE, "(");
                Uri gmmIntentUriE = Uri.parse(builder.append(hotelLink.roomName).append(")").toString());
                Intent mapIntentE = new Intent(Intent.ACTION_VIEW, gmmIntentUriE);
                mapIntentE.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                hotelLink.startActivity(mapIntentE);
                break;

            case 8:
                ObtalorPlusCertificat certificatActivity = (ObtalorPlusCertificat) target;
                // The shown sheet is dismissed before the field is replaced, because after
                // reassignment nothing here refers to the old sheet any more.
                certificatActivity.bottomSheetDialog.dismiss();
                certificatActivity.bottomSheetDialog = new BottomSheetDialog(certificatActivity);

                View certificatView = LayoutInflater.from(certificatActivity).inflate(R.layout.bottom_sheet_certificate_kreenplus, null);
                certificatActivity.bottomSheetDialog.setContentView(certificatView);
                // Touches outside do not close this sheet; the close icon gets a
                // CertificateClickListener built with case 1.
                certificatActivity.bottomSheetDialog.setCanceledOnTouchOutside(false);

                ImageView ivClose = certificatView.findViewById(R.id.iv_close);

                ivClose.setOnClickListener(new CertificateClickListener(certificatActivity, 1));
                certificatActivity.bottomSheetDialog.show();
                break;

            case 9:
                Setting settingActivity = (Setting) target;
                AlertDialog dialog = (AlertDialog) arg1;
                String selectedLanguage = (String) arg2;

                // The language picker closes first, then the choice is saved and confirmed.
                dialog.dismiss();

                // apply() writes the preference in the background. The key and the stored form of
                // the language code come from AppPreferences.keyFor and AppPreferences.toStored.
                settingActivity.prefs.sharedPreferences.edit()
                        .putString(AppPreferences.keyFor("language"),
                                AppPreferences.toStored(settingActivity.prefs, selectedLanguage))
                        .apply();

                String message = settingActivity.getApplicationContext().getString(R.string.success_change_language);
                AlertDialog.Builder appDialog = new AlertDialog.Builder(settingActivity);
                View dialogView = LayoutInflater.from(settingActivity.getApplicationContext())
                        .inflate(R.layout.after_process_dialog, null);
                appDialog.setView(dialogView);
                // The confirmation dialog cannot be cancelled with back or an outside tap. Its
                // button gets a LanguageDialogClickListener built with case 1.
                appDialog.setCancelable(false);

                final AlertDialog alertDialog = appDialog.create();
                ImageView ivIcon = dialogView.findViewById(R.id.iv_icon);
                TextView tvTitle = dialogView.findViewById(R.id.tv_title_message);
                Button btnSubmit = dialogView.findViewById(R.id.btn_submit);

                tvTitle.setText(message);
                ivIcon.setImageResource(R.drawable.ic_check_circle);
                ivIcon.setColorFilter(ContextCompat.getColor(settingActivity.getApplicationContext(), R.color.green));

                btnSubmit.setOnClickListener(new LanguageDialogClickListener(settingActivity, alertDialog, 1));
                alertDialog.show();

                // The radio buttons are synced only for "in" and "en"; any other code leaves both
                // as they were.
                if (selectedLanguage.equals("in")) {
                    ((RadioButton) settingActivity.binding.radioIndonesia).setChecked(true);
                    ((RadioButton) settingActivity.binding.radioEnglish).setChecked(false);
                } else if (selectedLanguage.equals("en")) {
                    ((RadioButton) settingActivity.binding.radioIndonesia).setChecked(false);
                    ((RadioButton) settingActivity.binding.radioEnglish).setChecked(true);
                }
                break;

            case 10:
                FindCarRental carRental = (FindCarRental) target;
                TextView minPriceView = (TextView) arg1;
                TextView maxPriceView = (TextView) arg2;

                // Price texts keep only digits before parsing, so "Rp 150.000" becomes "150000",
                // and leading zeros drop, so "0050" is stored as "50". Empty text stores "".
                // Non-empty text without digits, or a number beyond int range, makes parseInt
                // throw NumberFormatException.
                carRental.minPrice = !minPriceView.getText().toString().isEmpty()
                        ? String.valueOf(Integer.parseInt(minPriceView.getText().toString().replaceAll("[\\D]", "")))
                        : "";
                carRental.maxPrice = !maxPriceView.getText().toString().isEmpty()
                        ? String.valueOf(Integer.parseInt(maxPriceView.getText().toString().replaceAll("[\\D]", "")))
                        : "";

                // Filter values are copied from the sheet's value views into the screen's fields,
                // which are then passed to fetchCars; seatsId is only stored here.
                carRental.specificationFilter = carRental.specificationsValue.getText().toString();
                carRental.transmissionFilter = carRental.transmissionValue.getText().toString();
                carRental.vendorFilter = carRental.vendorValue.getText().toString();
                carRental.brandFilter = carRental.brandValue.getText().toString();
                carRental.seatsFilter = carRental.seatsValue.getText().toString();
                carRental.seatsId = carRental.seatsValueId.getText().toString();

                // Paging restarts at 1 before fetching, so the filtered results load from the
                // first page rather than the page last shown.
                carRental.currentPage = 1;
                carRental.fetchCars(carRental.destinationType, carRental.destination, carRental.sortSlug,
                        carRental.transmissionFilter, carRental.seatsFilter, carRental.vendorFilter, carRental.brandFilter);

                // The filter sheet closes after the fetch has been started.
                carRental.filterDialog.dismiss();
                break;

            case 11:
                FindCarRental carRental2 = (FindCarRental) target;
                NumberPicker hourPicker = (NumberPicker) arg1;
                NumberPicker minutePicker = (NumberPicker) arg2;

                hourPicker.getDisplay();
                minutePicker.getDisplay();

                // The note text and the header subtitle get the same time. Each uses its own
                // builder holding the hour and ':', passed with the minute to
                // StringUtils.appendAndSetText.
                TextView pickupTimeLabel = carRental2.noteText;
                StringBuilder timeBuilder = new StringBuilder();
                // Picker values are used as indexes into hourOptions and minuteOptions. Each
                // picker's range must stay inside its array, or indexing throws
                // ArrayIndexOutOfBoundsException.
                timeBuilder.append(carRental2.hourOptions[hourPicker.getValue()]).append(":");
                StringUtils.appendAndSetText(timeBuilder, carRental2.minuteOptions[minutePicker.getValue()], pickupTimeLabel);

                TextView pickupTimeDisplay = carRental2.headerSubtitle;
                StringBuilder pickupTimeBuilder = new StringBuilder();
                pickupTimeBuilder.append(carRental2.hourOptions[hourPicker.getValue()]).append(":");
                StringUtils.appendAndSetText(pickupTimeBuilder, carRental2.minuteOptions[minutePicker.getValue()], pickupTimeDisplay);

                // The hour and minute strings, not the picker indexes, are saved under
                // pickup_hour_carrental and pickup_minute_carrental, and one apply() commits both
                // puts.
                carRental2.prefsEditor.putString("pickup_hour_carrental", carRental2.hourOptions[hourPicker.getValue()]);
                carRental2.prefsEditor.putString("pickup_minute_carrental", carRental2.minuteOptions[minutePicker.getValue()]);
                carRental2.prefsEditor.apply();

                // The selection sheet closes only after the time is shown and saved.
                carRental2.selectionSheet.dismiss();
                break;

            case 12:
                // Same steps as case 11 for MainCarRental, using its hours and minutes arrays,
                // tvPickUpTime and labelTwo.
                MainCarRental mainCarRental = (MainCarRental) target;
                NumberPicker hourPicker2 = (NumberPicker) arg1;
                NumberPicker minutePicker2 = (NumberPicker) arg2;

                hourPicker2.getDisplay();
                minutePicker2.getDisplay();

                TextView hourDisplay = mainCarRental.binding.tvPickUpTime;
                StringBuilder hourBuilder = new StringBuilder();
                hourBuilder.append(mainCarRental.hours[hourPicker2.getValue()]).append(":");
                StringUtils.appendAndSetText(hourBuilder, mainCarRental.minutes[minutePicker2.getValue()], hourDisplay);

                TextView minuteDisplay = (TextView) mainCarRental.binding.labelTwo;
                StringBuilder minuteBuilder = new StringBuilder();
                minuteBuilder.append(mainCarRental.hours[hourPicker2.getValue()]).append(":");
                StringUtils.appendAndSetText(minuteBuilder, mainCarRental.minutes[minutePicker2.getValue()], minuteDisplay);

                // Uses the same preference keys as case 11, so both screens store the pickup time
                // under one pair of names.
                mainCarRental.editor.putString("pickup_hour_carrental", mainCarRental.hours[hourPicker2.getValue()]);
                mainCarRental.editor.putString("pickup_minute_carrental", mainCarRental.minutes[minutePicker2.getValue()]);
                mainCarRental.editor.apply();

                // helper is dismissed last, after both labels and the preferences are set.
                mainCarRental.helper.dismiss();
                break;

            case 13:
                // Cases 13 to 18 repeat case 6. Their pins are labelled with title, eventTitle,
                // expenTitle, title, placeName and pendingRedirect of their respective screens.
                DetailEvent eventDetail = (DetailEvent) target;
                String latitudeF = (String) arg1;
                String longitudeF = (String) arg2;

                builder = new StringBuilder("geo:");
                builder.append(latitudeF).append(",").append(longitudeF)
                        .append("?z=15&q=");

                StringUtils.appendCoordinates(builder, latitudeF, ",", longitudeF, "(");
                Uri gmmIntentUriF = Uri.parse(builder.append(eventDetail.title).append(")").toString());
                Intent mapIntentF = new Intent(Intent.ACTION_VIEW, gmmIntentUriF);
                mapIntentF.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                eventDetail.startActivity(mapIntentF);
                break;

            case 14:
                DetailEventLink eventLink = (DetailEventLink) target;
                String latitudeG = (String) arg1;
                String longitudeG = (String) arg2;

                builder = new StringBuilder("geo:");
                builder.append(latitudeG).append(",").append(longitudeG)
                        .append("?z=15&q=");

                StringUtils.appendCoordinates(builder, latitudeG, ",", longitudeG, "(");
                Uri gmmIntentUriG = Uri.parse(builder.append(eventLink.eventTitle).append(")").toString());
                Intent mapIntentG = new Intent(Intent.ACTION_VIEW, gmmIntentUriG);
                mapIntentG.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                eventLink.startActivity(mapIntentG);
                break;

            case 15:
                DetailExpen expenDetail = (DetailExpen) target;
                String latitudeH = (String) arg1;
                String longitudeH = (String) arg2;

                builder = new StringBuilder("geo:");
                builder.append(latitudeH).append(",").append(longitudeH)
                        .append("?z=15&q=");

                StringUtils.appendCoordinates(builder, latitudeH, ",", longitudeH, "(");
                Uri gmmIntentUriH = Uri.parse(builder.append(expenDetail.expenTitle).append(")").toString());
                Intent mapIntentH = new Intent(Intent.ACTION_VIEW, gmmIntentUriH);
                mapIntentH.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                expenDetail.startActivity(mapIntentH);
                break;

            case 16:
                DetailExpenLink expenLink = (DetailExpenLink) target;
                String latitudeI = (String) arg1;
                String longitudeI = (String) arg2;

                builder = new StringBuilder("geo:");
                builder.append(latitudeI).append(",").append(longitudeI)
                        .append("?z=15&q=");

                StringUtils.appendCoordinates(builder, latitudeI, ",", longitudeI, "(");
                // Label comes from this screen's title field.
                Uri gmmIntentUriI = Uri.parse(builder.append(expenLink.title).append(")").toString());
                Intent mapIntentI = new Intent(Intent.ACTION_VIEW, gmmIntentUriI);
                mapIntentI.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                expenLink.startActivity(mapIntentI);
                break;

            case 17:
                DetailOrderExpen2 orderExpen = (DetailOrderExpen2) target;
                String latitudeJ = (String) arg1;
                String longitudeJ = (String) arg2;

                builder = new StringBuilder("geo:");
                builder.append(latitudeJ).append(",").append(longitudeJ)
                        .append("?z=15&q=");

                StringUtils.appendCoordinates(builder, latitudeJ, ",", longitudeJ, "(");
                Uri gmmIntentUriJ = Uri.parse(builder.append(orderExpen.placeName).append(")").toString());
                Intent mapIntentJ = new Intent(Intent.ACTION_VIEW, gmmIntentUriJ);
                mapIntentJ.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                orderExpen.startActivity(mapIntentJ);
                break;

            case 18:
                DetailOrderHotel2 orderHotel = (DetailOrderHotel2) target;
                String latitudeK = (String) arg1;
                String longitudeK = (String) arg2;

                builder = new StringBuilder("geo:");
                builder.append(latitudeK).append(",").append(longitudeK)
                        .append("?z=15&q=");

                StringUtils.appendCoordinates(builder, latitudeK, ",", longitudeK, "(");
                // This branch labels the pin with the order screen's pendingRedirect field.
                Uri gmmIntentUriK = Uri.parse(builder.append(orderHotel.pendingRedirect).append(")").toString());
                Intent mapIntentK = new Intent(Intent.ACTION_VIEW, gmmIntentUriK);
                mapIntentK.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                orderHotel.startActivity(mapIntentK);
                break;

            default:
                // Reached by any caseId outside 0 to 18. It sends a HotelOrderEmailRequest for the
                // order id in arg2 to the typed address.
                DetailOrderHotel2 orderHotel2 = (DetailOrderHotel2) target;
                EditText editTextEmail = (EditText) arg1;
                String orderId = (String) arg2;

                // Validation mirrors case 0, but the toasts use the activity's application
                // context.
                if (editTextEmail.getText().toString().equals("")) {
                    ClassLib.ToastShow(orderHotel2.getApplicationContext(),
                            orderHotel2.getApplicationContext().getString(R.string.required_email), "error");
                } else if (!StringUtils.matchesPattern(editTextEmail, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(orderHotel2.getApplicationContext(),
                            orderHotel2.getApplicationContext().getString(R.string.email_format_incorrect), "error");
                } else {
                    String email = editTextEmail.getText().toString();

                    // As in case 3, the message is updated even if the dialog is already showing,
                    // and show() runs only when it is hidden.
                    orderHotel2.progressDialog.setMessage("Loading ...");
                    if (!orderHotel2.progressDialog.isShowing()) {
                        orderHotel2.progressDialog.show();
                    }

                    String emailUrl = Config.urlSendOrderHotel;
                    // The two OrderDetailResponseHandler instances passed to the request are built
                    // with cases 5 and 6.
                    HotelOrderEmailRequest emailRequest = new HotelOrderEmailRequest(
                            orderHotel2,
                            emailUrl,
                            new OrderDetailResponseHandler(orderHotel2, 5),
                            new OrderDetailResponseHandler(orderHotel2, 6),
                            orderId,
                            email
                    );
                    // Queued on the app-wide Volley queue; onClick returns without waiting for the
                    // reply.
                    VolleySingleton.getInstance(orderHotel2.getApplicationContext()).addToRequestQueue(emailRequest);
                }
                break;
        }
    }
}
