/*
 * Holds one row view and looks up its text view by R.id.text, casting it but keeping no reference
 * to it.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoren.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.text);
        TextView textView = (TextView) findViewById;
    }
}
