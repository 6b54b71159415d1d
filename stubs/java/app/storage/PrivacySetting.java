// Stand-in for the audience-measurement SDK's privacy setting (the SDK is served by no registry).
package app.storage;

/**
 * Privacy mode a measurement session is started with.
 */
public enum PrivacySetting {
    LIN
}
