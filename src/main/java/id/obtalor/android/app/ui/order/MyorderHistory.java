/*
 * Shows the signed-in user's orders a page at a time, with sort and filter sheets. onCreate wires
 * the views and calls loadOrders only when the login_status preference is true; otherwise it shows
 * the login panel and sends nothing. loadOrders builds one URL from the shared state (page,
 * perPage, idUser, sortId, startDate, endDate, category) and queues a MyorderHistoryRequest whose
 * two handlers, like the scroll listener, are MyOrderHistoryHandler objects holding this activity.
 * A change of sort goes through reload, which resets page to 1 before loading, while loadNextPage
 * sends page as it stands.
 */
package id.obtalor.android.app.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.PositionCallback;
import app.adapter.TitleSortAdapter;
import app.order.MyOrderHistoryHandler;
import app.order.MyorderHistoryRequest;
import app.order.OrderHistoryClickListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's order history, a page at a time (MyOrderHistoryHandler parses each page and asks for
 * the next on scroll), sorted (recently purchased / closest date) and filtered by order dates and
 * category (OrderHistoryClickListener 7 applies the filter, 8 clears it).
 */
public class MyorderHistory extends AppCompatActivity implements PositionCallback {
    public static final int INIT_FLAG = 0;
    public static final int REQUEST_CODE = 0;

    public Views binding;
    /**
     * Final, so anything holding the list sees its changes on the same instance.
     */
    public final ArrayList<ModelMyOrder> orders = new ArrayList<>();
    /**
     * Starts empty; onPositionSelected indexes into it, so a sort row can only be picked once it
     * holds rows.
     */
    public ArrayList<ModelSort> sortList = new ArrayList<>();
    /**
     * The default sort pair is "Recently purchased" with id "1", and onPositionSelected replaces
     * both values together from a single sortList row.
     */
    public String selectedSort = "Recently purchased";
    public String sortId = "1";
    public BottomSheetDialog sortDialog;
    public BottomSheetDialog filterDialog;
    /**
     * These are the filter sheet's fields, set once by buildFilterDialog; they hold what the user
     * is editing, while startDate, endDate and category hold what the next request sends.
     */
    public TextView etStartDate;
    public TextView etEndDate;
    public TextView etCategory;
    public String startDate = "";
    public String endDate = "";
    /**
     * "0" means every category; it matches the first row of pickCategory and is treated as no
     * filter by refreshFilterViews.
     */
    public String category = "0";
    public String idUser = "";
    public String userKey = "";
    /**
     * page is the page number that the next loadOrders call requests.
     */
    public int page = 1;
    public int totalPages = 1;
    /**
     * Sent as per_page on every request, so each page asks for ten orders.
     */
    public final int perPage = 10;

    /** The views of activity_myorder_history that the handler and the listeners use. */
    public static final class Views {
        public final View loadingLayout;
        public final View contentLayout;
        public final View emptyLayout;
        public final View headerLayout;
        public final View bottomLayout;
        public final View noDataLayout;
        public final View retryLayout;
        public final RecyclerView orderRecycler;
        public final SpinKitView loadMoreSpinner;
        public final TextView endOfListText;
        public final TextView errorTitle;
        public final TextView errorMessage;
        public final NestedScrollView scrollView;
        public final ImageView filterIcon;

