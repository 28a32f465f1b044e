/*
 * Runs the checkout screen for rescheduling a hotel booking. It reads the order from the launching
 * intent and the signed-in user from session preferences, totals the new booking from a local
 * store, and sets the refund to the old nominal minus that subtotal. onCreate binds the layout by
 * hand, opens two LocalDatabaseAccess stores, seeds the contact section, shows the loading panel
 * and queues a RescheduleHotelRequest through VolleySingleton. Listener and callback objects built
 * with small integer codes receive this activity, which exposes public methods that open the
 * contact, guest and title bottom sheets and the completion dialog. The contact and guest lists
 * each keep one current entry, and onDestroy closes both database handles.
 */
package id.obtalor.android.app.ui.accommodation;

import app.adapter.TitleSortAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityCheckoutHotelRescheduleBinding;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import app.service.LocalDatabaseAccess;

import androidx.appcompat.app.AlertDialog;

import app.hotel.listeners.CheckoutClickListener;
import app.hotel.listeners.CheckoutFormClickListener;
import app.hotel.listeners.CheckoutRescheduleClickListener;
import app.hotel.listeners.RescheduleCallback;
import app.hotel.listeners.RescheduleClickListener;
import app.hotel.listeners.RescheduleHotelRequest;

import id.obtalor.android.app.R;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;
import id.obtalor.android.app.model.ModelOrderTicketHotel;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import network.VolleySingleton;

import prefs.AppPreferences;

import app.callbacks.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The public fields are shared with the listener and callback objects that receive this activity.
 * Most are assigned only in onCreate, so the show and set methods below expect onCreate to have
 * finished.
 */
public class CheckoutHotelReschedule extends AppCompatActivity {

    /**
     * Built by hand in onCreate only from views that passed the null checks, and null until then.
     */
    public ActivityCheckoutHotelRescheduleBinding binding;
    /**
     * Zero. It is the loop start in showTitleDialog and the integer code given to
     * RescheduleClickListener and RescheduleCallback.
     */
    public static final int DEFAULT_VALUE = 0;
    public AppPreferences sessionPrefs;
    /**
     * Replaced rather than reused each time the contact or guest sheet opens. The old instance is
     * dismissed first, so the field must already hold a sheet, which onCreate provides.
     */
    public BottomSheetDialog bottomSheet;
    /**
     * Follows the same rule as bottomSheet but only for the title picker, so a title sheet can
     * open over a contact or guest sheet.
     */
    public BottomSheetDialog titleSheet;

    /**
     * Both are opened together in onCreate and closed through their database field in onDestroy.
     * hotelOrder supplies the subtotal and the room summary.
     */
    public LocalDatabaseAccess hotelOrder, rescheduleOrder;
    public ProgressDialog progressDialog;

    /**
     * In this class only setContactExpen adds here, and it clears first, so after onCreate the
     * list holds exactly one entry. showContactDialog and showCompletedDialog read that entry at
     * index 0.
     */
    public final ArrayList<ModelContactExpen> expenseContacts = new ArrayList<>();
    /**
     * Either empty or holding newContact alone. It stays empty until setGuestContact runs, and
     * showGuestDialog handles the empty case by blanking its fields.
     */
    public final ArrayList<ModelContact> guestContacts = new ArrayList<>();
    /**
     * Rebuilt on every showTitleDialog call and passed to TitleSortAdapter.
     */
    public final ArrayList<ModelSelectTitle> titleList = new ArrayList<>();
    /**
     * A single instance created in onCreate and overwritten in place by every setGuestContact
     * call.
     */
    public ModelContact newContact;

    /**
     * Order fields come from the intent extras and user fields from session preferences.
     * refundAmount is computed in onCreate and kept as a decimal string.
     */
    public String orderId, randomCodeA, randomCodeB, randomCodeC, refundAmount, hotelId, hotelSlug, venueName,
            specialRequest, nominal, checkInDate, checkOutDate, roomQty, adultQty, childQty, nights, userId,
            authToken, firstName, lastName, email, phone, fullName;

