/*
 * Checkout for the chosen streaming vouchers. onCreate opens the local order table for the
 * activity's life, shows the product's subtotal as the total, and seeds the contact from stored
 * profile preferences. The contact is a five-slot array (title, first name, last name, email,
 * phone): setContact replaces it and updates the labels, and selectOption opens an edit dialog
 * filled from it. proceedToPayment checks the required slots and passes the contact and total to
 * PaymentMethodStreaming. The contact, total, continue and back areas get CheckoutClickListener
 * actions 0 to 3.
 */
package id.obtalor.android.app.ui.streaming;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityCheckoutStreamingBinding;
import app.certificate.ActionClickListener;
import app.merchant.profile.CheckoutClickListener;
import app.service.LocalDatabaseAccess;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import prefs.AppPreferences;

/**
 * Streaming voucher checkout: the chosen vouchers from the local order table, their total, and
 * the contact (from the profile, editable); continue goes on to payment.
 */
public class CheckoutStreaming extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int CLASS_INIT = 0;

    public ActivityCheckoutStreamingBinding binding;
    public BottomSheetDialog bottomSheetDialog;
    public AlertDialog dialog;
    public AlertDialog contactDialog;
    public RecyclerView rvOrderTicket;
    public LocalDatabaseAccess order;
    public ArrayList<ModelSelectTitle> titleList = new ArrayList<>();
    public int totalPrice;
    public String productId = "";
    /**
     * Slot order is 0 title, 1 first name, 2 last name, 3 email, 4 phone; selectOption and
     * proceedToPayment index it this way.
     */
    private String[] contact = {"", "", "", "", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getStringExtra("id_product") != null) {
            productId = getIntent().getStringExtra("id_product");
        }
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        dialog = new AlertDialog.Builder(this).create();
        // Both start as the same empty dialog, so the isShowing check in selectOption works before
        // any contact dialog exists.
        contactDialog = dialog;
        // Kept open until onDestroy closes its database.
        order = new LocalDatabaseAccess(this, 0);
        order.open();
        // Read once here, so the total shown and later passed on does not follow later changes to
        // the table.
        totalPrice = order.getStreamingSubtotal(productId);
        binding.tvTotalPrice.setText("Rp " + ClassLib.currencyFormat(String.valueOf(totalPrice)));

        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        // Missing preferences give empty slots, which proceedToPayment rejects until the user
        // fills them in.
        setContact(prefs.getString("title", ""), prefs.getString("first_name", ""), prefs.getString("last_name", ""),
                prefs.getString(Config.KEY_EMAIL, ""), prefs.getString(Config.KEY_PHONE, ""));

        binding.layContact.setOnClickListener(new CheckoutClickListener(this, 0));
        binding.layTotalPrice.setOnClickListener(new CheckoutClickListener(this, 1));
        binding.btnContinue.setOnClickListener(new CheckoutClickListener(this, 2));
        binding.ivBack.setOnClickListener(new CheckoutClickListener(this, 3));
    }

    @Override
    protected void onDestroy() {
        order.database.close();
        super.onDestroy();
    }

    /** Option 0: the contact form, filled with the contact; save checks it and keeps it. */
    public void selectOption(int option) {
        // An open contact dialog is closed before a new one is built, so only one is on screen.
        if (contactDialog.isShowing()) {
            contactDialog.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contact_streaming, null);
        contactDialog = new AlertDialog.Builder(this).setView(view).create();
        TextView title = view.findViewById(R.id.tv_title);
        EditText firstName = view.findViewById(R.id.et_first_name);
        EditText lastName = view.findViewById(R.id.et_last_name);
        EditText email = view.findViewById(R.id.et_email);
        EditText phone = view.findViewById(R.id.et_phone);
        title.setText(contact[0]);
        firstName.setText(contact[1]);
        lastName.setText(contact[2]);
        email.setText(contact[3]);
        phone.setText(contact[4]);
        view.findViewById(R.id.lay_select_title).setOnClickListener(new ActionClickListener(this, 17, title));
        // This is app.adapter.CheckoutClickListener, a different class from the imported
        // app.merchant.profile one, given the five input views and action 9.
        view.findViewById(R.id.btn_save).setOnClickListener(
                new app.adapter.CheckoutClickListener(this, title, firstName, lastName, email, phone, 9));
        contactDialog.show();
    }

    public void setContact(String title, String firstName, String lastName, String email, String phone) {
        // A new array replaces the old one rather than changing it in place.
        contact = new String[] {title, firstName, lastName, email, phone};
        // First and last name are joined with one space, so two empty names show a single space.
        binding.tvNameContact.setText(firstName + " " + lastName);
        binding.tvEmailContact.setText(email);
        binding.tvPhoneContact.setText(phone);
    }

    public void proceedToPayment() {
        // Title and last name may be empty; an empty first name, email or phone shows a toast and
        // stops here.
        if (contact[1].isEmpty() || contact[3].isEmpty() || contact[4].isEmpty()) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.required_contact), "error");
            return;
        }
        // Closes the bottom sheet in case it was open before leaving for payment.
        bottomSheetDialog.dismiss();
        Intent intent = new Intent(getApplicationContext(), PaymentMethodStreaming.class);
        intent.putExtra("id_product", productId);
        intent.putExtra("contact_title", contact[0]);
        intent.putExtra("contact_first_name", contact[1]);
        intent.putExtra("contact_last_name", contact[2]);
        intent.putExtra("contact_email", contact[3]);
        intent.putExtra("contact_phone", contact[4]);
        // The total goes as a string, the same integer read from the order table in onCreate.
        intent.putExtra("total_payment", String.valueOf(totalPrice));
        startActivity(intent);
    }
}
