/*
 * Adapter for a list of ModelSort options shown as radio rows, in one of two layouts chosen by the
 * variant. A row shows the option title and is checked when its position equals selectedPosition,
 * which the constructor reads from the number in countView. Creating a holder inflates the layout,
 * checks each required child view and builds a SortItemBinding; binding a row attaches one click
 * listener to both the row and its radio button. The labelView and countView are kept as fields.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import app.binding.SortItemBinding;
import app.clicks.ClickDispatcher;
import id.obtalor.android.app.model.ModelSort;

import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

public final class FilterSortAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects the item_filter_radiobutton layout with SortRadioButtonViewHolder; any other value
     * selects item_filter_radiobutton_right with SortRowViewHolder.
     */
    public final int variant;
    /**
     * Holds the binding most recently built in onCreateViewHolder, replaced on every holder
     * creation.
     */
    public Object selectedBinding;
    /**
     * Position of the checked row; -1 here, then always replaced in the constructor by the parsed
     * countView number or 0.
     */
    public int selectedPosition = -1;
    public final Context context;
    public final List items;
    public final TextView labelView;
    public final TextView countView;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int v = this.variant;
        List list = this.items;
        switch (v) {
            case 0:
                SortRadioButtonViewHolder holder3 = (SortRadioButtonViewHolder) holder;
                ModelSort model3 = (ModelSort) list.get(position);
                // One listener instance serves both the row and its radio button, so tapping
                // either runs the same handler.
                SortClickListener listener = new SortClickListener(holder3, model3);
                holder3.itemView.setOnClickListener(listener);
                SortItemBinding b = holder3.binding;
                b.checkBox.setOnClickListener(listener);
                b.titleText.setText(model3.getTitle());
                // Example: countView showing 2 makes only the third row (position 2) checked;
                // rebinding reapplies this so a recycled row does not keep a stale check.
                b.checkBox.setChecked(position == selectedPosition);
                return;
            default:
                SortRowViewHolder holder0 = (SortRowViewHolder) holder;
                ModelSort model0 = (ModelSort) list.get(position);
                // The other variant routes clicks through ClickDispatcher with code 16 instead of
                // SortClickListener.
                ClickDispatcher clickDispatcher = new ClickDispatcher(holder0, 16, model0);
                holder0.itemView.setOnClickListener(clickDispatcher);
                SortItemBinding b0 = holder0.binding;
                b0.checkBox.setOnClickListener(clickDispatcher);
                b0.titleText.setText(model0.getTitle());
                b0.checkBox.setChecked(position == selectedPosition);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int v = this.variant;
        Context ctx = this.context;
        switch (v) {
            case 0: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_radiobutton, parent, false);
                // i holds the id of the last view looked up, so when a lookup returns null the
                // thrown message names exactly that view, for example rb_select when the card is
                // present but the radio button is not.
                int i = R.id.cardView7;
                ConstraintLayout cardView7 = (ConstraintLayout) com.bumptech.glide.c_2.i(i, inflate);
                if (cardView7 != null) {
                    i = R.id.rb_select;
                    RadioButton rbSelect = (RadioButton) com.bumptech.glide.c_2.i(i, inflate);
                    if (rbSelect != null) {
                        i = R.id.tv_name;
                        TextView tvName = (TextView) com.bumptech.glide.c_2.i(i, inflate);
                        if (tvName != null) {
                            LinearLayout rootView = (LinearLayout) inflate;
                            // The final argument 1 distinguishes this binding from the right-hand
                            // layout's, which passes 0.
                            selectedBinding = new SortItemBinding(rootView, rbSelect, tvName, 1);
                            new BottomSheetDialog(ctx);
                            return new SortRadioButtonViewHolder(this, (SortItemBinding) selectedBinding);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View inflate0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_radiobutton_right, parent, false);
                int i0 = R.id.cardView7;
                ConstraintLayout cardView80 = (ConstraintLayout) com.bumptech.glide.c_2.i(i0, inflate0);
                if (cardView80 != null) {
                    // linearLayout20 must exist in the right-hand layout but is not passed into
                    // the binding.
                    i0 = R.id.linearLayout20;
                    LinearLayout linearLayout200 = (LinearLayout) com.bumptech.glide.c_2.i(i0, inflate0);
                    if (linearLayout200 != null) {
                        i0 = R.id.rb_select;
                        RadioButton rbSelect0 = (RadioButton) com.bumptech.glide.c_2.i(i0, inflate0);
                        if (rbSelect0 != null) {
                            i0 = R.id.tv_name;
                            TextView tvName0 = (TextView) com.bumptech.glide.c_2.i(i0, inflate0);
                            if (tvName0 != null) {
                                LinearLayout rootView0 = (LinearLayout) inflate0;
                                selectedBinding = new SortItemBinding(rootView0, rbSelect0, tvName0, 0);
                                new BottomSheetDialog(ctx);
                                return new SortRowViewHolder(this, (SortItemBinding) selectedBinding);
                            }
                        }
                    }
                }
                String resourceName0 = inflate0.getResources().getResourceName(i0);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName0));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both variants count the same list, so the row count is items.size() either way.
        int v = this.variant;
        List list = this.items;
        switch (v) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    public FilterSortAdapter(Context context, List items, TextView labelView, TextView countView, int variant) {
        this.variant = variant;
        this.selectedPosition = -1;
        this.context = context;
        this.items = items;
        this.labelView = labelView;
        this.countView = countView;
        // Empty countView text gives position 0, so the first row starts checked; text that is not
        // an integer makes parseInt throw NumberFormatException from the constructor.
        selectedPosition = !countView.getText().toString().isEmpty() ? Integer.parseInt(countView.getText().toString()) : 0;
    }
}
