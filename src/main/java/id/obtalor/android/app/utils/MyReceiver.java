/*
 * Shows connectivity notices over one Activity's content view. onReceive ignores what the Intent
 * carries and asks MyApp.getInstance().isOnline() each time: when offline it shows a toast and a
 * top snackbar and sets isInternetClose, and the next online broadcast clears the flag and says
 * the app is back online. The other public methods show bottom Material snackbars on their own.
 * showNoInternet stores its snackbar in noInternetSnack, and hideNoInternet relies on that field,
 * so it does nothing unless showNoInternet ran first.
 */
package id.obtalor.android.app.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import id.obtalor.android.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Every snackbar is attached to this activity's android.R.id.content, so the activity must
     * have its layout set before any notice is shown.
     */
    Activity mActivity;
    /**
     * The last snackbar made by showNoInternet; it is null until that method runs.
     */
    Snackbar noInternetSnack;
    /**
     * Set by an offline broadcast and cleared by the next online notice, which appears only after
     * that has happened.
     */
    Boolean isInternetClose = false;

    public MyReceiver(Activity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // For example, an offline broadcast followed by an online one gives "No internet
        // connection" and then "You are back online"; two online broadcasts in a row give nothing
        // the second time.
        if (MyApp.getInstance().isOnline()){
            if (isInternetClose){
                isInternetClose = false;
                Toast.makeText(context, "ONLINE", Toast.LENGTH_SHORT).show();
                // TSnackbar shows at the top of the content view with the same styling as the
                // offline branch, but with green message text.
                TSnackbar snackbar = TSnackbar.make(mActivity.findViewById(android.R.id.content),"You are back online", TSnackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                TSnackbar.SnackbarLayout layout = (TSnackbar.SnackbarLayout) snackbar.getView();
                (layout.getActionView()).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(Color.parseColor("#CC00CC"));
                TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.GREEN);
                snackbar.show();
            }
        } else {
            // The flag is set before showing the notice so the next online broadcast knows to
            // announce recovery.
            isInternetClose = true;
            Toast.makeText(context, "OFFLINE", Toast.LENGTH_SHORT).show();
            TSnackbar snackbar = TSnackbar.make(mActivity.findViewById(android.R.id.content),"No internet connection", TSnackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            TSnackbar.SnackbarLayout layout = (TSnackbar.SnackbarLayout) snackbar.getView();
            (layout.getActionView()).setTextColor(Color.WHITE);
            snackbarView.setBackgroundColor(Color.parseColor("#CC00CC"));
            TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
    }

    public void showNoInternet(){
        // LENGTH_INDEFINITE keeps it on screen until hideNoInternet dismisses it; a second call
        // replaces noInternetSnack, and after that only the newest snackbar is reachable.
        Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content), "No internet connection", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout)snackbar.getView();
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        layout.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
        noInternetSnack =snackbar;

        TextView textView = layout.findViewById(R.id.snackbar_text);
        textView.setTextSize(16);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Layout margins are in pixels, so -30 on top and bottom pulls the centred text into the
        // snackbar's padding and makes the red bar thinner.
        params.topMargin = -30;
        params.bottomMargin = -30;
        textView.setLayoutParams(params);
        snackbar.show();
    }

    public void hideNoInternet(){
        // Returns quietly if showNoInternet never ran or the snackbar is no longer shown.
        if (noInternetSnack != null){
            if (noInternetSnack.isShown()){
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout)noInternetSnack.getView();
                ColorStateList csl = ColorStateList.valueOf(Color.GREEN);
                noInternetSnack.getView().setBackgroundTintList(csl);

                TextView textView = layout.findViewById(R.id.snackbar_text);

                textView.setText("You are back online");

                // The green "back online" text stays for 500 ms, and then the task runs on the
                // Timer's own thread; cancelling inside the task lets that thread end after this
                // single run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        noInternetSnack.dismiss();
                    }
                }, 500);
            }
        }
    }

    /**
     * A standalone long snackbar whose OK action shows a second, short snackbar reading
     * "click_action"; the zero padding tightens the message text.
     */
    public void isConnected(){
        Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content), "You are back online", Snackbar.LENGTH_LONG)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Snackbar.make(mActivity.findViewById(android.R.id.content), "click_action", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                });
        snackbar.setActionTextColor(Color.GREEN);
        snackbar.getView().findViewById(R.id.snackbar_text).setPadding(0, 0, 0, 0);
        snackbar.show();
    }

    /**
     * Same as isConnected, but with the offline message and a red action colour.
     */
    public void isDisConnected(){
        Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content), "No internet connection", Snackbar.LENGTH_LONG)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Snackbar.make(mActivity.findViewById(android.R.id.content), "click_action", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                });
        snackbar.setActionTextColor(Color.RED);
        snackbar.getView().findViewById(R.id.snackbar_text).setPadding(0, 0, 0, 0);
        snackbar.show();
    }

}
