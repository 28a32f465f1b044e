/*
 * Row holder for a question item. It keeps the inflated binding and the owning MultiViewAdapter,
 * whose shared sheet and lists AnswerSheetClickListener works on.
 */
package app.adapter;

import app.binding.ItemQuestionBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AnswerViewHolder extends RecyclerView.ViewHolder {

    public final ItemQuestionBinding binding;
    public final MultiViewAdapter answerSheet;

    public AnswerViewHolder(MultiViewAdapter answerSheet, ItemQuestionBinding binding) {
        super (binding.rootView);
        this.answerSheet = answerSheet;
        this.binding = binding;

    }
}
