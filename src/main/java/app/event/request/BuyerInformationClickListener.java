/*
 * Routes every click of the buyer-information screen through one listener class, choosing the work
 * by the action code given at construction. The main path, action 0, checks that the five contact
 * fields are filled. It then uses the local answer tables to decide whether the buyer must still
 * fill the contact form, must edit one ticket's form, or can go on to booking confirmation. Action
 * 2 writes the edited contact to the selected ticket and rebuilds the answer rows from
 * pendingItems. All state lives on the BuyerInformationEvent activity and its DAOs.
 */
package app.event.request;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.model.ModelOrderTicketEvent;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

/**
 * Multi-action click listener for the buyer information flow.
 *
 * Actions:
 *  0 – Next/Continue: validates contact fields and addform answers,
 *      then shows the confirmation or the form as needed
 *  1 – Show the contact form (mode 0)
 *  2 – Update the participant contact for selectedTicketId
 *  3 – Finish / close activity
 *  4 – Dismiss contact dialog
 *  5 – Dismiss contact dialog
 *  other – Dismiss title dialog
 */
public final class BuyerInformationClickListener implements View.OnClickListener {

    public final BuyerInformationEvent buyerInformationEvent;
    /**
     * Fixed at construction, so the same branch runs on every click of the view this instance is
     * attached to.
     */
    public final int action;

    public BuyerInformationClickListener(BuyerInformationEvent buyerInformationEvent, int action) {
        this.buyerInformationEvent = buyerInformationEvent;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Validate contact info and addform requirements
                if (!buyerInformationEvent.titleText.isEmpty()
                        && !buyerInformationEvent.firstNameText.isEmpty()
                        && !buyerInformationEvent.lastNameText.isEmpty()
                        && !buyerInformationEvent.userIdText.isEmpty()
                        && !buyerInformationEvent.phoneText.isEmpty()) {

                    // Per-participant case: the add-form count (addFormValue through konv_str_int)
                    // is above zero and onlyBuyerFlag is "1". Any other flag value with a positive
                    // count skips both add-form branches and goes straight to confirmation.
                    if (ClassLib.konv_str_int(buyerInformationEvent.addFormValue) > 0
                            && buyerInformationEvent.onlyBuyerFlag.equals("1")) {

                        LocalDatabaseAccess ticketDb = buyerInformationEvent.participantDao;
                        String sql = "SELECT * FROM addform_answer_table WHERE id_event = ? AND id_participant = ? ";
                        // Matches on the event and on sessionToken stored as id_participant; only
                        // the row count is used.
                        Cursor cursor = ticketDb.database.rawQuery(sql, new String[]{
                                String.valueOf(buyerInformationEvent.eventId),
                                String.valueOf(buyerInformationEvent.sessionToken)});

                        boolean hasAnswers = cursor.getCount() > 0;
                        cursor.close();
                        // Having no rows at all is treated like having unanswered required rows:
                        // the contact form opens in mode 1.
                        if (hasAnswers) {
                            // Have answers for this participant — check all required ones are answered
                            Cursor cursor2 = buyerInformationEvent.participantDao
                                    .queryRequiredUnansweredAddform(buyerInformationEvent.sessionToken);
                            boolean hasUnanswered = cursor2.getCount() > 0;
                            cursor2.close();
                            if (hasUnanswered) {
                                buyerInformationEvent.showContactForm(1);
                            } else {
                                buyerInformationEvent.showConfirmBookingDialog();
                            }
                        } else {
                            // No answers yet — show contact form
                            buyerInformationEvent.showContactForm(1);
                        }

                    } else if (ClassLib.konv_str_int(buyerInformationEvent.addFormValue) > 0
                            && buyerInformationEvent.onlyBuyerFlag.equals("0")) {

                        // Find the first unanswered required addform answer
                        String sql = "SELECT * FROM addform_answer_table WHERE required = '1' AND answer = '' AND id_order_detail IN (SELECT id FROM order_ticket_event_table)";
                        // Only rows of the tickets now stored count, the same rows ticketList
                        // holds; rows left by another event or order are passed over.
                        Cursor cursor = buyerInformationEvent.participantDao.database.rawQuery(sql, null);

                        // The first matching row picks the ticket to edit. With no such row, every
                        // required answer on the stored tickets is filled, and booking is
                        // confirmed.
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            String idDetail = cursor.getString(cursor.getColumnIndex("id_order_detail"));
                            cursor.close();
                            // Shows the raw id_order_detail as a short toast before the form
                            // opens.
                            Toast.makeText(buyerInformationEvent, "" + idDetail, Toast.LENGTH_SHORT).show();

                            // Find the matching ticket and open its edit form
                            int idx = 0;
                            ArrayList<ModelOrderTicketEvent> matchedTicket = new ArrayList<>();
                            // idx counts the items before the match, so it ends as the matched
                            // ticket's position; e.g. a match at the third item leaves idx at 2.
                            for (ModelOrderTicketEvent item : buyerInformationEvent.ticketList) {
                                if (item.getId().equals(idDetail)) {
                                    matchedTicket.add(item);
                                    break;
                                }
                                idx++;
                            }
                            // Needs a ticket whose id equals idDetail. With none, matchedTicket
                            // stays empty and get(0) throws IndexOutOfBoundsException.
                            buyerInformationEvent.showEditTicketForm(matchedTicket.get(0), idx, 1);
                            return;
                        } else {
                            cursor.close();
                            buyerInformationEvent.showConfirmBookingDialog();
                        }
                    } else {
                        buyerInformationEvent.showConfirmBookingDialog();
                    }
                } else {
                    // Any empty contact field sends the buyer back to the contact form in mode 1
                    // instead of continuing.
                    buyerInformationEvent.showContactForm(1);
                }
                break;

