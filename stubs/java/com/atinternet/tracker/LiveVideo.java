// Stand-in for the AT Internet SDK's LiveVideo (com.atinternet:Tracker is not served): a live RichMedia.
package com.atinternet.tracker;

public final class LiveVideo extends RichMedia {
    LiveVideo(Tracker tracker) {
        super(tracker, BroadcastMode.Live);
    }
}
