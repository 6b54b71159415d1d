// Stand-in for the AT Internet SDK's Tracker (com.atinternet:Tracker is not served): takes the configuration,
// screens and media players of the callers and keeps every hit they send in getEvents(), sending nothing.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    public enum OfflineMode {
        required
    }

    /** Gives new screens of this tracker. */
    public final class ScreenList {
        public Screen add() {
            return new Screen(Tracker.this);
        }
    }

    /** Gives new media players of this tracker. */
    public final class PlayerList {
        public MediaPlayer add() {
            return new MediaPlayer(Tracker.this);
        }
    }

    /** The values every hit of this tracker carries. */
    public static final class TrackerContext {
        private int level2;

        public int getLevel2() {
            return level2;
        }

        public void setLevel2(int level2) {
            this.level2 = level2;
        }
    }

    /** The visitor that hits are sent for; none while unset. */
    public final class Visitor {
        public void set(String visitorId) {
            identifiedVisitor = visitorId;
        }

        public void unset() {
            identifiedVisitor = null;
        }
    }

    private final String name;
    private final Map<String, Object> configuration = new HashMap<>();
    private final TrackerContext context = new TrackerContext();
    private final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    private OfflineMode offlineMode;
    private String identifiedVisitor;

    Tracker(String name, Map<String, Object> configuration) {
        this.name = name;
        if (configuration != null) {
            this.configuration.putAll(configuration);
        }
    }

    public ScreenList Screens() {
        return new ScreenList();
    }

    public PlayerList Players() {
        return new PlayerList();
    }

    public TrackerContext Context() {
        return context;
    }

    public Visitor IdentifiedVisitor() {
        return new Visitor();
    }

    public void setConfig(String key, Object value, Runnable callback) {
        configuration.put(key, value);
        if (callback != null) {
            callback.run();
        }
    }

    public void setOfflineMode(OfflineMode mode, Runnable callback, boolean sync) {
        offlineMode = mode;
        if (callback != null) {
            callback.run();
        }
    }

    /** The tracker reports to no listener: it sends nothing, so there is nothing to report. */
    public void setDefaultListener() {
    }

    /** Every hit given to this tracker, oldest first. */
    public List<Map<String, Object>> getEvents() {
        return events;
    }

    /** Keeps one hit, with the tracker's name, offline mode, visitor and context. */
    void keep(Map<String, Object> hit) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("tracker", name);
        event.put("site", configuration.get("site"));
        event.put("offlineMode", offlineMode);
        event.put("identifiedVisitor", identifiedVisitor);
        event.put("contextLevel2", context.getLevel2());
        event.putAll(hit);
        events.add(event);
    }
}
