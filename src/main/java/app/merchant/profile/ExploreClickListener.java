/*
 * Routes clicks on the explore screen by an action code fixed at construction: opening and closing
 * the sort sheet, retrying a load, leaving the screen, and applying, clearing or closing the
 * filter dialog. Every action works directly on state held by the ExploreStreaming screen (its
 * dialogs, sort list, filter fields and page counter), so one class serves many views by being
 * created with different codes.
 */
package app.merchant.profile;

import app.adapter.TitleSortAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.streaming.ExploreStreaming;

import java.util.ArrayList;
import java.util.Arrays;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExploreClickListener implements View.OnClickListener {
    public final int action;
    public final ExploreStreaming screen;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                // Dismisses the previous sort sheet before replacing it, so sortDialog must
                // already be non-null here or this throws.
                this.screen.sortDialog.dismiss();
                this.screen.sortDialog = new BottomSheetDialog(screen, R.style.BottomSheetDialogTheme);
                View v = LayoutInflater.from(this.screen).inflate(R.layout.bottom_sheet_sort, null);
                this.screen.sortDialog.setContentView(v);
                this.screen.sortDialog.setCanceledOnTouchOutside(true);
                RecyclerView rv = (RecyclerView)v.findViewById(R.id.rv_title);
                ImageView close = (ImageView)v.findViewById(R.id.iv_close);
                // Empties the old list object first, which the previous sheet's adapter was built
                // on, then swaps in a fresh two-entry list: id "1" keyed "populer" and id "2"
                // keyed "latest".
                this.screen.sortList.clear();
                this.screen.sortList = new ArrayList(Arrays.asList(new ModelSort[]{new ModelSort("1", this.screen.getString(R.string.most_popular), "populer"), new ModelSort("2", this.screen.getString(R.string.latest), "latest")}));
                TitleSortAdapter adapter = new TitleSortAdapter(this.screen, this.screen.sortList, this.screen.sortValue, this.screen.sortDialog, this.screen);
                rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.VERTICAL, false));
                rv.setAdapter(adapter);
                // Action 4 reads screen.sortDialog at click time, so the close icon dismisses the
                // sheet created just above.
                close.setOnClickListener(new ExploreClickListener(this.screen, 4));
                this.screen.sortDialog.show();
                return;
            }
            case 1: {
                int i = ExploreStreaming.REQUEST_CODE;
                this.screen.retryLoad();
                return;
            }
            case 2: {
                int i = ExploreStreaming.REQUEST_CODE;
                this.screen.retryLoad();
                return;
            }
            case 3: {
                int i = ExploreStreaming.REQUEST_CODE;
                this.screen.finish();
                return;
            }
            case 4: {
                this.screen.sortDialog.dismiss();
                return;
            }
            case 5: {
                this.screen.filterTitle = this.screen.titleInput.getText().toString();
                this.screen.filterPrice = this.screen.priceInput.getText().toString();
                // Resetting to page 1 makes the response handler clear the old results and start
                // the list over with the new title and price filters.
                this.screen.currentPage = 1;
                this.screen.loadStreaming(this.screen.sortValue, this.screen.filterTitle, this.screen.filterPrice);
                this.screen.filterDialog.dismiss();
                return;
            }
            case 6: {
                this.screen.titleInput.setText("");
                this.screen.priceInput.setText("");
                this.screen.clearFilters();
                return;
            }

            // Any code not listed, including 7 or above, only dismisses the filter dialog.
            default: {
                this.screen.filterDialog.dismiss();
            }
        }
    }

    public ExploreClickListener(ExploreStreaming exploreStreaming, int action) {
        super();
        this.action = action;
        this.screen = exploreStreaming;
    }
}
