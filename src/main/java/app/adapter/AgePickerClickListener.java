/*
 * Swaps the owning MultiItemAdapter's open bottom sheet for a fresh child-age picker when a guest
 * row is clicked. The adapter's dataHelper field holds whichever sheet is current, and its
 * extraValue field supplies the age labels. The number picker is preset to the guest's stored age.
 * Saving goes to an AnswerClickListener that gets the picker, the guest and the row position, and
 * closing goes through ClickRouter with the same adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.ui.click.ClickRouter;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelGuestOrderHotelSubmit;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AgePickerClickListener implements View.OnClickListener {
    /**
     * Row holder that supplies both the owning adapter and the adapter position used when saving.
     */
    public final GuestAgeViewHolder adapter;
    public final ModelGuestOrderHotelSubmit submit;

    public AgePickerClickListener(GuestAgeViewHolder adapter, ModelGuestOrderHotelSubmit submit) {
        this.adapter = adapter;
        this.submit = submit;
    }

    @Override
    public void onClick(View v) {
        MultiItemAdapter multiAdapter = this.adapter.owner;

        ModelGuestOrderHotelSubmit guest = this.submit;
        // Read now, while the row is still bound, so that the save listener writes back to the row
        // that opened the sheet.
        int position = this.adapter.getAdapterPosition();

        ((BottomSheetDialog) multiAdapter.dataHelper).dismiss();

        // The previous sheet is dismissed just above, before this new one replaces it in
        // dataHelper, so only one picker is left on screen and the old reference is not lost while
        // it is still showing.
        multiAdapter.dataHelper = new BottomSheetDialog(multiAdapter.context);
        View dialogView = LayoutInflater.from(multiAdapter.context).inflate(R.layout.bottom_sheet_select_numberpicker, null);
        ((BottomSheetDialog) multiAdapter.dataHelper).setContentView(dialogView);
        ((BottomSheetDialog) multiAdapter.dataHelper).setCanceledOnTouchOutside(false);

        TextView title = dialogView.findViewById(R.id.tv_title);
        ImageView closeButton = dialogView.findViewById(R.id.iv_close);
        NumberPicker numberPicker = dialogView.findViewById(R.id.numberpicker);
        Button saveButton = dialogView.findViewById(R.id.btn_save);

        title.setText("Choose the age of the child");

        numberPicker.setMinValue(0);
        // Indices run from 0 to length minus 1, one per label in extraValue; an empty array would
        // make the maximum -1.
        numberPicker.setMaxValue(((String[]) multiAdapter.extraValue).length - 1);
        numberPicker.setDisplayedValues((String[]) multiAdapter.extraValue);
        numberPicker.setWrapSelectorWheel(true);

        // Step the picker forward until it reaches the guest's current age
        for (int i = 0; i < ((String[]) multiAdapter.extraValue).length; i++) {
            // The value ends at the index of the first label equal to the guest's age. For labels
            // A, B, C and age B: at i=0 there is no match, so it sets 1; at i=1 it matches and
            // stops, leaving 1. A match at index 0 leaves the initial 0. With no match, the last
            // pass sets length, which is one past the maximum.
            if (((String[]) multiAdapter.extraValue)[i].equals(guest.getAge())) {
                break;
            }
            numberPicker.setValue(i + 1);
        }

        numberPicker.setOnValueChangedListener(new RentalPickerListener(0));

        saveButton.setOnClickListener(new AnswerClickListener(multiAdapter, numberPicker, guest, position, 1));

        closeButton.setOnClickListener(new ClickRouter(13, multiAdapter));

        ((BottomSheetDialog) multiAdapter.dataHelper).show();
    }
}
