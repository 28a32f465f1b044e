/*
 * Dispatches taps on ExploreExpen's controls through one OnClickListener whose kind, fixed at
 * construction, picks the action. Kinds 0 and 1 open the filter, 2 rebuilds and shows the sort
 * bottom sheet, 3 opens SearchExpen and 4 goes back. Kind 5 closes the filter dialog, and any
 * other value closes the sort dialog. The sort sheet wires its own close icon with a new instance
 * of kind 6, which lands in that default branch. All the state it touches (the dialogs, sortList
 * and sortBy) lives on the activity.
 */
package app.expen;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TitleSortAdapter;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.expen.ExploreExpen;
import id.obtalor.android.app.ui.expen.SearchExpen;

import java.util.ArrayList;
import java.util.Arrays;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExploreClickListener implements View.OnClickListener
{
    public final int kind;
    public final ExploreExpen exploreActivity;
    @Override
    public final void onClick(View view)
    {
        switch(this.kind)
        {
            // Kinds 0 and 1 run identical code.
            case 0:
            {
                ExploreExpen exploreExpenW = this.exploreActivity;

                int exploreExpen = ExploreExpen.classInitMarker;
                exploreExpenW.openFilter();
                return;
            }
            case 1:
            {
                ExploreExpen exploreExpenW = this.exploreActivity;

                int itemListW = ExploreExpen.classInitMarker;
                exploreExpenW.openFilter();
                return;
            }
            case 2:
            {
                ExploreExpen exploreExpenW = this.exploreActivity;

                // The previous sort dialog is dismissed before being replaced, so sortDialog must
                // already be non-null when kind 2 fires. A fresh dialog and layout are built on
                // every tap.
                exploreExpenW.sortDialog.dismiss();

                exploreExpenW.sortDialog = new BottomSheetDialog(exploreExpenW, R.style.BottomSheetDialogTheme);

                View v =


                        LayoutInflater.from(exploreExpenW).inflate(
                                R.layout.bottom_sheet_sort,
                                null);
                exploreExpenW.sortDialog.setContentView(v);

                exploreExpenW.sortDialog.setCanceledOnTouchOutside(true);

                RecyclerView rv_title = v.findViewById(R.id.rv_title);
                ImageView iv_close = v.findViewById(R.id.iv_close);

                // Clearing empties the old list object, and anything still holding it sees the
                // change. The field is then pointed at a new seven-item list.
                exploreExpenW.sortList.clear();

                // Each entry pairs a display label from resources with the key string given as its
                // third argument, e.g. populer or lowest_price.
                ArrayList<ModelSort> sortItems = exploreExpenW.sortList = new ArrayList<ModelSort>(Arrays.asList(new ModelSort("1", exploreExpenW.getString(R.string.most_popular), "populer")
                        , new ModelSort("2", exploreExpenW.getString(R.string.most_relevant), "relevant")
                        , new ModelSort("3", exploreExpenW.getString(R.string.trending_now), "trending"), new ModelSort("4", exploreExpenW.getString(R.string.nearest), "nearest"), new ModelSort("5", exploreExpenW.getString(R.string.lowest_price), "lowest_price"), new ModelSort("5", exploreExpenW.getString(R.string.highest_price), "highest_price"), new ModelSort("5", exploreExpenW.getString(R.string.highest_rating), "review")));

                // The adapter receives the current sortBy value plus the dialog and activity it
                // was built for.
                TitleSortAdapter adapter = new
                        TitleSortAdapter(exploreExpenW, sortItems, exploreExpenW.sortBy, exploreExpenW.sortDialog, exploreExpenW);

                RecyclerView.LayoutManager mLayoutManager =
                        new LinearLayoutManager(rv_title.getContext(), LinearLayoutManager.VERTICAL, false);
                rv_title.setLayoutManager(mLayoutManager);
                rv_title.setAdapter(adapter);

                // Kind 6 is not a named case, so the close icon reaches default and only dismisses
                // sortDialog.
                iv_close.setOnClickListener(new ExploreClickListener(exploreExpenW, 6));

                exploreExpenW.sortDialog.show();

                return;
            }
            case 3:
            {
                ExploreExpen exploreExpenW = this.exploreActivity;

                int itemListW = ExploreExpen.classInitMarker;


                exploreExpenW.getClass();

                exploreExpenW.startActivity(new Intent(exploreExpenW.getApplicationContext()
                        , SearchExpen.class));

                return;
            }
            case 4:
            {
                ExploreExpen exploreExpenW = this.exploreActivity;

                int exploreExpen = ExploreExpen.classInitMarker;
                exploreExpenW.onBackPressed();
                return;
            }
            case 5:
            {
                ExploreExpen exploreExpenW = this.exploreActivity;

                // Requires filterDialog to be non-null, as it is dismissed without a check.
                exploreExpenW.filterDialog.dismiss();
                return;
            }
            default:
            {
                ExploreExpen exploreExpenW = this.exploreActivity;

                exploreExpenW.sortDialog.dismiss();
            }
        }
    }
    public ExploreClickListener(ExploreExpen exploreExpen, int i)
    {
        this.kind = i;
        this.exploreActivity = exploreExpen;
    }

}
