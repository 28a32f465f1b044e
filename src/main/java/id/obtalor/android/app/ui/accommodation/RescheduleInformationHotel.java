/*
 * Loads a booking that is to be rescheduled and lets the user choose the new stay. onCreate stores
 * the order id, wires Next and back to RescheduleInformationClickListener and the reload button to
 * load, opens the date picker from both date texts, then calls load. load shows the loading layout
 * and queues a RescheduleRequest with two RescheduleInfoResponseListener instances, which fill the
 * fields and views. showDatePicker writes checkInDate, checkOutDate and night, which the Next
 * listener then reads, and showNoData switches to the no-data panel.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;

import app.hotel.listeners.RescheduleInformationClickListener;
import app.hotel.listeners.RescheduleInfoResponseListener;
import app.hotel.listeners.RescheduleRequest;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;

/**
 * The booking to reschedule (RescheduleInfoResponseListener): its stay and price; Choose new dates
 * goes on to RoomHotelListReschedule (RescheduleInformationClickListener 0).
 */
public class RescheduleInformationHotel extends AppCompatActivity {
    public static final int requestCode = 0;

    public Views binding;
    public String idOrder = "";
    public String idHotel = "";
    public String slug = "";
    public String hotelName = "";
    public String nominal = "";
    /**
     * Filled by the response listener and overwritten by showDatePicker, so these hold the new
     * stay once a range is saved.
     */
    public String checkInDate = "";
    public String checkOutDate = "";
    public String roomQty = "";
    public String adultQty = "";
    public String childrenQty = "";
    /**
     * Night count as text, recomputed on each save in the date picker.
     */
    public String night = "";

    /** The views of activity_reschedule_information_hotel that the listeners use. */
    public static final class Views {
        public final View mainLayout, loadingLayout, contentView, bottomLayout, errorLayout, errorImage, rescheduleLayout;
        public final TextView errorTitle, errorMessage, orderIdText, hotelNameText, roomDetailText, stayDateText, priceText, totalPriceText;
        public final TextView checkInText, checkOutText, rescheduleStatusText, ticketListText;

        Views(View root) {
            mainLayout = root.findViewById(R.id.lay_main);
            loadingLayout = root.findViewById(R.id.lay_load);
            contentView = root.findViewById(R.id.lay_content);
            bottomLayout = root.findViewById(R.id.lay_footer);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            rescheduleLayout = root.findViewById(R.id.lay_reschedule);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            orderIdText = root.findViewById(R.id.tv_order_id);
            hotelNameText = root.findViewById(R.id.tv_hotel_name);
            roomDetailText = root.findViewById(R.id.tv_ticket);
            stayDateText = root.findViewById(R.id.tv_date);
            priceText = root.findViewById(R.id.tv_price);
            totalPriceText = root.findViewById(R.id.tv_total_price);
            checkInText = root.findViewById(R.id.tv_check_in);
            checkOutText = root.findViewById(R.id.tv_check_out);
            rescheduleStatusText = root.findViewById(R.id.tv_reschedule_status);
            ticketListText = root.findViewById(R.id.tv_ticket_list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_information_hotel);
        binding = new Views(findViewById(android.R.id.content));
        // A missing extra becomes the text "null" through String.valueOf.
        idOrder = String.valueOf(getIntent().getStringExtra("id_order"));
        findViewById(R.id.btn_next).setOnClickListener(new RescheduleInformationClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new RescheduleInformationClickListener(this, 1));
        findViewById(R.id.btn_reload).setOnClickListener(v -> load());
        // Both dates open the same picker, because one range sets check-in and check-out together.
        binding.checkInText.setOnClickListener(v -> showDatePicker());
        binding.checkOutText.setOnClickListener(v -> showDatePicker());
        load();
    }

    public void load() {
        // Loading is shown and the error panel hidden before queuing, so a reload clears the
        // previous failure.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        // Two listener objects are passed, each built with this activity, so whichever one runs
        // can update this screen.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new RescheduleRequest(this,
                Config.urlRescheduleRequestHotel, new RescheduleInfoResponseListener(this), new RescheduleInfoResponseListener(this)));
    }

    /**
     * The new stay (no first-commit picker takes this screen): a range on the hotel calendar sets
     * the dates and nights that RescheduleInformationClickListener passes on to the room list.
     */
    public void showDatePicker() {
        // A new sheet and view are inflated on every call, so no selection carries over between
        // openings.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_date_hotel, null);
        sheet.setContentView(view);
        CalendarView2 calendarView = view.findViewById(R.id.calendarView);
        Button save = view.findViewById(R.id.btn_save);
        // Save stays disabled until a range is picked in this sheet, so it never parses dates the
        // range listener has not set.
        save.setEnabled(false);
        calendarView.setSelectionMode(3);
        calendarView.setOnRangeSelectedListener((widget, days) -> {
            // The first and last days of the range become the stay. For example, picking the 12th
            // through the 15th gives check-in on the 12th and check-out on the 15th.
            checkInDate = ClassLib.konvDateFull(days.get(0).getDate());
            // The range listener writes the activity fields directly, so closing the sheet without
            // saving still leaves the new dates there, while night and the two labels keep their
            // earlier values.
            checkOutDate = ClassLib.konvDateFull(days.get(days.size() - 1).getDate());
            ((TextView) view.findViewById(R.id.tv_check_in)).setText(ClassLib.format_date4(checkInDate));
            ((TextView) view.findViewById(R.id.tv_check_out)).setText(ClassLib.format_date4(checkOutDate));
            save.setEnabled(true);
        });
        save.setOnClickListener(v -> {
            // Counts whole days between the dates. Check-in on the 12th and check-out on the 15th
            // gives "3", and a range of one day gives "0". LocalDate.parse throws unless both
            // strings use the ISO year-month-day form.
            night = String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(checkInDate),
                    java.time.LocalDate.parse(checkOutDate)));
            // The screen's date texts change only on save, not while a range is being picked.
            binding.checkInText.setText(ClassLib.format_date4(checkInDate));
            binding.checkOutText.setText(ClassLib.format_date4(checkOutDate));
            sheet.dismiss();
        });
        // The close icon dismisses the sheet without running the save step.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> sheet.dismiss());
        sheet.show();
    }

    /** The booking cannot be found: the empty panel. */
    public void showNoData() {
        // Hides loading and content and shows the panel with the no-data title and message. The
        // lost-connection image is hidden, and the reload button is left as it was.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.no_data_found);
        binding.errorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
