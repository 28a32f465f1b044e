/*
 * Handles the two buttons of the review filter dialog, chosen by mode. Mode 0 copies the dialog's
 * keyword, rating and category text into ReviewHotelList, applies the filter and closes the
 * dialog. Any other mode clears those inputs, rebuilds the category list and calls the screen's
 * reset, leaving the dialog open.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.TextView;

import app.adapter.CategoryFilterAdapter;
import id.obtalor.android.app.ui.accommodation.ReviewHotelList;

import java.util.ArrayList;

public final class ReviewDialogClickListener implements View.OnClickListener {

	public final int mode;

	public final ReviewHotelList list;

	/**
	 * Holds the chosen category text; it is read on apply, cleared on reset and handed to the
	 * category adapter.
	 */
	public final TextView view;

	@Override
	public final void onClick(final View clicked) {
		ReviewHotelList list = this.list;
		TextView textView = this.view;
		switch (this.mode) {
			case 0:
				list.keyword = list.keywordText.getText().toString();
				list.ratingFilter = list.ratingFilterText.getText().toString();
				list.category = textView.getText().toString();
				list.applyFilter();
				list.filterDialog.dismiss();
				break;
			default: {
				int defaultIndex = ReviewHotelList.DEFAULT_INDEX;
				textView.setText("");
				list.keywordText.setText("");
				// The rating text is reset to "0", not emptied, so applying after a reset stores
				// "0" as ratingFilter.
				list.ratingFilterText.setText("0");
				ArrayList categories = list.categories;
				if (categories.size() > 0) {
					// A new adapter is built over the categories and given the cleared text view.
					// With no categories loaded, the section is hidden instead.
					CategoryFilterAdapter adapter = new CategoryFilterAdapter(list.getApplicationContext(), categories, textView, true);
					list.categoryRecycler.setAdapter(adapter);
					list.categoryLayout.setVisibility(View.VISIBLE);
				} else {
					list.categoryLayout.setVisibility(View.GONE);
				}

				// Runs after every input is cleared, so the screen sees the reset values.
				list.onFilterReset();
				break;
			}
		}
	}

	public ReviewDialogClickListener(final ReviewHotelList list, final TextView view, final int mode) {
		this.mode = mode;
		this.list = list;
		this.view = view;
	}
}
