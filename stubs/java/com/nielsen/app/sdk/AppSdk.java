// Stand-in for the Nielsen App SDK's AppSdk (the Nielsen SDK is served by no registry): takes the configuration and
// the measurement calls and keeps each call in the static getEvents(), sending nothing.
package com.nielsen.app.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public final class AppSdk {
    private final Context context;
    private final String configuration;
    private final IAppNotifier notifier;
    private static final List<Map<String, Object>> EVENTS = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    public AppSdk(Context context, JSONObject configuration, IAppNotifier notifier) {
        this.context = context;
        this.configuration = configuration.toString();
        // This stub keeps the notifier but never calls it, whereas the Nielsen AppSdk reports its
        // events, such as its start-up, through onAppSdkEvent.
        this.notifier = notifier;
    }

    public void play(JSONObject channelInfo) {
        keep("play", channelInfo.toString());
    }

    public void loadMetadata(JSONObject metadata) {
        keep("loadMetadata", metadata.toString());
    }

    public void setPlayheadPosition(long position) {
        keep("setPlayheadPosition", position);
    }

    public void stop() {
        keep("stop", null);
    }

    public void end() {
        keep("end", null);
    }

    /** Every call given to any instance, oldest first, with that instance's configuration; JSON arguments as they read when given. */
    public static List<Map<String, Object>> getEvents() {
        return EVENTS;
    }

    private void keep(String call, Object argument) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("call", call);
        event.put("argument", argument);
        event.put("config", configuration);
        EVENTS.add(event);
    }
}
