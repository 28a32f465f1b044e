package e;

import android.net.Uri;
import android.text.Editable;

import app.callbacks.HandlerPostTask;
import app.hotel.listeners.FindHotelResponseHandler;
import app.hotel.listeners.GetRequest;
import app.hotel.listeners.GetStringRequest;
import app.hotel.listeners.MainAccommodationCallback;
import app.hotel.listeners.SearchTextWatcher;
import app.hotel.listeners.DestinationSearchWatcher;
import app.util.StringUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;

import network.VolleySingleton;

/**
 * The app's debounced destination searches that HandlerPostTask posts to the main thread (R8 merged
 * these lambdas into one class under this short package; no library has it). receiver is the
 * HandlerPostTask whose owner is the text watcher, and argument the typed text. Old results are
 * cleared before page 1 of the search is asked for; the screens' handlers fill their lists from the
 * reply as they do for the recommended destinations. Kind 27 belongs to HandlerPostTask kind 0,
 * which no watcher schedules, so it has nothing to run.
 */
public final class DestinationSearchRunnable implements Runnable {
    public final Object receiver;
    public final int kind;
    public final Object argument;

    public DestinationSearchRunnable(Object receiver, int kind, Object argument) {
        this.receiver = receiver;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        HandlerPostTask task = (HandlerPostTask) receiver;
        switch (kind) {
            case 28: {
                // FindHotel's change-search sheet: the handler's search branch fills pendingHotels.
                FindHotel screen = (FindHotel) ((DestinationSearchWatcher) task.owner).host;
                String query = Uri.encode(((Editable) argument).toString());
                screen.pendingHotels.clear();
                String url = StringUtils.appendAndToString(new StringBuilder(), Config.searchHotelUrl, "?page=1&q=") + query;
                VolleySingleton.getInstance(screen.getApplicationContext()).addToRequestQueue(new GetRequest(url, new FindHotelResponseHandler(screen, 11), new FindHotelResponseHandler(screen, 11)));
                return;
            }
            case 29: {
                // MainAccommodation's destination sheet: the callback's search branch fills recommendList.
                MainAccommodation screen = (MainAccommodation) ((SearchTextWatcher) task.owner).target;
                String query = Uri.encode(((Editable) argument).toString());
                screen.recommendList.clear();
                String url = StringUtils.appendAndToString(new StringBuilder(), Config.searchHotelUrl, "?page=1&q=") + query;
                VolleySingleton.getInstance(screen.getApplicationContext()).addToRequestQueue(new GetStringRequest(url, new MainAccommodationCallback(screen, 6), new MainAccommodationCallback(screen, 6)));
                return;
            }
            default:
        }
    }
}
