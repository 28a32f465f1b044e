/*
 * Routes a click on one of the buyer dialog's buttons to a branch chosen by the action code given
 * at construction. With the payment action, a positive total clears two saved payment preferences
 * and opens PaymentMethod with the event and buyer details as extras. A zero or negative total
 * instead shows the progress dialog and queues an order request whose reply goes to
 * BuyerResponseHandler in modes 4 and 5. The closed-page action opens DetailOrderEvent2 for the
 * buyer's order code. Any other code restarts MainActivity in a fresh task. Every branch ends by
 * dismissing the dialog.
 */
package app.event.request;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;

import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import network.VolleySingleton;

/**
 * Handles the buyer dialog buttons; the {@code action} code selects the branch.
 */
public final class BuyerActionListener implements View.OnClickListener {

    /**
     * Action codes compared in onClick; any other value falls through to the default branch, which
     * returns the user to MainActivity.
     */
    static final int PAY_WITH_CARD = 0;
    static final int CLOSED_PAGE_DIALOG = 1;

    /**
     * Activity that owns the dialog; its fields supply every extra and request input, and it
     * starts each next screen.
     */
    public final BuyerInformationEvent buyer;
    public final AlertDialog dialog;
    public final int action;

    public BuyerActionListener(BuyerInformationEvent buyer, AlertDialog dialog, int action) {
        this.buyer = buyer;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case PAY_WITH_CARD:
                // Only a positive total goes to payment selection. For example, totalPrice 0 skips
                // payment and sends the order straight away.
                if (buyer.totalPrice > 0) {
                    // Both saved keys are reset to empty strings; commit writes them
                    // synchronously, so they are stored before PaymentMethod starts.
                    buyer.prefsEditor.putString("bank_code", "");
                    buyer.prefsEditor.putString("code_pg_type", "");
                    buyer.prefsEditor.commit();
                    Intent intent = new Intent(buyer.getApplicationContext(), PaymentMethod.class);
                    intent.putExtra("id_event", buyer.eventId);
                    intent.putExtra("title_event", buyer.eventTitle);
                    intent.putExtra("date_event", buyer.eventDate);
                    intent.putExtra("time_event", buyer.eventTime);
                    intent.putExtra("type_event", buyer.eventType);
                    intent.putExtra("currency", buyer.currency);
                    intent.putExtra("img_event", buyer.eventImageUrl);
                    intent.putExtra("link_reminder", buyer.reminderLink);
                    intent.putExtra("first_name", buyer.firstNameText);
                    intent.putExtra("last_name", buyer.lastNameText);
                    // The email extra is filled from userIdText.
                    intent.putExtra("email", buyer.userIdText);
                    intent.putExtra("phone", buyer.phoneText);
                    intent.putExtra("c_title", buyer.titleText);
                    intent.putExtra("c_role", buyer.roleText);
                    intent.putExtra("c_company", buyer.companyText);
                    intent.putExtra("c_jobtitle", buyer.jobTitleText);
                    buyer.startActivity(intent);
                } else {
                    buyer.progressDialog.setMessage("Ordering ...");
                    // The guard avoids calling show on a dialog that is already visible, for
                    // example after a second tap.
                    if (!buyer.progressDialog.isShowing()) {
                        buyer.progressDialog.show();
                    }
                    // The success and error listeners are the same handler class in two modes:
                    // mode 4 runs its order-result parsing, and mode 5 runs its generic failure
                    // branch.
                    final BuyerInfoRequest strReq = new BuyerInfoRequest(
                            buyer,
                            Config.urlOrder,
                            new BuyerResponseHandler(buyer, BuyerResponseHandler.MODE_BUYER_INFORMATION_SENT),
                            new BuyerResponseHandler(buyer, BuyerResponseHandler.MODE_ERROR_BUYER_INFORMATION_SENT)
                    );
                    VolleySingleton.getInstance(buyer).addToRequestQueue(strReq);
                }

                // Dismissed in both payment paths once the screen is started or the request is
                // queued; the reply arrives later through the handlers.
                dialog.dismiss();
                break;

            case CLOSED_PAGE_DIALOG: {
                // This branch builds the intent from the clicked view's context and passes
                // randomCode as the order id, with "order" as the origin.
                Intent intent = new Intent(view.getContext(), DetailOrderEvent2.class);
                intent.putExtra("id_order", buyer.randomCode);
                intent.putExtra("from", "order");
                buyer.startActivity(intent);
                dialog.dismiss();
                break;
            }

            default: {
                Intent intent = new Intent(buyer.getApplicationContext(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the existing back stack, so
                // MainActivity becomes the root of a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                buyer.startActivity(intent);
                // Finishes the buyer activity and every activity below it with the same affinity,
                // so Back cannot return to the order flow.
                ActivityCompat.finishAffinity(buyer);
                dialog.dismiss();
                break;
            }
        }
    }
}