        /**
         * Each view is looked up once from the root; headerLayout is the lay_notlogin panel that
         * onCreate shows to signed-out users.
         */
        Views(View root) {
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_content);
            emptyLayout = root.findViewById(R.id.lay_container);
            headerLayout = root.findViewById(R.id.lay_notlogin);
            bottomLayout = root.findViewById(R.id.lay_bottom);
            noDataLayout = root.findViewById(R.id.lay_tidak_ada);
            retryLayout = root.findViewById(R.id.lay_retry);
            orderRecycler = root.findViewById(R.id.rv_order);
            loadMoreSpinner = root.findViewById(R.id.skv_load_pg);
            endOfListText = root.findViewById(R.id.tv_end_pg);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            scrollView = root.findViewById(R.id.ns_main);
            filterIcon = root.findViewById(R.id.iv_filter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_history);
        // android.R.id.content is the frame that holds the layout set just above, so every id of
        // activity_myorder_history is found under it.
        binding = new Views(findViewById(android.R.id.content));
        // idUser and userKey fall back to empty strings when the preferences hold no user id or
        // token.
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idUser = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        sortDialog = new BottomSheetDialog(this);
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the outer NestedScrollView scrolls the whole list, so its
        // scroll listener is the one that sees the user reach the bottom.
        binding.orderRecycler.setNestedScrollingEnabled(false);
        // The handler receives this activity, so it reads and advances the same page state that
        // loadOrders uses.
        binding.scrollView.setOnScrollChangeListener(new MyOrderHistoryHandler(this));
        findViewById(R.id.iv_back).setOnClickListener(new OrderHistoryClickListener(this, 5));
        findViewById(R.id.iv_sort).setOnClickListener(new OrderHistoryClickListener(this, 0));
        findViewById(R.id.btn_reload).setOnClickListener(new OrderHistoryClickListener(this, 1));
        findViewById(R.id.btn_login).setOnClickListener(new OrderHistoryClickListener(this, 2));
        findViewById(R.id.btn_register).setOnClickListener(new OrderHistoryClickListener(this, 3));
        binding.filterIcon.setOnClickListener(v -> showFilterDialog());
        // This must run before the filter icon can be tapped, because showFilterDialog writes into
        // etStartDate and the other sheet fields that it creates.
        buildFilterDialog();
        // When the flag is missing it counts as false, and the user is treated as signed out.
        if (new AppPreferences(this, Config.PREF_NAME).getBoolean("login_status", false)) {
            loadOrders();
        } else {
            // A signed-out user sees only the login panel, with loading, content and empty panels
            // all hidden.
            binding.loadingLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void buildFilterDialog() {
        filterDialog = new BottomSheetDialog(this);
        // The sheet is inflated with no parent and then set as the dialog's content.
        View sheet = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_filter_order_history, null);
        filterDialog.setContentView(sheet);
        etStartDate = sheet.findViewById(R.id.et_start_date);
        etEndDate = sheet.findViewById(R.id.et_end_date);
        etCategory = sheet.findViewById(R.id.et_category);
        // The category field holds the slug, not a label, so it starts as "0".
        etCategory.setText(category);
        etStartDate.setOnClickListener(v -> pickDate(etStartDate));
        etEndDate.setOnClickListener(v -> pickDate(etEndDate));
        etCategory.setOnClickListener(v -> pickCategory());
        sheet.findViewById(R.id.btn_apply).setOnClickListener(new OrderHistoryClickListener(this, 7));
        sheet.findViewById(R.id.btn_reset).setOnClickListener(new OrderHistoryClickListener(this, 8));
        sheet.findViewById(R.id.iv_close).setOnClickListener(new OrderHistoryClickListener(this, 9));
    }

    /** The app's date picker; the server reads the day as yyyy-MM-dd. */
    private void pickDate(TextView field) {
        // Each tap builds a new picker, and its listener writes only into the field that was
        // tapped.
        SingleDateAndTimePickerDialog.Builder picker = new SingleDateAndTimePickerDialog.Builder(this);
        // Only the sheet field changes here; startDate and endDate keep their values until the
        // filter is applied.
        picker.listener(date -> field.setText(ClassLib.konvDateFull(date)));
        picker.display();
    }

