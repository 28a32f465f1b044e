/*
 * Shows a list of selectable reasons as radio-button rows and keeps the index of the selected one.
 * The constructor restores the selection from the count view's text and enables or greys out the
 * submit button to match. onCreateViewHolder checks that each required child view exists before
 * wrapping them in an f_2 binding. onBindViewHolder fills the title and detail, sends clicks on
 * the row and its radio button to one ClickDispatcher, and checks only the row whose position
 * equals selectedIndex.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelReason;

import java.util.List;
import android.view.ViewGroup;

public final class ReasonAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelReason> reasons;

    public app.binding.f_2 binding;

    public final TextView titleView, countView;
    public final Button submitButton;
    /**
     * -1 means nothing is selected; any value from 0 up marks the row at that position as checked.
     */
    public int selectedIndex = -1;

    public ReasonAdapter(Context context, List<ModelReason> reasons, TextView titleView, TextView countView, Button submitButton) {
        this.context = context;
        this.reasons = reasons;
        this.titleView = titleView;
        this.countView = countView;
        this.submitButton = submitButton;
        // The count view holds the previously selected index, or nothing.
        selectedIndex = countView.getText().toString().isEmpty() ? -1 : Integer.parseInt(countView.getText().toString());
        // Empty text gives -1 and a greyed, disabled button; text such as "2" gives index 2 and
        // enables submit; non-numeric text makes parseInt throw NumberFormatException.
        if (selectedIndex > -1) {
            submitButton.setEnabled(true);
            submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_background));
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.grey_background));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_radiobutton, viewGroup, false);
        // Each lookup records its id first so a missing view can be reported by name.
        int missingId = R.id.cardView7;
        ConstraintLayout cardLayout = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, itemView);
        // Each later lookup runs only when the earlier ones found their view; the first null
        // leaves missingId naming that view for the exception.
        if (cardLayout != null) {
            missingId = R.id.rb_select;
            RadioButton selectButton = (RadioButton) com.bumptech.glide.c_2.i(R.id.rb_select, itemView);
            if (selectButton != null) {
                missingId = R.id.tv_detail;
                TextView detailText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_detail, itemView);
                if (detailText != null) {
                    missingId = R.id.tv_name;
                    TextView nameText = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, itemView);
                    if (nameText != null) {
                        // The root must be a LinearLayout for this cast, and the binding field is
                        // overwritten by every new row.
                        binding = new app.binding.f_2((Object) (LinearLayout) itemView, (Object) cardLayout,
                                (Object) selectButton, (Object) detailText, (Object) nameText, 9);
                        new BottomSheetDialog(context);
                        return new ReasonViewHolder(this, binding);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReasonViewHolder headerViewHolder = (ReasonViewHolder) holder;
        ModelReason reason = reasons.get(position);
        // One dispatcher per bind serves both the row and its radio button, so a click on either
        // takes the same path.
        ClickDispatcher clickDispatcher = new ClickDispatcher(headerViewHolder, 25, reason);
        headerViewHolder.itemView.setOnClickListener(clickDispatcher);
        ((RadioButton) headerViewHolder.binding.q).setOnClickListener(clickDispatcher);
        ((TextView) headerViewHolder.binding.s).setText(reason.getTitle());
        ((TextView) headerViewHolder.binding.r).setText(reason.getDetail());
        ((RadioButton) headerViewHolder.binding.q).setChecked(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        // An empty reason list shows no rows.
        return reasons.size();
    }
}
