/*
 * Debounces destination search input on three screens. For each edit, onTextChanged runs first and
 * cancels the host's pending refreshTimer. afterTextChanged then either schedules a new
 * HandlerPostTask 800 ms later or clears the shown results. The host's refreshTimer field is the
 * state the two callbacks share, so each keystroke replaces the previously scheduled search. The
 * kind chosen at construction decides which activity type the host is cast to and which task code,
 * 3, 7 or 8, is posted.
 */
package app.hotel.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.HandlerPostTask;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;

import java.util.Timer;

/**
 * Debounced search watcher shared by FindHotel (kind 0), FindCarRental (kind 1) and MainCarRental
 * (any other kind).
 */
public final class DestinationSearchWatcher implements TextWatcher {

    /**
     * Must be the activity type that matches kind, because every callback casts it without a
     * check.
     */
    public final AppCompatActivity host;

    /**
     * Visible while the query is too short and hidden once a search is scheduled. resultView
     * always gets the opposite state.
     */
    public final LinearLayout loadingView;

    public final LinearLayout resultView;

    public final int kind;

    public DestinationSearchWatcher(AppCompatActivity host, LinearLayout loadingView, LinearLayout resultView, int kind) {
        this.kind = kind;
        this.host = host;
        this.loadingView = loadingView;
        this.resultView = resultView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Kind 0 is FindHotel, kind 1 is FindCarRental, and any other value is MainCarRental.
        switch (kind) {
            case 0:
                if (!s.toString().trim().isEmpty()) {
                    // Length is measured after trimming. "ab" searches, while "a" or " a " clears.
                    if (s.toString().trim().length() > 1) {
                        loadingView.setVisibility(View.GONE);
                        resultView.setVisibility(View.VISIBLE);
                        ((FindHotel) host).refreshTimer = new Timer();
                        ((FindHotel) host).refreshTimer.schedule(new HandlerPostTask(this, 3, s), 800L);
                        return;
                    }
                }
                // Both the backing list and the recycler's views are cleared, so stale results
                // disappear at once.
                FindHotel findHotel = (FindHotel) host;
                findHotel.pendingHotels.clear();
                findHotel.roomRecycler.removeAllViewsInLayout();
                loadingView.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.GONE);
                return;
            case 1:
                // Same two-character rule as the hotel branch: "ab" schedules task 7, while "a"
                // clears the results.
                if (!s.toString().trim().isEmpty() && s.toString().trim().length() > 1) {
                    FindCarRental rental = (FindCarRental) host;
                    // specificationsLayout is made visible in both branches.
                    rental.contentLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    resultView.setVisibility(View.VISIBLE);
                    rental.refreshTimer = new Timer();
                    rental.refreshTimer.schedule(new HandlerPostTask(this, 7, s), 800L);
                } else {
                    FindCarRental rental = (FindCarRental) host;
                    // Here carRentalsBackup and the car recycler are emptied. contentLayout stays
                    // visible while the loading view shows.
                    rental.carRentalsBackup.clear();
                    rental.carRecycler.removeAllViewsInLayout();
                    rental.contentLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.GONE);
                }
                return;
            default:
                // Every kind other than 0 and 1 lands here, with task code 8.
                if (!s.toString().trim().isEmpty() && s.toString().trim().length() > 1) {
                    MainCarRental mainRental = (MainCarRental) host;
                    mainRental.contentLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    resultView.setVisibility(View.VISIBLE);
                    mainRental.refreshTimer = new Timer();
                    mainRental.refreshTimer.schedule(new HandlerPostTask(this, 8, s), 800L);
                } else {
                    MainCarRental mainRental = (MainCarRental) host;
                    // In this branch the destination history, not a result list, is cleared.
                    mainRental.historyItems.clear();
                    mainRental.destinationHistoryList.removeAllViewsInLayout();
                    mainRental.contentLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Runs before afterTextChanged for every edit. Cancelling the previous timer stops its search
     * from firing, and a null timer means no search has been scheduled yet.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {
        switch (kind) {
            case 0:
                Timer refreshTimer = ((FindHotel) host).refreshTimer;
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    return;
                }
                return;
            case 1:
                FindCarRental rental = (FindCarRental) host;
                Timer refreshTimer2 = rental.refreshTimer;
                if (refreshTimer2 != null) {
                    refreshTimer2.cancel();
                    return;
                }
                return;
            default:
                Timer refreshTimer3 = ((MainCarRental) host).refreshTimer;
                if (refreshTimer3 != null) {
                    refreshTimer3.cancel();
                }
        }
    }
}
