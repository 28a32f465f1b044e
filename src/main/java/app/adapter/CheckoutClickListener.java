/*
 * Handles taps on several checkout and order screens, choosing behavior by the integer type fixed
 * at construction. Type 0 validates card details typed into a payment-method row, records the
 * chosen payment codes, passes the card to the hosting payment screen and shows fee, tax and
 * total. Types 1, 3, 4, 5 and any unlisted value check a contact form and hand it to the host
 * checkout, while types 2, 6 and 7 reset an extras picker. The six generic fields hold different
 * views depending on the constructor, and onClick casts them back, so type, constructor and host
 * class must agree.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.galnoren.utils.CardValidator;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.ui.accommodation.CheckoutHotel;
import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.ui.carrental.CheckoutCarRental;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.expen.CheckoutExpen;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.streaming.CheckoutStreaming;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CheckoutClickListener implements View.OnClickListener {
    // Selects which screen and action this listener serves.
    public final int type;
    /**
     * The object the action reports to: a PaymentMethodAdapter for type 0, otherwise the activity
     * passed in; onClick casts it to the class its type expects.
     */
    public final Object host;
    /**
     * Two-digit expiry year for type 0, first name for contact types, and an input that is emptied
     * on the reset types.
     */
    public final EditText editText;
    /**
     * Declared as TextView so one field can carry different views: the card number EditText for
     * type 0, the last name EditText for contact types, and the text handed to CategoryAdapter on
     * reset types.
     */
    public final TextView textView;
    /**
     * Expiry month input for type 0, email input for contact types, and the RecyclerView for reset
     * types.
     */
    public final View firstView;
    /**
     * CVN input for type 0, phone input for contact types, and the LinearLayout shown or hidden on
     * reset types.
     */
    public final View secondView;
    /**
     * The ModelMethodPayment for type 0, the title TextView for contact types, and a TextView
     * emptied on reset types.
     */
    public final Object extra;

    /**
     * Always type 0: yearInput goes to editText, the card number to textView, the month to
     * firstView and the CVN to secondView, which is exactly how case 0 reads them back.
     */
    public CheckoutClickListener(PaymentMethodAdapter paymentMethodAdapter, EditText yearInput, EditText cardNumberInput, EditText expMonthInput, EditText cvnInput, ModelMethodPayment modelMethodPayment) {
        this.type = 0;
        this.host = paymentMethodAdapter;
        this.editText = yearInput;
        this.textView = cardNumberInput;
        this.firstView = expMonthInput;
        this.secondView = cvnInput;
        this.extra = modelMethodPayment;
    }

    /**
     * Used for the reset types 2, 6 and 7; the caller supplies type, and the host must be a
     * CheckoutHotel for 2 or a DetailOrderHotel2 for 6 and 7, or the cast in onClick throws
     * ClassCastException.
     */
    public CheckoutClickListener(AppCompatActivity activity, TextView textView, RecyclerView recyclerView, LinearLayout linearLayout, TextView clearedView, EditText editText, int type) {
        this.type = type;
        this.host = activity;
        this.textView = textView;
        this.firstView = recyclerView;
        this.secondView = linearLayout;
        this.extra = clearedView;
        this.editText = editText;
    }

    /**
     * Used for contact-form types, with extra holding the title view and editText through
     * secondView taking the four inputs in form order; host must be CheckoutHotel for 1,
     * CheckoutHotelReschedule for 3, CheckoutCarRental for 4, CheckoutExpen for 5, and
     * CheckoutStreaming for anything unlisted.
     */
    public CheckoutClickListener(AppCompatActivity activity, TextView titleView, EditText firstNameInput, EditText lastNameInput, EditText emailInput, EditText phoneInput, int type) {
        this.type = type;
        this.host = activity;
        this.extra = titleView;
        this.editText = firstNameInput;
        this.textView = lastNameInput;
        this.firstView = emailInput;
        this.secondView = phoneInput;
    }

    /**
     * Dispatches on type; each validation chain stops at its first failing check, so the user sees
     * one message at a time and nothing is saved until all checks pass.
     */
    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0: {
                PaymentMethodAdapter paymentMethodAdapter = (PaymentMethodAdapter) this.host;
                EditText cardNumberInput = (EditText) this.textView;
                EditText expMonthInput = (EditText) this.firstView;
                EditText cvnInput = (EditText) this.secondView;
                ModelMethodPayment payment = (ModelMethodPayment) this.extra;
                String yearText = this.editText.getText().toString();
                paymentMethodAdapter.getClass();
                // The prefix assumes the field holds only the last two digits: an entry of 27
                // becomes expYear 2027.
                String expYear = "20" + yearText;
                // Strips every non-digit so spaced or dashed input validates: 4111 1111-1111 1111
                // becomes 4111111111111111, and this stripped value is what the screen receives.
                String cardNumber = cardNumberInput.getText().toString().replaceAll("\\D", "");
                // Checks run number, expiry, CVN, then CVN against card type; each failure toast
                // sits after the closing brace of its if, in reverse order of the checks.
                if (CardValidator.isCardNumberValid(cardNumber)) {
                    if (CardValidator.isExpiryValid(expMonthInput.getText().toString(), expYear)) {
                        if (CardValidator.isCvnValid(cvnInput.getText().toString())) {
                            // The card type here is derived from the same digits-only number that
                            // was validated above.
                            if (CardValidator.isCvnValidForCardType(cvnInput.getText().toString(), cardNumber)) {
                                if (CardValidator.isCardNumberValid(cardNumber) && CardValidator.isExpiryValid(expMonthInput.getText().toString(), expYear) && CardValidator.isCvnValid(cvnInput.getText().toString()) && CardValidator.isCvnValidForCardType(cvnInput.getText().toString(), cardNumber)) {
                                    CardValidator.getCardType(cardNumber).name();
                                    // The three payment codes are staged here and written together
                                    // by apply() further down, after the card reaches the host
                                    // screen.
                                    paymentMethodAdapter.editor.putString("bank_code", payment.getBank_code());
                                    paymentMethodAdapter.editor.putString("code_pg_type", payment.getCode_pg_type());
                                    paymentMethodAdapter.editor.putString("code_category_payget", payment.getCode_category_payget());
                                    // The card goes to the paying screen in memory only; it is never stored on the device.
                                    if (paymentMethodAdapter.context instanceof PaymentMethodHotel) {
                                        // Only these four screen classes receive the card; for any
                                        // other context the codes, fee and totals are still
                                        // updated but no card is handed over.
                                        PaymentMethodHotel hotel = (PaymentMethodHotel) paymentMethodAdapter.context;
                                        hotel.cardNumber = cardNumber;
                                        hotel.expMonth = expMonthInput.getText().toString();
                                        hotel.expYear = expYear;
                                        hotel.cvn = cvnInput.getText().toString();
                                    } else if (paymentMethodAdapter.context instanceof PaymentMethodExpen) {
                                        PaymentMethodExpen expen = (PaymentMethodExpen) paymentMethodAdapter.context;
                                        expen.cardNumber = cardNumber;
                                        expen.expMonth = expMonthInput.getText().toString();
                                        expen.expYear = expYear;
                                        expen.cvn = cvnInput.getText().toString();
                                    } else if (paymentMethodAdapter.context instanceof PaymentMethod) {
                                        // The event and streaming screens name their fields
                                        // cardExpMonth, cardExpYear and cardCvn, unlike the hotel
                                        // and expense screens.
                                        PaymentMethod event = (PaymentMethod) paymentMethodAdapter.context;
                                        event.cardNumber = cardNumber;
                                        event.cardExpMonth = expMonthInput.getText().toString();
                                        event.cardExpYear = expYear;
                                        event.cardCvn = cvnInput.getText().toString();
                                    } else if (paymentMethodAdapter.context instanceof PaymentMethodStreaming) {
                                        PaymentMethodStreaming streaming = (PaymentMethodStreaming) paymentMethodAdapter.context;
                                        streaming.cardNumber = cardNumber;
                                        streaming.cardExpMonth = expMonthInput.getText().toString();
                                        streaming.cardExpYear = expYear;
                                        streaming.cardCvn = cvnInput.getText().toString();
                                    }
                                    // Commits the staged codes only on the fully valid path; any
                                    // failed check above returns before this, leaving them
                                    // unwritten.
                                    paymentMethodAdapter.editor.apply();
                                    // The fixed fee string is divided by the adapter's scale;
                                    // scale must be nonzero, since float division by zero yields
                                    // Infinity that would spread into both totals.
                                    float fixedFee = (1.0f / paymentMethodAdapter.scale) * ClassLib.konv_string_float(payment.getFee());
                                    // The percentage applies to baseValue. Example: fee_percent
                                    // 2.9, baseValue 100000 and a fixed fee of 2000 at scale 1
                                    // give 2900 + 2000 = 4900. A non-numeric fee_percent makes
                                    // parseFloat throw.
                                    float fee = ((Float.parseFloat(payment.getFee_percent()) * paymentMethodAdapter.baseValue) / 100.0f) + fixedFee;
                                    // Tax is charged on the fee only, not on the base: ppn 11 on a
                                    // fee of 4900 gives 539.
                                    float tax = (Float.parseFloat(payment.getPpn()) * fee) / 100.0f;
                                    float baseValue = paymentMethodAdapter.baseValue;
                                    // Glide loads the logo asynchronously with the outline color
                                    // as placeholder and error image; the memory cache is skipped,
                                    // the disk cache is kept, and the image is shown
                                    // untransformed.
                                    Glide.with(paymentMethodAdapter.context).load(payment.getImg()).apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontTransform()).into(paymentMethodAdapter.logoView);
                                    TextView feeView = paymentMethodAdapter.statusView;
                                    String currencyCode = paymentMethodAdapter.label;
                                    // Shows the fee plus its tax, 5439 in the example, formatted
                                    // with the adapter's label as currency code.
                                    feeView.setText(ClassLib.formatCurrencyWithCurrencyCode(fee + tax, currencyCode));
                                    // The grand total is base plus fee plus tax: 100000 + 4900 +
                                    // 539 = 105439.
                                    paymentMethodAdapter.priceView.setText(ClassLib.formatCurrencyWithCurrencyCode(baseValue + fee + tax, paymentMethodAdapter.label));
                                    paymentMethodAdapter.titleView.setText(payment.getPayment_name());
                                    paymentMethodAdapter.logoView.setVisibility(View.VISIBLE);
                                    // Both dialogs close only on this valid path; every failure
                                    // returns before reaching here, leaving them open so the card
                                    // can be corrected.
                                    paymentMethodAdapter.loader.dismiss();
                                    paymentMethodAdapter.progress.dismiss();
                                    return;
                                }
                                return;
                            }
                            Toast.makeText(paymentMethodAdapter.context, "Card cvn is invalid for this card type", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(paymentMethodAdapter.context, "Card cvn is invalid", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(paymentMethodAdapter.context, "Card expiration date is invalid", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached when the stripped number fails, the first check, so nothing else is
                // validated or written.
                Toast.makeText(paymentMethodAdapter.context, "Card number is invalid", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                // Contact form for the hotel checkout; field roles follow the contact constructor,
                // with extra as the title view.
                CheckoutHotel checkoutHotel = (CheckoutHotel) this.host;
                TextView titleView = (TextView) this.extra;
                EditText firstNameInput = this.editText;
                EditText lastNameInput = (EditText) this.textView;
                EditText emailInput = (EditText) this.firstView;
                EditText phoneInput = (EditText) this.secondView;
                int defaultValue = CheckoutHotel.DEFAULT_VALUE;
                checkoutHotel.getClass();
                // The title is a TextView, not an EditText, so its text is compared directly
                // rather than through StringUtils, and an empty form reports only the missing
                // title.
                if (titleView.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_title), "error");
                    return;
                }
                // Each empty field shows its own localized message from resources, tagged as an
                // error, and stops the chain.
                if (StringUtils.textEquals(firstNameInput, "")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_firstname), "error");
                    return;
                }
                if (StringUtils.textEquals(lastNameInput, "")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_lastname), "error");
                    return;
                }
                if (StringUtils.textEquals(emailInput, "")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_email), "error");
                    return;
                }
                if (!StringUtils.matchesPattern(emailInput, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.email_format_incorrect), "error");
                    return;
                } else if (StringUtils.textEquals(phoneInput, "")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_phone), "error");
                    return;
                } else {
                    // Passes the field texts as read, in title, first, last, email, phone order,
                    // then closes the contact dialog; any failed check above leaves it open.
                    checkoutHotel.setContact(titleView.getText().toString(), firstNameInput.getText().toString(), lastNameInput.getText().toString(), emailInput.getText().toString(), phoneInput.getText().toString());
                    checkoutHotel.contactDialog.dismiss();
                    return;
                }
            }
            case 2: {
                // Resets the hotel checkout's extras picker; host must be a CheckoutHotel.
                CheckoutHotel checkoutHotel = (CheckoutHotel) this.host;
                RecyclerView recyclerView = (RecyclerView) this.firstView;
                LinearLayout linearLayout = (LinearLayout) this.secondView;
                TextView clearedView = (TextView) this.extra;
                int defaultValue = CheckoutHotel.DEFAULT_VALUE;
                checkoutHotel.getClass();
                // textView is emptied before it is handed to the new CategoryAdapter, so the
                // rebuilt list starts against blank text.
                this.textView.setText("");
                // extraItems must be non-null; a null list throws at size().
                ArrayList arrayList = checkoutHotel.extraItems;
                if (arrayList.size() > 0) {
                    // When extraItems has entries, each tap sets a fresh adapter built from the
                    // application context with mode 1, replacing the earlier one.
                    recyclerView.setAdapter(new CategoryAdapter(checkoutHotel.getApplicationContext(), arrayList, this.textView, 1));
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    // An empty list hides the whole container instead of showing an empty
                    // RecyclerView.
                    linearLayout.setVisibility(View.GONE);
                }
                // clearedView and editText are emptied whatever the list size.
                clearedView.setText("");
                this.editText.setText("");
                return;
            }
            case 3: {
                // Same contact checks as type 1 for the reschedule screen, but the result goes
                // through setContactExpen and closes its bottomSheet.
                CheckoutHotelReschedule checkoutHotelReschedule = (CheckoutHotelReschedule) this.host;
                TextView titleView = (TextView) this.extra;
                EditText firstNameInput = this.editText;
                EditText lastNameInput = (EditText) this.textView;
                EditText emailInput = (EditText) this.firstView;
                EditText phoneInput = (EditText) this.secondView;
                int defaultValue = CheckoutHotelReschedule.DEFAULT_VALUE;
                checkoutHotelReschedule.getClass();
                if (titleView.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_title), "error");
                    return;
                }
                if (StringUtils.textEquals(firstNameInput, "")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_firstname), "error");
                    return;
                }
                if (StringUtils.textEquals(lastNameInput, "")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_lastname), "error");
                    return;
                }
                if (StringUtils.textEquals(emailInput, "")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_email), "error");
                    return;
                }
                // The same email pattern appears in every contact branch; changing one copy would
                // make screens accept different addresses.
                if (!StringUtils.matchesPattern(emailInput, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.email_format_incorrect), "error");
                    return;
                } else if (StringUtils.textEquals(phoneInput, "")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_phone), "error");
                    return;
                } else {
                    // setContactExpen is used here, not setContact, and bottomSheet is closed only
                    // after it returns.
                    checkoutHotelReschedule.setContactExpen(titleView.getText().toString(), firstNameInput.getText().toString(), lastNameInput.getText().toString(), emailInput.getText().toString(), phoneInput.getText().toString());
                    checkoutHotelReschedule.bottomSheet.dismiss();
                    return;
                }
            }
            case 4: {
                // Contact checks for the car rental checkout; success calls setContact and closes
                // bottomSheetDialog.
                CheckoutCarRental checkoutCarRental = (CheckoutCarRental) this.host;
                TextView titleView = (TextView) this.extra;
                EditText firstNameInput = this.editText;
                EditText lastNameInput = (EditText) this.textView;
                EditText emailInput = (EditText) this.firstView;
                EditText phoneInput = (EditText) this.secondView;
                int defaultValue = CheckoutCarRental.DEFAULT_VALUE;
                checkoutCarRental.getClass();
                if (titleView.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_title), "error");
                    return;
                }
                if (StringUtils.textEquals(firstNameInput, "")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_firstname), "error");
                    return;
                }
                if (StringUtils.textEquals(lastNameInput, "")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_lastname), "error");
                    return;
                }
                if (StringUtils.textEquals(emailInput, "")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_email), "error");
                    return;
                }
                if (!StringUtils.matchesPattern(emailInput, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.email_format_incorrect), "error");
                    return;
                } else if (StringUtils.textEquals(phoneInput, "")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_phone), "error");
                    return;
                } else {
                    // Dismissal follows setContact, so an exception thrown there leaves the sheet
                    // open.
                    checkoutCarRental.setContact(titleView.getText().toString(), firstNameInput.getText().toString(), lastNameInput.getText().toString(), emailInput.getText().toString(), phoneInput.getText().toString());
                    checkoutCarRental.bottomSheetDialog.dismiss();
                    return;
                }
            }
            case 5: {
                // Contact checks for the expense checkout, ending in setContact and dismissal of
                // contactDialog.
                CheckoutExpen checkoutExpen = (CheckoutExpen) this.host;
                TextView titleView = (TextView) this.extra;
                EditText firstNameInput = this.editText;
                EditText lastNameInput = (EditText) this.textView;
                EditText emailInput = (EditText) this.firstView;
                EditText phoneInput = (EditText) this.secondView;
                int defaultValue = CheckoutExpen.DEFAULT_VALUE;
                checkoutExpen.getClass();
                if (titleView.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_title), "error");
                    return;
                }
                if (StringUtils.textEquals(firstNameInput, "")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_firstname), "error");
                    return;
                }
                if (StringUtils.textEquals(lastNameInput, "")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_lastname), "error");
                    return;
                }
                if (StringUtils.textEquals(emailInput, "")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_email), "error");
                    return;
                }
                if (!StringUtils.matchesPattern(emailInput, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.email_format_incorrect), "error");
                    return;
                } else if (StringUtils.textEquals(phoneInput, "")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_phone), "error");
                    return;
                } else {
                    checkoutExpen.setContact(titleView.getText().toString(), firstNameInput.getText().toString(), lastNameInput.getText().toString(), emailInput.getText().toString(), phoneInput.getText().toString());
                    checkoutExpen.contactDialog.dismiss();
                    return;
                }
            }
            case 6: {
                // Resets the extras picker on DetailOrderHotel2, reading its extraItems; the steps
                // match type 2 with a different host.
                DetailOrderHotel2 detailOrderHotel = (DetailOrderHotel2) this.host;
                RecyclerView recyclerView = (RecyclerView) this.firstView;
                LinearLayout linearLayout = (LinearLayout) this.secondView;
                TextView clearedView = (TextView) this.extra;
                int defaultValue = DetailOrderHotel2.defaultIndex;
                detailOrderHotel.getClass();
                this.textView.setText("");
                ArrayList arrayList = detailOrderHotel.extraItems;
                if (arrayList.size() > 0) {
                    recyclerView.setAdapter(new CategoryAdapter(detailOrderHotel.getApplicationContext(), arrayList, this.textView, 1));
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                clearedView.setText("");
                this.editText.setText("");
                return;
            }
            case 7: {
                // Runs the same steps as type 6 on the same host class.
                DetailOrderHotel2 detailOrderHotel2 = (DetailOrderHotel2) this.host;
                RecyclerView recyclerView = (RecyclerView) this.firstView;
                LinearLayout linearLayout = (LinearLayout) this.secondView;
                TextView clearedView = (TextView) this.extra;
                int defaultValue = DetailOrderHotel2.defaultIndex;
                detailOrderHotel2.getClass();
                this.textView.setText("");
                ArrayList arrayList = detailOrderHotel2.extraItems;
                // With an empty extraItems the container is hidden and no adapter is set, so any
                // earlier adapter stays attached to the RecyclerView.
                if (arrayList.size() > 0) {
                    recyclerView.setAdapter(new CategoryAdapter(detailOrderHotel2.getApplicationContext(), arrayList, this.textView, 1));
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                clearedView.setText("");
                this.editText.setText("");
                return;
            }
            default: {
                // Every type other than 0 through 7 reaches here, so an unknown type is treated as
                // the streaming checkout and its host must be a CheckoutStreaming.
                CheckoutStreaming checkoutStreaming = (CheckoutStreaming) this.host;
                TextView titleView = (TextView) this.extra;
                EditText firstNameInput = this.editText;
                EditText lastNameInput = (EditText) this.textView;
                EditText emailInput = (EditText) this.firstView;
                EditText phoneInput = (EditText) this.secondView;
                int defaultValue = CheckoutStreaming.DEFAULT_VALUE;
                checkoutStreaming.getClass();
                if (titleView.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutStreaming.getApplicationContext(), checkoutStreaming.getString(R.string.required_title), "error");
                    return;
                }
                if (StringUtils.textEquals(firstNameInput, "")) {
                    ClassLib.ToastShow(checkoutStreaming.getApplicationContext(), checkoutStreaming.getString(R.string.required_firstname), "error");
                    return;
                }
                if (StringUtils.textEquals(lastNameInput, "")) {
                    ClassLib.ToastShow(checkoutStreaming.getApplicationContext(), checkoutStreaming.getString(R.string.required_lastname), "error");
                    return;
                }
                if (StringUtils.textEquals(emailInput, "")) {
                    ClassLib.ToastShow(checkoutStreaming.getApplicationContext(), checkoutStreaming.getString(R.string.required_email), "error");
                    return;
                }
                if (!StringUtils.matchesPattern(emailInput, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutStreaming.getApplicationContext(), checkoutStreaming.getString(R.string.email_format_incorrect), "error");
                    return;
                } else if (StringUtils.textEquals(phoneInput, "")) {
                    ClassLib.ToastShow(checkoutStreaming.getApplicationContext(), checkoutStreaming.getString(R.string.required_phone), "error");
                    return;
                } else {
                    // Success hands the contact to setContact and closes contactDialog, as the
                    // hotel checkout does.
                    checkoutStreaming.setContact(titleView.getText().toString(), firstNameInput.getText().toString(), lastNameInput.getText().toString(), emailInput.getText().toString(), phoneInput.getText().toString());
                    checkoutStreaming.contactDialog.dismiss();
                    return;
                }
            }
        }
    }
}
