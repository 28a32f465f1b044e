package watchers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the payment forms, picked by kind: kinds 1 (PaymentMethodAdapter's card dialog) and
 * 11 (the payment screen's card dialog) group the card number in blocks of four digits as it is
 * typed (the submit strips the spaces again). target is the screen or adapter that owns the field.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;
    private boolean formatting;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 1:
            case 11:
                if (this.formatting) {
                    return;
                }
                String digits = editable.toString().replaceAll("\\D", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(editable.toString())) {
                    this.formatting = true;
                    editable.replace(0, editable.length(), grouped);
                    this.formatting = false;
                }
                return;
            default:
        }
    }
}
