/*
 * Single-choice list adapter with two modes set by the constructor used. Mode 1 shows ModelSort
 * rows in a hand-bound item_sort layout and leaves clicks to SelectableViewHolder with a
 * PositionCallback. Mode 0 shows ModelSelectTitle rows and sends clicks through ClickDispatcher
 * with code 24. During binding, the row whose slug (mode 1) or title (mode 0) matches
 * selectedValue, ignoring case, is remembered in selectedPosition, and only that row's check box
 * is checked.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterItemBinding;
import app.clicks.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.model.ModelSort;

import java.util.ArrayList;
import java.util.List;
import android.view.ViewGroup;

public final class TitleSortAdapter extends RecyclerView.Adapter {


    public final Context context;
    public final List items;
    /**
     * Holds the PositionCallback in mode 1 and the label TextView in mode 0; only mode 1 reads it
     * here, when creating holders.
     */
    public final Object extra;
    public final String selectedValue;
    /**
     * -1 means no match yet. It is set during bind and never reset, so once a row matches, it
     * stays the checked one for later binds.
     */
    public int selectedPosition = -1;
    public final BottomSheetDialog helper;
    public final int mode;

    public TitleSortAdapter(Context context,
                      ArrayList items,
                      String selected,
                      BottomSheetDialog helper,
                      PositionCallback callback) {
        // Mode 1 is set only by this constructor, so in that mode extra holds the callback passed
        // here.
        this.mode = 1;
        this.context = context;
        this.items = items;
        this.selectedValue = selected;
        this.helper =  helper;
        this.extra = callback;
    }

    public TitleSortAdapter(Context context,
                      ArrayList items,
                      String selected,
                      TextView label,
                      BottomSheetDialog helper) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.selectedValue = selected;
        this.extra = label;
        this.helper =  helper;
    }

    public FilterItemBinding binding;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 1: {
                // Required children are looked up by id one at a time, and the first one not found
                // is left in missingId for the error below.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false);
                // Starts at cb_select, so a missing radio button falls straight through to the
                // throw with that id.
                int missingId = R.id.cb_select;
                RadioButton radioButton = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, itemView);
                if (radioButton != null) {
                    // The inflated item_sort root is cast to LinearLayout; any other root type
                    // throws ClassCastException.
                    LinearLayout root = (LinearLayout) itemView;
                    // linearLayout18 and linearLayout19 are only checked for presence and are not
                    // kept in the binding.
                    if (com.bumptech.glide.c_2.i(R.id.linearLayout18, itemView) != null) {
                        if (com.bumptech.glide.c_2.i(R.id.linearLayout19, itemView) != null) {
                            TextView titleView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, itemView);
                            if (titleView != null) {
                                // The radio button fills the checkBox slot of FilterItemBinding,
                                // built with variant 1.
                                binding = new FilterItemBinding(root, radioButton, titleView, 1);
                                new BottomSheetDialog(context);
                                return new SelectableViewHolder(this, binding, (PositionCallback) extra);
                            }
                            missingId = R.id.tv_title;
                        } else {
                            missingId = R.id.linearLayout19;
                        }
                    } else {
                        missingId = R.id.linearLayout18;
                    }
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                // Example: if tv_title is absent, the message names that resource in the full
                // package:type/name form that getResourceName returns.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                binding = FilterItemBinding.inflateSelectTitle(LayoutInflater.from(parent.getContext()), parent);
                new BottomSheetDialog(context);
                return new SimpleHolder(this, binding);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 1: {
                SelectableViewHolder holder2 = (SelectableViewHolder)holder;
                // The cast requires items to hold ModelSort objects in this mode.
                ModelSort m = (ModelSort) items.get(position);

                FilterItemBinding b = holder2.binding;
                b.titleText.setText(m.getTitle());

                // The holder itself is the click listener for both the row and the radio button.
                holder2.itemView.setOnClickListener(holder2);
                b.checkBox.setOnClickListener(holder2);

                // Example: selectedValue newest matches slug Newest, so that position becomes
                // selectedPosition; a null slug throws here.
                if (((ModelSort) items.get(position)).getSlug().equalsIgnoreCase(this.selectedValue)) {
                    selectedPosition = position;
                }

                // Set on every bind, so a recycled view that was checked before is unchecked
                // unless its position is selectedPosition.
                b.checkBox.setChecked(position == selectedPosition);
            } break;
            default: {
                SimpleHolder holder2 = (SimpleHolder)holder;
                ModelSelectTitle m = (ModelSelectTitle) items.get(position);

                FilterItemBinding b = holder2.binding;
                b.titleText.setText(m.getTitle());

                // Code 24 and the model go to ClickDispatcher, and the row and check box share
                // this one listener.
                ClickDispatcher doClick = new ClickDispatcher(holder2, 24, m);

                holder2.itemView.setOnClickListener(doClick);
                b.checkBox.setOnClickListener(doClick);

                // Mode 0 matches on the title rather than on a slug.
                if ((( ModelSelectTitle) items.get(position)).getTitle().equalsIgnoreCase(this.selectedValue)) {
                    selectedPosition = position;
                }

                b.checkBox.setChecked(position == selectedPosition);
            } break;
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same items list.
        switch (this.mode) {
            case 1: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }
}
