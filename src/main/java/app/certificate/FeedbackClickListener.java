/*
 * Handles the button taps of FeedbackForm, and the action number fixed at construction decides
 * what a tap does. Action 0 rebuilds the form's title bottom sheet and refills its answerList.
 * Action 1 checks the local answer table and posts the answers through the Volley queue, with two
 * FeedbackResponseListener instances handling the reply. Action 2 finishes the activity, and any
 * other value dismisses the current sheet. The listener keeps no state of its own: it reads and
 * replaces fields of the form it was given.
 */
package app.certificate;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelAnswer;
import id.obtalor.android.app.ui.certificate.FeedbackForm;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackForm form;

    // 0: open the title sheet, 1: submit the answers, 2: close the form, other: close the sheet
    @Override
    public void onClick(View view) {
        switch(this.action) {
            case 0:
                String checkText = ((TextView)this.form.binding.titleView).getText().toString();
                FeedbackForm buttonCheck = this.form;
                // The previous sheet is dismissed before the field is replaced, so it cannot stay
                // on screen with nothing referencing it; the field must already hold a dialog at
                // this point.
                buttonCheck.bottomSheet.dismiss();
                buttonCheck.bottomSheet = new BottomSheetDialog(buttonCheck);
                View mSelectSheet = LayoutInflater.from(buttonCheck).inflate(R.layout.bottom_sheet_select_title, null);
                buttonCheck.bottomSheet.setContentView(mSelectSheet);
                // Touching outside does not close the sheet; the close icon does, through the
                // action-3 listener set below, which falls to the default branch.
                buttonCheck.bottomSheet.setCanceledOnTouchOutside(false);
                TextView tv_sheetTitle = (TextView)mSelectSheet.findViewById(R.id.tv_title);
                ImageView iv_ToolbarClose = (ImageView)mSelectSheet.findViewById(R.id.iv_close);
                tv_sheetTitle.setText("Select Title");
                List<String> listTemp = ClassLib.stringFormatedToStringList("[\"word1\", \"word2\", \"word3\", \"word4\"]");
                // answerList is cleared first so that opening the sheet again does not stack
                // entries; each string from the parsed list becomes one ModelAnswer with only its
                // title set.
                buttonCheck.answerList.clear();

                for(int i = 0; i < listTemp.size(); ++i) {
                    ModelAnswer answerModel = new ModelAnswer();
                    answerModel.setTitle(listTemp.get(i));
                    buttonCheck.answerList.add(answerModel);
                }

                iv_ToolbarClose.setOnClickListener(new FeedbackClickListener(this.form, 3));
                buttonCheck.bottomSheet.show();
                break;
            case 1:
                Cursor cursor = this.form.localDb.database
                        .rawQuery("SELECT COUNT(id) AS Total FROM feedbackform_certif_answer_table WHERE id_question_detail = ?",
                                new String[]{String.valueOf(this.form.idQuestionDetail)});
                if (cursor.moveToFirst()) {
                    cursor.getInt(cursor.getColumnIndex("Total"));
                }
                cursor.close();

                // Submitting is only allowed once every required question has an answer
                Cursor dbRequired = this.form.localDb.database
                        .rawQuery("SELECT * FROM feedbackform_certif_answer_table WHERE required = '1' AND answer = ''", null);
                // Blank answers come from the empty rows stored when the questions load. For
                // example, 3 required questions with 2 answered leaves a count of 1, which blocks
                // the submit and shows the toast.
                int requiredCount = dbRequired.getCount();
                dbRequired.close();
                if (requiredCount == 0) {
                    this.form.progressDialog.setMessage("Processing ...");
                    // The dialog is shown only when it is not already visible, so a second tap
                    // during a pending submit does not show it again.
                    if (!this.form.progressDialog.isShowing())
                        this.form.progressDialog.show();

                    // Listener kind 0 handles the server reply and kind 1 a failed request; both
                    // paths end by hiding this progress dialog.
                    CertificateFeedbackRequest feedbackRequest = new CertificateFeedbackRequest(this.form, Config.URL_SUBMIT_FEEDBACK, new FeedbackResponseListener(this.form, 0), new FeedbackResponseListener(this.form, 1));
                    VolleySingleton volleyQueue = VolleySingleton.getInstance(this.form);
                    volleyQueue.addToRequestQueue(feedbackRequest);
                } else {
                    ClassLib.ToastShow(this.form.getApplicationContext(), this.form.getString(R.string.please_answer_all_mandatory_questions), "error");
                }
                break;
            case 2:
                this.form.finish();
                break;
            default:
                this.form.bottomSheet.dismiss();
                break;
        }
    }

    public FeedbackClickListener(FeedbackForm form, int action) {
        this.action = action;
        this.form = form;
    }
}
