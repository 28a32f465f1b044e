// Stand-in for the Facebook SDK (facebook-core): sign-in talks to Facebook's servers, so the project
// uses a stand-in. Activating the app starts Facebook's app-event analytics, which the stand-in has
// none of: nothing to do.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