    /** The order kinds in a sheet like the sort's; the field keeps the slug the server reads ("0" = all). */
    private void pickCategory() {
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_sort, null);
        sheet.setContentView(view);
        // Six rows, each using its slug as the stored value; the "0" row stands for all
        // categories.
        ArrayList<ModelSort> kinds = new ArrayList<>(Arrays.asList(new ModelSort("0", getString(R.string.all), "0"),
                new ModelSort("event", getString(R.string.events), "event"),
                new ModelSort("streaming", getString(R.string.streaming), "streaming"),
                new ModelSort("expen", getString(R.string.attraction), "expen"),
                new ModelSort("hotel", getString(R.string.hotel), "hotel"),
                new ModelSort("flight", getString(R.string.flight), "flight")));
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.category);
        RecyclerView list = view.findViewById(R.id.rv_title);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the field's current slug and the sheet, and the callback writes the
        // chosen row's slug into etCategory without touching category itself.
        list.setAdapter(new TitleSortAdapter(this, kinds, etCategory.getText().toString(), sheet,
                position -> etCategory.setText(kinds.get(position).getSlug())));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> sheet.dismiss());
        sheet.show();
    }

    private void showFilterDialog() {
        // Copies the applied values back into the fields each time the sheet opens, so edits left
        // unapplied the last time are discarded.
        etStartDate.setText(startDate);
        etEndDate.setText(endDate);
        etCategory.setText(category);
        filterDialog.show();
    }

    /** Page 1 shows the full loading panel; later pages only the spinner under the list. */
    public void loadOrders() {
        // Page 1 hides every other panel and the end-of-list text behind the full loading panel.
        if (page == 1) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.endOfListText.setVisibility(View.GONE);
        } else {
            // Later pages keep the current list on screen and show only the spinner under it.
            binding.loadMoreSpinner.setVisibility(View.VISIBLE);
        }
        // The filter icon state is updated from the values about to be sent.
        refreshFilterViews();
        // For example, with page 2, idUser "7", sortId "1", no dates and category "0", the query
        // is ?page=2&per_page=10&id_user=7&sort=1&start_date=&end_date=&category=0, appended to
        // Config.ORDER_URL, which therefore must not already contain a query string.
        String url = Config.ORDER_URL + "?page=" + page + "&per_page=" + perPage + "&id_user=" + idUser
                + "&sort=" + sortId + "&start_date=" + startDate + "&end_date=" + endDate
                + "&category=" + category;
        // Each load creates two new handlers, one for each of the request's listener slots.
        VolleySingleton.getInstance(this).addToRequestQueue(
                new MyorderHistoryRequest(this, url, new MyOrderHistoryHandler(this), new MyOrderHistoryHandler(this)));
    }

    public void loadNextPage() {
        // Sends page as it stands, so the page counter must already have been advanced; otherwise
        // the same page is requested again.
        loadOrders();
    }

    public void reload() {
        // Resetting to 1 makes loadOrders show the full loading panel and start again from the
        // first page.
        page = 1;
        loadOrders();
    }

    /** No order to show: the empty panel with its message. */
    public void showFailure() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.retryLayout.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the spinner's space in the layout.
        binding.loadMoreSpinner.setVisibility(View.INVISIBLE);
        binding.errorTitle.setText(R.string.no_data_found);
        binding.errorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Clears only the fields; it neither reloads nor updates the filter icon, so the caller has to
     * do both.
     */
    public void resetFilterState() {
        startDate = "";
        endDate = "";
        category = "0";
    }

    /** The filter icon is highlighted while a filter is applied. */
    public void refreshFilterViews() {
        // Dates both empty with category "event" gives true; category "0" or "" with no dates
        // gives false.
        boolean filtered = !startDate.isEmpty() || !endDate.isEmpty() || !(category.isEmpty() || category.equals("0"));
        // The selected state lets the icon's drawable show the highlighted look.
        binding.filterIcon.setSelected(filtered);
    }

    /** A sort row was picked in the sort sheet: reload from the first page in that order. */
    @Override
    public void onPositionSelected(int position) {
        // position must be a valid index into sortList; an index outside it throws
        // IndexOutOfBoundsException.
        selectedSort = sortList.get(position).getSlug();
        sortId = sortList.get(position).getId();
        // A new sort always restarts from page 1 through reload.
        reload();
    }
}
