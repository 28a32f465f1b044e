/*
 * Click handler for the ticket detail screen, where the action code picks the effect. 0 toggles
 * the expandable section, 1 builds and shows the send-e-ticket dialog, 2 finishes the activity,
 * and 3 dismisses that dialog. 4 and any other code dismiss the activity's bottom sheet;
 * TicketButtonListener uses 5 to reach this case. Cases 1 and 3 share the dialog through
 * activity.emailDialog, which case 1 sets.
 */
package app.ticket;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.certificate.ActionClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;

public final class TicketActionListener implements View.OnClickListener {
    public final DetailTicketEvent activity;
    public final int action;

    public TicketActionListener(DetailTicketEvent activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (this.activity.binding.layoutExpand.getVisibility() == View.VISIBLE) {
                    // beginDelayedTransition must run before the visibility change so that the
                    // change is animated. The chevron points right when the section is collapsed
                    // and down when it is expanded.
                    TransitionManager.beginDelayedTransition(this.activity.binding.root, (new AutoTransition()));
                    this.activity.binding.layoutExpand.setVisibility(View.GONE);
                    this.activity.binding.ivChevron.setImageResource(R.drawable.ic_chevron_right);
                } else {
                    TransitionManager.beginDelayedTransition(this.activity.binding.root, (new AutoTransition()));
                    this.activity.binding.layoutExpand.setVisibility(View.VISIBLE);
                    this.activity.binding.ivChevron.setImageResource(R.drawable.ic_chevron_down);
                }
                return;
            case 1:
                DetailTicketEvent activity = this.activity;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                // The layout is inflated with a null parent, so its root layout params are not
                // applied.
                View iDialogPayment = LayoutInflater.from(activity).inflate(R.layout.dialog_send_email, null);
                dialogBuilder.setView(iDialogPayment);
                // The dialog is not cancelable: back presses and outside touches do not close it,
                // so the close icon's action 3 or other code must dismiss it.
                dialogBuilder.setCancelable(false);
                activity.emailDialog = dialogBuilder.create();

                final ImageView idClose = iDialogPayment.findViewById(R.id.iv_close);
                final TextView idTitleDialog = iDialogPayment.findViewById(R.id.tv_title);
                final TextView idSubTitleDialog = iDialogPayment.findViewById(R.id.tv_sub_title);
                final EditText idEditText = iDialogPayment.findViewById(R.id.et_email);
                final Button idButtonMethod = iDialogPayment.findViewById(R.id.btn_send);

                idTitleDialog.setText("Send E-ticket");
                idSubTitleDialog.setText("Send E-ticket to:");

                // The send button hands code 22 and the e-mail field to ActionClickListener. The
                // close icon gets a new listener of this class with action 3.
                idButtonMethod.setOnClickListener(new ActionClickListener(activity, 22, idEditText));
                idClose.setOnClickListener(new TicketActionListener(activity, 3));

                activity.emailDialog.show();
                return;
            case 2:
                DetailTicketEvent activity1 = this.activity;
                activity1.finish();
                return;
            case 3:
                this.activity.emailDialog.dismiss();
                return;
            case 4:
                this.activity.bottomSheetDialog.dismiss();
                return;
            default:
                this.activity.bottomSheetDialog.dismiss();
        }
    }
}
