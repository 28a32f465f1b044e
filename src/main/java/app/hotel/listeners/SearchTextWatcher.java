/*
 * Debounces a destination search box shared by two screens. Mode 0 serves the accommodation screen
 * and any other mode serves the one-way flight fragment, each reached by casting the target. Each
 * text change cancels the pending timer in onTextChanged. afterTextChanged then schedules a search
 * task 800 ms later once the trimmed text has at least two characters, so only a pause in typing
 * starts a search. Shorter text clears the current results instead. The target must be a
 * MainAccommodation for mode 0 and a OneWayFragment otherwise, or the casts throw
 * ClassCastException.
 */
package app.hotel.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.HandlerPostTask;
import flight.search.OneWayFragment;
import app.callback2.FlightDestinationSearchTask;

import id.obtalor.android.app.ui.accommodation.MainAccommodation;

import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {
  public final int mode;
  public final Object target;
  public final LinearLayout resultLayout;
  public final LinearLayout placeholderLayout;
  public final View loadingView;

  public SearchTextWatcher(final Object target, final LinearLayout resultLayout, final LinearLayout placeholderLayout, final View loadingView, final int mode) {
    this.mode = mode;
    this.target = target;
    this.resultLayout = resultLayout;
    this.placeholderLayout = placeholderLayout;
    this.loadingView = loadingView;
  }

  @Override
  public final void afterTextChanged(final Editable editable) {
    switch(this.mode) {
      case 0:
        // Length above 1 already implies non-empty. For example, "a " trims to length 1 and clears
        // the results, while "ba" searches.
        if (!editable.toString().trim().isEmpty() && editable.toString().trim().length() > 1) {
          // Results and the loader show while a new Timer, stored on the target, runs the search
          // task 800 ms later. A fresh Timer is needed each time because a cancelled one rejects
          // new tasks. Storing it lets the next text change cancel it.
          this.resultLayout.setVisibility(View.VISIBLE);
          this.placeholderLayout.setVisibility(View.GONE);
          ((LinearLayout)this.loadingView).setVisibility(View.VISIBLE);
          ((MainAccommodation)this.target).refreshTimer = new Timer();
          ((MainAccommodation)this.target).refreshTimer.schedule(new HandlerPostTask(this, 4, editable), 800L);
          return;
        }
        ((MainAccommodation)this.target).recommendList.clear();
        ((MainAccommodation)this.target).searchRecycler.removeAllViewsInLayout();
        // The recommendation list and the recycler's views are cleared, and the placeholder shows
        // beside the empty results with the loader hidden.
        this.resultLayout.setVisibility(View.VISIBLE);
        this.placeholderLayout.setVisibility(View.VISIBLE);
        ((LinearLayout)this.loadingView).setVisibility(View.GONE);
        return;
      default:
        if (!editable.toString().trim().isEmpty() && editable.toString().trim().length() > 1) {
          // The flight screen hides the results and shows the placeholder while waiting, the
          // reverse of mode 0.
          this.resultLayout.setVisibility(View.GONE);
          this.placeholderLayout.setVisibility(View.VISIBLE);
          ((OneWayFragment)this.target).searchTimer = new Timer();
          ((OneWayFragment)this.target).searchTimer.schedule(new FlightDestinationSearchTask(1, this), 800L);
          return;
        }
        ((OneWayFragment)this.target).destinationList.clear();
        ((OneWayFragment)this.target).searchRecycler.removeAllViewsInLayout();
        // Here loadingView is cast to TextView for loadDestinations, while mode 0 casts it to
        // LinearLayout, so the view passed in must fit the mode.
        this.resultLayout.setVisibility(View.VISIBLE);
        this.placeholderLayout.setVisibility(View.GONE);
        ((OneWayFragment)this.target).loadDestinations(((TextView)this.loadingView), ((OneWayFragment)this.target).searchDialog);
        return;
    }
  }

  @Override
  public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {}

  @Override
  public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    switch(this.mode) {
      case 0:
        // Only cancels; the field keeps the cancelled Timer until afterTextChanged replaces it.
        if (((MainAccommodation)this.target).refreshTimer != null) {
          ((MainAccommodation)this.target).refreshTimer.cancel();
        }
        return;
      default:
        // Same cancel step for the flight fragment's searchTimer.
        if (((OneWayFragment)this.target).searchTimer != null) {
          ((OneWayFragment)this.target).searchTimer.cancel();
        }
    }
  }
}
