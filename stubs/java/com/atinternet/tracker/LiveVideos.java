// Stand-in for the AT Internet SDK's LiveVideos (com.atinternet:Tracker is not served): makes the live videos of a player.
package com.atinternet.tracker;

public final class LiveVideos {
    private final Tracker tracker;

    LiveVideos(Tracker tracker) {
        this.tracker = tracker;
    }

    public LiveVideo add(String name) {
        LiveVideo liveVideo = new LiveVideo(tracker);
        liveVideo.setMediaLabel(name);
        return liveVideo;
    }
}
