/*
 * Toggles one category's checked state when its row is clicked. It adds or removes that row's slug
 * in the adapter's selectedItems and refreshes the row checkbox and the list. A summary TextView,
 * held in the adapter's database field, shows the selection's toString text with square brackets
 * removed and is hidden when that text is empty. The bracketed form is then stored as the
 * adapter's query.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.binding.FilterItemBinding;

import id.obtalor.android.app.model.ModelCategory;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryCheckboxViewHolder holder;
    public final ModelCategory category;

    @Override
    public void onClick(View view) {
        CategoryCheckboxViewHolder holder = this.holder;
        FilterAdapter adapter = holder.adapter;
        FilterItemBinding binding = holder.binding;
        int adapterPosition = holder.getAdapterPosition();

        // getAdapterPosition returns a negative value when the row is no longer bound to a
        // position, so such clicks change nothing.
        if (adapterPosition >= 0) {
            ModelCategory category = this.category;

            if (category.isChecked()) {
                category.setChecked(false);
                // The slug is read from adapter.items at the row's current position, not from the
                // captured category.
                adapter.selectedItems.remove(((ModelCategory) adapter.items.get(adapterPosition)).getSlug());
            } else {
                category.setChecked(true);
                adapter.selectedItems.add(((ModelCategory) adapter.items.get(adapterPosition)).getSlug());
            }

            binding.checkBox.setChecked(category.isChecked());
            adapter.notifyDataSetChanged();
            adapter.selectedItems.toString();

            String text = adapter.selectedItems.toString()
                .replace("[", "")
                .replace("]", "");
            ((TextView) adapter.database).setText(text);

            // Empty text means no slug is selected, so the summary view is hidden rather than
            // shown blank.
            if (text.isEmpty()) {
                ((TextView) adapter.database).setVisibility(View.GONE);
            } else {
                ((TextView) adapter.database).setVisibility(View.VISIBLE);
            }

            // query keeps the brackets that were stripped from the displayed text.
            adapter.query = adapter.selectedItems.toString();
        }
    }

    public CategoryClickListener(CategoryCheckboxViewHolder holder, ModelCategory category) {
        this.holder = holder;
        this.category = category;
    }
}
