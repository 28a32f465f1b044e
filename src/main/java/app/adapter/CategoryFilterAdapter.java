/*
 * Shows a list of categories as selectable rows, each with a radio button, a rating bar, a title
 * and a count label. The constructor reads the current text of the given TextView as the preset
 * selection. Each bind parses that text into slugs and checks every row whose slug matches one of
 * them, ignoring case. Clicks on a row or its radio button go to a ClickDispatcher built with the
 * holder and that row's category.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import app.clicks.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.obtalor.android.app.model.ModelCategory;
import app.binding.FilterCheckboxBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.view.ViewGroup;

public final class CategoryFilterAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten each time a row is created, so it refers to the most recently inflated row; each
     * holder keeps its own binding.
     */
    public FilterCheckboxBinding binding;
    public final List<ModelCategory> categories;
    public final Context context;
    /**
     * Reassigned on bind to the same list object as selectedSlugs when a preset exists, so the two
     * names then share one list.
     */
    public List<String> checkedSlugs = new ArrayList<>();
    public ArrayList<String> selectedSlugs = new ArrayList<>();
    /**
     * Read once from the TextView in the constructor; "" or "[]" means no preset.
     */
    public String initialValue = "";
    public final TextView countView;
    public final boolean showCount;

    public CategoryFilterAdapter(Context context, ArrayList<ModelCategory> list, TextView textView, boolean showCount) {
        this.categories = list;
        this.context = context;

        this.countView = textView;
        this.initialValue = textView.getText().toString();
        this.showCount = showCount;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_checkbox_right_star, parent, false);
        // Remember which child is being looked up so a missing one can be reported
        int missingId = R.id.cardView7;
        // Children are looked up in a fixed order, and each lookup runs only if every earlier one
        // found its view.
        ConstraintLayout cardView7 = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, root);
        if (cardView7 != null) {
            missingId = R.id.cb_select;
            RadioButton cbSelect = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, root);
            if (cbSelect != null) {
                missingId = R.id.linearLayout20;
                LinearLayout linearLayout20 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout20, root);
                if (linearLayout20 != null) {
                    missingId = R.id.ratingbar;
                    RatingBar ratingbar = (RatingBar) com.bumptech.glide.c_2.i(R.id.ratingbar, root);
                    if (ratingbar != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, root);
                        if (tvTitle != null) {
                            binding = new FilterCheckboxBinding((LinearLayout) root, cardView7, cbSelect, linearLayout20, ratingbar, tvTitle, 6);
                            new BottomSheetDialog(context);
                            return new CategoryFilterViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that ID goes into the
        // exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryFilterViewHolder h = (CategoryFilterViewHolder) holder;
        ModelCategory category = categories.get(position);
        String slug = categories.get(position).getSlug();
        // With no preset, both lists keep whatever they already hold.
        if (h.owner.initialValue.equals("[]") || h.owner.initialValue.equals("")) {
            h.owner.checkedSlugs = h.owner.checkedSlugs;
        } else {
            // The preset slugs come as a list printed like "[a, b]"
            String preset = h.owner.initialValue;
            preset = preset.replace("[", "");
            preset = preset.replace("]", "");
            new ArrayList<>(Arrays.asList(preset.split(", ")));
            // For example, "[music, art]" becomes "music, art" and then the list [music, art]; a
            // single slug "[music]" gives [music].
            h.owner.checkedSlugs = h.owner.selectedSlugs = new ArrayList<>(Arrays.asList(preset.split(", ")));
        }

        // Stays 0 or becomes 1, because the loop stops at the first match.
        int los = 0;
        for (int j = 0; j < h.owner.selectedSlugs.size(); j++) {
            (h.owner.selectedSlugs.get(j)).toLowerCase();
            slug.toLowerCase();
            // The comparison ignores case, so "Music" matches "music".
            if ((h.owner.selectedSlugs.get(j)).toLowerCase().equals(slug.toLowerCase())) {
                los++;
                break;
            }
        }

        // The checked flag is set again on every bind, so it always follows the current slug list
        // and not an earlier state.
        if (los > 0) {
            category.setChecked(true);
        } else {
            category.setChecked(false);
        }

        h.binding.cbSelect.setChecked(category.isChecked());
        h.binding.tvCount.setVisibility(View.GONE);
        // The count label is shown only when the adapter was built with showCount true.
        if (h.owner.showCount) {
            h.binding.tvCount.setVisibility(View.VISIBLE);
        } else {
            h.binding.tvCount.setVisibility(View.GONE);
        }

        h.binding.tvCount.setText("(" + category.getName() + ")");
        // The category ID must parse as an int, or parseInt throws NumberFormatException; an ID of
        // "4" gives four stars.
        h.binding.ratingbar.setNumStars(Integer.parseInt(category.getId()));

        // One listener serves both the row and its radio button, so either tap is handled the same
        // way.
        ClickDispatcher listener = new ClickDispatcher(h, 15, category);

        h.itemView.setOnClickListener(listener);
        h.binding.cbSelect.setOnClickListener(listener);
    }
}
