/*
 * Routes clicks on the review list screen to an action chosen by an integer code. Code 0 builds
 * and shows the sort bottom sheet, 1 builds and shows the full-screen filter dialog, 2 reloads the
 * reviews, 3 finishes the screen, 4 closes the filter dialog, and any other code closes the sort
 * sheet. The listener reads and replaces dialogs, lists and views stored on ReviewExpen, and the
 * sheets it opens give their close controls new instances of this class with codes 4 and 5. Both
 * dialogs are rebuilt from scratch on every open.
 */
package app.expen;

import app.adapter.CategoryFilterAdapter;
import app.adapter.TitleSortAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.expen.ReviewExpen;

import java.util.ArrayList;
import java.util.Arrays;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;

public final class ReviewSortFilterClickListener implements View.OnClickListener {
    public final int action;
    public final ReviewExpen screen;

    public ReviewSortFilterClickListener(ReviewExpen reviewExpen, int n) {
        this.action = n;
        this.screen = reviewExpen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Shows the sort bottom sheet
                ReviewExpen reviewExpen = this.screen;
                // The previous sheet is dismissed first, so sortDialog must already hold a dialog
                // before the first click; the new instance then takes its place.
                reviewExpen.sortDialog.dismiss();
                reviewExpen.sortDialog = new BottomSheetDialog(reviewExpen, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(reviewExpen).inflate(R.layout.bottom_sheet_sort, null);
                reviewExpen.sortDialog.setContentView(sheetView);
                reviewExpen.sortDialog.setCanceledOnTouchOutside(true);
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rv_title);
                View closeView = (ImageView) sheetView.findViewById(R.id.iv_close);
                // The old list is emptied in place, then the field is replaced with a fresh list
                // of five options, ids 1 to 5, each with a label and a sort key.
                reviewExpen.sortList.clear();
                reviewExpen.sortList = new ArrayList(Arrays.asList(new ModelSort[]{new ModelSort("1", reviewExpen.getString(R.string.recommended), "recommended"), new ModelSort("2", reviewExpen.getString(R.string.most_recent), "most_recent"), new ModelSort("3", reviewExpen.getString(R.string.oldest), "oldest"), new ModelSort("4", reviewExpen.getString(R.string.lowest_rated), "lowest_rated"), new ModelSort("5", reviewExpen.getString(R.string.highest_rated), "highest_rated")}));
                // The adapter receives the list, the current selectedSort, the new sheet and the
                // screen, which is passed in two parameters.
                TitleSortAdapter sortAdapter = new TitleSortAdapter(reviewExpen, reviewExpen.sortList, reviewExpen.selectedSort, reviewExpen.sortDialog, reviewExpen);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(sortAdapter);
                // Code 5 has no case of its own, so it takes the default branch and dismisses the
                // sort sheet.
                closeView.setOnClickListener(new ReviewSortFilterClickListener(reviewExpen, 5));
                reviewExpen.sortDialog.show();
                return;
            }
            // Reached by code 5 from the sort sheet's close icon, and by any other code without a
            // case.
            default: {
                this.screen.sortDialog.dismiss();
                return;
            }
            case 4: {
                this.screen.filterDialog.dismiss();
                return;
            }
            case 3: {
                this.screen.finish();
                return;
            }
            case 2: {
                this.screen.loadReviews();
                return;
            }
            case 1: {
                // Shows the full-screen review filter dialog
                ReviewExpen reviewExpen = this.screen;
                // A visible filter dialog is closed before a new one is built; filterDialog must
                // be non-null even on first use, since isShowing is called on it.
                if (reviewExpen.filterDialog.isShowing()) {
                    reviewExpen.filterDialog.dismiss();
                }
                // The fullscreen translucent theme makes the dialog cover the whole screen, and
                // setCancelable(false) stops Back and outside taps from closing it.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(reviewExpen, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialogBuilder.setView(((LayoutInflater) reviewExpen.getSystemService("layout_inflater")).inflate(R.layout.bottom_sheet_filter_review_expen, null));
                dialogBuilder.setCancelable(false);
                // Views are looked up only after show, because an AlertDialog installs its content
                // when it is shown, and findViewById finds nothing before that.
                reviewExpen.filterDialog = dialogBuilder.show();
                View backView = (ImageView) reviewExpen.filterDialog.findViewById(R.id.iv_back);
                View resetView = (TextView) reviewExpen.filterDialog.findViewById(R.id.tv_reset);
                reviewExpen.tvReviewValue = (TextView) reviewExpen.filterDialog.findViewById(R.id.tv_review_value);
                reviewExpen.tvReviewValueId = (TextView) reviewExpen.filterDialog.findViewById(R.id.tv_review_value_id);
                TextView textView = (TextView) reviewExpen.filterDialog.findViewById(R.id.tv_rating_value);
                reviewExpen.layRating = (LinearLayout) reviewExpen.filterDialog.findViewById(R.id.lay_rating);
                reviewExpen.layReview = (LinearLayout) reviewExpen.filterDialog.findViewById(R.id.lay_review);
                reviewExpen.rvRating = (RecyclerView) reviewExpen.filterDialog.findViewById(R.id.rv_rating);
                reviewExpen.rvReview = (RecyclerView) reviewExpen.filterDialog.findViewById(R.id.rv_review);
                View applyView = (RelativeLayout) reviewExpen.filterDialog.findViewById(R.id.btn_apply);
                // The stored review and rating selections are written into hidden text views; the
                // rating view is also handed to the adapter and to the apply and reset listeners.
                reviewExpen.tvReviewValue.setText(reviewExpen.reviewValue);
                reviewExpen.tvReviewValueId.setText(reviewExpen.reviewValueId);
                reviewExpen.tvReviewValue.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                reviewExpen.tvReviewValueId.setVisibility(View.GONE);
                textView.setText(reviewExpen.ratingValue);
                ArrayList ratingList = reviewExpen.ratingFilterList;
                // The rating section appears only when ratingFilterList has entries; an empty list
                // hides it and sets no adapter.
                if (ratingList.size() > 0) {
                    CategoryFilterAdapter filterAdapter = new CategoryFilterAdapter(reviewExpen.getApplicationContext(), ratingList, textView, true);
                    reviewExpen.rvRating.setAdapter(filterAdapter);
                    reviewExpen.layRating.setVisibility(View.VISIBLE);
                } else {
                    reviewExpen.layRating.setVisibility(View.GONE);
                }
                reviewExpen.setupReviewFilter();
                // Apply (code 0) and reset (code 1) both receive the rating text view through
                // ReviewClickListener.
                applyView.setOnClickListener(new ReviewClickListener(reviewExpen, textView, 0));
                resetView.setOnClickListener(new ReviewClickListener(reviewExpen, textView, 1));
                backView.setOnClickListener(new ReviewSortFilterClickListener(reviewExpen, 4));
                reviewExpen.filterDialog.show();
            }
        }
    }
}
