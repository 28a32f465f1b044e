/*
 * Validates form input on one of several screens before passing it on, with kind choosing the
 * screen and how host and target are cast. Kinds 0, 2, 3 and every other value outside 0 to 3 read
 * a phone number from target as an EditText. Empty text shows a required-number toast. Otherwise
 * flag 1 calls the screen's order method and any other flag calls its payment method. Kind 1
 * checks the buyer fields of BuyerInformationEvent one by one and updates the ticket participant
 * only when all of them pass. A host or target of the wrong type fails with ClassCastException at
 * click time.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.util.StringUtils;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelOrderTicketEvent;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.utils.ClassLib;

public final class PaymentValidationListener implements View.OnClickListener {
    public final AppCompatActivity host;
    /**
     * An EditText for the phone-number kinds and a ModelOrderTicketEvent for kind 1. It is typed
     * Object so one field covers both.
     */
    public final Object target;
    /**
     * For the phone-number kinds, 1 selects the order call. For kind 1 the value is passed
     * unchanged to updateTicketParticipant.
     */
    public final int flag;
    public final int kind;

    public PaymentValidationListener(AppCompatActivity host, Object target, int flag, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PaymentMethodHotel paymentMethodHotel = (PaymentMethodHotel) host;
                EditText ovoNumber = (EditText) target;
                boolean isOvoSelected = flag == 1;
                // Only an exactly empty string is rejected. Whitespace-only input passes and is
                // submitted as it is.
                if (ovoNumber.getText().toString().equals("")) {
                    ClassLib.ToastShow(paymentMethodHotel.getApplicationContext(), paymentMethodHotel.getString(R.string.required_ovo_number), "error");
                } else {
                    // flag 1 goes to submitOrder and any other value to requestPaymentMethodHotel.
                    // Both receive the same text.
                    if (isOvoSelected) {
                        paymentMethodHotel.submitOrder(ovoNumber.getText().toString());
                    } else {
                        paymentMethodHotel.requestPaymentMethodHotel(ovoNumber.getText().toString());
                    }
                }
                break;
            case 1:
                BuyerInformationEvent informationEvent = (BuyerInformationEvent) host;
                ModelOrderTicketEvent ticket = (ModelOrderTicketEvent) target;
                // The checks run in a fixed order: first name, last name, email present, email
                // format, phone. Only the first failure is reported, so each click shows at most
                // one toast.
                if (StringUtils.textEquals(informationEvent.firstNameEdit, "")) {
                    ClassLib.ToastShow(informationEvent, informationEvent.getString(R.string.required_firstname), "error");
                } else if (StringUtils.textEquals(informationEvent.lastNameEdit, "")) {
                    ClassLib.ToastShow(informationEvent, informationEvent.getString(R.string.required_lastname), "error");
                } else if (StringUtils.textEquals(informationEvent.emailEdit, "")) {
                    ClassLib.ToastShow(informationEvent, informationEvent.getString(R.string.required_email), "error");
                } else if (!StringUtils.matchesPattern(informationEvent.emailEdit, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(informationEvent, informationEvent.getString(R.string.email_format_incorrect), "error");
                } else if (StringUtils.textEquals(informationEvent.phoneEdit, "")) {
                    ClassLib.ToastShow(informationEvent, informationEvent.getString(R.string.required_phone), "error");
                } else if (ClassLib.konv_str_int(informationEvent.addFormEnabled) > 0) {
                    if (informationEvent.participantDao.queryRequiredUnansweredAddform(ticket.getId()).getCount() > 0) {
                        ClassLib.ToastShow(informationEvent, informationEvent.getString(R.string.please_answer_all_mandatory_questions), "error");
                    } else {
                        informationEvent.updateTicketParticipant(ticket.getId(),
                                informationEvent.firstNameEdit.getText().toString(),
                                informationEvent.lastNameEdit.getText().toString(),
                                informationEvent.emailEdit.getText().toString(),
                                informationEvent.phoneEdit.getText().toString(),
                                flag);
                    }
                } else {
                    // With add-form checks off, the update goes straight through with the same
                    // arguments as the branch above.
                    informationEvent.updateTicketParticipant(ticket.getId(),
                            informationEvent.firstNameEdit.getText().toString(),
                            informationEvent.lastNameEdit.getText().toString(),
                            informationEvent.emailEdit.getText().toString(),
                            informationEvent.phoneEdit.getText().toString(),
                            flag);
                }
                break;
            case 2:
                PaymentMethod paymentMethod = (PaymentMethod) host;
                EditText phoneNumber = (EditText) target;
                // Same rule as kind 0, for PaymentMethod: flag 1 calls placeOrder, anything else
                // calls processPayment.
                boolean Galnoren = flag == 1;
                if (phoneNumber.getText().toString().equals("")) {
                    // Every phone-number kind shows the same required_ovo_number message.
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.required_ovo_number), "error");
                } else {
                    if (Galnoren) {
                        paymentMethod.placeOrder(phoneNumber.getText().toString());
                    } else {
                        paymentMethod.processPayment(phoneNumber.getText().toString());
                    }
                }
                break;
            case 3:
                PaymentMethodExpen expen = (PaymentMethodExpen) host;
                EditText textView = (EditText) target;
                // PaymentMethodExpen follows the same rule, using submitOrder for flag 1.
                boolean b7 = flag == 1;
                if (textView.getText().toString().equals("")) {
                    ClassLib.ToastShow(expen.getApplicationContext(), expen.getString(R.string.required_ovo_number), "error");
                } else {
                    if (b7) {
                        expen.submitOrder(textView.getText().toString());
                    } else {
                        expen.processPayment(textView.getText().toString());
                    }
                }
                break;
            default:
                // Any kind not listed above, negatives included, is treated as the streaming
                // screen. flag 1 calls placeOrder.
                PaymentMethodStreaming methodStreaming = (PaymentMethodStreaming) host;
                EditText editText = (EditText) target;
                boolean isGalnorenSelected = flag == 1;
                if (editText.getText().toString().equals("")) {
                    ClassLib.ToastShow(methodStreaming.getApplicationContext(), methodStreaming.getString(R.string.required_ovo_number), "error");
                } else {
                    if (isGalnorenSelected) {
                        methodStreaming.placeOrder(editText.getText().toString());
                    } else {
                        methodStreaming.processPayment(editText.getText().toString());
                    }
                }
                break;
        }
    }
}
