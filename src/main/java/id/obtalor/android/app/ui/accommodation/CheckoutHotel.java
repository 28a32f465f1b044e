/*
 * Collects what a hotel booking needs before payment. The stay's dates and room count arrive as
 * intent extras and are shown at once, and the contact is pre-filled from the saved profile. The
 * hotel itself is fetched by a queued request, and onHotelLoadFailed gives the empty panel for
 * when it cannot be read. Contact and guest details each live as at most one entry in contactList
 * and guestList: the bottom-sheet forms read from those lists, and setContact and
 * setContactDetails replace the entries and update the summary rows. Each form and picker sheet is
 * built anew every time it opens.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.CheckoutClickListener;
import app.adapter.TitleSortAdapter;
import app.hotel.listeners.CheckoutFieldPickerListener;
import app.hotel.listeners.CheckoutFormClickListener;
import app.hotel.listeners.CheckoutHotelListener;
import app.hotel.listeners.CheckoutHotelRequest;
import app.hotel.listeners.HotelCheckoutListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * The booking form of a hotel stay: the hotel (HotelCheckoutListener), the dates and rooms chosen
 * on RoomHotelList, the contact and guest forms and the special requests. Continue
 * (CheckoutHotelListener 4) checks both forms and opens PaymentMethodHotel.
 */
