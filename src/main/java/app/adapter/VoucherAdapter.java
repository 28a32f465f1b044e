/*
 * Lists vouchers on a payment screen and keeps one selection whose state drives an outside confirm
 * button. Binding shows each voucher's title and end date. A row whose available count is not
 * above zero gets its disable overlay shown and its clicks turned off. The row at selectedPosition
 * is drawn green with its radio checked and enables the button, and when nothing is selected every
 * bound row disables it. Row clicks go to a ClickDispatcher with code 6, and getSelectedVoucher
 * reads the chosen voucher back.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelUseVoucher;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;

public final class VoucherAdapter extends RecyclerView.Adapter {
    /**
     * The confirm button switched on and off by updateButtonState. It is not part of any row.
     */
    public final View button;
    public final Context context;
    /**
     * Each onCreateViewHolder overwrites this field, so it holds the binding of the most recently
     * created row only.
     */
    public app.binding.SevenViewBinding itemBinding;
    /**
     * -1 means no voucher is chosen. This class writes only that initial value and reads the field
     * as an index into vouchers.
     */
    public int selectedPosition = -1;
    public final List<ModelUseVoucher> vouchers;

    /**
     * The list is stored as the given reference, so later changes to it show up on the next count
     * and bind.
     */
    public VoucherAdapter(PaymentMethod paymentMethod, ArrayList<ModelUseVoucher> arrayList, Button button) {
        this.context = paymentMethod;
        this.vouchers = arrayList;
        this.button = button;
    }

    /**
     * Static, so it works on any adapter passed in. true enables the button with
     * button_background, and false disables it with grey_background.
     */
    public static void updateButtonState(VoucherAdapter voucherAdapter, boolean z) {
        Context context = voucherAdapter.context;
        View button = voucherAdapter.button;
        if (z) {
            button.setEnabled(true);
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.button_background));
            return;
        }
        button.setEnabled(false);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.grey_background));
    }

    @Override
    public final int getItemCount() {
        return this.vouchers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VoucherViewHolder voucherViewHolder = (VoucherViewHolder) viewHolder;
        ModelUseVoucher modelUseVoucher = this.vouchers.get(i);
        // The radio button is disabled on every bind, so the selection changes only through the
        // row's click listener.
        app.binding.SevenViewBinding binding = voucherViewHolder.binding;
        ((RadioButton) binding.d).setEnabled(false);
        ((TextView) binding.i).setText(modelUseVoucher.getTitle());
        VoucherAdapter adapter = voucherViewHolder.adapter;
        ((TextView) binding.h).setText(adapter.context.getString(R.string.valid_until) + " " + ClassLib.format_date4(modelUseVoucher.getDate_end()));
        View itemView = voucherViewHolder.itemView;
        // The availability string is converted with konv_str_int_ori. A result of zero or below
        // shows the overlay and disables the row.
        if (ClassLib.konv_str_int_ori(modelUseVoucher.getAvailable()) > 0) {
            ((LinearLayout) binding.f).setBackgroundResource(R.drawable.form_background);
            ((LinearLayout) binding.e).setVisibility(View.GONE);
            itemView.setEnabled(true);
        } else {
            ((LinearLayout) binding.f).setBackgroundResource(R.drawable.form_background_grey);
            ((LinearLayout) binding.e).setVisibility(View.VISIBLE);
            itemView.setEnabled(false);
        }
        // The selection step below sets the background again in every branch, so the grey set
        // above for an unavailable row is replaced by form_background or form_background_green.
        int selectedPosition = adapter.selectedPosition;
        RadioButton radioButton = (RadioButton) binding.d;
        // With no selection, each bound row disables the button. Otherwise only the selected row,
        // once bound, enables it, and other rows leave the button as it is.
        if (selectedPosition == -1) {
            ((LinearLayout) binding.f).setBackgroundResource(R.drawable.form_background);
            radioButton.setChecked(false);
            updateButtonState(adapter, false);
        } else if (selectedPosition == voucherViewHolder.getAdapterPosition()) {
            ((LinearLayout) binding.f).setBackgroundResource(R.drawable.form_background_green);
            radioButton.setChecked(true);
            updateButtonState(adapter, true);
        } else {
            ((LinearLayout) binding.f).setBackgroundResource(R.drawable.form_background);
            radioButton.setChecked(false);
        }
        // A new ClickDispatcher with code 6 is attached on every bind and replaces the previous
        // listener.
        itemView.setOnClickListener(new ClickDispatcher(6, voucherViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching. The parent supplies layout parameters only.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_use_voucher, viewGroup, false);
        // missingId is updated before each lookup, so the exception below names the first view not
        // found, for example lay_disable when only that view is absent.
        int missingId = R.id.cardView7;
        ConstraintLayout cardView = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, view);
        if (cardView != null) {
            missingId = R.id.cb_select;
            RadioButton cbSelect = (RadioButton) com.bumptech.glide.c_2.i(R.id.cb_select, view);
            if (cbSelect != null) {
                missingId = R.id.lay_disable;
                LinearLayout layDisable = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_disable, view);
                if (layDisable != null) {
                    missingId = R.id.lay_root;
                    LinearLayout layRoot = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_root, view);
                    if (layRoot != null) {
                        missingId = R.id.linearLayout20;
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout20, view);
                        if (linearLayout != null) {
                            missingId = R.id.tv_date;
                            TextView tvDate = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date, view);
                            if (tvDate != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title, view);
                                if (tvTitle != null) {
                                    // The root view is cast to LinearLayout, so a layout with
                                    // another root type throws ClassCastException.
                                    this.itemBinding = new app.binding.SevenViewBinding((LinearLayout) view, cardView,
                                            cbSelect, layDisable, layRoot, linearLayout, tvDate, tvTitle, 10);
                                    new BottomSheetDialog(this.context);
                                    return new VoucherViewHolder(this, this.itemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name makes the message point at
        // the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null when nothing is selected. A selectedPosition past the end of the list would
     * make get throw IndexOutOfBoundsException.
     */
    public final ModelUseVoucher getSelectedVoucher() {
        int selectedPosition = this.selectedPosition;
        if (selectedPosition != -1) {
            return this.vouchers.get(selectedPosition);
        }
        return null;
    }
}
