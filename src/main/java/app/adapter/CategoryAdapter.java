/*
 * Adapter for a checkbox list of categories whose chosen slugs are kept as text in both a TextView
 * label and selectedCategories. Binding a row reparses selectedCategories and checks the row when
 * its slug appears there. A click is handed to ClickDispatcher with code 11 or 12 and the
 * category, and toggleCategory adds or removes the slug in selected and rewrites the label and
 * selectedCategories. The mode fixed at construction picks the holder class, the click code and
 * the stored text format, which is bracketed comma-separated text for mode 0 and a JSON array
 * otherwise.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterItemBinding;
import app.clicks.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.order.StringListTypeToken;
import com.google.gson.Gson;
import id.obtalor.android.app.model.ModelCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import android.view.ViewGroup;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Slugs parsed from selectedCategories by loadCategories, which isCategorySelected matches
     * against; after a non-empty load, selected refers to this same list object.
     */
    public List categories;
    /**
     * Saved selection as text, seeded from the label and rewritten after each toggle: in mode 0 as
     * List.toString output such as [art, music], otherwise as a JSON array.
     */
    public String selectedCategories;
    /**
     * Slugs currently checked; toggleCategory adds and removes here, and loadCategories replaces
     * it with categories whenever the saved text is non-empty.
     */
    public List selected;
    // 0: selection kept as a comma separated list, otherwise as a JSON array
    public final int mode;
    public final Context context;
    public final List items;
    public final TextView label;
    /**
     * Binding from the most recent onCreateViewHolder; each holder keeps its own, so this field
     * tracks only the last one inflated.
     */
    public FilterItemBinding binding;

    public CategoryAdapter(Context context, ArrayList items, TextView label, int mode) {
        this.mode = mode;
        this.selected = (List)(new ArrayList());
        this.categories = (List)(new ArrayList());
        this.selectedCategories = "";
        this.context = context;
        this.items = items;
        this.label = label;
        // Overwrites the empty default, so the label's current text becomes the starting selection
        // that loadCategories parses.
        this.selectedCategories = label.getText().toString();
        // The returned list is not stored, so categories and selected stay empty until
        // loadCategories runs.
        this.defaultCategories();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        this.binding = FilterItemBinding.inflateFilterCheckbox(LayoutInflater.from(parent.getContext()), parent);
        new BottomSheetDialog(context);
        // Label visibility is reset on every row creation: hidden when its text is empty, shown
        // otherwise.
        if (label.getText().toString().isEmpty()) {
            label.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
        }
        // Mode 0 gets CategoryHolder and any other mode gets HotelCategoryViewHolder; both wrap
        // the same checkbox binding.
        switch (this.mode) {
            case 0:
                return new CategoryHolder(this, this.binding);
            default:
                return new HotelCategoryViewHolder(this, this.binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                CategoryHolder holder2 = (CategoryHolder)holder;
                // The cast requires items to hold ModelCategory objects; any other type throws
                // ClassCastException.
                ModelCategory category = (ModelCategory)this.items.get(position);
                String cat = category.getSlug();
                String selectedPlant = cat;
                // The checked state comes from the saved text on every bind, not from whatever
                // flag the model carried before.
                int isPlantSelected = this.isCategorySelected(selectedPlant);
                if (isPlantSelected > 0) {
                    category.setChecked(true);
                } else {
                    category.setChecked(false);
                }

                FilterItemBinding b = holder2.binding;
                b.checkBox.setChecked(category.isChecked());
                b.titleText.setText(category.getName());

                // Row and checkbox share one listener built with code 11 and this category, so
                // tapping either is handled the same way.
                ClickDispatcher doClick = new ClickDispatcher(holder2, 11, category);

                holder2.itemView.setOnClickListener(doClick);
                b.checkBox.setOnClickListener(doClick);
                return;
            }
            default: {
                HotelCategoryViewHolder holder2 = (HotelCategoryViewHolder)holder;
                ModelCategory category = (ModelCategory)this.items.get(position);
                String cat = category.getSlug();
                String selectedPlant = cat;
                int isPlantSelected = this.isCategorySelected(selectedPlant);
                if (isPlantSelected > 0) {
                    category.setChecked(true);
                } else {
                    category.setChecked(false);
                }

                FilterItemBinding b = holder2.binding;
                b.checkBox.setChecked(category.isChecked());
                b.titleText.setText(category.getName());

                // Same wiring as mode 0, but with code 12.
                ClickDispatcher doClick = new ClickDispatcher(holder2, 12, category);

                holder2.itemView.setOnClickListener(doClick);
                b.checkBox.setOnClickListener(doClick);
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Flips the category's checked flag and adds or removes its slug in selected. The slug is read
     * from items at position, not from the category argument. A negative position, such as
     * RecyclerView.NO_POSITION (-1), changes nothing.
     */
    public final void toggleCategory(FilterItemBinding binding, ModelCategory category, int position) {
        switch (this.mode) {
            case 0:
                if (position >= 0) {
                    if (category.isChecked() == true) {
                        category.setChecked(false);
                        // List.remove(Object) drops only the first equal slug, so duplicates
                        // beyond one stay in the list.
                        this.selected.remove(((ModelCategory)this.items.get(position)).getSlug());
                    } else {
                        category.setChecked(true);
                        this.selected.add(((ModelCategory)this.items.get(position)).getSlug());
                    }

                    binding.checkBox.setChecked(category.isChecked());
                    // Every visible row is rebound, and each bind rereads selectedCategories.
                    this.notifyDataSetChanged();
                    this.selected.toString();

                    // Example: selected [art, music] prints as [art, music], so the label shows
                    // art, music. An empty list gives an empty string and hides the label.
                    String commaSeperatedString = selected.toString().replace("[", "").replace("]", "");
                    label.setText(commaSeperatedString);
                    if(commaSeperatedString.isEmpty()) {
                        label.setVisibility(View.GONE);
                    } else {
                        label.setVisibility(View.VISIBLE);
                    }

                    // Stored with brackets, such as [art, music]; loadCategories strips them and
                    // splits on comma-space to rebuild the list.
                    this.selectedCategories = this.selected.toString();
                }
                return;
            default:
                if (position >= 0) {
                    if (category.isChecked() == true) {
                        category.setChecked(false);
                        this.selected.remove(((ModelCategory)this.items.get(position)).getSlug());
                    } else {
                        category.setChecked(true);
                        this.selected.add(((ModelCategory)this.items.get(position)).getSlug());
                    }

                    binding.checkBox.setChecked(category.isChecked());
                    this.notifyDataSetChanged();
                    this.selected.toString();
                    Arrays.toString(new String[]{"Alex", "Kim", "Dana"});
                    label.setText(selected.toString().replace("[", "").replace("]", ""));
                    label.setText(selected.toString());
                    // JSONArray of the slugs, such as ["art","music"]; this text is what ends up
                    // in the label and in selectedCategories for this mode.
                    JSONArray array = new JSONArray(selected);
                    label.setText(array.toString());
                    array.toString();
                    if (selected.toString().isEmpty()) {
                        label.setVisibility(View.GONE);
                    } else {
                        label.setVisibility(View.VISIBLE);
                    }
                    // This final call decides visibility: the label is hidden when no slug is
                    // selected.
                    label.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
                    this.selectedCategories = this.selected.toString();
                    // The last assignment wins, so selectedCategories holds the JSON text that
                    // loadCategories later passes to Gson.
                    this.selectedCategories = array.toString();
                }
                return;
        }
    }

    /**
     * Rebuilds categories from selectedCategories. When that text is empty or [], nothing is
     * parsed and both lists keep their current contents.
     */
    public final void loadCategories() {
        switch (this.mode) {
            case 0: {
                List<String> temp;
                if (!this.selectedCategories.equals("[]") && !this.selectedCategories.equals("")) {

                    // Example: saved text [art, music] loses its brackets and splits on
                    // comma-space into art and music; text without that separator stays a single
                    // slug.
                    String arr = this.selectedCategories.replace("[", "");
                    arr = arr.replace("]", "");
                    temp = new ArrayList(Arrays.asList(arr.split(", ")));
                    this.categories = new ArrayList(Arrays.asList(arr.split(", ")));
                    // selected now aliases categories, so later adds and removes in toggleCategory
                    // change the list built here.
                    this.selected = this.categories;
                } else {
                    this.selected = this.selected;
                }
                return;
            }
            default: {
                if (!this.selectedCategories.equals("[]") && !this.selectedCategories.equals("")) {
                    Gson gson = new Gson();
                    // StringListTypeToken supplies the generic Type Gson needs to build a List.
                    // Malformed JSON throws from fromJson, and this method does not catch it.
                    Type type = new StringListTypeToken().getType();
                    // Example: ["art","music"] parses to a list holding art and music, which
                    // selected then shares.
                    this.categories = (List) gson.fromJson(this.selectedCategories, type);
                    this.selected = this.categories;
                } else {
                    this.selected = this.selected;
                }
                return;
            }
        }
    }

    /**
     * Builds a fresh list of six fixed slugs on each call; nothing in this class keeps the result.
     */
    public final ArrayList defaultCategories() {
        ArrayList categories = new ArrayList();
        categories.add("finance");
        categories.add("business");
        categories.add("art");
        categories.add("health");
        categories.add("music");
        categories.add("sport");
        return categories;
    }

    /**
     * Returns 1 when the slug equals any entry of categories, ignoring case, and 0 otherwise.
     * Example: saved [Art, music] with slug art gives 1.
     */
    public final int isCategorySelected(String category) {
        // Reloading here means each call reparses selectedCategories, so every bind sees the
        // latest saved text.
        this.loadCategories();

        int idx = 0;
        for(int i = 0; i < this.categories.size(); ++i) {
            String item = ((String)this.categories.get(i)).toLowerCase();
            if (item.equals(category.toLowerCase())) {
                idx = 1;
                break;
            }
        }

        return idx;
    }
}