    /**
     * Switches to the no-data panel: the content and loading panels are hidden, the empty image
     * and reload button shown, the lost-connection image hidden, and the no-data heading and
     * message set.
     */
    public final void showEmptyState() {
        binding.layAda.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.VISIBLE);
        binding.layLoad.setVisibility(View.GONE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.btnReload.setVisibility(View.VISIBLE);
        binding.ivLostConnection.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.no_data_found);
        binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Opens the contact form prefilled from the stored contact, then writes those same values back
     * through setContactExpen, which rebuilds the entry and refreshes the summary rows. When i is
     * 1, each of the five inputs is passed with its current text to ClassLib.ElementShakke.
     */
    public final void showContactDialog(int i) {
        // Closes the previous sheet before the field is replaced, so it is not left open behind
        // the new one.
        bottomSheet.dismiss();

        bottomSheet = new BottomSheetDialog(CheckoutHotelReschedule.this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_contact_expen, null);

        bottomSheet.setContentView(view);
        // Touches outside the sheet are ignored, so it closes only through a dismiss call.
        bottomSheet.setCanceledOnTouchOutside(false);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        ConstraintLayout cons_title = view.findViewById(R.id.cons_title);
        TextView tv_title = view.findViewById(R.id.tv_title);
        EditText fname = view.findViewById(R.id.et_first_name);
        EditText lname = view.findViewById(R.id.et_last_name);
        EditText email = view.findViewById(R.id.et_email);
        EditText cn_utama = view.findViewById(R.id.et_phone);
        Button btn_save = view.findViewById(R.id.btn_save);
        LinearLayout lay_title = view.findViewById(R.id.lay_select_title);

        fname.setBackgroundResource(R.drawable.form_background);
        lname.setBackgroundResource(R.drawable.form_background);
        email.setBackgroundResource(R.drawable.form_background);
        cn_utama.setBackgroundResource(R.drawable.form_background);

        // Index 0 must exist. onCreate seeds it through setContactExpen, so the get does not throw
        // after setup.
        tv_title.setText(expenseContacts.get(0).getTitle());
        fname.setText(expenseContacts.get(0).getFirst_name());
        lname.setText(expenseContacts.get(0).getLast_name());
        email.setText(expenseContacts.get(0).getEmail());
        cn_utama.setText(expenseContacts.get(0).getPhone());

        setContactExpen(tv_title.getText().toString(), fname.getText().toString(), lname.getText().toString(),
                email.getText().toString(), cn_utama.getText().toString());

        if (i == 1) {
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,cons_title, tv_title.getText().toString());
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,fname, fname.getText().toString());
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,lname, lname.getText().toString());
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,email, email.getText().toString());
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,cn_utama, cn_utama.getText().toString());
        }

        // Save uses the adapter package's CheckoutClickListener with all five inputs and code 3.
        // This is a different class from the hotel listener of the same name used on the close
        // icon.
        btn_save.setOnClickListener(new app.adapter.CheckoutClickListener(this,tv_title,fname,lname,email,cn_utama,3));

        // The title row uses code 0 (DEFAULT_VALUE) and this sheet's title text. The guest sheet
        // passes 1 instead.
        lay_title.setOnClickListener(new RescheduleClickListener(this,tv_title,DEFAULT_VALUE));

        iv_close.setOnClickListener(new CheckoutClickListener(this,5));

        bottomSheet.show();
    }

    /**
     * Opens the guest form prefilled from the stored guest, or blank when none is set yet. It uses
     * the same outside-touch rule and the same optional check for i == 1 as the contact sheet. The
     * passport field is filled but is not among the five checked inputs.
     */
    public final void showGuestDialog(int i) {
        bottomSheet.dismiss();

        bottomSheet = new BottomSheetDialog(CheckoutHotelReschedule.this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_guest_expen, null);

        bottomSheet.setContentView(view);
        bottomSheet.setCanceledOnTouchOutside(false);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        ConstraintLayout cons_title = view.findViewById(R.id.cons_title);
        TextView tv_title = view.findViewById(R.id.tv_title);
        EditText fname = view.findViewById(R.id.et_first_name);
        EditText lname = view.findViewById(R.id.et_last_name);
        EditText email = view.findViewById(R.id.et_email);
        EditText cn_utama = view.findViewById(R.id.et_phone);
        EditText passport = view.findViewById(R.id.et_passport_id_number);
        Button btn_save = view.findViewById(R.id.btn_save);
        LinearLayout lay_title = view.findViewById(R.id.lay_select_title);

        // On the first opening after onCreate the list is empty, so the else branch runs and all
        // six inputs start as empty strings.
        if (guestContacts.size() > 0) {
            tv_title.setText(guestContacts.get(0).getTitle());
            fname.setText(guestContacts.get(0).getFirst_name());
            lname.setText(guestContacts.get(0).getLast_name());
            email.setText(guestContacts.get(0).getEmail());
            cn_utama.setText(guestContacts.get(0).getPhone());
            passport.setText(guestContacts.get(0).getPassport_idnumber());

        } else {
            tv_title.setText("");
            fname.setText("");
            lname.setText("");
            email.setText("");
            cn_utama.setText("");
            passport.setText("");
        }
        if (i == 1) {
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,cons_title, tv_title.getText().toString());
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,fname, fname.getText().toString());
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,lname, lname.getText().toString());
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,email, email.getText().toString());
            ClassLib.ElementShakke(CheckoutHotelReschedule.this,cn_utama, cn_utama.getText().toString());
        }

        // Save uses CheckoutFormClickListener with six inputs, passport included, and code 1.
        btn_save.setOnClickListener(new CheckoutFormClickListener(this,tv_title,fname,lname,email,cn_utama, passport,1));

        // Replaces the listener onCreate set on the add-guest row, code 2, with code 6. The row
        // keeps code 6 after this sheet is first opened.
        binding.layAddGuest.setOnClickListener(new CheckoutClickListener(this,6));

        lay_title.setOnClickListener(new RescheduleClickListener(this,tv_title,1));

        iv_close.setOnClickListener(new CheckoutClickListener(this,7));

        bottomSheet.show();
    }


    /**
     * Opens a picker over three fixed salutations. The new sheet, the caller's title string and
     * the TextView value go to TitleSortAdapter together, so the adapter works against this sheet
     * and that view.
     */
    public final void showTitleDialog(String title, TextView value) {
        // Dismisses the previous title sheet before replacing it, which needs the placeholder made
        // in onCreate.
        titleSheet.dismiss();

        titleSheet = new BottomSheetDialog(CheckoutHotelReschedule.this);

        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_select_title, null);

        titleSheet.setContentView(view);
        titleSheet.setCanceledOnTouchOutside(false);

        RecyclerView rv_title = view.findViewById(R.id.rv_title);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        tv_title.setText("Select Title");

        ArrayList<String> dataset = new ArrayList<>();
        dataset.add("Mr.");
        dataset.add("Mrs.");
        dataset.add("Ms.");

        // Cleared first, so repeated openings keep exactly three rows instead of appending three
        // more each time.
        titleList.clear();
        for (int i = DEFAULT_VALUE; i < dataset.size(); i++) {
            ModelSelectTitle modelSelectTitle = new ModelSelectTitle();
            modelSelectTitle.setTitle(dataset.get(i));
            titleList.add(modelSelectTitle);
        }

        // titleSheet has already been reassigned, so the adapter receives the sheet that is about
        // to be shown.
        TitleSortAdapter adapterr = new TitleSortAdapter(CheckoutHotelReschedule.this, titleList, title, value, titleSheet);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CheckoutHotelReschedule.this, LinearLayoutManager.VERTICAL, false);
        rv_title.setLayoutManager(mLayoutManager);
        rv_title.setAdapter(adapterr);

        iv_close.setOnClickListener(new CheckoutClickListener(this,8));

        titleSheet.show();

    }

    /**
     * Shows the full-screen completion dialog. hotelOrder.clearNamedTable runs before anything is
     * built. The dialog shows venueName, the stay dates and the stored contact's email, and it
     * needs expenseContacts to hold an entry.
     */
    public final void showCompletedDialog() {
        hotelOrder.clearNamedTable();

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.FullScreenDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = CommonUtils.inflateAndBind(inflater, R.layout.dialog_reschedule_hotel_completed, null, dialog, false);
        final AlertDialog d = dialog.create();

        TextView tv_nama_venue = view.findViewById(R.id.tv_name_venue);
        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_email = view.findViewById(R.id.tv_email);
        LinearLayout lay_refund = view.findViewById(R.id.lay_refund);
        TextView tv_view_refund = view.findViewById(R.id.tv_view_refund_detail);
        Button btn_view_ticket = view.findViewById(R.id.btn_view_ticket);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        tv_nama_venue.setText(venueName);
        // The check-in and check-out strings each pass through ClassLib.format_date4 and are
        // joined by a spaced dash.
        tv_date.setText(ClassLib.format_date4(checkInDate)+" - "+ClassLib.format_date4(checkOutDate));
        tv_email.setText(expenseContacts.get(0).getEmail());

        // The refund row appears only when the int that ClassLib.konv_str_int returns for
        // refundAmount is positive. For example, "150000" shows it, while "0" or "-100000" hides
        // it.
        if (ClassLib.konv_str_int(refundAmount) > 0) {
            lay_refund.setVisibility(View.VISIBLE);
        } else {
            lay_refund.setVisibility(View.GONE);
        }

        // All three actions share CheckoutRescheduleClickListener and the dialog d, and they
        // differ only by codes 1, 2 and 3.
        btn_view_ticket.setOnClickListener(new CheckoutRescheduleClickListener(this,d,1));
        tv_view_refund.setOnClickListener(new CheckoutRescheduleClickListener(this,d,2));
        iv_close.setOnClickListener(new CheckoutRescheduleClickListener(this,d,3));

        d.show();

    }

    /**
     * The isShowing guard lets this be called whether or not the dialog is up. progressDialog
     * itself must exist, which onCreate ensures.
     */
    public final void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Replaces the single contact entry with a new ModelContactExpen and mirrors it on the contact
     * summary rows.
     */
    public final void setContactExpen(String title, String fname, String lname, String email, String cn_utama) {
        expenseContacts.clear();
        ModelContactExpen modelContactExpen = new ModelContactExpen();

        modelContactExpen.setTitle(title);
        modelContactExpen.setFirst_name(fname);
        modelContactExpen.setLast_name(lname);
        modelContactExpen.setEmail(email);
        modelContactExpen.setPhone(cn_utama);

        expenseContacts.add(modelContactExpen);

        // The name row changes only for a non-empty first name, so an empty fname keeps the name
        // shown before. Email and phone are always overwritten, even with empty strings.
        if (!fname.isEmpty())
            binding.tvNameContact.setText(fname+" "+lname);
        binding.tvEmailContact.setText(email);
        binding.tvPhoneContact.setText(cn_utama);
    }

    /**
     * Stores the guest by overwriting newContact's fields and putting it back as the only list
     * entry. newContact must be non-null, so this cannot run before onCreate creates it.
     */
    public final void setGuestContact(String title, String fname, String lname, String email, String phone, String pasport) {
        guestContacts.clear();

        newContact.setTitle(title);
        newContact.setFirst_name(fname);
        newContact.setLast_name(lname);
        newContact.setEmail(email);
        newContact.setPhone(phone);
        newContact.setPassport_idnumber(pasport);

        guestContacts.add(newContact);

        // Always written. Empty names produce a single space.
        binding.tvNameGuest.setText(fname + " " + lname);
        binding.tvEmailGuest.setText(email);
        binding.tvPhoneGuest.setText(phone);

        if (email.isEmpty())
            binding.tvEmailGuest.setVisibility(View.GONE);
        else
            binding.tvEmailGuest.setVisibility(View.VISIBLE);
        if (phone.isEmpty())
            binding.tvPhoneGuest.setVisibility(View.GONE);
        else
            binding.tvPhoneGuest.setVisibility(View.VISIBLE);
        // The required notice shows when either value is missing. For example, an email with an
        // empty phone leaves the email row visible, hides the phone row and shows the notice.
        if (email.isEmpty() || phone.isEmpty())
            binding.tvGuestRequired.setVisibility(View.VISIBLE);
        else
            binding.tvGuestRequired.setVisibility(View.GONE);
    }


    /**
     * Inflates the layout and runs the labelled block. Success returns from inside the block, and
     * any null check breaks out to the throw below. After binding, it opens the stores, reads
     * extras and preferences, computes the refund, fills the contact and ticket summaries, shows
     * the loading state and queues the reschedule request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_checkout_hotel_reschedule, null, false);

        // Bind the layout; the first required view that is missing aborts with its resource name
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the first id whose
        // result was null. Views that are checked but not kept in locals are still required.
        bind:
        {
            missingId = R.id.avi_load;
            if ((SpinKitView) c_2.i(R.id.avi_load, view) == null) break bind;
            missingId = R.id.btn_continue;
            TextView btnContinue = (TextView) c_2.i(R.id.btn_continue, view);
            if (btnContinue == null) break bind;
            missingId = R.id.btn_reload;
            Button btnReload = (Button) c_2.i(R.id.btn_reload, view);
            if (btnReload == null) break bind;
            missingId = R.id.btn_share;
            if ((LinearLayout) c_2.i(R.id.btn_share, view) == null) break bind;
            // The inflated root itself, cast with no lookup. It becomes both the binding's root
            // and the content view.
            CoordinatorLayout root = (CoordinatorLayout) view;
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) c_2.i(R.id.iv_back, view);
            if (ivBack == null) break bind;
            missingId = R.id.iv_banner;
            if ((ImageView) c_2.i(R.id.iv_banner, view) == null) break bind;
            missingId = R.id.iv_edit_contact;
            if ((ImageView) c_2.i(R.id.iv_edit_contact, view) == null) break bind;
            missingId = R.id.iv_edit_guest;
            if ((ImageView) c_2.i(R.id.iv_edit_guest, view) == null) break bind;
            missingId = R.id.iv_edit_request;
            if ((ImageView) c_2.i(R.id.iv_edit_request, view) == null) break bind;
            missingId = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) c_2.i(R.id.iv_empty, view);
            if (ivEmpty == null) break bind;
            missingId = R.id.iv_expanded;
            if ((ImageView) c_2.i(R.id.iv_expanded, view) == null) break bind;
            missingId = R.id.iv_lost_connection;
            ImageView ivLostConnection = (ImageView) c_2.i(R.id.iv_lost_connection, view);
            if (ivLostConnection == null) break bind;
            missingId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) c_2.i(R.id.lay_ada, view);
            if (layAda == null) break bind;
            missingId = R.id.lay_adad;
            if ((LinearLayout) c_2.i(R.id.lay_adad, view) == null) break bind;
            missingId = R.id.lay_add_guest;
            LinearLayout layAddGuest = (LinearLayout) c_2.i(R.id.lay_add_guest, view);
            if (layAddGuest == null) break bind;
            missingId = R.id.lay_contact;
            LinearLayout layContact = (LinearLayout) c_2.i(R.id.lay_contact, view);
            if (layContact == null) break bind;
            missingId = R.id.lay_contact_all;
            LinearLayout layContactAll = (LinearLayout) c_2.i(R.id.lay_contact_all, view);
            if (layContactAll == null) break bind;
            missingId = R.id.lay_footer;
            LinearLayout layFooter = (LinearLayout) c_2.i(R.id.lay_footer, view);
            if (layFooter == null) break bind;
            missingId = R.id.lay_guest;
            LinearLayout layGuest = (LinearLayout) c_2.i(R.id.lay_guest, view);
            if (layGuest == null) break bind;
            missingId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) c_2.i(R.id.lay_load, view);
            if (layLoad == null) break bind;
            missingId = R.id.lay_notif;
            if ((LinearLayout) c_2.i(R.id.lay_notif, view) == null) break bind;
            missingId = R.id.lay_request;
            if ((LinearLayout) c_2.i(R.id.lay_request, view) == null) break bind;
            missingId = R.id.lay_review;
            if ((LinearLayout) c_2.i(R.id.lay_review, view) == null) break bind;
            missingId = R.id.lay_ticket;
            if ((LinearLayout) c_2.i(R.id.lay_ticket, view) == null) break bind;
            missingId = R.id.lay_tidak_ada;
            LinearLayout layTidakAda = (LinearLayout) c_2.i(R.id.lay_tidak_ada, view);
            if (layTidakAda == null) break bind;
            missingId = R.id.linearLayout8;
            if ((LinearLayout) c_2.i(R.id.linearLayout8, view) == null) break bind;
            missingId = R.id.linearLayout81;
            if ((LinearLayout) c_2.i(R.id.linearLayout81, view) == null) break bind;
            missingId = R.id.ratingbar;
            RatingBar ratingbar = (RatingBar) c_2.i(R.id.ratingbar, view);
            if (ratingbar == null) break bind;
            missingId = R.id.toolbar;
            if ((AppBarLayout) c_2.i(R.id.toolbar, view) == null) break bind;
            missingId = R.id.toolbar3;
            if ((LinearLayout) c_2.i(R.id.toolbar3, view) == null) break bind;
            missingId = R.id.tv_check_in;
            TextView tvCheckIn = (TextView) c_2.i(R.id.tv_check_in, view);
            if (tvCheckIn == null) break bind;
            missingId = R.id.tv_check_in_new;
            TextView tvCheckInNew = (TextView) c_2.i(R.id.tv_check_in_new, view);
            if (tvCheckInNew == null) break bind;
            missingId = R.id.tv_check_out;
            TextView tvCheckOut = (TextView) c_2.i(R.id.tv_check_out, view);
            if (tvCheckOut == null) break bind;
            missingId = R.id.tv_check_out_new;
            TextView tvCheckOutNew = (TextView) c_2.i(R.id.tv_check_out_new, view);
            if (tvCheckOutNew == null) break bind;
            missingId = R.id.tv_email_contact;
            TextView tvEmailContact = (TextView) c_2.i(R.id.tv_email_contact, view);
            if (tvEmailContact == null) break bind;
            missingId = R.id.tv_email_guest;
            TextView tvEmailGuest = (TextView) c_2.i(R.id.tv_email_guest, view);
            if (tvEmailGuest == null) break bind;
            missingId = R.id.tv_guest_required;
            TextView tvGuestRequired = (TextView) c_2.i(R.id.tv_guest_required, view);
            if (tvGuestRequired == null) break bind;
            missingId = R.id.tv_head;
            if ((TextView) c_2.i(R.id.tv_head, view) == null) break bind;
            missingId = R.id.tv_head_message;
            TextView tvHeadMessage = (TextView) c_2.i(R.id.tv_head_message, view);
            if (tvHeadMessage == null) break bind;
            missingId = R.id.tv_hotel_name;
            TextView tvHotelName = (TextView) c_2.i(R.id.tv_hotel_name, view);
            if (tvHotelName == null) break bind;
            missingId = R.id.tv_location;
            TextView tvLocation = (TextView) c_2.i(R.id.tv_location, view);
            if (tvLocation == null) break bind;
            missingId = R.id.tv_message;
            TextView tvMessage = (TextView) c_2.i(R.id.tv_message, view);
            if (tvMessage == null) break bind;
            missingId = R.id.tv_name_contact;
            TextView tvNameContact = (TextView) c_2.i(R.id.tv_name_contact, view);
            if (tvNameContact == null) break bind;
            missingId = R.id.tv_name_guest;
            TextView tvNameGuest = (TextView) c_2.i(R.id.tv_name_guest, view);
            if (tvNameGuest == null) break bind;
            missingId = R.id.tv_phone_contact;
            TextView tvPhoneContact = (TextView) c_2.i(R.id.tv_phone_contact, view);
            if (tvPhoneContact == null) break bind;
            missingId = R.id.tv_phone_guest;
            TextView tvPhoneGuest = (TextView) c_2.i(R.id.tv_phone_guest, view);
            if (tvPhoneGuest == null) break bind;
            missingId = R.id.tv_price_new_booking;
            TextView tvPriceNewBooking = (TextView) c_2.i(R.id.tv_price_new_booking, view);
            if (tvPriceNewBooking == null) break bind;
            missingId = R.id.tv_price_total;
            TextView tvPriceTotal = (TextView) c_2.i(R.id.tv_price_total, view);
            if (tvPriceTotal == null) break bind;
            missingId = R.id.tv_refund_total;
            TextView tvRefundTotal = (TextView) c_2.i(R.id.tv_refund_total, view);
            if (tvRefundTotal == null) break bind;
            missingId = R.id.tv_reschedule;
            if ((TextView) c_2.i(R.id.tv_reschedule, view) == null) break bind;
            missingId = R.id.tv_ticket_list_new;
            TextView tvTicketListNew = (TextView) c_2.i(R.id.tv_ticket_list_new, view);
            if (tvTicketListNew == null) break bind;
            missingId = R.id.tv_ticket_list_old;
            TextView tvTicketListOld = (TextView) c_2.i(R.id.tv_ticket_list_old, view);
            if (tvTicketListOld == null) break bind;
            missingId = R.id.tv_total_price;
            TextView tvTotalPrice = (TextView) c_2.i(R.id.tv_total_price, view);
            if (tvTotalPrice == null) break bind;

            // Takes only the views kept in locals above, in the order of the binding constructor's
            // parameters.
            binding = new ActivityCheckoutHotelRescheduleBinding(root, btnContinue, btnReload, ivBack, ivEmpty,
                    ivLostConnection, layAda, layAddGuest, layContact, layContactAll, layFooter, layGuest, layLoad,
                    layTidakAda, ratingbar, tvCheckIn, tvCheckInNew, tvCheckOut, tvCheckOutNew, tvEmailContact,
                    tvEmailGuest, tvGuestRequired, tvHeadMessage, tvHotelName, tvLocation, tvMessage, tvNameContact,
                    tvNameGuest, tvPhoneContact, tvPhoneGuest, tvPriceNewBooking, tvPriceTotal, tvRefundTotal,
                    tvTicketListNew, tvTicketListOld, tvTotalPrice);
            // The content view is set only after every required view has passed its check.
            setContentView(root);

            // The codes 6 and 2 are passed as given. Both stores are opened before the reads
            // below, since getTotalSubtotal and getHotelTicketSummaries run on hotelOrder.
            hotelOrder = new LocalDatabaseAccess(this, 6);
            rescheduleOrder = new LocalDatabaseAccess(this, 2);
            hotelOrder.open();
            rescheduleOrder.open();

            // Placeholder sheets, so the first dismiss call in each show method has an object to
            // act on.
            bottomSheet = new BottomSheetDialog(this);
            titleSheet = new BottomSheetDialog(this);

            // --- Random codes for this session ---
            randomCodeA = ClassLib.ramdon(10,"123456789","");
            randomCodeC = ClassLib.ramdon(10,"123456789","");
            randomCodeB = ClassLib.ramdon(10,"123456789","");

            progressDialog = new ProgressDialog(CheckoutHotelReschedule.this);
            // Not cancelable by the user, so it stays until dismissProgress or another dismiss
            // call closes it.
            progressDialog.setCancelable(false);

            Bundle extra = getIntent().getExtras();
            // Without extras, every order field stays null. With extras, all eleven keys must be
            // present, because calling toString on the null a missing key returns throws.
            if (extra != null) {
                orderId = extra.get("id_order").toString();
                hotelId = extra.get("id_hotel").toString();
                hotelSlug = extra.get("slug").toString();
                venueName = extra.get("venue_name").toString();
                nominal = extra.get("nominal").toString();
                checkInDate = extra.get("check_in_date").toString();
                checkOutDate = extra.get("check_out_date").toString();
                roomQty = extra.get("room_qty").toString();
                adultQty = extra.get("adult_qty").toString();
                childQty = extra.get("children_qty").toString();
                nights = extra.get("night").toString();
            }

            // The old total comes from the nominal extra, and the new total from the subtotal in
            // hotelOrder.
            int nominalOld = ClassLib.konv_str_int(nominal);
            int totalSubtotal = hotelOrder.getTotalSubtotal();
            int nominalNew = totalSubtotal;

            // For example, nominal "750000" and a subtotal of 600000 give refundAmount "150000". A
            // subtotal above the nominal gives a negative string, which showCompletedDialog treats
            // as no refund.
            refundAmount = String.valueOf(nominalOld - nominalNew);

            // --- Session ---
            sessionPrefs = new AppPreferences(this, Config.SESSION_PREFS);
            // Missing preferences default to empty strings, so the contact section can be seeded
            // with blanks.
            authToken = sessionPrefs.getString(Config.KEY_TOKEN, "");
            userId = sessionPrefs.getString(Config.KEY_USER_ID, "");
            firstName = sessionPrefs.getString("first_name", "");
            lastName = sessionPrefs.getString("last_name", "");
            email = sessionPrefs.getString(Config.KEY_EMAIL, "");
            phone = sessionPrefs.getString(Config.KEY_PHONE, "");

            sessionPrefs.getString("company", "");
            sessionPrefs.getString("job_title", "");

            // Seeds the single contact entry that showContactDialog and showCompletedDialog later
            // read at index 0.
            setContactExpen(sessionPrefs.getString("title", ""), firstName, lastName, email, phone);

            // Created here because setGuestContact writes into this instance rather than making a
            // new one.
            newContact = new ModelContact();

            // Loading
            binding.tvTotalPrice.setText("Rp " + ClassLib.currencyFormat(String.valueOf(hotelOrder.getTotalSubtotal())));
            // Only the loading panel is visible at this point. The content, empty-state and footer
            // panels are hidden.
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.layFooter.setVisibility(View.GONE);

            // Queued on VolleySingleton with the application context rather than the activity. The
            // two RescheduleCallback instances differ only by codes 0 and 1.
            RescheduleHotelRequest request = new RescheduleHotelRequest(this,
                    Config.VOLLEY_HOTEL_RESCHEDULE_ORDER,
                    new RescheduleCallback(this, DEFAULT_VALUE),
                    new RescheduleCallback(this, 1));
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);

            // Ticket Order hotel
            String ticket_summary = "";

            ArrayList<ModelOrderTicketHotel> list_ticket_summary = new ArrayList<>();

            list_ticket_summary.clear();
            // Replaces the freshly made list with the room summaries stored in hotelOrder.
            list_ticket_summary = hotelOrder.getHotelTicketSummaries();

            String room = "";
            String qty = "";

            // For two rooms, Deluxe x1 and Suite x2, this builds " • Deluxe (x1)" plus a newline,
            // then " • Suite (x2)". An empty store leaves the summary as an empty string.
            for (int i = 0; i < list_ticket_summary.size(); i++) {
                room = list_ticket_summary.get(i).getRoom_name();
                qty = list_ticket_summary.get(i).getQty();

                // The newline is added only between entries, so the last line has no trailing
                // break.
                if (i < list_ticket_summary.size() - 1)
                    ticket_summary += " • " + room + " (x" + qty + ")" + "\n";
                else
                    ticket_summary += " • " + room + " (x" + qty + ")";
            }

            binding.tvTicketListNew.setText(ticket_summary);


            // Five controls get the hotel CheckoutClickListener with codes 0 to 4. showGuestDialog
            // later replaces the add-guest listener.
            binding.layContact.setOnClickListener(new CheckoutClickListener(this,0));
            binding.layGuest.setOnClickListener(new CheckoutClickListener(this,1));
            binding.layAddGuest.setOnClickListener(new CheckoutClickListener(this,2));
            binding.btnContinue.setOnClickListener(new CheckoutClickListener(this,3));
            binding.ivBack.setOnClickListener(new CheckoutClickListener(this,4));
            // Normal exit. The code after the block is reached only through a break.
            return;
        }
        // getResourceName returns the full package:type/entry form of the missing id, which the
        // exception message appends.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The null checks cover a destroy after onCreate threw before the stores were created. Each
     * store's underlying database field is closed before the superclass runs.
     */
    @Override
    protected void onDestroy() {
        if (hotelOrder != null)
            hotelOrder.database.close();
        if (rescheduleOrder != null)
            rescheduleOrder.database.close();
        super.onDestroy();
    }

}
