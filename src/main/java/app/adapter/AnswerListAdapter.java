/*
 * Shows a question's answer choices as rows of title text with a radio button, and checks the row
 * whose title matches a preset value regardless of case. Each bind gives the row and its radio one
 * shared ClickDispatcher built around that answer. The first holder creation also opens a local
 * database that is kept on the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterItemBinding;
import app.clicks.ClickDispatcher;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.model.ModelAnswer;
import id.obtalor.android.app.model.ModelQuestion;

import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

public final class AnswerListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    /**
     * Compared case-insensitively with each answer title during binding, so it must be non-null or
     * toLowerCase throws.
     */
    public final String selectedValue;
    public final TextView labelView;
    public final BottomSheetDialog dialog;
    public final ModelQuestion question;
    public LocalDatabaseAccess database;
    public FilterItemBinding binding;
    /**
     * Index of the checked row, where -1 means no title has matched yet. Once a matching row is
     * bound, the adapter keeps that index.
     */
    public int selectedPosition = -1;

    public AnswerListAdapter(Context context, List items, String selectedValue,TextView labelView, BottomSheetDialog dialog, ModelQuestion question) {
        this.context = context;
        this.items = items;
        this.selectedValue=selectedValue;
        this.labelView=labelView;
        this.dialog=dialog;
        this.question=question;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This field is overwritten on every creation, so it holds only the newest holder's
        // binding; binding reads the holder's own binding instead.
        binding = FilterItemBinding.inflateSelectTitle(inflater, parent);
        // One database is opened for the first holder created and shared by all later holders.
        if (database == null) {
            database = new LocalDatabaseAccess(context, 1);
            database.open();
        }
        return new TextViewHolder(this, binding);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder viewHolder = (TextViewHolder) holder;
        final ModelAnswer m = (ModelAnswer) items.get(position);
        viewHolder.binding.answerText.setText(m.getTitle());

        ClickDispatcher clickListener = new ClickDispatcher(viewHolder, 1, m);
        viewHolder.itemView.setOnClickListener(clickListener);
        viewHolder.binding.answerRadio.setOnClickListener(clickListener);

        // Example: a selectedValue of "Yes" matches a title of "YES", so that position becomes the
        // checked one.
        if (((ModelAnswer) items.get(position)).getTitle().toLowerCase().equals(selectedValue.toLowerCase())){
            selectedPosition=position;
        }
        // Set on every bind, not only on a match, so a recycled holder never keeps a check left
        // from an earlier row.
        viewHolder.binding.answerRadio.setChecked(position == selectedPosition);
    }


}
