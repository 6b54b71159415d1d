// Stand-in for the AT Internet SDK's MediaPlayer (com.atinternet:Tracker is not served): one player of a Tracker,
// giving its on-demand and live videos.
package com.atinternet.tracker;

public final class MediaPlayer {
    private final Tracker tracker;

    MediaPlayer(Tracker tracker) {
        this.tracker = tracker;
    }

    public Videos Videos() {
        return new Videos(tracker);
    }

    public LiveVideos LiveVideos() {
        return new LiveVideos(tracker);
    }
}
