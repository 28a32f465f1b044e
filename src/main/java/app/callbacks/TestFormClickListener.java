/*
 * Handles the TestForm buttons, with kind choosing the action. Kind 0 reads the three answer
 * fields, picks one at random and shows it in textView7. Kind 1 appends a full-width EditText to
 * answerContainer, prefilled with a numbered prompt, and shows a toast. Every other kind removes
 * the last field from the same container, so kinds 1 and 2 add and remove from the end of one
 * list.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.TestForm;

public final class TestFormClickListener implements View.OnClickListener {
    public final int kind;
    public final TestForm form;

    @Override
    public void onClick(View v) {

        switch (this.kind) {
            case 0:
                String[] answers = new String[]{
                        ((EditText) this.form.findViewById(R.id.editText2)).getText().toString(),
                        ((EditText) this.form.findViewById(R.id.editText3)).getText().toString(),
                        ((EditText) this.form.findViewById(R.id.editText4)).getText().toString()
                };
                // Math.random() is in [0, 1), so the index is 0, 1 or 2; for example 0.7 * 3 = 2.1
                // gives index 2.
                int i = (int) (Math.random() * 3);
                // The chosen text is copied into slot 1, which is the slot shown below.
                answers[1] = answers[i];
                ((TextView) this.form.findViewById(R.id.textView7)).setText(answers[1]);
                return;
            case 1:
                // Throws NullPointerException at once if the form is null.
                this.form.getClass();
                EditText Answers = new EditText(form);
                Answers.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The prompt is real text rather than a hint, numbered one past the current count;
                // with two fields present it reads "Enter Answer #3".
                Answers.setText("Enter Answer #" + (this.form.binding.answerContainer.getChildCount() + 1));
                this.form.binding.answerContainer.addView(Answers);
                Toast.makeText(form.getApplicationContext(), "1", Toast.LENGTH_LONG).show();
                return;
            default:
                ViewGroup container = (this.form.binding.answerContainer);
                // Removes the newest answer field. An empty container is left as it is,
                // since index -1 throws.
                if (container.getChildCount() > 0) container.removeViewAt(container.getChildCount() - 1);
                return;
        }
    }

    public TestFormClickListener(final TestForm form, final int kind) {
        this.kind = kind;
        this.form = form;
    }
}
