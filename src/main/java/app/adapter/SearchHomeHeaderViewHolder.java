/*
 * Header row holder that finds txtHeader once, when it is created, so binding code can set the
 * title without repeating the lookup; title is null when the layout lacks that id.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchHomeHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;

    public SearchHomeHeaderViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView)itemView.findViewById(R.id.txtHeader);
    }
}
