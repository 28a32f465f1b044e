/*
 * Shows an event's locally stored ticket order so the buyer can review it, fill in contact details
 * for themselves and for each ticket holder, and confirm the booking. onCreate binds the layout,
 * opens two local database accessors, reads the event extras and the saved user profile, fills the
 * header and total price, loads the ticket rows and attaches click listeners that call back into
 * the public methods. The contact and ticket bottom sheets each reassign the shared state-view
 * fields (loadLayout, emptyLayout, dataLayout, reloadButton and the rest). As a result,
 * showEmptyResult, showNoConnectionState and showEmptyState act on whichever sheet was built last
 * and need a sheet to have been opened first. Extra form questions are fetched through the Volley
 * request queue with handler objects that hold this activity. Finishing the order clears both
 * local tables before the completion dialog appears.
 */
package id.obtalor.android.app.ui.event;

import common.ParticipantListHost;
import app.adapter.AlertDialogDismissListener;
import app.adapter.BuyerParticipantAdapter;
import app.adapter.ResponseHandler;
import app.adapter.TitleSortAdapter;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityBuyerInformationEventBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;

import app.tasks.QuestionResponseListener;

import app.hotel.listeners.PaymentValidationListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.model.ModelOrderTicketEvent;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.utils.ClassLib;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.event.request.BuyerActionListener;
import app.event.request.BuyerInformationClickListener;
import app.event.request.BuyerSubmitClickListener;
import app.event.request.BuyerSelectClickListener;
import app.event.request.BuyerResponseHandler;
import app.event.request.EventIdRequest;
import app.event.request.AddFormListRequest;
import app.event.request.BuyerEventRequest;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import network.VolleySingleton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Listener and handler objects are constructed with this activity, so its public fields and final
 * methods are the surface they can reach.
 */
public class BuyerInformationEvent extends AppCompatActivity implements ParticipantListHost {
    /**
     * Filled from the intent extras in onCreate, and left null when the intent carries no extras
     * bundle.
     */
    public String eventId, eventTitle, eventDate, eventTime, eventType, currency, eventImageUrl, reminderLink;
    /**
     * addFormEnabled holds "1" or "0", derived in onCreate. selectedTicketId ends up as the id of
     * the last row read by loadTicketList.
     */
    public String randomCode, addFormValue, onlyBuyerFlag, addFormEnabled, selectedTicketId;
    /**
     * Working copies of the saved profile, used to fill the contact sheet. They start equal to the
     * profile values read in onCreate.
     */
    public String titleText = "", firstNameText = "", lastNameText = "", userIdText = "", phoneText = "";
    public String companyText = "", jobTitleText = "", roleText = "";
    /**
     * userId holds the value stored under Config.KEY_EMAIL and is shown as the email, while
     * sessionToken holds the value under Config.KEY_ID_USER.
     */
    public String userId, firstName, lastName, title, phone, company, jobTitle, userType, photoUrl, sessionToken;
    /**
     * Subtotal that ticketDao returns for eventId, shown formatted with the event currency.
     */
    public float totalPrice = 0.0F;
    public ProgressDialog progressDialog;
    public SharedPreferences.Editor prefsEditor;
    public AppPreferences preferences;
    /**
     * These fields are assigned only by showEditTicketForm. updateTicketParticipant reads them
     * when it persists a row.
     */
    public EditText firstNameEdit, lastNameEdit, emailEdit, phoneEdit;
    public Button saveButton;
    public ImageView closeImage, lostConnectionImage, emptyImage;
    public TextView headMessageText, messageText;
    public Button reloadButton;
    /**
     * These fields are reassigned each time the contact or ticket sheet is built, so they always
     * point at the newest sheet's views.
     */
    public LinearLayout loadLayout, dataLayout, emptyLayout;
    public NestedScrollView scrollView;
    public LinearLayout addFormLayout;
    public RecyclerView questionList;
    public ActivityBuyerInformationEventBinding binding;
    public final ArrayList<ModelQuestion> pendingItems = new ArrayList<>();
    /**
     * Replaced by loadTicketList with the same list the adapter displays, so a position index
     * means the same row in both.
     */
    public ArrayList<ModelOrderTicketEvent> ticketList = new ArrayList<>();
    /**
     * Both accessors are opened in onCreate, and their databases are closed in onDestroy.
     */
    public app.service.LocalDatabaseAccess ticketDao, participantDao;
    public BuyerParticipantAdapter ticketAdapter;
    public BottomSheetDialog contactDialog, titleDialog;
    /**
     * Shared buffer that showSelectOptions clears and refills for each title or role picker.
     */
    public final ArrayList<ModelSelectTitle> selectOptions = new ArrayList<>();


