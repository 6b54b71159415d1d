// Stand-in for the AT Internet SDK's RichMedia (com.atinternet:Tracker is not served): a media item with its label,
// themes and level 2; each send...() keeps one media hit with these values in its Tracker.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each send...() method puts the media's current label, themes, level 2, broadcast mode and
 * embedded flag, plus the subclass's describe() values, into one map and hands it to the tracker's
 * keep(), which stores it in getEvents(); in this stub no hit goes over the network, unlike the AT
 * Internet SDK, which sends hits to its collection servers.
 */
public abstract class RichMedia {
    public enum BroadcastMode {
        Clip,
        Live
    }

    private final Tracker tracker;
    private BroadcastMode broadcastMode;
    private int mediaLevel2;
    private String mediaLabel;
    private String mediaTheme1;
    private String mediaTheme2;
    private String mediaTheme3;
    private boolean embedded;

    RichMedia(Tracker tracker, BroadcastMode broadcastMode) {
        this.tracker = tracker;
        this.broadcastMode = broadcastMode;
    }

    public void setBroadcastMode(BroadcastMode broadcastMode) {
        this.broadcastMode = broadcastMode;
    }

    public void setMediaLevel2(int mediaLevel2) {
        this.mediaLevel2 = mediaLevel2;
    }

    public void setMediaLabel(String mediaLabel) {
        this.mediaLabel = mediaLabel;
    }

    public void setMediaTheme1(String mediaTheme1) {
        this.mediaTheme1 = mediaTheme1;
    }

    public void setMediaTheme2(String mediaTheme2) {
        this.mediaTheme2 = mediaTheme2;
    }

    public void setMediaTheme3(String mediaTheme3) {
        this.mediaTheme3 = mediaTheme3;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void sendPlay() {
        send("play", null);
    }

    public void sendResume() {
        send("resume", null);
    }

    public void sendPause() {
        send("pause", null);
    }

    public void sendStop() {
        send("stop", null);
    }

    public void sendMove() {
        send("move", null);
    }

    public void sendInfo(boolean buffering) {
        send("info", buffering);
    }

    /** The values a subclass adds to each hit. */
    void describe(Map<String, Object> hit) {
    }

    private void send(String action, Boolean buffering) {
        Map<String, Object> hit = new LinkedHashMap<>();
        hit.put("type", "richMedia");
        hit.put("action", action);
        hit.put("broadcastMode", broadcastMode);
        hit.put("mediaLevel2", mediaLevel2);
        hit.put("mediaLabel", mediaLabel);
        hit.put("mediaTheme1", mediaTheme1);
        hit.put("mediaTheme2", mediaTheme2);
        hit.put("mediaTheme3", mediaTheme3);
        hit.put("embedded", embedded);
        if (buffering != null) {
            hit.put("buffering", buffering);
        }
        describe(hit);
        tracker.keep(hit);
    }
}