public class CheckoutHotel extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Built in onCreate right after setContentView, so every method that touches a view expects
     * onCreate to have run.
     */
    public Views binding;
    public AlertDialog requestDialog;
    public BottomSheetDialog contactDialog;
    public BottomSheetDialog formDialog;
    public BottomSheetDialog pickerDialog;
    public final ArrayList<ModelCategory> extraItems = new ArrayList<>();
    /**
     * Holds exactly one entry once onCreate has called setContact, because setContact clears
     * before adding; openContactDialog reads index 0 and relies on that.
     */
    public final ArrayList<ModelContactExpen> contactList = new ArrayList<>();
    /**
     * Stays empty until setContactDetails runs, which is why openGuestDialog checks its size
     * before reading it.
     */
    public final ArrayList<ModelContact> guestList = new ArrayList<>();
    /**
     * One list shared by every picker; showPicker clears it before refilling, so options from an
     * earlier sheet never carry over.
     */
    public final ArrayList<ModelSelectTitle> titleList = new ArrayList<>();
    /**
     * Point at the views of the guest sheet opened last and are null until openGuestDialog has run
     * once; fillGuestForm writes straight into them.
     */
    public TextView guestTitleText;
    public EditText guestFirstName, guestLastName, guestEmail, guestPhone, guestPassport;
    /**
     * Set together with hotelId to the same intent extra in onCreate.
     */
    public String idHotel = "";
    public String hotelId = "";
    public String hotelName = "";
    public String roomQty = "";
    public String checkInDate = "";
    public String checkOutDate = "";
    public String requestOption = "";
    public String requestNote = "";
    public String requestListJson = "";
    public String specialRequestJson = "";

    /** The views of activity_checkout_hotel that the listeners use. */
    public static final class Views {
        public final View mainLayout;
        public final View contentView;
        public final View loadingView;
        public final View emptyView;
        public final View errorImage;
        public final View errorAction;
        public final TextView errorTitle;
        public final TextView errorMessage;
        public final View hotelLayout;
        public final TextView hotelNameText;
        public final TextView locationText;
        public final RatingBar starRating;
        public final ImageView hotelImage;
        public final LinearLayout layContactDetail;
        public final LinearLayout layGuestDetail;
        public final View emptyRequestView;
        public final TextView requestListText;
        public final TextView tvDate;
        public final TextView tvRoom;
        public final TextView tvNameContact;
        public final TextView tvEmailContact;
        public final TextView tvPhoneContact;
        public final TextView tvNameGuest;
        public final TextView tvEmailGuest;
        public final TextView tvPhoneGuest;

        Views(View root) {
            mainLayout = root.findViewById(R.id.lay_main);
            contentView = root.findViewById(R.id.lay_content);
            loadingView = root.findViewById(R.id.lay_load);
            emptyView = root.findViewById(R.id.iv_empty);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            errorAction = root.findViewById(R.id.btn_reload);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            hotelLayout = root.findViewById(R.id.lay_hotel);
            hotelNameText = root.findViewById(R.id.tv_hotel_name);
            locationText = root.findViewById(R.id.tv_location);
            starRating = root.findViewById(R.id.rb_star);
            hotelImage = root.findViewById(R.id.iv_hotel);
            layContactDetail = root.findViewById(R.id.lay_contact_detail);
            layGuestDetail = root.findViewById(R.id.lay_guest_detail);
            emptyRequestView = root.findViewById(R.id.tv_empty_request);
            requestListText = root.findViewById(R.id.tv_request_list);
            tvDate = root.findViewById(R.id.tv_date);
            tvRoom = root.findViewById(R.id.tv_room);
            tvNameContact = root.findViewById(R.id.tv_name_contact);
            tvEmailContact = root.findViewById(R.id.tv_email_contact);
            tvPhoneContact = root.findViewById(R.id.tv_phone_contact);
            tvNameGuest = root.findViewById(R.id.tv_name_guest);
            tvEmailGuest = root.findViewById(R.id.tv_email_guest);
            tvPhoneGuest = root.findViewById(R.id.tv_phone_guest);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_hotel);
        binding = new Views(findViewById(android.R.id.content));
        // The chained assignment gives idHotel and hotelId the same text; for a missing extra,
        // String.valueOf turns the null into the text "null", not a null reference.
        idHotel = hotelId = String.valueOf(getIntent().getStringExtra("id_hotel"));
        hotelName = String.valueOf(getIntent().getStringExtra("hotel_name"));
        roomQty = String.valueOf(getIntent().getStringExtra("room_qty"));
        checkInDate = String.valueOf(getIntent().getStringExtra("check_in_date"));
        checkOutDate = String.valueOf(getIntent().getStringExtra("check_out_date"));
        // All three sheet fields start as one shared sheet, so the first dismiss() in
        // openContactDialog or openGuestDialog always has an object to call.
        contactDialog = formDialog = pickerDialog = new BottomSheetDialog(this);
        requestDialog = new AlertDialog.Builder(this).create();
        binding.tvDate.setText(ClassLib.format_date4(checkInDate) + " - " + ClassLib.format_date4(checkOutDate));
        // A room count of "2" shows as "2 " followed by the localized word for room.
        binding.tvRoom.setText(roomQty + " " + getString(R.string.room));
        // The contact starts as the signed-in user.
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        // Missing profile keys fall back to empty strings, so contactList still gets its one entry
        // even for a blank profile.
        setContact(prefs.getString("title", ""), prefs.getString("first_name", ""), prefs.getString("last_name", ""),
                prefs.getString("email", ""), prefs.getString("phone", ""));
        // The number tells the shared listener which action to run: 0 for the contact row, 1 for
        // the guest row, 2 for special requests, 4 for continue and 5 for back.
        binding.layContactDetail.setOnClickListener(new CheckoutHotelListener(this, 0));
        binding.layGuestDetail.setOnClickListener(new CheckoutHotelListener(this, 1));
        findViewById(R.id.lay_special_request).setOnClickListener(new CheckoutHotelListener(this, 2));
        findViewById(R.id.btn_continue).setOnClickListener(new CheckoutHotelListener(this, 4));
        findViewById(R.id.iv_back).setOnClickListener(new CheckoutHotelListener(this, 5));
        // The reload button repeats the same hotel request from the start.
        binding.errorAction.setOnClickListener(v -> loadHotel());
        loadHotel();
    }

    /**
     * Shows the loading view and hides the main layout before the request is queued. One
     * HotelCheckoutListener goes in each listener slot of CheckoutHotelRequest.
     */
    public void loadHotel() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.mainLayout.setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new CheckoutHotelRequest(this,
                Config.urlCheckoutHotel, new HotelCheckoutListener(this), new HotelCheckoutListener(this)));
    }

    /** The hotel could not be read: the empty panel. */
    public void onHotelLoadFailed() {
        // Hides the reload button along with the error image, so this panel offers no retry.
        binding.contentView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        binding.errorAction.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.no_data_found);
        binding.errorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /** The contact form; mode 1 (continue with a gap) shakes the empty fields. */
    public void openContactDialog(int mode) {
        // The previous sheet is closed before the field is replaced, so only one form is ever on
        // screen.
        contactDialog.dismiss();
        // formDialog is kept pointing at the same sheet as contactDialog.
        contactDialog = formDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_contact_expen, null);
        contactDialog.setContentView(view);
        // A tap outside does not close the form; the close icon (code 6) is the way out without
        // saving.
        contactDialog.setCanceledOnTouchOutside(false);
        TextView title = view.findViewById(R.id.tv_title);
        EditText first = view.findViewById(R.id.et_first_name);
        EditText last = view.findViewById(R.id.et_last_name);
        EditText email = view.findViewById(R.id.et_email);
        EditText phone = view.findViewById(R.id.et_phone);
        // Reads index 0 without a size check, so setContact must have run first; onCreate
        // guarantees this.
        ModelContactExpen c = contactList.get(0);
        title.setText(c.getTitle());
        first.setText(c.getFirst_name());
        last.setText(c.getLast_name());
        email.setText(c.getEmail());
        phone.setText(c.getPhone());
        // Each field is checked with the text just loaded from contactList, so the check sees the
        // stored values rather than anything typed later.
        if (mode == 1) {
            ClassLib.ElementShakke(this, first, first.getText().toString());
            ClassLib.ElementShakke(this, last, last.getText().toString());
            ClassLib.ElementShakke(this, email, email.getText().toString());
            ClassLib.ElementShakke(this, phone, phone.getText().toString());
        }
        // The last argument tells the picker listener which form the title belongs to: 0 for the
        // contact and 1 for the guest.
        view.findViewById(R.id.lay_select_title).setOnClickListener(new CheckoutFieldPickerListener(this, title, 0));
        // The save listener is given the views themselves, so it reads whatever is in them at the
        // moment of the tap.
        view.findViewById(R.id.btn_save).setOnClickListener(new CheckoutClickListener(this, title, first, last, email, phone, 1));
        view.findViewById(R.id.iv_close).setOnClickListener(new CheckoutHotelListener(this, 6));
        contactDialog.show();
    }

    /** The guest form ("same as contact" copies the contact in); mode 1 shakes the empty fields. */
    public void openGuestDialog(int mode) {
        contactDialog.dismiss();
        contactDialog = formDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_guest_expen, null);
        contactDialog.setContentView(view);
        contactDialog.setCanceledOnTouchOutside(false);
        guestTitleText = view.findViewById(R.id.tv_title);
        guestFirstName = view.findViewById(R.id.et_first_name);
        guestLastName = view.findViewById(R.id.et_last_name);
        guestEmail = view.findViewById(R.id.et_email);
        guestPhone = view.findViewById(R.id.et_phone);
        guestPassport = view.findViewById(R.id.et_passport_id_number);
        // The form is pre-filled only after a guest has been saved; on the first opening it starts
        // blank.
        if (guestList.size() > 0) {
            ModelContact g = guestList.get(0);
            fillGuestForm(g.getTitle(), g.getFirst_name(), g.getLast_name(), g.getEmail(), g.getPhone(), g.getPassport_idnumber());
        }
        if (mode == 1) {
            ClassLib.ElementShakke(this, guestFirstName, guestFirstName.getText().toString());
            ClassLib.ElementShakke(this, guestLastName, guestLastName.getText().toString());
            ClassLib.ElementShakke(this, guestEmail, guestEmail.getText().toString());
            ClassLib.ElementShakke(this, guestPhone, guestPhone.getText().toString());
        }
        view.findViewById(R.id.lay_select_title).setOnClickListener(new CheckoutFieldPickerListener(this, guestTitleText, 1));
        // Code 3 is the "same as contact" action.
        view.findViewById(R.id.tv_same_as_contact).setOnClickListener(new CheckoutHotelListener(this, 3));
        view.findViewById(R.id.btn_save).setOnClickListener(new CheckoutFormClickListener(this, guestTitleText, guestFirstName,
                guestLastName, guestEmail, guestPhone, guestPassport, 0));
        view.findViewById(R.id.iv_close).setOnClickListener(new CheckoutHotelListener(this, 8));
        contactDialog.show();
    }

    /**
     * Writes into the views of the latest guest sheet. Calling it before openGuestDialog has run
     * meets null fields.
     */
    public void fillGuestForm(String title, String first, String last, String email, String phone, String passport) {
        guestTitleText.setText(title);
        guestFirstName.setText(first);
        guestLastName.setText(last);
        guestEmail.setText(email);
        guestPhone.setText(phone);
        guestPassport.setText(passport);
    }

    /** A choice sheet: the person titles, or the bed types of the special request. */
    public void showPicker(String heading, String current, TextView target, String kind) {
        // A new sheet replaces the field without the old one being dismissed.
        pickerDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_select_title, null);
        pickerDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(heading);
        titleList.clear();
        // Only the kind "bed" gives the two bed options; any other kind, for example "title",
        // gives the three person titles.
        String[] options = kind.equals("bed") ? new String[] {"Large bed", "Twin beds"} : new String[] {"Mr.", "Mrs.", "Ms."};
        for (String option : options) {
            ModelSelectTitle t = new ModelSelectTitle();
            t.setTitle(option);
            titleList.add(t);
        }
        RecyclerView list = view.findViewById(R.id.rv_title);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the current value, the view to write the choice into and the sheet, so
        // the choice can be shown on the form.
        list.setAdapter(new TitleSortAdapter(this, titleList, current, target, pickerDialog));
        // Code 10 closes the picker.
        view.findViewById(R.id.iv_close).setOnClickListener(new CheckoutHotelListener(this, 10));
        pickerDialog.show();
    }

    /** Keeps the one contact and shows it on the form. */
    public void setContact(String title, String first, String last, String email, String phone) {
        // Clearing first keeps at most one contact. The summary name is first + " " + last, so an
        // empty last name leaves a trailing space.
        contactList.clear();
        ModelContactExpen c = new ModelContactExpen();
        c.setTitle(title);
        c.setFirst_name(first);
        c.setLast_name(last);
        c.setEmail(email);
        c.setPhone(phone);
        contactList.add(c);
        binding.tvNameContact.setText(first + " " + last);
        binding.tvEmailContact.setText(email);
        binding.tvPhoneContact.setText(phone);
    }

    /** Keeps the one guest (with the passport/ID number) and shows it on the form. */
    public void setContactDetails(String title, String first, String last, String email, String phone, String passport) {
        // Same one-entry rule as setContact. The passport or ID number is stored in the model, but
        // the summary rows do not show it.
        guestList.clear();
        ModelContact g = new ModelContact();
        g.setTitle(title);
        g.setFirst_name(first);
        g.setLast_name(last);
        g.setEmail(email);
        g.setPhone(phone);
        g.setPassport_idnumber(passport);
        guestList.add(g);
        binding.tvNameGuest.setText(first + " " + last);
        binding.tvEmailGuest.setText(email);
        binding.tvPhoneGuest.setText(phone);
    }
}
