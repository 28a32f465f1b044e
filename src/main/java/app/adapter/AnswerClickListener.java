/*
 * Saves a user's input to the local database when a row's button is tapped, then updates and
 * redraws that row in the adapter that built the listener. The mode chooses one of three flows.
 * Mode 0 saves a text answer for a FilterAdapter. It updates the stored row when the question
 * already has one, and otherwise inserts a new row with a generated id. Mode 1 writes a guest age
 * chosen in a NumberPicker. Any other mode saves a non-blank text answer for a MultiViewAdapter in
 * the same update-or-insert way. Every flow ends by closing the adapter's dialog.
 */
package app.adapter;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.model.ModelGuestOrderHotelSubmit;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.utils.ClassLib;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AnswerClickListener implements View.OnClickListener {
    /**
     * Picks the flow in onClick: 0, 1 or any other value. It comes from the constructor's last
     * argument.
     */
    public final int mode;
    public final int position;
    /**
     * Cast in onClick to FilterAdapter, MultiItemAdapter or MultiViewAdapter according to mode, so
     * the adapter must match the mode or the click throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * The row's model: a ModelQuestion for mode 0 and the default flow, and a
     * ModelGuestOrderHotelSubmit for mode 1.
     */
    public final Object item;
    /**
     * The input read on click: an EditText for mode 0 and the default flow, and a NumberPicker for
     * mode 1.
     */
    public final View view;

    @Override 
    public final void onClick(View view) {
        int i = this.mode;
        int i2 = this.position;
        Object obj = this.item;
        View view2 = this.view;
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        switch (i) {
            case 0:
                FilterAdapter filterAdapter = (FilterAdapter) recyclerAdapter;
                final EditText editText = (EditText) view2;
                final ModelQuestion modelQuestion = (ModelQuestion) obj;
                // A count above zero means this question already has a stored answer, so that
                // answer is updated. Otherwise a row is inserted under a new 20-character id from
                // ClassLib.ramdon. The list item only takes the answer if the insert returns true.
                if (((LocalDatabaseAccess) filterAdapter.database).countAnswersByQuestion(modelQuestion.getId()) > 0) {
                    ((LocalDatabaseAccess) filterAdapter.database).updateAddformAnswer(modelQuestion.getId(), modelQuestion.getId_detail(), modelQuestion.getId_event(), editText.getText().toString(), filterAdapter.query);
                    ((ModelQuestion) filterAdapter.items.get(i2)).setAnswer(editText.getText().toString());
                    filterAdapter.notifyItemChanged(i2);
                } else if (((LocalDatabaseAccess) filterAdapter.database).insertAddformAnswer(ClassLib.ramdon(20, "159632478QAZXSWEDCVFRTGBNHYUJMKIOLP", ""), modelQuestion.getId(), modelQuestion.getId_detail(), modelQuestion.getId_event(), editText.getText().toString(), modelQuestion.getRequired(), filterAdapter.query, (String) filterAdapter.selectedValues)) {
                    ((ModelQuestion) filterAdapter.items.get(i2)).setAnswer(editText.getText().toString());
                    filterAdapter.notifyItemChanged(i2);
                } else {
                    // Insert failed: the item keeps its old answer and the row is redrawn
                    // unchanged.
                    filterAdapter.session.dismiss();
                    filterAdapter.notifyItemChanged(i2);
                }
                // Runs on every path, so the input always closes and the field is cleared for the
                // next question.
                filterAdapter.session.dismiss();
                editText.setText("");
                return;
            case 1:
                MultiItemAdapter multiItemAdapter = (MultiItemAdapter) recyclerAdapter;
                NumberPicker numberPicker = (NumberPicker) view2;
                ModelGuestOrderHotelSubmit modelGuestOrderHotelSubmit = (ModelGuestOrderHotelSubmit) obj;
                numberPicker.getDisplay();
                // The picker value indexes the adapter's string array, so the array must cover the
                // picker's whole range. For example, value 3 reads element 3 as the age text.
                String str2 = ((String[]) multiItemAdapter.extraValue)[numberPicker.getValue()];
                // A blank or whitespace-only entry saves nothing, but the sheet still closes
                // below.
                if (str2.trim().length() > 0) {
                    LocalDatabaseAccess localDatabaseAccess = (LocalDatabaseAccess) multiItemAdapter.auxHelper;
                    String guestId = modelGuestOrderHotelSubmit.getId();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("age", str2);
                    // Writes the age straight to the temporary guest table, matching the row by
                    // the guest's id.
                    localDatabaseAccess.database.update("guest_order_hotel_temp_table", contentValues, "id = ?", new String[]{guestId});
                    ((ModelGuestOrderHotelSubmit) multiItemAdapter.items.get(i2)).setAge(str2);
                    // Redraws the whole list rather than just this row.
                    multiItemAdapter.notifyDataSetChanged();
                }
                ((BottomSheetDialog) multiItemAdapter.dataHelper).dismiss();
                return;
            default:
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) recyclerAdapter;
                final EditText editText2 = (EditText) view2;
                final ModelQuestion modelQuestion2 = (ModelQuestion) obj;
                // Whitespace-only input is skipped here: nothing is stored or shown, and the
                // dialog still closes and the field still clears.
                if (editText2.getText().toString().trim().length() > 0) {
                    // Same update-or-insert rule as mode 0, but it writes feedback and certificate
                    // answers without the adapter's query and selected values.
                    if (((LocalDatabaseAccess) multiViewAdapter.localDatabase).countAnswersByQuestion(modelQuestion2.getId()) > 0) {
                        ((LocalDatabaseAccess) multiViewAdapter.localDatabase).updateFeedbackAnswer(modelQuestion2.getId(), modelQuestion2.getId_detail(), modelQuestion2.getId_event(), editText2.getText().toString());
                        ((ModelQuestion) multiViewAdapter.items.get(i2)).setAnswer(editText2.getText().toString());
                        multiViewAdapter.notifyItemChanged(i2);
                    } else if (((LocalDatabaseAccess) multiViewAdapter.localDatabase).insertCertifAnswer(ClassLib.ramdon(20, "1596320478QAZXSWEDCVFRTGBNHYUJMKIOLP", ""), modelQuestion2.getId(), modelQuestion2.getId_detail(), modelQuestion2.getId_event(), editText2.getText().toString(), modelQuestion2.getRequired())) {
                        ((ModelQuestion) multiViewAdapter.items.get(i2)).setAnswer(editText2.getText().toString());
                        multiViewAdapter.notifyItemChanged(i2);
                    } else {
                        ((BottomSheetDialog) multiViewAdapter.prefs).dismiss();
                        multiViewAdapter.notifyItemChanged(i2);
                    }
                }
                ((BottomSheetDialog) multiViewAdapter.prefs).dismiss();
                editText2.setText("");
                return;
        }
    }

    /**
     * The ints arrive as position, then mode; the last argument is the mode.
     */
    public AnswerClickListener(RecyclerView.Adapter recyclerAdapter, View view, Object obj, int i, int i2) {
        this.mode = i2;
        this.adapter = recyclerAdapter;
        this.view = view;
        this.item = obj;
        this.position = i;
    }
}
