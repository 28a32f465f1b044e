package z6;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;

/**
 * Date picker result of a screen, picked by kind: 29 writes the picked date of birth into
 * UpgradeAccountObtalorPlus's date field as "dd MMMM yyyy" (the form its request parses back), the
 * same way AccountUpdateListener does for AccountDetail.
 */
public final class PickedDateCallback implements SingleDateAndTimePickerDialog.Listener {
    public final int kind;
    public final Object target;

    public PickedDateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDateSelected(Date date) {
        UpgradeAccountObtalorPlus screen = (UpgradeAccountObtalorPlus) this.target;
        SimpleDateFormat parsed = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        SimpleDateFormat shown = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        try {
            screen.binding.dateOfBirth.setText(shown.format(parsed.parse(date.toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
