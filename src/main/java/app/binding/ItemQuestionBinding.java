/*
 * Inflates the question item layout, checks that each required child view exists, and wraps the
 * views in a binding so callers reach the title area, answer area and texts through final fields.
 * inflate is the usual entry point. It inflates without attaching, checks the ids in a fixed
 * order, and either returns a binding or throws, naming the first id whose view was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

public final class ItemQuestionBinding {

    public final LinearLayout rootView;

    public final ConstraintLayout titleLayout;

    public final LinearLayout answerLayout;

    public final TextView answerText;

    public final TextView questionText;

    public final TextView titleText;

    public ItemQuestionBinding(LinearLayout rootView, ConstraintLayout titleLayout,
        LinearLayout answerLayout, TextView answerText, TextView questionText,
        TextView titleText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.answerLayout = answerLayout;
        this.answerText = answerText;
        this.questionText = questionText;
        this.titleText = titleText;
    }

    public static ItemQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent) {

        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        View root = inflater.inflate(R.layout.item_question, parent, false);

        // id lives outside the labeled block so that after any break it still holds the id whose
        // lookup came back null.
        int id;
        missingId: {
            id = R.id.cons_title;
            ConstraintLayout titleLayout = (ConstraintLayout) c_2.i(id, root);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.iv_day;
            ImageView dayIcon = (ImageView) c_2.i(id, root);
            if (dayIcon == null) {
                break missingId;
            }

            id = R.id.lay_answer_select;
            LinearLayout answerLayout = (LinearLayout) c_2.i(id, root);
            if (answerLayout == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView answerText = (TextView) c_2.i(id, root);
            if (answerText == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView questionText = (TextView) c_2.i(id, root);
            if (questionText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) c_2.i(id, root);
            if (titleText == null) {
                break missingId;
            }

            // The layout's root is cast to LinearLayout, so a different root type throws
            // ClassCastException here.
            return new ItemQuestionBinding((LinearLayout) root, titleLayout, answerLayout,
                    answerText, questionText, titleText);
        }

        // Reached only through a break. For example, if tv_answer is the first null, id holds
        // R.id.tv_answer and the message ends with that resource's name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fills the same six fields as the first constructor but takes the ConstraintLayout first;
     * Java picks between the two by the types of the first two arguments.
     */
    public ItemQuestionBinding(ConstraintLayout titleLayout, LinearLayout rootView,
        LinearLayout answerLayout, TextView answerText, TextView questionText,
        TextView titleText) {
        this.titleLayout = titleLayout;
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.answerText = answerText;
        this.questionText = questionText;
        this.titleText = titleText;
    }
}
