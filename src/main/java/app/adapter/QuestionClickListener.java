/*
 * Opens a bottom-sheet editor for one question row in a feedback form. Mode 0 shows the question's
 * answer options in a list handled by an AnswerAdapter. Any other mode shows a free-text box with
 * a live character counter and a save button. Both modes first dismiss and replace the
 * FilterAdapter's shared session dialog. Both also look up any answer already stored for this
 * question and for the participant key in adapter.query, so an earlier answer appears in the
 * sheet.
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

public final class QuestionClickListener implements View.OnClickListener {

    public final int mode;
    public final ModelQuestion question;
    public final NestedViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                NestedViewHolder holder = this.holder;
                Context context = view.getContext();
                TextView label = holder.binding.titleText;

                FilterAdapter adapter = holder.parent;
                // session must already hold a dialog; dismissing it before creating a new one
                // keeps at most one sheet open for the adapter.
                adapter.session.dismiss();
                adapter.session = new BottomSheetDialog(context);

                View sheetView = LayoutInflater.from(context)
                    .inflate(R.layout.bottom_sheet_select_title, null);
                adapter.session.setContentView(sheetView);
                // Touching outside does not close the option sheet; the close icon, whose listener
                // is ClickRouter(7, adapter), is the way out.
                adapter.session.setCanceledOnTouchOutside(false);

                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rv_title);
                TextView titleText = (TextView) sheetView.findViewById(R.id.tv_title);
                ImageView closeIcon = (ImageView) sheetView.findViewById(R.id.iv_close);

                titleText.setText("Select Your Answer");

                // Options come from the question's answer text, split by
                // ClassLib.stringFormatedToStringList.
                List<String> options = ClassLib.stringFormatedToStringList(question.getAnswer());
                // selectedItems is cleared and refilled with one ModelAnswer per option, and this
                // same list is handed to AnswerAdapter, so options from a previous question do not
                // remain.
                adapter.selectedItems.clear();

                for (int i = 0; i < options.size(); i++) {
                    ModelAnswer answer = new ModelAnswer();
                    answer.setTitle(options.get(i));
                    adapter.selectedItems.add(answer);
                }

                ArrayList<ModelFeedbackCertifAnswer> answers =
                    ((LocalDatabaseAccess) adapter.database)
                        .getAddformAnswersByParticipant(question.getId(), adapter.query);

                // Only the first stored answer is used; with none, an empty string is passed.
                String selectedAnswer = answers.size() > 0 ? answers.get(0).getAnswer() : "";
                AnswerAdapter answerAdapter = new AnswerAdapter(
                    context,
                    adapter.selectedItems,
                    selectedAnswer,
                    label,
                    adapter.session,
                    question,
                    adapter.query
                );

                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(answerAdapter);

                closeIcon.setOnClickListener(new ClickRouter(7, adapter));
                adapter.session.show();
            }

            default -> {
                NestedViewHolder holder = this.holder;
                Context context = view.getContext();
                // The position is taken when the sheet opens and passed to the save listener.
                int position = holder.getAdapterPosition();

                FilterAdapter adapter = holder.parent;
                adapter.session.dismiss();
                adapter.session = new BottomSheetDialog(context);

                View sheetView = LayoutInflater.from(context)
                    .inflate(R.layout.buttom_sheets_answer, null);
                adapter.session.setContentView(sheetView);
                adapter.session.setCancelable(true);

                TextView currentCount = (TextView) sheetView.findViewById(R.id.tv_count_character);
                TextView maxCount = (TextView) sheetView.findViewById(R.id.tv_max_count_character);
                TextView questionTitle = (TextView) sheetView.findViewById(R.id.tv_title);
                EditText editText = (EditText) sheetView.findViewById(R.id.et_answer);
                TextView saveButton = (TextView) sheetView.findViewById(R.id.btn_save);

                // The length limit is parsed from the max-count TextView's text as laid out, so
                // the layout decides how long an answer may be.
                int maxLength = ClassLib.konv_str_int(maxCount.getText().toString());
                questionTitle.setText(question.getQuestion());

                ArrayList<ModelFeedbackCertifAnswer> answers =
                    ((LocalDatabaseAccess) adapter.database)
                        .getAddformAnswersByParticipant(question.getId(), adapter.query);

                // The counter starts at "0". A stored answer replaces it with that answer's
                // length, and the cursor is placed after the answer's last character.
                currentCount.setText("0");

                if (answers.size() > 0) {
                    editText.setText(answers.get(0).getAnswer());
                    editText.setSelection(editText.getText().length());
                    currentCount.setText(
                        ClassLib.konv_int_str(editText.getText().length())
                    );
                }

                // The watcher installs the length filter only on the next change, so text
                // prefilled above is not trimmed by it.
                editText.addTextChangedListener(
                    new CharCountWatcher(editText, maxLength, currentCount, 0)
                );

                saveButton.setOnClickListener(
                    new AnswerClickListener(adapter, editText, question, position, 0)
                );
                // The cancel and show listeners use mode 0 of their classes; unlike the option
                // sheet, setCancelable(true) lets this sheet be cancelled.
                adapter.session.setOnCancelListener(new CancelHandler(0));
                adapter.session.setOnShowListener(
                    new BottomSheetShowListener(adapter, sheetView, 0)
                );
                adapter.session.show();
            }
        }
    }

    public QuestionClickListener(NestedViewHolder holder, ModelQuestion question, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.question = question;
    }
}
