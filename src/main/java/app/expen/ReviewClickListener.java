/*
 * Handles the buttons of ReviewExpen's filter dialog, with the kind chosen at construction. Kind 0
 * applies the filter: it copies the keyword, rating and selected category text into the activity,
 * restarts from page 1 and reloads. Any other kind resets the inputs and rebuilds the category
 * choices before refreshing the dialog.
 */
package app.expen;

import android.view.View;
import android.widget.TextView;

import app.adapter.CategoryFilterAdapter;

import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.ui.expen.ReviewExpen;

import java.util.ArrayList;

public final class ReviewClickListener implements View.OnClickListener
{
    public final int kind;
    public final ReviewExpen reviewActivity;
    public final TextView textView;
    @Override
    public final void onClick(View view)
    {
        TextView textViewW = this.textView;

        switch(this.kind)
        {
            case 0:
            {
                ReviewExpen reviewActivityW = this.reviewActivity;
                reviewActivityW.filterKeyword = reviewActivityW.keywordInput.getText().toString();
                reviewActivityW.filterRating = reviewActivityW.ratingInput.getText().toString();
                reviewActivityW.filterCategory = textViewW.getText().toString();

                // Resetting to page 1 before loadReviews makes ReviewResponseListener clear
                // reviewList and replace it rather than append.
                reviewActivityW.currentPage = 1;
                reviewActivityW.loadReviews();
                reviewActivityW.filterDialog.dismiss();
                return;
            }
            default:
            {
                ReviewExpen reviewActivityW = this.reviewActivity;

                reviewActivityW.getClass();

                textViewW.setText("");
                reviewActivityW.keywordInput.setText("");
                // Rating resets to "0", not to an empty string.
                reviewActivityW.ratingInput.setText("0");
                ArrayList<ModelCategory> categories = reviewActivityW.categoryList;
                if (categories.size() > 0)
                {

                    // The adapter is handed the same TextView the apply branch reads the category
                    // from. With no categories the section is hidden instead.
                    CategoryFilterAdapter adapter = new
                            CategoryFilterAdapter(reviewActivityW.getApplicationContext(), categories, textViewW, true);

                    reviewActivityW.categoryRecyclerView.setAdapter(adapter);



                    reviewActivityW.categorySection.setVisibility(View.VISIBLE);
                } else {

                    reviewActivityW.categorySection.setVisibility(View.GONE);
                }


                reviewActivityW.refreshFilterDialog();
            }
        }
    }
    public ReviewClickListener(ReviewExpen reviewExpen, TextView textView2, int i)
    {
        this.kind = i;
        this.reviewActivity = reviewExpen;
        this.textView = textView2;
    }

}
