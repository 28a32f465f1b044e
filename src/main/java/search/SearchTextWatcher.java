package search;

import android.text.Editable;
import android.text.TextWatcher;

import app.callbacks.HandlerPostTask;

import java.util.Timer;

/**
 * Debounced search-as-you-type for the search screens. After the last keystroke it waits 800 ms and
 * then runs HandlerPostTask of the given kind (6 SearchHotel, 10 SearchEvent, 12 SearchExpen), which
 * hands this watcher and the text to TaskRunner; TaskRunner reads {@code target}.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;
    public Timer timer;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().trim().length() > 1) {
            timer = new Timer();
            timer.schedule(new HandlerPostTask(this, kind, editable), 800L);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (timer != null) {
            timer.cancel();
        }
    }
}
