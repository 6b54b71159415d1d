// Stand-in for the AT Internet SDK's ATInternet entry point (com.atinternet:Tracker is not served): hands out one
// Tracker per name. Nothing is sent anywhere; the trackers keep the hits they are given.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public final class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();

    private final Map<String, Tracker> trackers = new HashMap<>();

    private ATInternet() {
    }

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    /** The tracker of this name, created with the given configuration on the first call. */
    public synchronized Tracker getTracker(String name, Map<String, Object> configuration) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new Tracker(name, configuration);
            trackers.put(name, tracker);
        }
        return tracker;
    }
}
