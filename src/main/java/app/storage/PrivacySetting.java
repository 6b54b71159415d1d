package app.storage;

/**
 * Privacy mode a measurement session is started with.
 */
public enum PrivacySetting {
    LIN
}
