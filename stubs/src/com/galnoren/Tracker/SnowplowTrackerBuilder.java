// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). The SDK's analytics tracker: one that records nothing.
package com.galnoren.Tracker;

import android.content.Context;

import tracking.EventTracker;

import trackercore.EventTrackerImpl;

public final class SnowplowTrackerBuilder {
    private static final EventTracker TRACKER = new EventTrackerImpl();

    private SnowplowTrackerBuilder() {
    }

    public static EventTracker getTracker(Context context) {
        return TRACKER;
    }
}
