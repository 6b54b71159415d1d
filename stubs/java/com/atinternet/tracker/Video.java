// Stand-in for the AT Internet SDK's Video (com.atinternet:Tracker is not served): an on-demand RichMedia with a duration.
package com.atinternet.tracker;

import java.util.Map;

public final class Video extends RichMedia {
    private int duration;

    Video(Tracker tracker) {
        super(tracker, BroadcastMode.Clip);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    void describe(Map<String, Object> hit) {
        hit.put("duration", duration);
    }
}
