// Stand-in for the audience-measurement SDK's session class (the SDK is served by no registry; PlayerTracker calls it).
package app.storage;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The measurement session of one {@link SessionType}: init once, take the session with
 * getSessionForType, set it up with initSession and start it. Events logged while it runs are
 * queued here; nothing is sent to any network.
 */
public final class IOLSession {

    private static final String TAG = "IOLSession";

    private static final Map<SessionType, IOLSession> sessions = new EnumMap<>(SessionType.class);
    private static Context appContext;

    private final SessionType sessionType;
    private String offerIdentifier;
    private boolean debugMode;
    private PrivacySetting privacySetting;
    private boolean running = false;
    /**
     * Events in the order they were logged. Cleared when the session is terminated.
     */
    private final List<MediaSession> pendingEvents = new ArrayList<>();

    private IOLSession(final SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public static synchronized void init(final Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Throws IllegalStateException before init. Each type has exactly one session.
     */
    public static synchronized IOLSession getSessionForType(final SessionType sessionType) {
        if (appContext == null) {
            throw new IllegalStateException("IOLSession.init() has not been called");
        }
        IOLSession session = sessions.get(sessionType);
        if (session == null) {
            session = new IOLSession(sessionType);
            sessions.put(sessionType, session);
        }
        return session;
    }

    /**
     * Sets the offer the events are counted for. The session does not run until startSession.
     */
    public synchronized void initSession(final Context context, final String offerIdentifier,
                                         final boolean debugMode, final PrivacySetting privacySetting) {
        this.offerIdentifier = offerIdentifier;
        this.debugMode = debugMode;
        InfonlineCore.setDebugEnabled(debugMode);
        this.privacySetting = privacySetting;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    /**
     * An event logged while the session is not running is dropped, as after terminateSession.
     */
    public synchronized void logEvent(final MediaSession event) {
        if (!running) {
            Log.w(TAG, "<" + sessionType.code + "> Event " + event.getType() + " is not logged because the session is not running.");
            return;
        }
        pendingEvents.add(event);
        if (debugMode) {
            Log.d(TAG, "<" + sessionType.code + "> " + offerIdentifier + " (" + privacySetting + ") logged " + event);
        }
    }

    public synchronized void startSession() {
        if (offerIdentifier == null) {
            throw new IllegalStateException("initSession() has not been called");
        }
        running = true;
    }

    /**
     * Stops the session and drops the queued events.
     */
    public synchronized void terminateSession() {
        running = false;
        pendingEvents.clear();
    }
}
