/*
 * View holder for a header row that looks up the txtHeader TextView once at construction and keeps
 * it in headerText for later binding.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchExpenHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView headerText;

    public SearchExpenHeaderViewHolder(View itemView) {
        super(itemView);
        this.headerText = itemView.findViewById(R.id.txtHeader);
    }
}
