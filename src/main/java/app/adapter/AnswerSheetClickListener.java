/*
 * Handles a tap on a question row by replacing the adapter's shared bottom sheet with a new answer
 * editor. Mode 0 opens a list of choices built from the question's answer string. Any other mode
 * opens a free-text editor with a character counter and a save button. Both branches dismiss the
 * sheet held in the adapter's prefs field before storing the new one there, so the field always
 * refers to the sheet this listener opened last. Any answer already saved under the question's id
 * in the local database becomes the starting value.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.service.LocalDatabaseAccess;
import app.ui.click.ClickRouter;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelAnswer;
import id.obtalor.android.app.model.ModelFeedbackCertifAnswer;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AnswerSheetClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 builds the choice list, and every other value builds the text
     * editor.
     */
    public final int mode;
    public final ModelQuestion question;
    public final AnswerViewHolder holder;

    public AnswerSheetClickListener(AnswerViewHolder holder, ModelQuestion question, int mode) {
        super();
        this.mode = mode;

        this.holder = holder;
        this.question = question;
    }

    /**
     * Builds a fresh sheet on each tap, so nothing from a previously opened sheet is reused apart
     * from the adapter's shared fields.
     */
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ModelQuestion question = this.question;
        AnswerViewHolder viewHolder = this.holder;
        switch (mode) {
            default: {
                viewHolder.getClass();
                Context context = view.getContext();
                // Read at tap time rather than bind time, so it reflects the row's current place
                // in the adapter; it is handed to the save handler.
                int position = viewHolder.getAdapterPosition();
    
                // The adapter's prefs field holds its current sheet and is cast on each use.
                // Dismissing it before the field is overwritten keeps the older sheet from staying
                // on screen once nothing refers to it.
                MultiViewAdapter answerSheet = viewHolder.answerSheet;
                ((BottomSheetDialog) answerSheet.prefs).dismiss();
                answerSheet.prefs = new BottomSheetDialog(context);
                view = LayoutInflater.from(context).inflate(R.layout.buttom_sheets_answer, null);
                ((BottomSheetDialog) answerSheet.prefs).setContentView(view);
                ((BottomSheetDialog) answerSheet.prefs).setCancelable(true);
                TextView countCharacter = view.findViewById(R.id.tv_count_character);
                TextView maxCountCharacter = view.findViewById(R.id.tv_max_count_character);
                TextView questionTitle = view.findViewById(R.id.tv_title);
                EditText editQuestion = view.findViewById(R.id.et_answer);
                TextView buttonSave = view.findViewById(R.id.btn_save);
    
                // The limit is parsed from the text already present in tv_max_count_character, so
                // editing that layout text changes the limit given to CharCountWatcher.
                int maxCount = ClassLib.konv_str_int(maxCountCharacter.getText().toString());
                questionTitle.setText(question.getQuestion());
    
                // Saved answers are looked up by question id, and only the first result is used.
                ArrayList<ModelFeedbackCertifAnswer> list = ((LocalDatabaseAccess) answerSheet.localDatabase).getCertifAnswersByQuestion(question.getId());
                // Defaults to 0 and is overwritten below when a saved answer exists.
                countCharacter.setText("0");
                if (list.size() > 0) {
                    editQuestion.setText(list.get(0).getAnswer());
                    // Places the cursor after the prefilled text.
                    editQuestion.setSelection(editQuestion.getText().length());
                    countCharacter.setText(ClassLib.konv_int_str(editQuestion.getText().length()));
                }
                // Attached after prefilling, so the setText above does not reach the watcher; that
                // is why the counter for prefilled text is set by hand just before.
                editQuestion.addTextChangedListener(new CharCountWatcher(editQuestion, maxCount, countCharacter, 1));
    
                // The save handler receives the adapter, the edit field, the question and the row
                // position, with code 2.
                buttonSave.setOnClickListener(new AnswerClickListener(answerSheet, editQuestion, question, position, 2));
                ((BottomSheetDialog) answerSheet.prefs).setOnCancelListener(new CancelHandler(1));
                ((BottomSheetDialog) answerSheet.prefs).setOnShowListener(new BottomSheetShowListener(answerSheet, view, 1));
                ((BottomSheetDialog) answerSheet.prefs).show();
                return;
            }
            case 0: {
                viewHolder.getClass();
                final Context context = view.getContext();
                // The row's titleText is handed to AnswerListAdapter together with the sheet and
                // the question.
                TextView question_answer = viewHolder.binding.titleText;
                MultiViewAdapter answerSheet = viewHolder.answerSheet;
                ((BottomSheetDialog) answerSheet.prefs).dismiss();
                answerSheet.prefs = new BottomSheetDialog(context);
                // This sheet is not cancelled by outside taps; the close icon handler set below
                // dismisses it instead.
                view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_select_title, null);
                ((BottomSheetDialog) answerSheet.prefs).setContentView(view);
    
                ((BottomSheetDialog) answerSheet.prefs).setCanceledOnTouchOutside(false);
                RecyclerView listAnswer = view.findViewById(R.id.rv_title);
                TextView title = view.findViewById(R.id.tv_title);
                ImageView close = view.findViewById(R.id.iv_close);
    
                title.setText("Select Your Answer");
    
                // ClassLib splits the question's answer string into choice titles. The adapter's
                // database list is cleared and refilled with one ModelAnswer per choice, so it is
                // shared scratch state that is overwritten each time a sheet opens.
                List<String> answer = ClassLib.stringFormatedToStringList(question.getAnswer());
                ((List) answerSheet.database).clear();
                for (int index = 0; index < answer.size(); index++) {
                    ModelAnswer modelAnswer = new ModelAnswer();
                    modelAnswer.setTitle(answer.get(index));
                    ((List) answerSheet.database).add(modelAnswer);
                }
    
                ArrayList<ModelFeedbackCertifAnswer> list = ((LocalDatabaseAccess) answerSheet.localDatabase).getCertifAnswersByQuestion(question.getId());
                // Stays empty when nothing is saved; otherwise the first saved answer is passed to
                // the adapter as the current selection.
                String qsid = "";
                if (list.size() > 0) {
                    qsid = list.get(0).getAnswer();
                }
                AnswerListAdapter answerAdapter = new AnswerListAdapter(context, (List) answerSheet.database, qsid, question_answer, (BottomSheetDialog) answerSheet.prefs, question);
                listAnswer.setLayoutManager(new LinearLayoutManager(listAnswer.getContext(), LinearLayoutManager.VERTICAL, false));
                listAnswer.setAdapter(answerAdapter);
                // ClickRouter code 25 with the adapter handles the close icon.
                close.setOnClickListener(new ClickRouter(25, answerSheet));
                ((BottomSheetDialog) answerSheet.prefs).show();
                return;
            }
        }
    }
}