    public static final int initialStep = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root must be a CoordinatorLayout, because it is cast to
        // one below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_buyer_information_event, null, false);

        // Bind the layout's views; a missing view ends in the exception below
        int id;
        // Each lookup stores its id before the null check, so a break out of this block leaves id
        // naming the missing view for the exception at the end. The success path returns before
        // reaching it.
        missingId:
        {
            id = R.id.avi_load;
            SpinKitView aviLoad = (SpinKitView) com.bumptech.glide.c_2.i(id, rootView);
            if (aviLoad == null) break missingId;
            id = R.id.btn_continue;
            TextView btnContinue = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (btnContinue == null) break missingId;
            id = R.id.btn_reload;
            Button btnReload = (Button) com.bumptech.glide.c_2.i(id, rootView);
            if (btnReload == null) break missingId;
            id = R.id.btn_share;
            LinearLayout btnShare = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (btnShare == null) break missingId;
            // The root itself needs no lookup. A root of another type would throw
            // ClassCastException here.
            CoordinatorLayout root = (CoordinatorLayout) rootView;
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivBack == null) break missingId;
            id = R.id.iv_banner;
            ImageView ivBanner = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivBanner == null) break missingId;
            id = R.id.iv_edit_contact;
            ImageView ivEditContact = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivEditContact == null) break missingId;
            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivEmpty == null) break missingId;
            id = R.id.iv_lost_connection;
            ImageView ivLostConnection = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivLostConnection == null) break missingId;
            id = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layAda == null) break missingId;
            id = R.id.lay_adad;
            LinearLayout layAdad = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layAdad == null) break missingId;
            id = R.id.lay_add_participant_booking_event;
            LinearLayout layAddParticipant = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layAddParticipant == null) break missingId;
            id = R.id.lay_contact;
            LinearLayout layContact = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layContact == null) break missingId;
            id = R.id.lay_footer;
            LinearLayout layFooter = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layFooter == null) break missingId;
            id = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layLoad == null) break missingId;
            id = R.id.lay_tidak_ada;
            LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layTidakAda == null) break missingId;
            id = R.id.rv_participant_buy_information;
            RecyclerView rvParticipant = (RecyclerView) com.bumptech.glide.c_2.i(id, rootView);
            if (rvParticipant == null) break missingId;
            id = R.id.toolbar;
            AppBarLayout toolbar = (AppBarLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (toolbar == null) break missingId;
            id = R.id.toolbar3;
            LinearLayout toolbar3 = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (toolbar3 == null) break missingId;
            id = R.id.tvBookingTotalPrice;
            TextView tvBookingTotalPrice = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvBookingTotalPrice == null) break missingId;
            id = R.id.tv_booking_type_event;
            TextView tvBookingType = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvBookingType == null) break missingId;
            id = R.id.tv_date_booking_event;
            TextView tvDateBooking = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvDateBooking == null) break missingId;
            id = R.id.tv_email_user_booking;
            TextView tvEmailUserBooking = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvEmailUserBooking == null) break missingId;
            id = R.id.tv_head;
            TextView tvHead = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvHead == null) break missingId;
            id = R.id.tv_head_message;
            TextView tvHeadMessage = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvHeadMessage == null) break missingId;
            id = R.id.tv_message;
            TextView tvMessage = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvMessage == null) break missingId;
            id = R.id.tv_name_user_booking;
            TextView tvNameUserBooking = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvNameUserBooking == null) break missingId;
            id = R.id.tv_phone_user_booking;
            TextView tvPhoneUserBooking = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvPhoneUserBooking == null) break missingId;
            id = R.id.tv_ticket;
            TextView tvTicket = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvTicket == null) break missingId;
            id = R.id.tv_title_ticket_event_booking;
            TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvTitle == null) break missingId;

            // Arguments must follow the binding constructor's parameter order, since several share
            // a type and a swap would still compile.
            binding = new ActivityBuyerInformationEventBinding(root, btnContinue, btnReload, btnShare,
                    ivBack, ivBanner, ivEditContact, ivEmpty, ivLostConnection,
                    layAda, layAdad, layAddParticipant, layContact,
                    layFooter, layLoad, layTidakAda, rvParticipant, tvBookingTotalPrice,
                    tvBookingType, tvDateBooking, tvEmailUserBooking, tvHead, tvHeadMessage,
                    tvMessage, tvNameUserBooking, tvPhoneUserBooking, tvTicket, tvTitle);
            // The root is installed only after every required view was found, so the activity
            // never shows a partly bound layout.
            setContentView(root);

            // Initialize DAOs
            ticketDao = new app.service.LocalDatabaseAccess(this, 4);
            // Must be opened before getEventSubtotal and loadTicketList run below, as both query
            // through this accessor.
            ticketDao.open();

            participantDao = new app.service.LocalDatabaseAccess(this, 0);
            participantDao.open();

            // Progress dialog
            progressDialog = new ProgressDialog(this);
            // Not cancellable, so the user cannot dismiss it while it is shown; dismissProgress
            // closes it.
            progressDialog.setCancelable(false);

            preferences = new AppPreferences(this, Config.PREF_NAME);
            prefsEditor = new PrefsEditor(preferences);

            // ----- Get Event Data from Intent -----
            Bundle bundle = getIntent().getExtras();
            // Every listed key must be present, because toString is called on each value. If the
            // bundle is missing, onlyBuyerFlag stays null and the equals call below throws.
            if (bundle != null) {
                eventId = bundle.get("id_event").toString();
                eventTitle = bundle.get("title_event").toString();
                eventDate = bundle.get("date_event").toString();
                eventTime = bundle.get("time_event").toString();
                eventType = bundle.get("type_event").toString();
                currency = bundle.get("currency").toString();
                eventImageUrl = bundle.get("img_event").toString();
                reminderLink = bundle.get("link_reminder").toString();
                addFormValue = bundle.get("add_form").toString();
                onlyBuyerFlag = bundle.get("flag_only_bayer").toString();
            }

            // ----- Logic for Add Form and Buyer Only -----
            if (ClassLib.konv_str_int(addFormValue) > 0 && onlyBuyerFlag.equals("0")) {
                addFormEnabled = "1";
            } else {
                addFormEnabled = "0";
            }

            // ----- Contact Dialog & Title Dialog -----
            contactDialog = new BottomSheetDialog(this);
            titleDialog = new BottomSheetDialog(this);

            // ----- Calculate Total Price -----
            totalPrice = ticketDao.getEventSubtotal(eventId);

            // ----- Get User Info from SharedPreferences -----
            userId = preferences.getString(Config.KEY_EMAIL, "");
            firstName = preferences.getString("first_name", "");
            lastName = preferences.getString("last_name", "");
            title = preferences.getString("title", "");
            phone = preferences.getString(Config.KEY_PHONE, "");
            company = preferences.getString("company", "");
            jobTitle = preferences.getString("job_title", "");
            userType = preferences.getString("type", "");
            photoUrl = preferences.getString(Config.KEY_PHOTO, "");
            sessionToken = preferences.getString(Config.KEY_ID_USER, "");

            // Temporary buffers for selection
            titleText = title;
            firstNameText = firstName;
            lastNameText = lastName;
            userIdText = userId;
            phoneText = phone;
            companyText = company;
            jobTitleText = jobTitle;
            roleText = userType;

            // Random numeric code
            String letters = "123456789";
            String idGet = "";
            // Nine characters drawn from the alphabet in letters, with idGet passed as the
            // starting text.
            randomCode = ClassLib.ramdon(9, letters, idGet);

            // ----- Bind Header & Contact Info -----
            binding.tvTitleTicketEventBooking.setText(eventTitle);
            binding.tvBookingTypeEvent.setText(ClassLib.capitizeString(eventType));

            // With no saved first name, the name view keeps its layout default instead of showing
            // a lone space.
            if (!firstNameText.isEmpty()) {
                binding.tvNameUserBooking.setText(firstNameText + " " + lastNameText);
            }
            binding.tvEmailUserBooking.setText(userIdText);
            binding.tvPhoneUserBooking.setText(phoneText);

            // Event date & time
            binding.tvDateBookingEvent.setText(eventDate + " " + eventTime);

            // Total price
            binding.tvBookingTotalPrice.setText(ClassLib.formatCurrencyWithCurrencyCode(totalPrice, currency));

            // Event image
            Glide.with(getApplicationContext())
                    .load(eventImageUrl)
                    .apply((RequestOptions.placeholderOf(R.color.outline))
                            .error(R.color.outline))
                    .into(binding.ivBanner);

            // ----- Load Ticket List -----
            loadTicketList();

            // ----- Listeners -----
            binding.btnContinue.setOnClickListener(new BuyerInformationClickListener(this, 0));
            // The integer selects the action inside BuyerInformationClickListener. Codes 4, 5 and
            // 6 are used by the dialogs further down, so a new action needs an unused code.
            binding.ivEditContact.setOnClickListener(new BuyerInformationClickListener(this, 1));
            binding.layContact.setOnClickListener(new BuyerInformationClickListener(this, 2));
            binding.ivBack.setOnClickListener(new BuyerInformationClickListener(this, 3));

            // Same test that set addFormEnabled. While the form list loads, only the loading panel
            // is visible; handler code 0 receives the response and code 1 the error.
            if (ClassLib.konv_str_int(addFormValue) > 0 && onlyBuyerFlag.equals("0")) {
                binding.layLoad.setVisibility(View.VISIBLE);
                binding.layAda.setVisibility(View.GONE);
                binding.layTidakAda.setVisibility(View.GONE);

                BuyerEventRequest listRequest = new BuyerEventRequest(
                        this,
                        Config.URL_LIST_ALL_FORM,
                        new BuyerResponseHandler(this, 0),
                        new BuyerResponseHandler(this, 1));
                VolleySingleton.getInstance(this).addToRequestQueue(listRequest);
            }
            // Skips the missing-view exception after a complete setup.
            return;
        }
        // getResourceName returns the full package:type/entry name, which makes the message
        // identify the exact view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Loads the ordered tickets from the local database and renders them in the RecyclerView.
     */
    public final void loadTicketList() {
        // Summary text (first 10 chars + count)
        TextView ticketTextView = binding.tvTicket;
        ArrayList<String> accumulatedValues = new ArrayList<>();

        String summary = "";
        // Builds a one-line summary. Example: rows "Early Bird Pass" x2 and "VIP" x1 give "Early
        // Bird... (x2), VIP (x1)", since names over 10 characters are cut to 10 plus an ellipsis.
        ArrayList<ModelOrderTicketEvent> orders = ticketDao.getEventTicketSummaries();

        for (int i = 0; i < orders.size(); i++) {
            String name = orders.get(i).getName_ticket();
            String qty = orders.get(i).getQty();
            // Overwritten on every pass, so the last row's id wins. With no rows, the previous
            // value is kept.
            selectedTicketId = orders.get(i).getId();

            if (name.length() > 10) {
                name = name.substring(0, 10) + "...";
            }

            // The first entry has no leading separator; each later one is appended after ", ".
            if (summary.isEmpty()) {
                summary = name + " (x" + qty + ")";
            } else {
                summary = summary + ", " + name + " (x" + qty + ")";
            }
        }

        // With no rows, the summary line is set to an empty string.
        ticketTextView.setText(summary);

        // RecyclerView for detailed ticket list
        binding.rvParticipantBuyInformation.setHasFixedSize(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvParticipantBuyInformation.setLayoutManager(layoutManager);
        binding.rvParticipantBuyInformation.setNestedScrollingEnabled(false);

        // Fetch data from DAO
        ArrayList<ModelOrderTicketEvent> ticketList = new ArrayList<>();
        ticketList.clear();
        // Reads every row of the table, not only rows for eventId. Columns are read by index 0 to
        // 11, so the table's column order must match these setters.
        Cursor cursor = ticketDao.database.rawQuery("SELECT order_ticket_event_table.* FROM order_ticket_event_table", null);
        // moveToFirst returns false for an empty result, which leaves the list empty and skips the
        // loop.
        if (cursor.moveToFirst()) {
            do {
                ModelOrderTicketEvent ticket = new ModelOrderTicketEvent();
                ticket.setId(cursor.getString(0));
                ticket.setId_event_ticket(cursor.getString(1));
                ticket.setId_event(cursor.getString(2));
                ticket.setEmail(cursor.getString(3));
                ticket.setFirst_name(cursor.getString(4));
                ticket.setLast_name(cursor.getString(5));
                ticket.setPhone(cursor.getString(6));
                ticket.setQty(cursor.getString(7));
                ticket.setPrice(cursor.getString(8));
                ticket.setDisc(cursor.getString(9));
                ticket.setSubtotal(cursor.getString(10));
                ticket.setName_ticket(cursor.getString(11));
                ticketList.add(ticket);
            } while (cursor.moveToNext());
        }
        // Closed right after reading, because the rows have already been copied into model
        // objects.
        cursor.close();

        // The contact card is visible when exactly one row exists, whatever addFormEnabled holds.
        // With zero or several rows, it is hidden.
        if (ticketList.size() == 1) {
            if (ClassLib.konv_str_int(addFormEnabled) > 0) {
                binding.layContact.setVisibility(View.VISIBLE);
            }else{
                binding.layContact.setVisibility(View.VISIBLE);
            }



        } else {
            binding.layContact.setVisibility(View.GONE);
        }


        // Stored in the field so updateTicketParticipant edits the same list instance the adapter
        // renders.
        this.ticketList = ticketList;
        // The adapter receives the continue button and this activity as host, in addition to the
        // rows.
        ticketAdapter = new BuyerParticipantAdapter(
                this, ticketList, binding.btnContinue, this);
        binding.rvParticipantBuyInformation.setAdapter(ticketAdapter);
    }


    /**
     * Updates selected ticket data & refreshes adapter.
     */
    public final void updateTicketParticipant(String id, String first, String last, String email,
                                        String phone, int position) {


        // position must be a valid index into ticketList, or get throws IndexOutOfBoundsException.
        ModelOrderTicketEvent ticketItem = ticketList.get(position);
        // The in-memory row takes the parameter values so the adapter can redraw it.
        ticketItem.setFirst_name(first);
        ticketItem.setLast_name(last);
        ticketItem.setEmail(email);
        ticketItem.setPhone(phone);

        // Persist
        ticketDao.updateEventOrderContact(
                id,
                firstNameEdit.getText().toString(),
                lastNameEdit.getText().toString(),
                emailEdit.getText().toString(),
                phoneEdit.getText().toString()
        );

        // The database write just before this call reads the ticket sheet's edit fields, so they
        // must still hold the user's input. The sheet is closed only after that write.
        contactDialog.dismiss();

        // notifyItemChanged redraws only this row, not the whole list.
        ticketList.set(position, ticketItem);
        ticketAdapter.notifyItemChanged(position);

        // Scans the whole table for any row whose first_name equals the empty string. Example:
        // three rows with one empty name disables continue, and once all three are named it is
        // enabled.
        Cursor incompleteCursor = ticketDao.database
                .rawQuery("SELECT * FROM order_ticket_event_table WHERE first_name = ''", null);
        boolean inComplete = incompleteCursor.getCount() > 0;
        incompleteCursor.close();
        if (inComplete) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }
    }
    /**
     * Replaces any open picker with a fresh bottom sheet listing title or role options. The chosen
     * value is shown in targetView.
     */
    public final void showSelectOptions(String headerTitle, String selectedValue, TextView targetView, String tag) {
        // The old sheet is dismissed before the field is replaced, so at most one picker remains
        // on screen.
        titleDialog.dismiss();
        titleDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_select_title, null);
        titleDialog.setContentView(dialogView);
        titleDialog.setCanceledOnTouchOutside(true);

        RecyclerView titleRecyclerView = dialogView.findViewById(R.id.rv_title);
        TextView titleView = dialogView.findViewById(R.id.tv_title);
        ImageView closeImage = dialogView.findViewById(R.id.iv_close);

        titleView.setText(headerTitle);
        // data refers to the same list as selectOptions, so clearing and refilling it changes the
        // shared buffer.
        ArrayList<ModelSelectTitle> data = selectOptions;
        if (tag == "title") {
            // The title picker offers three entries, in the order they are added.
            ArrayList<String> titles = new ArrayList<>();
            titles.add("Mr.");
            titles.add("Mrs.");
            titles.add("Ms.");
            data.clear();
            for (int index = 0; index < titles.size(); index++) {
                ModelSelectTitle model = new ModelSelectTitle();
                model.setTitle(titles.get(index));
                data.add(model);
            }
        } else if (tag == "role") {
            // The role picker offers six entries, in the order they are added.
            ArrayList<String> roles = new ArrayList<>();
            roles.add("Individual");
            roles.add("Small Medium Business (UMKM)");
            roles.add("Private Enterprise (Perusahaan Swasta)");
            roles.add("State Owned Enterprise (BUMN)");
            roles.add("Government Bodies & Agency (Pemerintahan)");
            roles.add("Social Enterprise (Yayasan)");
            data.clear();
            for (int index = 0; index < roles.size(); index++) {
                ModelSelectTitle model = new ModelSelectTitle();
                model.setTitle(roles.get(index));
                data.add(model);
            }
        }

        // The adapter receives the current value, the view that displays the choice and this
        // sheet.
        TitleSortAdapter adapter = new TitleSortAdapter(
                this,
                data,
                selectedValue,
                targetView,
                titleDialog
        );

        titleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleRecyclerView.setAdapter(adapter);

        // Code 6 is the picker's close action in BuyerInformationClickListener.
        closeImage.setOnClickListener(new BuyerInformationClickListener(this, 6));
        titleDialog.show();
    }
    /**
     * Builds the buyer contact sheet from the working copies. status is forwarded to the question
     * request, and status 1 also triggers the field checks below.
     */
    public final void showContactForm(int status) {
        contactDialog.dismiss();
        contactDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_contact_event, null);
        contactDialog.setContentView(dialogView);
        // Touching outside does not close the sheet. It is left through its close button (code 5)
        // or the save listener.
        contactDialog.setCanceledOnTouchOutside(false);

        ImageView closeButton = dialogView.findViewById(R.id.iv_close);
        ConstraintLayout titleLayout = dialogView.findViewById(R.id.cons_title);
        TextView titleTextView = dialogView.findViewById(R.id.tv_title);
        TextView roleTextView = dialogView.findViewById(R.id.tv_role);
        // These are locals. The activity's edit-text fields keep pointing at the last ticket
        // sheet, so updateTicketParticipant does not read this form.
        EditText firstNameEdit = dialogView.findViewById(R.id.et_first_name);
        EditText lastNameEdit = dialogView.findViewById(R.id.et_last_name);
        EditText emailEdit = dialogView.findViewById(R.id.et_email);
        EditText phoneEdit = dialogView.findViewById(R.id.et_phone);
        EditText companyEdit = dialogView.findViewById(R.id.et_company);
        EditText jobTitleEdit = dialogView.findViewById(R.id.et_job_title);
        Button saveButton = dialogView.findViewById(R.id.btn_save);
        LinearLayout selectTitleLayout = dialogView.findViewById(R.id.lay_select_title);
        LinearLayout selectRoleLayout = dialogView.findViewById(R.id.lay_select_role);
        // Points the shared state-view fields at this sheet's views, which the show...State
        // methods then update.
        emptyLayout=dialogView.findViewById(R.id.lay_ada);
        loadLayout=dialogView.findViewById(R.id.lay_load);
        dataLayout=dialogView.findViewById(R.id.lay_tidak_ada);
        questionList=dialogView.findViewById(R.id.rv_question);
        emptyImage=dialogView.findViewById(R.id.iv_empty);
        lostConnectionImage=dialogView.findViewById(R.id.iv_lost_connection);
        reloadButton=dialogView.findViewById(R.id.btn_reload);
        headMessageText=dialogView.findViewById(R.id.tv_head_message);
        messageText=dialogView.findViewById(R.id.tv_message);
        addFormLayout=dialogView.findViewById(R.id.lay_add_form);
        scrollView=dialogView.findViewById(R.id.scrollView);
        firstNameEdit.setBackgroundResource(R.drawable.form_background);
        lastNameEdit.setBackgroundResource(R.drawable.form_background);
        emailEdit.setBackgroundResource(R.drawable.form_background);
        phoneEdit.setBackgroundResource(R.drawable.form_background);

        // Nested scrolling is off so the question list scrolls with the sheet's own scroll view.
        questionList.setHasFixedSize(true);
        questionList.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionList.setLayoutManager(layoutManager);
        // Questions load here only when addFormValue is above 0 and the flag is "1", the case
        // where addFormEnabled is "0". Example: value "3" with flag "1" shows questions on this
        // buyer sheet and none on the ticket sheets.
        if(ClassLib.konv_str_int(addFormValue)>0){
            if(onlyBuyerFlag.equals("1")){
                addFormLayout.setVisibility(View.VISIBLE);
                // The value stored under the id-user preference key is what the question listener
                // receives as the user id.
                String idUser=sessionToken;
                loadLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                // Error handling uses BuyerResponseHandler code 3, unlike the codes used in
                // onCreate and the ticket sheet.
                QuestionResponseListener requestEmail =
                        new QuestionResponseListener(this, status, idUser);
                BuyerResponseHandler errorEmail =
                        new BuyerResponseHandler(this,3);
                EventIdRequest request = new EventIdRequest(
                        this,
                        Config.URL_LIST_ALL_FORM,
                        requestEmail,
                        errorEmail);
                VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
            }else {
                addFormLayout.setVisibility(View.GONE);
            }
        }
        else {
            addFormLayout.setVisibility(View.GONE);
        }
        // The form is filled from the working copies rather than preferences, so the title and
        // role shown are whatever those copies currently hold.
        titleTextView.setText(titleText);
        firstNameEdit.setText(firstNameText);
        lastNameEdit.setText(lastNameText);
        emailEdit.setText(userIdText);
        phoneEdit.setText(phoneText);
        companyEdit.setText(companyText);
        jobTitleEdit.setText(jobTitleText);
        roleTextView.setText(roleText);

        // With status 1, ClassLib.ElementShakke is called with the title, first name, last name,
        // email and phone views and their current text. Company, job title and role are not
        // passed.
        if (status == 1) {
            ClassLib.ElementShakke(this, titleLayout, titleTextView.getText().toString());
            ClassLib.ElementShakke(this, firstNameEdit, firstNameEdit.getText().toString());
            ClassLib.ElementShakke(this, lastNameEdit, lastNameEdit.getText().toString());
            ClassLib.ElementShakke(this, emailEdit, emailEdit.getText().toString());
            ClassLib.ElementShakke(this, phoneEdit, phoneEdit.getText().toString());
        }

        // The save listener receives all nine inputs, including the title and role text views, to
        // read the final values.
        saveButton.setOnClickListener(new BuyerSubmitClickListener(this, titleTextView, firstNameEdit,
                lastNameEdit, emailEdit, phoneEdit, companyEdit, jobTitleEdit, roleTextView));

        // Code 0 opens the title picker for this view, and code 1 the role picker.
        selectTitleLayout.setOnClickListener(new BuyerSelectClickListener(this, titleTextView, 0));

        selectRoleLayout.setOnClickListener(new BuyerSelectClickListener(this, roleTextView, 1));

        // Code 5 is this sheet's close action.
        closeButton.setOnClickListener(new BuyerInformationClickListener(this, 5));

        contactDialog.show();
    }
    /**
     * Builds the edit sheet for one ticket holder, prefilled from ticket. Per-ticket questions
     * load when addFormEnabled is "1".
     */
    public final void showEditTicketForm(ModelOrderTicketEvent ticket, int status, int position) {
        contactDialog.dismiss();
        contactDialog = new BottomSheetDialog(this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.fragment_user_ticket, null);
        contactDialog.setContentView(dialogView);
        contactDialog.setCanceledOnTouchOutside(false);

        // Assigned to fields, not locals, because updateTicketParticipant later reads these edit
        // texts.
        closeImage = dialogView.findViewById(R.id.iv_close);
        firstNameEdit = dialogView.findViewById(R.id.edt_booking_first_name_event);
        lastNameEdit = dialogView.findViewById(R.id.edt_booking_last_name_event);
        emailEdit = dialogView.findViewById(R.id.edt_booking_email_event);
        phoneEdit = dialogView.findViewById(R.id.edt_booking_phone_event);
        saveButton = dialogView.findViewById(R.id.btn_save);
        emptyLayout=dialogView.findViewById(R.id.lay_ada);
        loadLayout=dialogView.findViewById(R.id.lay_load);
        dataLayout=dialogView.findViewById(R.id.lay_tidak_ada);
        questionList=dialogView.findViewById(R.id.rv_question);
        emptyImage=dialogView.findViewById(R.id.iv_empty);
        lostConnectionImage=dialogView.findViewById(R.id.iv_lost_connection);
        reloadButton=dialogView.findViewById(R.id.btn_reload);
        headMessageText=dialogView.findViewById(R.id.tv_head_message);
        messageText=dialogView.findViewById(R.id.tv_message);
        addFormLayout=dialogView.findViewById(R.id.lay_add_form);
        scrollView=dialogView.findViewById(R.id.scrollView);
        // Nested scrolling is disabled so the question list scrolls inside the sheet's scroll
        // view.
        questionList.setHasFixedSize(true);
        questionList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        questionList.setLayoutManager(layoutManager);
        // Prefilled from the ticket model, not from the buyer's working copies.
        firstNameEdit.setText(ticket.getFirst_name());
        lastNameEdit.setText(ticket.getLast_name());
        emailEdit.setText(ticket.getEmail());
        phoneEdit.setText(ticket.getPhone());

        if(ClassLib.konv_str_int(addFormEnabled)>0){
            addFormLayout.setVisibility(View.VISIBLE);
            String idUser=ticket.getId();
            String idEvent=ticket.getId();
            // Shows the loading panel until the question response or error handler changes it.
            loadLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
            // The handler gets the adapter position and code 5, so a response can be tied back to
            // this row.
            ResponseHandler requestCost =
                    new ResponseHandler(this, idUser, idEvent, position, 5);
            BuyerResponseHandler errorCost   =
                    new BuyerResponseHandler(this, 2);
            AddFormListRequest request = new AddFormListRequest(
                    this,
                    Config.URL_LIST_ALL_FORM,
                    requestCost,
                    errorCost);
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        }
        else {
            addFormLayout.setVisibility(View.GONE);
        }


        // Save is delegated to PaymentValidationListener with the ticket, status and code 1.
        saveButton.setOnClickListener(new PaymentValidationListener(this, ticket, status, 1));

        // Code 4 is this sheet's close action.
        closeImage.setOnClickListener(new BuyerInformationClickListener(this, 4));
        contactDialog.show();
    }
    /**
     * Clears the ticket and participant tables first, so a later loadTicketList would find no
     * rows. It then shows a full-screen, non-cancellable completion dialog.
     */
    public final void showOrderCompletedDialog() {
        int delete = ticketDao.clearNamedTable();
        Integer delet1e = participantDao.clearNamedTable();
        // Not cancellable, so back and outside touches leave it open. Its two buttons are the only
        // ways out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreenDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_order_completed, null);
        builder.setView(view);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        SimpleDateFormat sdfFull = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String full_date = sdfFull.format(new Date());

        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Shows the device's current date and time in default-locale formatting, not the event's
        // date.
        String current_date = sdfDate.format(new Date());

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String current_time = sdfTime.format(new Date());

        TextView nameTextView = view.findViewById(R.id.tv_name_event);
        TextView dateTextView = view.findViewById(R.id.tv_date_event);
        TextView timeTextView = view.findViewById(R.id.tv_time_event);
        TextView emailTextView = view.findViewById(R.id.tv_email);

        LinearLayout noteLayout = view.findViewById(R.id.lay_note);
        TextView noteTextView = view.findViewById(R.id.tv_note);
        Button viewOrderButton = view.findViewById(R.id.btn_view_order);
        ImageView closeImage = view.findViewById(R.id.iv_close);


        nameTextView.setText(eventTitle);
        dateTextView.setText(current_date + " ");
        timeTextView.setText(current_time);
        // Reuses the email already shown in the header rather than reading preferences again.
        emailTextView.setText(binding.tvEmailUserBooking.getText().toString());
        // The note area is shown only when the reminder link text is non-empty.
        if (!reminderLink.isEmpty()) {
            noteLayout.setVisibility(View.VISIBLE);
        } else {
            noteLayout.setVisibility(View.GONE);
        }

        // The HTML text is set even when the note area is hidden.
        ClassLib.setTextViewHTML(this, noteTextView, reminderLink);

        // Codes 1 and 2 give the view-order button and the close icon separate actions, and both
        // listeners get the dialog.
        viewOrderButton.setOnClickListener(new BuyerActionListener(this, dialog, 1));

        closeImage.setOnClickListener(new BuyerActionListener(this, dialog, 2));

        dialog.show();
    }
    /**
     * Confirmation dialog. Cancel is handled by AlertDialogDismissListener with code 10, and
     * continue goes to BuyerActionListener with code 0.
     */
    public final void showConfirmBookingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.confirm_booking_event_dialog, null);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        TextView cancelButton = view.findViewById(R.id.btn_cancel_dialog);
        Button continueButton = view.findViewById(R.id.btn_continue_dialog);
        cancelButton.setOnClickListener(new AlertDialogDismissListener(dialog, 10));
        continueButton.setOnClickListener(new BuyerActionListener(this, dialog, 0));
        dialog.show();
    }
    /**
     * Enabled state and background drawable change together, so the continue button's look always
     * matches whether it accepts clicks.
     */
    public final void setSubmitEnabled(boolean enable) {
        if (enable) {
            binding.btnContinue.setEnabled(true);
            binding.btnContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
        } else {
            binding.btnContinue.setEnabled(false);
            binding.btnContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_background));
        }
    }
    /**
     * Acts on the views of the last built sheet and throws if no sheet has been opened yet. It
     * sets the same views and strings as showEmptyState.
     */
    public final void showEmptyResult() {
        emptyLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
        loadLayout.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.VISIBLE);
        lostConnectionImage.setVisibility(View.GONE);
        headMessageText.setText(R.string.no_data_found);
        messageText.setText(R.string.no_data_can_be_displayed_yet);
    }
    /**
     * Differs from the empty states in showing the lost-connection image instead of the empty
     * image. Reload stays visible in all three.
     */
    public final void showNoConnectionState() {
        emptyLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
        loadLayout.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        reloadButton.setVisibility(View.VISIBLE);
        lostConnectionImage.setVisibility(View.VISIBLE);
        headMessageText.setText(R.string.no_internet_connection);
        messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
    }
    /**
     * Same visibility and messages as showEmptyResult, acting on the last built sheet's views.
     */
    public final void showEmptyState() {
        emptyLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
        loadLayout.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.VISIBLE);
        lostConnectionImage.setVisibility(View.GONE);
        headMessageText.setText(R.string.no_data_found);
        messageText.setText(R.string.no_data_can_be_displayed_yet);
    }
    /**
     * The isShowing check lets this be called when the dialog was never shown or has already
     * closed.
     */
    public final void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Both accessors are assigned together in onCreate. If onCreate threw on a missing view,
        // ticketDao is still null and no database is closed.
        if (ticketDao != null) {
            ticketDao.database.close();
            participantDao.database.close();
        }
        super.onDestroy();
    }
}
