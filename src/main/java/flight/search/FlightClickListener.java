/*
 * Routes clicks from the one-way flight search screen and its pop-ups, using an integer action
 * code fixed at construction and acting on the OneWayFragment it holds. The fragment wires codes 0
 * to 4 onto its own views. Codes 1 and 2 open bottom sheets whose close buttons get new listeners
 * with codes 6 and 5, and the destination dialog's back arrow gets code 7. All sheet and dialog
 * work goes through the fragment's shared bottomSheetDialog and searchDialog fields, so both must
 * be non-null before any click; the fragment's onCreateView creates them before attaching
 * listeners.
 */
package flight.search;

import app.adapter.TitleSortAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.flight.FindFlight;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FlightClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value not matched by 0 to 6 falls to the default branch,
     * which dismisses the search dialog.
     */
    public final int action;
    public final OneWayFragment host;

    public FlightClickListener(OneWayFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View tile) {
        int i = action;
        OneWayFragment h = host;
        // Codes 3 and 4 open the same destination search and differ only in which text view of the
        // binding receives the chosen value.
        switch (i) {
            case 0: {
                FragmentActivity activity = h.requireActivity();
                h.startActivity(new Intent(activity, FindFlight.class));
                return;
            }
            case 1: {
                // The old sheet is dismissed before the field is overwritten, because afterwards
                // nothing here refers to it and it could no longer be closed.
                h.bottomSheetDialog.dismiss();
                FragmentActivity activity = h.requireActivity();
                h.bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);

                View viewSheet = LayoutInflater.from(h.requireActivity()).inflate(R.layout.bottom_sheet_passenger, null);
                h.bottomSheetDialog.setContentView(viewSheet);
                h.bottomSheetDialog.setCanceledOnTouchOutside(true);
                ImageView btn_close = viewSheet.findViewById(R.id.iv_close);

                // Code 6 dismisses h.bottomSheetDialog, which at that point is the sheet built
                // just above.
                btn_close.setOnClickListener(new FlightClickListener(h, 6));

                h.bottomSheetDialog.show();
                return;
            }
            case 2: {
                h.bottomSheetDialog.dismiss();

                FragmentActivity activity = h.requireActivity();
                h.bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);

                View viewSort = LayoutInflater.from(h.requireActivity()).inflate(R.layout.bottom_sheet_sort, null);
                h.bottomSheetDialog.setContentView(viewSort);
                h.bottomSheetDialog.setCanceledOnTouchOutside(true);
                RecyclerView rv_title = viewSort.findViewById(R.id.rv_title);
                TextView tv_title = viewSort.findViewById(R.id.tv_title);
                ImageView btn_close = viewSort.findViewById(R.id.iv_close);

                tv_title.setText(R.string.class_);

                // The list is rebuilt with four classes on every open, so a position reported back
                // through the fragment's onPositionSelected must be 0 to 3; for example, 2 selects
                // the slug "business".
                h.sortList.clear();
                h.sortList = new ArrayList<>(Arrays.asList(new ModelSort("1", "Economy", "economy"), new ModelSort("2", "Business/First", "business_first"), new ModelSort("3", "Business", "business"), new ModelSort("4", "First", "first")));

                // The adapter gets the current slug and this new sheet, and the fragment itself is
                // passed as its PositionCallback.
                TitleSortAdapter titleSortAdapter = new TitleSortAdapter(h.requireActivity(), h.sortList, h.sortSlug, h.bottomSheetDialog, h);
                rv_title.setLayoutManager(new LinearLayoutManager(h.requireActivity(), LinearLayoutManager.VERTICAL, false));
                rv_title.setAdapter(titleSortAdapter);

                btn_close.setOnClickListener(new FlightClickListener(h, 5));

                h.bottomSheetDialog.show();
                return;
            }
            case 3:
                h.showDestinationSearch((TextView) h.binding.f);
                return;
            case 4:
                h.showDestinationSearch((TextView) h.binding.e);
                return;
            case 5:
                h.bottomSheetDialog.dismiss();
                return;
            case 6:
                h.bottomSheetDialog.dismiss();
                return;
            default:
                // Reached with code 7 from the destination dialog's back arrow.
                h.searchDialog.dismiss();
        }
    }
}
