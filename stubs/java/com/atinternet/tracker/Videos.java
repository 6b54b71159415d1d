// Stand-in for the AT Internet SDK's Videos (com.atinternet:Tracker is not served): makes the on-demand videos of a player.
package com.atinternet.tracker;

public final class Videos {
    private final Tracker tracker;

    Videos(Tracker tracker) {
        this.tracker = tracker;
    }

    public Video add(String name, int duration) {
        Video video = new Video(tracker);
        video.setMediaLabel(name);
        video.setDuration(duration);
        return video;
    }
}
