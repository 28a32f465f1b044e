/*
 * Handles a click in one of two ways, chosen by kind. With 0 it resets the filter panel of an
 * ExploreExpen screen. With any other value it checks card fields on a CompletePayment screen and
 * then asks Galnoren for a single-use card token. The context and the four views are cast
 * differently in each branch, so the caller must pass an activity and views that match the kind,
 * or a ClassCastException follows. The token result is handled by PaymentTokenCallback, not by
 * this method.
 */
package app.expen;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.galnoren.Models.Address;
import com.galnoren.Models.BillingDetails;
import com.galnoren.Models.Card;
import com.galnoren.Models.Customer;
import com.galnoren.Galnoren;
import com.galnoren.utils.CardValidator;

import id.obtalor.android.app.ui.expen.ExploreExpen;
import id.obtalor.android.app.ui.order.CompletePayment;

import app.adapter.CategoryAdapter;
import app.hotel.listeners.PaymentTokenCallback;

import java.util.ArrayList;

// ExpenClickListener - implements View.OnClickListener
public final class ExpenClickListener implements View.OnClickListener {
    /**
     * 0 runs the filter reset, and every other value runs the card payment branch.
     */
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity context;
    public final TextView firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public ExpenClickListener(androidx.appcompat.app.AppCompatActivity context, TextView firstView,
            View secondView, View thirdView, View fourthView, int kind) {
        this.kind = kind;
        this.context = context;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                {
                    ExploreExpen expen = (ExploreExpen) this.context;

                    RecyclerView recyclerView = (RecyclerView) this.secondView;

                    LinearLayout linearLayout = (LinearLayout) this.thirdView;

                    RangeSeekBar rangeSeekBar = (RangeSeekBar) this.fourthView;
                    expen.getClass();
                    // The first view is cleared before the category list is rebuilt.
                    // CategoryAdapter is also handed this same view.
                    this.firstView.setText("");
                    ArrayList u = expen.categoryList;
                    // If there is at least one category, a new CategoryAdapter is set and the
                    // category row is shown. If the list is empty, the row is hidden so no blank
                    // panel stays on screen.
                    if (u.size() > 0) {
                        recyclerView.setAdapter(new CategoryAdapter(expen.getApplicationContext(), u, this.firstView, 0));
                        linearLayout.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }
                    // Moves the range selector back to its full span, from 0 to 1,500,000.
                    rangeSeekBar.setProgress(0.0f, 1500000.0f);
                    return;
                }
            default:
                {
                    CompletePayment payment = (CompletePayment) this.context;
                    EditText editText = (EditText) this.firstView;
                    EditText editText2 = (EditText) this.secondView;
                    EditText editText3 = (EditText) this.thirdView;
                    EditText editText4 = (EditText) this.fourthView;

                    payment.getClass();
                    // The first field's text gets a "20" prefix, so "27" becomes "2027". This
                    // string is passed to the expiry check and to Card together with the third
                    // field's text.
                    String str = "20" + editText.getText().toString();
                    // Removes every non-digit, so "1234 5678-9012" becomes "123456789012". The
                    // cleaned number is what gets validated and what goes into Card.
                    String replaceAll = editText2.getText().toString().replaceAll("\\D", "");

                    // Checks run in a fixed order: number, expiry, CVN format, then CVN for the
                    // card type, which needs the cleaned number. The first failure shows its own
                    // toast and returns, so only one error message appears per click.
                    if (!CardValidator.isCardNumberValid(replaceAll)) {
                        Toast.makeText(payment, "Card number is invalid", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!CardValidator.isExpiryValid(editText3.getText().toString(), str)) {
                        Toast.makeText(payment, "Card expiration date is invalid", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!CardValidator.isCvnValid(editText4.getText().toString())) {
                        Toast.makeText(payment, "Card cvn is invalid", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!CardValidator.isCvnValidForCardType(editText4.getText().toString(), replaceAll)) {
                        Toast.makeText(payment, "Card cvn is invalid for this card type", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (CardValidator.isCardNumberValid(replaceAll) &&
                               CardValidator.isExpiryValid(editText3.getText().toString(), str) &&
                               CardValidator.isCvnValid(editText4.getText().toString()) &&
                               CardValidator.isCvnValidForCardType(editText4.getText().toString(), replaceAll)) {

                        // This point is reached only after all four checks above have passed.
                        CardValidator.getCardType(replaceAll).name();
                        String obj = editText3.getText().toString();
                        String obj2 = editText4.getText().toString();
                        Galnoren galnoren = new Galnoren(payment.getApplicationContext(), CompletePayment.galnorenPublicKey, payment);
                        // The progress dialog is shown before the token call, so loading stays
                        // visible while the callback is pending.
                        payment.progressDialog.setMessage("Loading ...");
                        payment.showProgressDialog();
                        // The flag is stored on the screen first and then passed as the
                        // authentication argument of createSingleUseToken.
                        payment.shouldAuthenticate = true;
                        Card card = new Card(replaceAll, obj, str, obj2);
                        // The address, billing details and customer are filled with fixed values
                        // written here, not from the screen's fields. Only the card data comes
                        // from what the user typed.
                        Address address = new Address();
                        address.setCountry("ID");
                        address.setStreetLine1("Jalan Contoh 1");
                        address.setStreetLine2("Gedung Contoh, Blok A");
                        address.setCity("Jakarta Selatan");
                        address.setProvinceState("DKI Jakarta");
                        address.setCategory("WORK");
                        address.setPostalCode("123123");
                        BillingDetails billingDetails = new BillingDetails();
                        billingDetails.setMobileNumber("+6200000000000");
                        billingDetails.setEmail("sample.user@mail.example");
                        billingDetails.setGivenNames("Alex");
                        billingDetails.setSurname("Sample");
                        billingDetails.setPhoneNumber("+6200000000000");
                        billingDetails.setAddress(address);
                        // The customer takes its addresses as an array, which here holds only the
                        // one address built above.
                        Address[] addressArray = {address};
                        Customer customer = new Customer();
                        customer.setMobileNumber("+6200000000000");
                        customer.setEmail("sample.user@mail.example");
                        customer.setGivenNames("Alex");
                        customer.setSurname("Sample");
                        customer.setPhoneNumber("+6200000000000");
                        customer.setNationality("ID");
                        customer.setDateOfBirth("1990-04-13");
                        customer.setDescription("test user");
                        customer.setAddresses(addressArray);
                        // The callback keeps a reference to the payment screen so the token result
                        // can be handled there.
                        PaymentTokenCallback callback = new PaymentTokenCallback(payment, 3);
                        // Requests a single-use card token for the order total in IDR. The result
                        // arrives in PaymentTokenCallback, not here.
                        galnoren.createSingleUseToken(card, payment.totalAmount, payment.shouldAuthenticate, "IDR", callback);
                        return;
                    } else {
                        return;
                    }
                }
        }
    }
}
