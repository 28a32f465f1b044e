/*
 * Keeps a counter TextView in step with an EditText's length while limiting the field to maxLength
 * characters. On each text change, and again after each edit, it installs a LengthFilter of
 * maxLength on the field and writes the current character count to the counter, or "0" for empty
 * text. The mode given to the constructor selects a switch branch, but both branches run the same
 * steps.
 */
package app.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import id.obtalor.android.app.utils.ClassLib;

public final class CharCountWatcher implements TextWatcher {

    /**
     * Branch selector; QuestionClickListener passes 0.
     */
    public final int mode;

    public final EditText editText;
    public final int maxLength;
    public final TextView counterView;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0 -> {
                s.length();
                // setFilters replaces the field's whole filter array, so from the first change on,
                // only this length filter applies and input past maxLength is dropped.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                // Example: typing "hey" gives length 3, which konv_int_str turns into the counter
                // text; deleting everything sets "0".
                if (s.length() > 0) {
                    counterView.setText(ClassLib.konv_int_str(s.length()));
                } else {
                    counterView.setText("0");
                }
            }

            default -> {
                s.length();
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                if (s.length() > 0) {
                    counterView.setText(ClassLib.konv_int_str(s.length()));
                } else {
                    counterView.setText("0");
                }
            }
        }
    }

    /**
     * Repeats the same update on the final Editable, so the counter matches the text as it stands
     * after the edit.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0 -> {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                if (s.length() > 0) {
                    counterView.setText(ClassLib.konv_int_str(s.length()));
                } else {
                    counterView.setText("0");
                }
            }

            default -> {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                if (s.length() > 0) {
                    counterView.setText(ClassLib.konv_int_str(s.length()));
                } else {
                    counterView.setText("0");
                }
            }
        }
    }

    public CharCountWatcher(EditText editText, int maxLength, TextView counterView, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.maxLength = maxLength;
        this.counterView = counterView;
    }
}
