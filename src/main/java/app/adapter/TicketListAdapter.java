/*
 * Adapter listing a detail-order screen's participant tickets, each row showing the ticket name
 * and the participant's first and last name. Rows are created through the f_2 binding, and
 * creating a row also rebuilds the adapter's progress, bottom-sheet and alert dialogs and rereads
 * the token and user values from AppPreferences. Row taps go through ClickDispatcher with code 23.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.Conn.Config;
import app.clicks.ClickDispatcher;
import id.obtalor.android.app.model.ModelParticipantTicket;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.ViewGroup;

public final class TicketListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List tickets;
    public ProgressDialog progressDialog;
    /**
     * Read from Config.KEY_USER in onCreateViewHolder; empty string when the preference is absent.
     */
    public String userKey;

    public AlertDialog loadingDialog;

    public AppPreferences prefs;
    public String token;

    public BottomSheetDialog helper;

    /**
     * Overwritten by each onCreateViewHolder call, so it refers to the most recently created row's
     * binding.
     */
    public app.binding.f_2 binding;

    public TicketListAdapter(DetailOrderEvent2 detailOrderEvent, ArrayList arrayList) {
        this.context = detailOrderEvent;
        this.tickets = arrayList;
    }

    /**
     * progressDialog is only assigned in onCreateViewHolder, so calling this before any row exists
     * throws NullPointerException.
     */
    public final void dismissProgress() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final int getItemCount() {
        return this.tickets.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstraintLayoutHolder constraintLayoutHolder = (ConstraintLayoutHolder) holder;
        ModelParticipantTicket modelParticipantTicket = (ModelParticipantTicket) this.tickets.get(position);
        app.binding.f_2 itemBinding = constraintLayoutHolder.binding;

        ((TextView) itemBinding.s).setText(modelParticipantTicket.getName_ticket());
        ((TextView) itemBinding.r).setText(modelParticipantTicket.getFirst_name() + " " + modelParticipantTicket.getLast_name());

        // Only the whole row gets a listener; the dispatcher receives the holder and the row's
        // ticket.
        ClickDispatcher listener = new ClickDispatcher(constraintLayoutHolder, 23, modelParticipantTicket);
        constraintLayoutHolder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        this.binding = app.binding.f_2.g(inflater, parent);

        // Each created row replaces these dialogs and preference values, so the adapter keeps only
        // the latest instances.
        this.progressDialog = new ProgressDialog(this.context);
        progressDialog.setCancelable(false);

        this.helper = new BottomSheetDialog(this.context);
        // This AlertDialog is built with the application context rather than the screen.
        this.loadingDialog = new AlertDialog.Builder(this.context.getApplicationContext()).create();

        this.prefs = new AppPreferences(this.context, Config.PREFS_NAME);
        this.token = prefs.getString(Config.KEY_TOKEN, "");
        this.userKey = prefs.getString(Config.KEY_USER, "");

        return new ConstraintLayoutHolder(this, binding);
    }
}
