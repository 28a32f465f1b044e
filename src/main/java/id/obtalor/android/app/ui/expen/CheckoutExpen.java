/*
 * Checkout screen for one experience voucher. onCreate reads the voucher id, visit date and total
 * price from the extras and seeds one blank contact and one blank guest. It builds three bottom
 * sheets and wires the contact, guest, "same as contact", checkout and back views to
 * CheckoutClickListener codes 0 to 4. It then calls loadVoucher, whose CheckoutVoucherListener
 * receives this activity. The contact and guest forms share contactDialog. setContactDetails,
 * setContact and submitContact store a form's values, always at index 0 of contacts or guests.
 * showEmptyState is the end state when the voucher can no longer be bought.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.expen.CheckoutClickListener;
import app.expen.CheckoutPriceClickListener;
import app.expen.CheckoutVoucherListener;
import app.expen.CheckoutVoucherRequest;
import app.hotel.listeners.CheckoutFormClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;

import java.util.ArrayList;

import network.VolleySingleton;

/**
 * Check out a voucher: the voucher and visit date (CheckoutVoucherListener), the contact and the
 * guest forms, then PaymentMethodExpen with them (CheckoutClickListener 3 checks both are filled).
 */
public class CheckoutExpen extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public Views binding;
    /**
     * contactDialog is replaced each time a form opens; dialog and secondDialog are made once in
     * onCreate.
     */
    public BottomSheetDialog contactDialog;
    public BottomSheetDialog dialog;
    public BottomSheetDialog secondDialog;
    /**
     * From onCreate on, each list holds exactly one entry, and every method here reads and writes
     * index 0; an empty list would make get(0) throw.
     */
    public final ArrayList<ModelContactExpen> contacts = new ArrayList<>();
    public final ArrayList<ModelContact> guests = new ArrayList<>();
    /**
     * voucherId and idVoucher hold the same id, and selectedDate and visitDate the same date. With
     * no extras they stay "", and a missing key gives the text "null".
     */
    public String voucherId = "";
    public String idVoucher = "";
    public String selectedDate = "";
    public String visitDate = "";
    /**
     * The price text is shown as given and never parsed.
     */
    public String totalPrice = "";
    /**
     * Notes are kept here, not in the contact model, and go back into the form each time it
     * reopens.
     */
    public String contactNotes = "";

    /** The views of activity_checkout_expen that the listeners use. */
    public static final class Views {
        public final View loadingLayout;
        public final View contentLayout;
        public final View mainLayout;
        public final View checkoutLayout;
        public final View footerLayout;
        public final View retryButton;
        public final View errorImage;
        public final TextView errorTitle;
        public final View errorMessage;
        public final View expenTitleText;
        public final View voucherTitleText;
        public final TextView reservationText;
        public final TextView refundText;
        public final View visitDateText;
        public final TextView validPeriodText;
        public final ImageView voucherImage;
        public final View contactLayout;
        public final View guestLayout;
        public final TextView contactText;
        public final TextView guestText;
        public final TextView priceText;

        Views(View root) {
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_ada);
            mainLayout = root.findViewById(R.id.lay_content);
            checkoutLayout = root.findViewById(R.id.lay_checkout);
            footerLayout = root.findViewById(R.id.lay_footer);
            retryButton = root.findViewById(R.id.btn_retry);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            expenTitleText = root.findViewById(R.id.tv_expen_title);
            voucherTitleText = root.findViewById(R.id.tv_voucher_title);
            reservationText = root.findViewById(R.id.tv_reservation);
            refundText = root.findViewById(R.id.tv_refund);
            visitDateText = root.findViewById(R.id.tv_visit_date);
            validPeriodText = root.findViewById(R.id.tv_valid_period);
            voucherImage = root.findViewById(R.id.iv_voucher);
            contactLayout = root.findViewById(R.id.lay_contact);
            guestLayout = root.findViewById(R.id.lay_guest);
            contactText = root.findViewById(R.id.tv_contact);
            guestText = root.findViewById(R.id.tv_guest);
            priceText = root.findViewById(R.id.tv_total_price);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_expen);
        binding = new Views(findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, and then these fields keep
        // "".
        if (extras != null) {
            voucherId = String.valueOf(extras.getString("id_voucher"));
            selectedDate = String.valueOf(extras.getString("selected_date"));
            totalPrice = String.valueOf(extras.getString("total_price"));
        }
        idVoucher = voucherId;
        visitDate = selectedDate;
        // Blank entries with every field set to "", so the forms open with empty text instead of
        // null.
        contacts.add(emptyContact());
        guests.add(new ModelContact());
        ModelContact guest = guests.get(0);
        guest.setTitle("");
        guest.setFirst_name("");
        guest.setLast_name("");
        guest.setEmail("");
        guest.setPhone("");
        guest.setPassport_idnumber("");
        // All three sheets exist before any listener runs, so contactDialog.dismiss() in the form
        // methods always has an object to act on.
        contactDialog = new BottomSheetDialog(this);
        dialog = new BottomSheetDialog(this);
        secondDialog = new BottomSheetDialog(this);
        binding.priceText.setText(totalPrice);

        binding.contactLayout.setOnClickListener(new CheckoutClickListener(this, 0));
        binding.guestLayout.setOnClickListener(new CheckoutClickListener(this, 1));
        findViewById(R.id.tv_same_as_contact).setOnClickListener(new CheckoutClickListener(this, 2));
        findViewById(R.id.btn_checkout).setOnClickListener(new CheckoutClickListener(this, 3));
        findViewById(R.id.iv_back).setOnClickListener(new CheckoutClickListener(this, 4));
        // Tapping the price goes to CheckoutPriceClickListener with the price view and code 0.
        binding.priceText.setOnClickListener(new CheckoutPriceClickListener(this, binding.priceText, 0));
        binding.retryButton.setOnClickListener(v -> loadVoucher());
        // Sent last, after the views and listeners are set, so the answer can fill them.
        loadVoucher();
    }

    /**
     * A contact with all six text fields set to "", so filling the form from it sets empty text.
     */
    static ModelContactExpen emptyContact() {
        ModelContactExpen c = new ModelContactExpen();
        c.setTitle("");
        c.setFirst_name("");
        c.setLast_name("");
        c.setEmail("");
        c.setPhone("");
        c.setPassport_idnumber("");
        return c;
    }

    public void loadVoucher() {
        // Shows lay_load and hides lay_ada while the request runs; each listener slot gets its own
        // new CheckoutVoucherListener.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        CheckoutVoucherRequest request = new CheckoutVoucherRequest(this, Config.URL_CHECKOUT_VOUCHER,
                new CheckoutVoucherListener(this), new CheckoutVoucherListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The contact form (status 1 also flags it as still required). */
    public void showContactForm(int status) {
        if (status == 1) {
            binding.contactLayout.setBackgroundResource(R.drawable.ev_form_required);
        }
        // The old sheet is dismissed, whichever form it held, and a new one is built, so each
        // opening starts from a fresh view filled from the stored values.
        contactDialog.dismiss();
        contactDialog = new BottomSheetDialog(this);
        // Inflated without a parent; the sheet becomes its container.
        View form = getLayoutInflater().inflate(R.layout.bottom_sheet_contact_expen, null, false);
        contactDialog.setContentView(form);
        ModelContactExpen c = contacts.get(0);
        EditText title = form.findViewById(R.id.et_title);
        EditText first = form.findViewById(R.id.et_first_name);
        EditText last = form.findViewById(R.id.et_last_name);
        EditText email = form.findViewById(R.id.et_email);
        EditText phone = form.findViewById(R.id.et_phone);
        EditText notes = form.findViewById(R.id.et_notes);
        // Filled from index 0 and contactNotes, so a reopened form shows what was last saved.
        title.setText(c.getTitle());
        first.setText(c.getFirst_name());
        last.setText(c.getLast_name());
        email.setText(c.getEmail());
        phone.setText(c.getPhone());
        notes.setText(contactNotes);
        // Save hands the six fields to CheckoutFormClickListener with code 3.
        form.findViewById(R.id.btn_save).setOnClickListener(new CheckoutFormClickListener(this, title, first, last, email, phone, notes, 3));
        contactDialog.show();
    }

    /** The guest form (status 1 also flags it as still required). */
    public void showGuestForm(int status) {
        if (status == 1) {
            binding.guestLayout.setBackgroundResource(R.drawable.ev_form_required);
        }
        // Shares contactDialog with the contact form, so opening one closes the other.
        contactDialog.dismiss();
        contactDialog = new BottomSheetDialog(this);
        View form = getLayoutInflater().inflate(R.layout.bottom_sheet_contact_expen, null, false);
        contactDialog.setContentView(form);
        ModelContact g = guests.get(0);
        EditText title = form.findViewById(R.id.et_title);
        EditText first = form.findViewById(R.id.et_first_name);
        EditText last = form.findViewById(R.id.et_last_name);
        EditText email = form.findViewById(R.id.et_email);
        EditText phone = form.findViewById(R.id.et_phone);
        // Same layout as the contact form, with the notes field hidden, since the guest model has
        // no notes.
        form.findViewById(R.id.et_notes).setVisibility(View.GONE);
        title.setText(g.getTitle());
        first.setText(g.getFirst_name());
        last.setText(g.getLast_name());
        email.setText(g.getEmail());
        phone.setText(g.getPhone());
        // A different class from the contact form's listener: app.adapter.CheckoutClickListener
        // with five fields and code 5.
        form.findViewById(R.id.btn_save).setOnClickListener(new app.adapter.CheckoutClickListener(this, title, first, last, email, phone, 5));
        contactDialog.show();
    }

    /** The contact form's save. */
    public void setContactDetails(String title, String firstName, String lastName, String email, String phone, String notes) {
        // The passport number is left as it is; only the name, email, phone and notes change.
        ModelContactExpen c = contacts.get(0);
        c.setTitle(title);
        c.setFirst_name(firstName);
        c.setLast_name(lastName);
        c.setEmail(email);
        c.setPhone(phone);
        contactNotes = notes;
        // The label is title, first and last name joined by single spaces, so "Ms", "Ana", "Putri"
        // gives "Ms Ana Putri"; an empty title leaves a leading space.
        binding.contactText.setText(title + " " + firstName + " " + lastName);
    }

    /** The guest form's save. */
    public void setContact(String title, String firstName, String lastName, String email, String phone) {
        // The guest form has no passport field, so an empty passport is stored.
        submitContact(title, firstName, lastName, email, phone, "");
    }

    /** Fills the guest (also from the contact: "same as contact"). */
    public void submitContact(String title, String firstName, String lastName, String email, String phone, String passport) {
        // Overwrites all six guest fields, passport included, so a later save from the guest form
        // clears any passport set here.
        ModelContact g = guests.get(0);
        g.setTitle(title);
        g.setFirst_name(firstName);
        g.setLast_name(lastName);
        g.setEmail(email);
        g.setPhone(phone);
        g.setPassport_idnumber(passport);
        // Uses the same label format as the contact row.
        binding.guestText.setText(title + " " + firstName + " " + lastName);
    }

    /** Shows the total price, as given. */
    public void updatePrice(String price, TextView view) {
        // Writes to the view passed in, which need not be priceText.
        view.setText(price);
    }

    /** The voucher is no longer available. */
    public void showEmptyState() {
        // Hides the loading panel, lay_ada, the footer, retry and the lost-connection image;
        // lay_content is shown to hold the message.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.errorImage.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        ((TextView) binding.errorMessage).setText(R.string.ev_no_voucher);
    }
}
