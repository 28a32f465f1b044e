/*
 * Handles the plus and minus taps of the child guest counter on the accommodation screen, using a
 * "children" key and a guest RecyclerView. Action 0 raises the shown number and inserts a children
 * row; any other action lowers it and deletes the first children row. After a successful insert or
 * delete, setupRecyclerView is called on the given list. The count text has to hold a plain
 * integer, or parseInt throws.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.utils.ClassLib;

import app.util.StringUtils;

public final class ChildCountListener implements View.OnClickListener {

    private final int action;
    private final MainAccommodation accommodation;
    private final TextView countView;
    private final TextView minusButton;
    /**
     * The list passed to setupRecyclerView after each successful store change.
     */
    private final RecyclerView guestList;

    public ChildCountListener(MainAccommodation accommodation,
                              TextView countView,
                              TextView minusButton,
                              RecyclerView guestList,
                              int action) {
        this.action = action;
        this.accommodation = accommodation;
        this.countView = countView;
        this.minusButton = minusButton;
        this.guestList = guestList;
    }

    @Override
    public final void onClick(View v) {
        TextView aValue = this.countView;
        MainAccommodation ui = this.accommodation;
        TextView minusView = this.minusButton;
        RecyclerView gList = this.guestList;

        switch (action) {
            case 0:// child_plus
                StringUtils.setNumberText(
                        "",
                        Integer.parseInt(String.valueOf(aValue.getText())) + 1,
                        aValue
                );

                if (ui.favoriteStore.insertGuestOrder(
                        ClassLib.ramdon(13, "159632478", ""),
                        "children",
                        "12",
                        ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"))) {
                    // Minus is enabled and the list refreshed only when the insert succeeds; the
                    // text was raised before the insert either way.
                    minusView.setEnabled(true);
                    ui.setupRecyclerView(gList);
                }

                break;

            default:// child_minus
                int childCountOld = Integer.parseInt(String.valueOf(aValue.getText()));
                // From 1 the text becomes 0, and a positive delete count then disables minus and
                // refreshes the list.
                if (childCountOld <= 1) {

                    StringUtils.setNumberText(
                            "",
                            childCountOld - 1,
                            aValue
                    );

                    if (ui.favoriteStore.deleteFirstOrderByKey("children") > 0) {
                        minusView.setEnabled(false);
                        ui.setupRecyclerView(gList);
                    }
                } else {
                    // Reached only for counts of 2 or more, e.g. 3 becomes 2 while minus stays
                    // enabled and the list is refreshed after a delete.
                    if (childCountOld > 0) {
                        StringUtils.setNumberText(
                                "",
                                childCountOld - 1,
                                aValue
                        );

                        if (ui.favoriteStore.deleteFirstOrderByKey("children") > 0) {
                            ui.setupRecyclerView(gList);
                        }
                    }
                }
                break;
        }
    }
}
