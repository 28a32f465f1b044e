/*
 * Handles the plus and minus taps of the adult guest counter on the accommodation screen. The
 * action given at construction picks the branch: 0 increments and any other value decrements. Each
 * branch parses the number shown in the count TextView and writes the new number back through
 * StringUtils.setNumberText. It then inserts or deletes an "adult" row in the activity's
 * favoriteStore and may toggle the shared minus button from the store's result. The count text has
 * to hold a plain integer, or parseInt throws.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.utils.ClassLib;

import app.util.StringUtils;

public final class AdultCountListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 for plus, every other value for minus.
     */
    private final int action;
    private final MainAccommodation accommodation;
    private final TextView countView;
    private final TextView minusButton;

    public AdultCountListener(MainAccommodation accommodation,
                              TextView countView,
                              TextView minusButton,
                              int action) {
        this.action = action;
        this.accommodation = accommodation;
        this.countView = countView;
        this.minusButton = minusButton;
    }

    @Override
    public final void onClick(View v) {
        TextView countText = this.countView;
        MainAccommodation ui = this.accommodation;
        TextView minusBtn = this.minusButton;
        switch (action) {
            case 0:// adult_plus
                StringUtils.setNumberText(
                        "",
                        Integer.parseInt(String.valueOf(countText.getText())) + 1,
                        countText
                );
                // The shown count is raised before this insert whatever its outcome; minus is
                // enabled only when insertGuestOrder returns true.
                if (ui.favoriteStore.insertGuestOrder(
                        ClassLib.ramdon(13, "159632478", ""),
                        "adult",
                        "18",
                        ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"))) {
                    minusBtn.setEnabled(true);
                }
                break;

            default:// adult_minus
                int adultCountOld = Integer.parseInt(String.valueOf(countText.getText()));
                // At 1 or below the tap returns without touching the text or the store, so from 1
                // or more this listener keeps at least one adult.
                if (adultCountOld <= 1) {
                    break;
                }
                // At 2, the count drops by one and minus is disabled once a stored adult
                // is removed. Above 2, minus stays enabled.
                if (adultCountOld <= 2) {

                    StringUtils.setNumberText(
                            "",
                            adultCountOld - 1,
                            countText);

                    // deleteFirstOrderByKey returns a count, and only a positive count disables
                    // minus, e.g. going from 2 to 1 with a stored adult row.
                    if (ui.favoriteStore.deleteFirstOrderByKey("adult") > 0) {
                        minusBtn.setEnabled(false);
                    }
                } else {
                    if (adultCountOld > 1) {
                        StringUtils.setNumberText(
                                "",
                                adultCountOld - 1,
                                countText);
                        if (ui.favoriteStore.deleteFirstOrderByKey("adult") > 0) {
                        }
                    }
                }
                break;
        }
    }

}
