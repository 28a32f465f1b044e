package id.obtalor.android.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.TestFormClickListener;
import id.obtalor.android.app.R;

/**
 * Developer screen: three answer fields and a random pick of one (TestFormClickListener 0), and a
 * list of answer fields to add to (1) and remove from (2).
 */
public class TestForm extends AppCompatActivity {
    public Views binding;

    /** The views of activity_test_form. */
    public static final class Views {
        public final LinearLayout answerContainer;

        Views(View root) {
            answerContainer = root.findViewById(R.id.lay_answers);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_form);
        binding = new Views(findViewById(android.R.id.content));
        findViewById(R.id.btn_pick_answer).setOnClickListener(new TestFormClickListener(this, 0));
        findViewById(R.id.btn_add_answer).setOnClickListener(new TestFormClickListener(this, 1));
        findViewById(R.id.btn_remove_answer).setOnClickListener(new TestFormClickListener(this, 2));
    }
}