            case 1:
                buyerInformationEvent.showContactForm(0);
                break;

            case 2:
                // Save updated contact and sync answers
                String ticketId = buyerInformationEvent.selectedTicketId;
                // selectedTicketId must be set before this action; it keys both the contact update
                // and every new answer row.
                buyerInformationEvent.ticketDao.updateEventOrderContact(ticketId,
                        buyerInformationEvent.firstNameText, buyerInformationEvent.lastNameText,
                        buyerInformationEvent.userIdText, buyerInformationEvent.phoneText);
                // The list is reloaded after the update so it reflects the new contact.
                buyerInformationEvent.loadTicketList();

                // Clear the answer table and insert empty answers for the pending questions
                buyerInformationEvent.participantDao.clearNamedTable();
                // Each pending question gets one row with an empty answer, its required flag
                // copied, and a fresh 20-character id from ClassLib.ramdon. An empty pendingItems
                // leaves no rows after clearNamedTable.
                ArrayList<ModelQuestion> answerList = buyerInformationEvent.pendingItems;
                int answerCount = answerList.size();
                if (answerCount > 0) {
                    for (int i = 0; i < answerList.size(); i++) {
                        ModelQuestion answer = answerList.get(i);
                        String listId = ClassLib.ramdon(20, "159632478QAZXSWEDCVFRTGBNHYUJMKIOLP", "");
                        buyerInformationEvent.participantDao.insertAddformAnswer(listId,
                                answer.getId(), answer.getId_detail(), answer.getId_event(),
                                "", answer.getRequired(), ticketId, ticketId);
                    }
                }
                break;

            case 3:
                buyerInformationEvent.finish();
                break;

            // Actions 4 and 5 do the same thing, so either code closes the contact dialog.
            case 4:
                buyerInformationEvent.contactDialog.dismiss();
                break;

            case 5:
                buyerInformationEvent.contactDialog.dismiss();
                break;

            default:
                // Every code outside 0 to 5 closes titleDialog.
                buyerInformationEvent.titleDialog.dismiss();
                break;
        }
    }
}
