/*
 * Holds typed references to the card payment form: card number, expiry month, expiry year and CVN
 * inputs, a pay button, a progress bar and a response text. inflate builds the layout with no
 * parent and passes its root to the private constructor. The constructor casts the root and fills
 * each field from c_2.i with a layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_credit_card_pay. */
public final class ActivityCreditCardPayBinding {
    public final LinearLayout rootView;
    public final EditText cardNumberInput;
    public final EditText expMonthInput;
    public final EditText expYearInput;
    public final EditText cvnInput;
    public final Button payButton;
    public final ProgressBar progressBar;
    public final TextView responseText;

    /**
     * Each cast throws ClassCastException if the view under that id has another type, for example
     * if card_number_input were a plain TextView rather than an EditText.
     */
    private ActivityCreditCardPayBinding(View root) {
        rootView = (LinearLayout) root;
        cardNumberInput = (EditText) c_2.i(R.id.card_number_input, root);
        expMonthInput = (EditText) c_2.i(R.id.exp_month_input, root);
        expYearInput = (EditText) c_2.i(R.id.exp_year_input, root);
        cvnInput = (EditText) c_2.i(R.id.cvn_input, root);
        payButton = (Button) c_2.i(R.id.pay_button, root);
        progressBar = (ProgressBar) c_2.i(R.id.progress_bar, root);
        responseText = (TextView) c_2.i(R.id.response_text, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCreditCardPayBinding inflate(LayoutInflater inflater) {
        return new ActivityCreditCardPayBinding(inflater.inflate(R.layout.activity_credit_card_pay, null, false));
    }
}
