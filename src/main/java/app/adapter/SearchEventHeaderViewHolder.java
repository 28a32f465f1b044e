/*
 * Row holder for a section header that finds its txtHeader TextView once, at construction, so
 * binding only needs to set text.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class SearchEventHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView header;

    public SearchEventHeaderViewHolder(View view) {
        super(view);
        this.header = (TextView) view.findViewById(R.id.txtHeader);
    }
}
