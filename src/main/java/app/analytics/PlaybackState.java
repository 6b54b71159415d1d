/*
 * Player states of a session's state records, sent as 0 for CONNECTING up to 8 for ERROR.
 */
package app.analytics;

/**
 * Player state of a state record. It is sent as its ordinal, so the order of the entries is part
 * of the report format.
 */
public enum PlaybackState {
    CONNECTING,
    PLAYING,
    PAUSE,
    BUFFERING,
    SEEKING,
    SWITCHED,
    STOP,
    ENDED,
    ERROR
}
