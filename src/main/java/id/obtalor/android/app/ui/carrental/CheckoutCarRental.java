/*
 * Keeps the checkout's contact and driver in two one-entry lists. setContact and setGuest rebuild
 * those lists and copy the values into their rows. The contact starts from stored preferences and
 * the driver starts blank. Row and button taps go to CheckoutClickListener by index. Continue
 * checks both entries before opening PaymentMethodCarRental. showSelectDialog builds a fresh title
 * sheet on every call.
 */
package id.obtalor.android.app.ui.carrental;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TitleSortAdapter;
import app.binding.ActivityCheckoutCarRentalBinding;
import app.carrental.CheckoutClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import prefs.AppPreferences;

/**
 * Car rental checkout: the contact (from the profile, editable in a sheet) and the driver, who may
 * be the contact; continue goes on to payment once both are filled.
 */
public class CheckoutCarRental extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityCheckoutCarRentalBinding binding;
    public BottomSheetDialog bottomSheetDialog;
    /** The title list, kept apart so it opens over the contact or driver sheet without closing it. */
    public BottomSheetDialog titleSheet;
    public AlertDialog dialog;
    /**
     * contactExpenList is the contact (setContact) and contactList the driver (setGuest); both
     * setters clear before adding, so each list holds exactly one entry after onCreate.
     */
    public ArrayList<ModelContactExpen> contactExpenList = new ArrayList<>();
    public ArrayList<ModelContact> contactList = new ArrayList<>();
    public ArrayList<ModelSelectTitle> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutCarRentalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bottomSheetDialog = new BottomSheetDialog(this);
        titleSheet = new BottomSheetDialog(this);
        dialog = new AlertDialog.Builder(this).create();

        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        // The contact is seeded from the stored profile, with an empty string for any value that
        // isn't stored.
        setContact(prefs.getString("title", ""), prefs.getString("first_name", ""), prefs.getString("last_name", ""),
                prefs.getString(Config.KEY_EMAIL, ""), prefs.getString(Config.KEY_PHONE, ""));
        // The driver starts blank, so the required hint shows and Continue refuses until a driver
        // with name, email and phone is set.
        setGuest("", "", "", "", "", "");

        binding.layContact.setOnClickListener(new CheckoutClickListener(this, 0));
        binding.layGuest.setOnClickListener(new CheckoutClickListener(this, 1));
        binding.btnUseContact.setOnClickListener(new CheckoutClickListener(this, 2));
        binding.ivBack.setOnClickListener(new CheckoutClickListener(this, 3));
        // The driver is checked before the contact, and only the first name, email and phone must
        // be non-empty; title and last name are not checked. Example: a full contact and a driver
        // "Ana" with no phone shows required_driver.
        binding.btnContinue.setOnClickListener(v -> {
            if (contactList.isEmpty() || contactList.get(0).getFirst_name().isEmpty()
                    || contactList.get(0).getEmail().isEmpty() || contactList.get(0).getPhone().isEmpty()) {
                ClassLib.ToastShow(getApplicationContext(), getString(R.string.required_driver), "error");
            } else if (contactExpenList.isEmpty() || contactExpenList.get(0).getFirst_name().isEmpty()
                    || contactExpenList.get(0).getEmail().isEmpty() || contactExpenList.get(0).getPhone().isEmpty()) {
                ClassLib.ToastShow(getApplicationContext(), getString(R.string.required_contact), "error");
            } else {
                startActivity(new Intent(getApplicationContext(), PaymentMethodCarRental.class));
            }
        });
    }

    /** The contact: one entry, shown in the contact row. */
    public final void setContact(String title, String fname, String lname, String email, String phone) {
        // Clearing first keeps a single entry; calling setContact twice still leaves size 1.
        contactExpenList.clear();
        ModelContactExpen contact = new ModelContactExpen();
        contact.setTitle(title);
        contact.setFirst_name(fname);
        contact.setLast_name(lname);
        contact.setEmail(email);
        contact.setPhone(phone);
        contactExpenList.add(contact);
        // The name row joins first and last name with a space, so an empty last name shows as "Ana
        // ".
        binding.tvNameContact.setText(fname + " " + lname);
        binding.tvEmailContact.setText(email);
        binding.tvPhoneContact.setText(phone);
    }

    /** The driver: one entry, shown in the driver row; email and phone are required. */
    public final void setGuest(String title, String fname, String lname, String email, String phone, String passport) {
        contactList.clear();
        ModelContact guest = new ModelContact();
        guest.setTitle(title);
        guest.setFirst_name(fname);
        guest.setLast_name(lname);
        guest.setEmail(email);
        guest.setPhone(phone);
        guest.setPassport_idnumber(passport);
        contactList.add(guest);
        binding.tvNameGuest.setText(fname + " " + lname);
        binding.tvEmailGuest.setText(email);
        binding.tvPhoneGuest.setText(phone);
        // The hint shows when either field is empty: an email with phone "" keeps it visible, and
        // only both filled hides it.
        binding.tvGuestRequired.setVisibility(email.isEmpty() || phone.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The driver form's save: the driver's details, notes aside. */
    public final void setContactDetails(String title, String fname, String lname, String email, String phone, String notes) {
        // The notes are dropped and the passport number is stored as "", since setGuest has no
        // notes field.
        setGuest(title, fname, lname, email, phone, "");
    }

    /** A list of titles to pick from; the picked one goes into value. */
    public final void showSelectDialog(String header, String current, TextView value, String kind) {
        // The old sheet is closed and a new one is built, so the adapter always receives the sheet
        // that is actually showing.
        titleSheet.dismiss();
        titleSheet = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_select_title, null);
        titleSheet.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(header);
        // Clearing before refilling keeps the list at the three titles; without it, a second
        // opening would list six.
        titleList.clear();
        for (String title : new String[] {"Mr.", "Mrs.", "Ms."}) {
            ModelSelectTitle item = new ModelSelectTitle();
            item.setTitle(title);
            titleList.add(item);
        }
        RecyclerView list = view.findViewById(R.id.rv_title);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the current choice, the TextView to fill and the sheet that holds
        // it.
        list.setAdapter(new TitleSortAdapter(this, titleList, current, value, titleSheet));
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(v -> titleSheet.dismiss());
        titleSheet.show();
    }
}
