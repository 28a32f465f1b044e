package id.obtalor.android.app.ui.expen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ptrstovka.calendarview2.CalendarView2;

import app.callbacks.CalendarDayFilter;
import app.expen.SelectVoucherListener;
import app.service.LocalDatabaseAccess;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelVoucherPriceExpen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Pick the visit date of a voucher (the calendar allows the voucher's days and range,
 * CalendarDayFilter) and the quantity of each price (SelectVoucherListener loads the prices for the
 * date; the price adapter keeps the counts in the expen ticket table), then check out.
 */
public class SelectVoucherExpen extends AppCompatActivity {
    public static String[] LABELS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    /** The weekdays the voucher is valid on (CalendarDayFilter allows only these). */
    public static String[] allowedDates = new String[0];
    /** "all_date" or "range_date" (then only startDate..endDate). */
    public static String dateType = "";
    public static String startDate = "";
    public static String endDate = "";

    public Views binding;
    public final ArrayList<ModelVoucherPriceExpen> voucherPrices = new ArrayList<>();
    public final MutableLiveData<Integer> totalQuantity = new MutableLiveData<>(0);
    public String voucherId = "";
    public String title = "";
    public String selectedDate = "";

    /**
     * The views of activity_select_voucher_expen that the listener uses. SelectVoucherListener hands
     * summaryView to the price adapter as the button it enables and checkoutView as the total label.
     */
    public static final class Views {
        public final View loadingSpinner;
        public final View contentLayout;
        public final View voucherList;
        public final TextView summaryView;
        public final TextView checkoutView;
        public final View scrollView;
        public final View emptyLayout;

        Views(View root) {
            loadingSpinner = root.findViewById(R.id.skv_load_pg);
            contentLayout = root.findViewById(R.id.lay_content);
            voucherList = root.findViewById(R.id.rv_price);
            summaryView = root.findViewById(R.id.btn_checkout);
            checkoutView = root.findViewById(R.id.tv_total_price);
            scrollView = root.findViewById(R.id.sv_main);
            emptyLayout = root.findViewById(R.id.lay_tidak_ada);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_voucher_expen);
        binding = new Views(findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            voucherId = String.valueOf(extras.getString("id_voucher"));
            title = String.valueOf(extras.getString("title"));
            allowedDates = String.valueOf(extras.getString("valid_day")).split(",");
            dateType = String.valueOf(extras.getString("range_date_type"));
            startDate = String.valueOf(extras.getString("range_date_start"));
            endDate = String.valueOf(extras.getString("range_date_end"));
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((RecyclerView) binding.voucherList).setLayoutManager(new LinearLayoutManager(this));
        binding.loadingSpinner.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);

        // A new choice starts from an empty expen ticket table.
        LocalDatabaseAccess tickets = new LocalDatabaseAccess(this, 5);
        tickets.open();
        tickets.clearNamedTable();
        tickets.database.close();

        CalendarView2 calendar = findViewById(R.id.calendarView);
        calendar.addDecorator(new CalendarDayFilter(7));
        calendar.setOnDateChangedListener(new SelectVoucherListener(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.summaryView.setOnClickListener(v -> checkout());
    }

    /** The weekday name of a date, as the voucher's valid days are written. */
    public String formatDate(Date date) {
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
    }

    /** Shows the total of the chosen prices; true also hides it again when nothing is chosen. */
    public void showSummary(boolean hideWhenEmpty) {
        LocalDatabaseAccess tickets = new LocalDatabaseAccess(this, 5);
        tickets.open();
        int qty = tickets.getTotalOrderQty();
        tickets.database.close();
        totalQuantity.setValue(qty);
        binding.summaryView.setEnabled(qty > 0);
        if (hideWhenEmpty && qty == 0) {
            binding.checkoutView.setText("");
        }
    }

    /** Check out the chosen prices for the chosen date. */
    public void checkout() {
        LocalDatabaseAccess tickets = new LocalDatabaseAccess(this, 5);
        tickets.open();
        int qty = tickets.getTotalOrderQty();
        tickets.database.close();
        if (selectedDate.isEmpty() || qty <= 0) {
            return;
        }
        Intent intent = new Intent(getApplicationContext(), CheckoutExpen.class);
        intent.putExtra("id_voucher", voucherId);
        intent.putExtra("selected_date", selectedDate);
        intent.putExtra("total_price", binding.checkoutView.getText().toString());
        startActivity(intent);
    }

    /** No price is on sale for the chosen date. */
    public void showEmpty() {
        binding.loadingSpinner.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }
}
