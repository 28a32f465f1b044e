/*
 * Handles the clicks of the order history screen, with an integer picked at construction deciding
 * what a click does. It works directly on the MyorderHistory activity's public state: the sort and
 * filter dialogs, the sort list and selected sort, the filter inputs and the page counter.
 * Depending on that integer, a click opens another screen, closes the activity, reloads, rebuilds
 * the sort sheet, or applies or clears the filter.
 */
package app.order;

import app.adapter.TitleSortAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.order.MyorderHistory;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Click listener for MyorderHistory; {@code action} selects which view it serves. */
public final class OrderHistoryClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 each have their own branch; any other value closes the filter dialog.
     */
    public final int action;
    public final MyorderHistory history;

    @Override
    public void onClick(View view) {
        switch (action) {
            // The existing sortDialog is dismissed and replaced by a new sheet on every click, so
            // sortDialog must be non-null before the first click.
            case 0: { // rebuilds and shows the sort bottom sheet
                    history.sortDialog.dismiss();

                    history.sortDialog = new BottomSheetDialog(history, R.style.BottomSheetDialogTheme);
                    View sheetView = LayoutInflater.from(history).inflate(R.layout.bottom_sheet_sort,null);
                    history.sortDialog.setContentView(sheetView);
                    history.sortDialog.setCanceledOnTouchOutside(true);


                    RecyclerView rv_title = (RecyclerView) sheetView.findViewById(R.id.rv_title);
                    TextView tv_title = (TextView) sheetView.findViewById(R.id.tv_title);
                    ImageView iv_close = (ImageView) sheetView.findViewById(R.id.iv_close);

                    // sortList is cleared and then replaced with a new two-entry list with ids "1"
                    // and "2". The adapter receives this new list together with the current
                    // selectedSort and the new dialog.
                    history.sortList.clear();
                    history.sortList = new ArrayList<ModelSort>(Arrays.<ModelSort>asList(new ModelSort("1", history.getString(R.string.recently_purchased),"Recently purchased"), new ModelSort("2", history.getString(R.string.closest_date), "Closest date")));

                    TitleSortAdapter adapter_title = new TitleSortAdapter(history, history.sortList, history.selectedSort, history.sortDialog, history);
                    rv_title.setLayoutManager(new LinearLayoutManager(history));
                    rv_title.setAdapter(adapter_title);

                    // The close icon gets an action 6 listener, which dismisses whichever
                    // sortDialog is current when it is tapped.
                    iv_close.setOnClickListener(new OrderHistoryClickListener(history, 6));
                    history.sortDialog.show();
                    return;
                }
            // Actions 1 and 4 both only reload.
            case 1: {
                    int REQUEST_CODE = MyorderHistory.REQUEST_CODE;
                    history.reload();
                    return;
                }
            case 2: {
                    int REQUEST_CODE = MyorderHistory.REQUEST_CODE;
                    // The intent is built with the application context but started from the
                    // activity, so the new screen joins the activity's task.
                    history.startActivity(new Intent(history.getApplicationContext(), Login.class));
                    return;
                }
            case 3: {
                    int REQUEST_CODE = MyorderHistory.REQUEST_CODE;
                    history.startActivity(new Intent(history.getApplicationContext(), Register.class));
                    return;
                }
            case 4: {
                    int REQUEST_CODE = MyorderHistory.REQUEST_CODE;
                    history.reload();
                    return;
                }
            case 5: {
                    int REQUEST_CODE = MyorderHistory.REQUEST_CODE;
                    // Closes the history screen.
                    history.finish();
                    return;
                }
            case 6: {
                    history.sortDialog.dismiss();
                    return;
                }
            // page is set back to 1 before loadOrders so filtered results start from the first
            // page; the dialog is dismissed after the load is requested.
            case 7: { // applies the filter and reloads from the first page
                    history.startDate = history.etStartDate.getText().toString();
                    history.category = history.etCategory.getText().toString();
                    history.endDate = history.etEndDate.getText().toString();
                    history.page = 1;
                    history.loadOrders();
                    history.filterDialog.dismiss();
                    return;
                }
            // Category resets to "0", not to empty. The filter dialog stays open, and nothing
            // reloads until action 7 applies the filter.
            case 8: { // clears the filter inputs
                    history.etStartDate.setText("");
                    history.etEndDate.setText("");
                    history.etCategory.setText("0");
                    history.resetFilterState();
                    history.refreshFilterViews();
                    return;
                }
            // Any other action only dismisses the filter dialog.
            default: {
                history.filterDialog.dismiss();
                return;
            }
        }
    }

    /**
     * Binds one action to the history screen; the action cannot change afterwards.
     */
    public OrderHistoryClickListener(MyorderHistory history, int action) {
        this.action = action;
        this.history = history;
    }
}
