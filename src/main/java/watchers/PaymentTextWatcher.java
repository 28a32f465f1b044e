package watchers;

import android.widget.Filterable;
import androidx.recyclerview.widget.RecyclerView;
import id.obtalor.android.app.ui.accommodation.RefundBankHotel;
import id.obtalor.android.app.ui.accommodation.RefundBankHotelReschedule;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the payment forms, picked by kind: kinds 1 (PaymentMethodAdapter's card dialog) and
 * 11 (the payment screen's card dialog) group the card number in blocks of four digits as it is
 * typed (the submit strips the spaces again). target is the screen or adapter that owns the field.
 */
public final class PaymentTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;
    private boolean formatting;

    public PaymentTextWatcher(int kind, Object target) {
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
            case 9: {
                // The refund bank picker's search box (target: the picker's list) filters the banks shown.
                RecyclerView.Adapter adapter = ((RecyclerView) this.target).getAdapter();
                if (adapter instanceof Filterable) {
                    ((Filterable) adapter).getFilter().filter(editable.toString());
                }
                return;
            }
            case 3:
            case 4: {
                // The hotel refund (3) and reschedule refund (4) bank pickers filter the same way.
                RecyclerView list = this.kind == 3 ? ((RefundBankHotel) this.target).rvBank : ((RefundBankHotelReschedule) this.target).rvBank;
                if (list.getAdapter() instanceof Filterable) {
                    ((Filterable) list.getAdapter()).getFilter().filter(editable.toString());
                }
                return;
            }
            default:
        }
    }
}
