/*
 * Looks up the views of one search-result row once, in the constructor, by resource id. Binding
 * code can then set the title, type, date, banner and merchant details through these fields
 * instead of searching the view tree each time.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class SearchEventViewHolder extends RecyclerView.ViewHolder {
    public final TextView date;

    public final ImageView banner;
    public final LinearLayout content;
    public final TextView title;
    public final TextView type;
    public final ImageView merchantImage;
    public final LinearLayout merchantLayout;
    public final TextView merchantName;

    public SearchEventViewHolder(View itemView) {
        super(itemView);
        // Each lookup expects its id to exist in the row layout; a missing id leaves that field
        // null.
        title = itemView.findViewById(R.id.tv_title);
        type = itemView.findViewById(R.id.tv_type);
        date = itemView.findViewById(R.id.tv_date);
        merchantName = itemView.findViewById(R.id.tv_name_merchant);
        banner = itemView.findViewById(R.id.iv_banner);
        merchantImage = itemView.findViewById(R.id.iv_merchant);
        content = itemView.findViewById(R.id.lay_content);
        merchantLayout = itemView.findViewById(R.id.lay_merchant);
        itemView.findViewById(R.id.vi_line);
    }
}
