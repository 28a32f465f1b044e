/*
 * Dispatches clicks on the hotel review list screen by an action code fixed at construction.
 * Action 0 rebuilds the sort bottom sheet with four fixed sort options and an adapter bound to the
 * activity's sort label. Action 1 rebuilds the full-screen filter dialog, stores several of its
 * views on the activity and wires apply and reset to ReviewDialogClickListener. Each dialog gets a
 * close or back arrow that is a new ReviewHotelListListener: code 3 for the sheet and code 4,
 * handled by the default branch, for the filter. Code 2 finishes the activity.
 */
package app.hotel.listeners;

import app.adapter.CategoryFilterAdapter;
import app.adapter.TitleSortAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.accommodation.ReviewHotelList;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ReviewHotelListListener implements View.OnClickListener {

    private final int action;
    private final ReviewHotelList reviewList;

    public ReviewHotelListListener(ReviewHotelList reviewList, int action) {
        this.action = action;
        this.reviewList = reviewList;
    }

    @Override
    public final void onClick(View v) {
        ReviewHotelList ui = reviewList;
        switch (action) {
            case 0:
                // The previous sheet is dismissed before the field is replaced; sortDialog must
                // already be non-null here.
                ui.sortDialog.dismiss();
                ui.sortDialog = new BottomSheetDialog(ui, R.style.BottomSheetDialogTheme);
                View tDialog = LayoutInflater.from(ui).inflate(R.layout.bottom_sheet_sort, null);
                ui.sortDialog.setContentView(tDialog);
                ui.sortDialog.setCanceledOnTouchOutside(true);
                final RecyclerView rv_title = tDialog.findViewById(R.id.rv_title);
                final ImageView iv_close = tDialog.findViewById(R.id.iv_close);
                // The old list is cleared, then the field points to a new list of four options
                // with ids "1" to "4" and localized titles.
                ui.sortList.clear();
                ui.sortList = new ArrayList<>(
                        Arrays.asList(
                                new ModelSort("1", ui.getString(R.string.most_helpful), "most_helpful"),
                                new ModelSort("2", ui.getString(R.string.latest), "latest"),
                                new ModelSort("3", ui.getString(R.string.lowest_rating), "lowest_rating"),
                                new ModelSort("4", ui.getString(R.string.highest_rating), "highest_rating")));
                // The adapter gets the sort label, the sheet and the activity itself as separate
                // arguments.
                TitleSortAdapter rv_adapter = new TitleSortAdapter(ui, ui.sortList, ui.tvSortValue, ui.sortDialog, ui);
                rv_title.setLayoutManager(new LinearLayoutManager(ui));
                rv_title.setAdapter(rv_adapter);
                // The close arrow uses code 3, which only dismisses sortDialog.
                iv_close.setOnClickListener(new ReviewHotelListListener(ui, 3));
                ui.sortDialog.show();
                break;

            case 1:
                if (ui.filterDialog.isShowing())
                    ui.filterDialog.dismiss();
                // Full-screen translucent theme, and the dialog cannot be cancelled by back or
                // outside taps.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(ui, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View sizeDialog = ((LayoutInflater) ui.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_filter_review_hotel, null);
                mBuilder.setView(sizeDialog);
                mBuilder.setCancelable(false);
                ui.filterDialog = mBuilder.create();
                // Calling create() makes the AlertDialog install its content view, so the
                // findViewById calls below find the inflated layout's views before show().
                ui.filterDialog.create();
                final ImageView iv_back = ui.filterDialog.findViewById(R.id.iv_back);
                final TextView tv_reset = ui.filterDialog.findViewById(R.id.tv_reset);
                // Review views, layouts and lists are stored in activity fields, replacing any
                // from an earlier filter dialog.
                ui.tvReviewValue = ui.filterDialog.findViewById(R.id.tv_review_value);
                ui.tvReviewValueId = ui.filterDialog.findViewById(R.id.tv_review_value_id);
                final TextView tv_rating_value = ui.filterDialog.findViewById(R.id.tv_rating_value);
                ui.layRating = ui.filterDialog.findViewById(R.id.lay_rating);
                ui.layReview = ui.filterDialog.findViewById(R.id.lay_review);
                ui.rvRating = ui.filterDialog.findViewById(R.id.rv_rating);
                ui.rvReview = ui.filterDialog.findViewById(R.id.rv_review);
                final RelativeLayout btn_apply = ui.filterDialog.findViewById(R.id.btn_apply);

                ui.tvReviewValue.setText(ui.reviewValue);
                ui.tvReviewValueId.setText(ui.reviewValueId);
                // The three value TextViews are hidden but still carry the current review and
                // rating values.
                ui.tvReviewValue.setVisibility(View.GONE);
                tv_rating_value.setVisibility(View.GONE);
                ui.tvReviewValueId.setVisibility(View.GONE);
                tv_rating_value.setText(ui.ratingValue);

                ArrayList list1 = ui.ratingList;
                // An empty rating list hides the rating section; otherwise CategoryFilterAdapter
                // fills rvRating, with true as its last argument.
                if (list1.size() > 0) {
                    ui.rvRating.setAdapter(new CategoryFilterAdapter(ui.getApplicationContext(),list1,tv_rating_value,true));
                    ui.layRating.setVisibility(View.VISIBLE);
                } else {
                    ui.layRating.setVisibility(View.GONE);
                }

                // Runs after the review views and lists have been stored on the activity.
                ui.setupReviewFilter();

                // click
                btn_apply.setOnClickListener(new ReviewDialogClickListener(ui,tv_rating_value,0));// apply

                tv_reset.setOnClickListener(new ReviewDialogClickListener(ui,tv_rating_value,1));// reset

                // Code 4 reaches the default branch and dismisses filterDialog.
                iv_back.setOnClickListener(new ReviewHotelListListener(ui,4));// back

                ui.filterDialog.show();
                break;

            case 2:
                ui.finish();
                break;

            case 3:
                ui.sortDialog.dismiss();
                break;

            // Codes 4 and above, and negative codes, close the filter dialog.
            default:
                ui.filterDialog.dismiss();
                break;
        }
    }

}
