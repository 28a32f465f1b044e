/*
 * Routes the explore screen's button clicks through one listener keyed by an action number. The
 * actions open or dismiss the filter dialog, build and show the sort bottom sheet, open search, or
 * go back. The sort sheet lives on the host in sessionHelper, so the close icon's listener and
 * later rebuilds all act on the dialog the host currently holds.
 */
package app.event.request;

import app.adapter.TitleSortAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.event.ExploreEvent;
import id.obtalor.android.app.ui.event.SearchEvent;

import java.util.ArrayList;
import java.util.Arrays;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExploreEventClickListener implements View.OnClickListener {
    /**
     * Actions 0 and 1 both open the filter dialog. Action 2 builds the sort sheet, 3 opens search,
     * 4 goes back and 5 closes the sort sheet. Any other value closes the filter dialog.
     */
    public final int action;
    public final ExploreEvent host;

    public ExploreEventClickListener(ExploreEvent exploreEvent, int i) {
        this.action = i;
        this.host = exploreEvent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ExploreEvent exploreEvent = this.host;
        switch (i) {
            case 0:
                exploreEvent.showFilterDialog();
                return;
            case 1:
                exploreEvent.showFilterDialog();
                return;
            case 2:
                // The previous sheet is dismissed before being replaced, so repeated taps leave
                // one sheet on screen. sessionHelper must already be non-null here.
                exploreEvent.sessionHelper.dismiss();
                exploreEvent.sessionHelper = new BottomSheetDialog(exploreEvent, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(exploreEvent).inflate(R.layout.bottom_sheet_sort, null);
                exploreEvent.sessionHelper.setContentView(inflate);
                exploreEvent.sessionHelper.setCanceledOnTouchOutside(true);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_title);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                // Clearing empties the old list in place, so anything still holding it sees it
                // empty. A fresh list of four options then replaces it, each with an id from "1"
                // to "4", a localised label and a slug.
                exploreEvent.typeSorts.clear();
                exploreEvent.typeSorts = new ArrayList<>(Arrays.asList(new ModelSort("1", exploreEvent.getString(R.string.recommended), "recommended"), new ModelSort("2", exploreEvent.getString(R.string.most_popular), "populer"), new ModelSort("3", exploreEvent.getString(R.string.nearest), "nearest"), new ModelSort("4", exploreEvent.getString(R.string.closest_date), "closest_date")));
                // selectedSlug, which the host also passes to loadEvents, tells the adapter the
                // current choice. The sheet and host are handed over as well.
                TitleSortAdapter titleSortAdapter = new TitleSortAdapter(exploreEvent, exploreEvent.typeSorts, exploreEvent.selectedSlug, exploreEvent.sessionHelper, exploreEvent);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(titleSortAdapter);
                // A new listener with action 5 makes the close icon dismiss whichever sheet
                // sessionHelper holds at click time.
                imageView.setOnClickListener(new ExploreEventClickListener(exploreEvent, 5));
                exploreEvent.sessionHelper.show();
                return;
            case 3:
                exploreEvent.getClass();
                exploreEvent.startActivity(new Intent(exploreEvent.getApplicationContext(), SearchEvent.class));
                return;
            case 4:
                exploreEvent.onBackPressed();
                return;
            case 5:
                exploreEvent.sessionHelper.dismiss();
                return;
            default:
                exploreEvent.filterDialog.dismiss();
                return;
        }
    }
}
