package app.callback2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.hotel.listeners.SearchTextWatcher;

import flight.search.OneWayFragment;

import java.util.TimerTask;

/**
 * The flight destination search's debounce task (kind 1; owner is the SearchTextWatcher that
 * scheduled it). The flight search has no server list: its destinations are the fixed ones
 * OneWayFragment.loadDestinations holds, so when the typing pauses the result panel comes back with
 * that list, on the main thread.
 */
public final class FlightDestinationSearchTask extends TimerTask {
    public final int kind;
    public final Object owner;

    public FlightDestinationSearchTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            SearchTextWatcher watcher = (SearchTextWatcher) owner;
            OneWayFragment fragment = (OneWayFragment) watcher.target;
            watcher.resultLayout.setVisibility(View.VISIBLE);
            watcher.placeholderLayout.setVisibility(View.GONE);
            fragment.loadDestinations((TextView) watcher.loadingView, fragment.searchDialog);
        });
    }
}
