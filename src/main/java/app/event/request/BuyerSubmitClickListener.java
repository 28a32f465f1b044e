/*
 * Validates the buyer contact form and, when every check passes, copies its values into the owning
 * activity, refreshes the booking summary and closes the contact dialog. Fields are checked in a
 * fixed order, and the first failure shows one error toast and stops. When the activity has an
 * additional form and the buyer-only flag is set, required unanswered questions in the participant
 * store also block the save.
 */
package app.event.request;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.StringUtils;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.utils.ClassLib;

public final class BuyerSubmitClickListener implements View.OnClickListener {

    public final BuyerInformationEvent buyerInformationEvent;

    public final TextView titleView;

    public final EditText firstNameInput;

    public final EditText lastNameInput;

    public final EditText emailInput;

    public final EditText phoneInput;

    public final EditText companyInput;

    public final EditText jobTitleInput;

    public final TextView roleView;

    public BuyerSubmitClickListener(BuyerInformationEvent buyerInformationEvent, TextView titleView, EditText firstNameInput, EditText lastNameInput, EditText emailInput, EditText phoneInput, EditText companyInput, EditText jobTitleInput, TextView roleView) {
        this.buyerInformationEvent = buyerInformationEvent;
        this.titleView = titleView;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.companyInput = companyInput;
        this.jobTitleInput = jobTitleInput;
        this.roleView = roleView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int step = BuyerInformationEvent.initialStep;
        BuyerInformationEvent buyerInformationEvent = this.buyerInformationEvent;
        buyerInformationEvent.getClass();
        TextView titleView = this.titleView;
        // Title is read from a TextView, not an EditText, so its text is compared directly; an
        // empty title stops here before any other field is checked.
        if (titleView.getText().toString().equals("")) {
            ClassLib.ToastShow(buyerInformationEvent.getApplicationContext(), buyerInformationEvent.getString(R.string.required_title), "error");
            return;
        }
        EditText firstNameInput = this.firstNameInput;
        if (StringUtils.textEquals(firstNameInput, "")) {
            ClassLib.ToastShow(buyerInformationEvent.getApplicationContext(), buyerInformationEvent.getString(R.string.required_firstname), "error");
            return;
        }
        EditText lastNameInput = this.lastNameInput;
        if (StringUtils.textEquals(lastNameInput, "")) {
            ClassLib.ToastShow(buyerInformationEvent.getApplicationContext(), buyerInformationEvent.getString(R.string.required_lastname), "error");
            return;
        }
        EditText emailInput = this.emailInput;
        // Email is checked twice, first for emptiness and then against the pattern, so an empty
        // email gets the required message rather than the format one. The pattern needs a local
        // part of letters, digits, dot, underscore or hyphen, an @, a label, and at least one
        // dot-prefixed label; name@host lacks the dotted part and does not fit it.
        if (StringUtils.textEquals(emailInput, "")) {
            ClassLib.ToastShow(buyerInformationEvent.getApplicationContext(), buyerInformationEvent.getString(R.string.required_email), "error");
        } else if (!StringUtils.matchesPattern(emailInput, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            ClassLib.ToastShow(buyerInformationEvent.getApplicationContext(), buyerInformationEvent.getString(R.string.email_format_incorrect), "error");
        } else {
            EditText phoneInput = this.phoneInput;
            if (StringUtils.textEquals(phoneInput, "")) {
                ClassLib.ToastShow(buyerInformationEvent.getApplicationContext(), buyerInformationEvent.getString(R.string.required_phone), "error");
            } else if (ClassLib.konv_str_int(buyerInformationEvent.addFormValue) > 0 && buyerInformationEvent.onlyBuyerFlag.equals("1")) {
                // The cursor is used only for its row count and is closed before the count is
                // acted on, so it is released on both the error path and the save path.
                Cursor unansweredCursor = buyerInformationEvent.participantDao.queryRequiredUnansweredAddform(buyerInformationEvent.sessionToken);
                int unansweredCount = unansweredCursor.getCount();
                unansweredCursor.close();
                if (unansweredCount > 0) {
                    ClassLib.ToastShow(buyerInformationEvent.getApplicationContext(), buyerInformationEvent.getString(R.string.please_answer_all_mandatory_questions), "error");
                    return;
                }
                // Values are copied into the activity before the summary views are updated,
                // because the name, email and phone shown next are read back from these fields.
                buyerInformationEvent.titleText = titleView.getText().toString();
                buyerInformationEvent.firstNameText = firstNameInput.getText().toString();
                buyerInformationEvent.lastNameText = lastNameInput.getText().toString();
                buyerInformationEvent.userIdText = emailInput.getText().toString();
                buyerInformationEvent.phoneText = phoneInput.getText().toString();
                buyerInformationEvent.companyText = this.companyInput.getText().toString();
                buyerInformationEvent.jobTitleText = this.jobTitleInput.getText().toString();
                buyerInformationEvent.roleText = this.roleView.getText().toString();
                TextView buyerNameView = buyerInformationEvent.binding.tvNameUserBooking;
                // appendAndSetText receives a builder already holding the first name and a space,
                // plus the last name and the summary view; with Ana and Lee the builder holds "Ana
                // " and the added text is "Lee".
                StringUtils.appendAndSetText(new StringBuilder().append(buyerInformationEvent.firstNameText).append(" "), buyerInformationEvent.lastNameText, buyerNameView);
                buyerInformationEvent.binding.tvEmailUserBooking.setText(buyerInformationEvent.userIdText);
                buyerInformationEvent.binding.tvPhoneUserBooking.setText(buyerInformationEvent.phoneText);
                buyerInformationEvent.contactDialog.dismiss();
            } else {
                // This branch saves without the question check and mirrors the one above step for
                // step, so a change to what is saved must be made in both.
                buyerInformationEvent.titleText = titleView.getText().toString();
                buyerInformationEvent.firstNameText = firstNameInput.getText().toString();
                buyerInformationEvent.lastNameText = lastNameInput.getText().toString();
                buyerInformationEvent.userIdText = emailInput.getText().toString();
                buyerInformationEvent.phoneText = phoneInput.getText().toString();
                buyerInformationEvent.companyText = this.companyInput.getText().toString();
                buyerInformationEvent.jobTitleText = this.jobTitleInput.getText().toString();
                buyerInformationEvent.roleText = this.roleView.getText().toString();
                TextView buyerNameText = buyerInformationEvent.binding.tvNameUserBooking;
                StringUtils.appendAndSetText(new StringBuilder().append(buyerInformationEvent.firstNameText).append(" "), buyerInformationEvent.lastNameText, buyerNameText);
                buyerInformationEvent.binding.tvEmailUserBooking.setText(buyerInformationEvent.userIdText);
                buyerInformationEvent.binding.tvPhoneUserBooking.setText(buyerInformationEvent.phoneText);
                buyerInformationEvent.contactDialog.dismiss();
            }
        }
    }
}
