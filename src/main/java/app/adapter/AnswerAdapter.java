/*
 * Lists ModelAnswer options as title rows with a checkbox, inside a bottom sheet that is passed
 * in. Each row's row view and checkbox share one ClickDispatcher in mode 2, built with the holder
 * and the answer. The checked row is chosen during binding: whichever row has a title equal to
 * selectedTitle, ignoring case, becomes selectedPosition. A LocalDatabaseAccess helper is created
 * and opened the first time a holder is made.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterItemBinding;
import app.clicks.ClickDispatcher;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.model.ModelAnswer;
import id.obtalor.android.app.model.ModelQuestion;

import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AnswerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public FilterItemBinding binding;
    /**
     * -1 means no row is checked; it changes only when a bound row's title matches selectedTitle.
     */
    public int selectedPosition = -1;
    public LocalDatabaseAccess pickerHelper;
    public final String selectedTitle;
    public final BottomSheetDialog sheet;
    public final TextView label;
    public final ModelQuestion question;
    public final String answerKey;

    public AnswerAdapter(Context context, List items, String selectedTitle, TextView label,
                         BottomSheetDialog sheet, ModelQuestion question, String answerKey) {
        this.context = context;
        this.items = items;
        this.selectedTitle = selectedTitle;
        this.label = label;
        this.sheet = sheet;
        this.question = question;
        this.answerKey = answerKey;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterItemBinding binding =
                FilterItemBinding.inflateSelectTitle(LayoutInflater.from(parent.getContext()), parent);
        // Keeps only the most recently inflated row binding; each holder carries its own binding
        // for binding work.
        this.binding = binding;

        // Lazy and only once per adapter: later holders reuse the same opened helper.
        if (pickerHelper == null) {
            pickerHelper = new LocalDatabaseAccess(this.context, 0);
            pickerHelper.open();
        }
        return new AnswerOptionViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerOptionViewHolder itemHolder = (AnswerOptionViewHolder) holder;
        ModelAnswer item = (ModelAnswer) this.items.get(position);

        itemHolder.binding.titleText.setText(item.getTitle());

        ClickDispatcher clickListener = new ClickDispatcher(itemHolder, 2, item);
        itemHolder.itemView.setOnClickListener(clickListener);
        itemHolder.binding.checkBox.setOnClickListener(clickListener);

        // For example, selectedTitle "Yes" matches an item titled "YES" because both sides are
        // lower-cased. Since the match is found only when that row binds, rows bound before it use
        // the old selectedPosition until they bind again.
        if (((ModelAnswer) this.items.get(position)).getTitle().toLowerCase().equals(this.selectedTitle.toLowerCase())) {
            this.selectedPosition = position;
        }

        itemHolder.binding.checkBox.setChecked(position == this.selectedPosition);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
