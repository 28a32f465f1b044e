/*
 * Carries out posted work whose meaning depends on kind, which decides how receiver and argument
 * are cast. Kinds 0 to 4 take a HandlerPostTask and the typed Editable, reach the search screen
 * through the task's watcher, reset its result list and queue a page-1 search GET on the shared
 * Volley queue, whose listeners act on the screen later. The remaining kinds call into io.sentry
 * types: kind 6 flushes a hub within the configured timeout, and the default sends cached
 * envelopes and logs any failure.
 */
package app.hotel.listeners;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.ProgressBar;

import app.callbacks.HandlerPostTask;
import app.carrental.CarRentalDestinationRequest;
import app.carrental.CarRentalResponseListener;
import app.carrental.CarRentalSimpleRequest;
import app.carrental.CarRentalDestinationListener;
import app.event.request.GetStringRequest;
import app.event.request.SearchEventResponseListener;
import app.expen.SearchRequest;
import app.expen.SearchExpenResponseListener;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.SearchHotel;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;
import id.obtalor.android.app.ui.event.SearchEvent;
import id.obtalor.android.app.ui.expen.SearchExpen;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import network.VolleySingleton;
import search.SearchTextWatcher;
import app.util.StringUtils;

/** Runs either a search request for one of the search screens or a Sentry task, chosen by {@code kind}. */
public final class TaskRunner implements Runnable {
  /**
   * Selects the branch in run(); values 0 to 7 are matched, and anything else falls to the
   * cached-envelope send.
   */
  public final int kind;

  /**
   * Cast in run() to the type that kind expects; a mismatch fails with ClassCastException when the
   * task runs, not when it is built.
   */
  public final Object receiver;

  /**
   * For kinds 0 to 4 the Editable whose text becomes the query; for the other kinds the value
   * handed to the receiver.
   */
  public final Object argument;

  public TaskRunner(Object receiver, int kind, Object argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object argument = this.argument;
    Object receiver = this.receiver;
    switch (kind) {
      case 0: {
        HandlerPostTask task = (HandlerPostTask) receiver;
        Editable editable = (Editable) argument;
        SearchHotel screen = (SearchHotel) ((SearchTextWatcher) task.owner).target;
        // Uri.encode percent-escapes the text for the query string; for example "bali beach"
        // becomes "bali%20beach", giving searchHotelUrl + "?page=1&q=bali%20beach".
        String query = Uri.encode(editable.toString());
        ((ProgressBar) screen.binding.loadingView).setVisibility(View.VISIBLE);
        screen.binding.resultView.setVisibility(View.VISIBLE);
        // Old results are cleared before the request is queued, so the response fills an empty
        // list; every new query starts again at page 1.
        screen.items.clear();
        String url = StringUtils.appendAndToString(new StringBuilder(), Config.searchHotelUrl, "?page=1&q=", query);
        SimpleGetRequest request = new SimpleGetRequest(url, new SearchHotelResponseListener(screen), new SearchHotelResponseListener(screen));
        // The queue is obtained with the application context, which outlives the screen that
        // started the search.
        VolleySingleton.getInstance(screen.getApplicationContext()).addToRequestQueue(request);
        return;
      }
      case 1: {
        HandlerPostTask task = (HandlerPostTask) receiver;
        Editable editable = (Editable) argument;
        FindCarRental carRental = (FindCarRental) ((DestinationSearchWatcher) task.owner).host;
        String query = Uri.encode(editable.toString());
        carRental.contentLayout.setVisibility(View.VISIBLE);
        // Car rental screens clear a different list each (carRentalsBackup here, historyItems in
        // kind 2) and give their listeners codes 9/10 here and 2/3 in kind 2.
        carRental.carRentalsBackup.clear();
        String url = StringUtils.appendAndToString(new StringBuilder(), Config.searchCarRentalUrl, "?page=1&q=", query);
        CarRentalSimpleRequest request = new CarRentalSimpleRequest(url, new CarRentalResponseListener(carRental, 9), new CarRentalResponseListener(carRental, 10));
        VolleySingleton.getInstance(carRental.getApplicationContext()).addToRequestQueue(request);
        return;
      }
      case 2: {
        HandlerPostTask task = (HandlerPostTask) receiver;
        Editable editable = (Editable) argument;
        MainCarRental carRental = (MainCarRental) ((DestinationSearchWatcher) task.owner).host;
        String query = Uri.encode(editable.toString());
        carRental.contentLayout.setVisibility(View.VISIBLE);
        carRental.historyItems.clear();
        String url = StringUtils.appendAndToString(new StringBuilder(), Config.searchCarRentalUrl, "?page=1&q=", query);
        CarRentalDestinationRequest request = new CarRentalDestinationRequest(url, new CarRentalDestinationListener(carRental, 2), new CarRentalDestinationListener(carRental, 3));
        VolleySingleton.getInstance(carRental.getApplicationContext()).addToRequestQueue(request);
        return;
      }
      case 3: {
        HandlerPostTask task = (HandlerPostTask) receiver;
        Editable editable = (Editable) argument;
        SearchEvent screen = (SearchEvent) ((SearchTextWatcher) task.owner).target;
        String query = Uri.encode(editable.toString());
        screen.binding.loadingView.setVisibility(View.VISIBLE);
        screen.binding.resultView.setVisibility(View.VISIBLE);
        screen.items.clear();
        String url = StringUtils.appendAndToString(new StringBuilder(), Config.searchEventUrl, "?page=1&q=", query);
        GetStringRequest request = new GetStringRequest(url, new SearchEventResponseListener(screen), new SearchEventResponseListener(screen));
        VolleySingleton.getInstance(screen.getApplicationContext()).addToRequestQueue(request);
        return;
      }
      case 4: {
        HandlerPostTask task = (HandlerPostTask) receiver;
        Editable editable = (Editable) argument;
        SearchExpen screen = (SearchExpen) ((SearchTextWatcher) task.owner).target;
        String query = Uri.encode(editable.toString());
        screen.binding.loadingView.setVisibility(View.VISIBLE);
        screen.binding.resultView.setVisibility(View.VISIBLE);
        screen.items.clear();
        // Expense search puts the screen's categoryId before q, e.g. searchExpenUrl +
        // "?page=1&id_category=" + categoryId + "&q=" + query; only the query is passed through
        // Uri.encode.
        String url = StringUtils.appendAndToString(new StringBuilder().append(Config.searchExpenUrl).append("?page=1&id_category="), screen.categoryId,
            "&q=", query);
        SearchRequest request = new SearchRequest(url, new SearchExpenResponseListener(screen), new SearchExpenResponseListener(screen));
        VolleySingleton.getInstance(screen.getApplicationContext()).addToRequestQueue(request);
        return;
      }
      case 5: {
        ((io.sentry.j_2) receiver).b((io.sentry.j0_2) argument);
        return;
      }
      case 6:
        ((io.sentry.IHub) receiver).flush(((SentryOptions) argument).getFlushTimeoutMillis());
        return;
      case 7:
        ((io.sentry.android.core.w_2) receiver).E((io.sentry.IHub) argument);
        return;
      default: {
        SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget sender = (SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget) receiver;
        // The argument must be a SentryAndroidOptions, although only its SentryOptions logger is
        // used.
        SentryOptions options = (SentryAndroidOptions) argument;
        // Any Throwable from send is caught and logged at ERROR, so a failed send does not
        // propagate out of run() to the thread executing it.
        try {
          sender.send();
        } catch (Throwable e) {
          options.getLogger().log(SentryLevel.ERROR, "Failed trying to send cached events.", e);
        }
        return;
      }
    }
  }
}
