/*
 * Keeps the application's keys in static fields that init fills and sessions read, and hands out
 * one shared instance from which sessions are started. init must run first. getInstance throws
 * until it has, and startSession, being an instance method, is reached only through that instance.
 * The report version and record ids come from the two static helpers.
 */
package app.analytics;

import java.net.URL;
import java.util.UUID;

/**
 * Entry point of the playback reporter: init keeps the application's keys, and startSession opens
 * one ArgosSession per playback. The fields are read by every session's reports.
 */
public class Tracker2 {

    private static final String VERSION = "1.0";

    private static Tracker2 instance;

    static String providerKey;
    static String appName;
    static String appVersion;
    /**
     * Where sessions post their reports. The app configures no report address, so it stays null:
     * a session then keeps its records and sends nothing.
     */
    static URL url;

    private Tracker2() {
    }

    /**
     * @param providerKey tracking key of the application, required
     * @param appKey      optional second key; the app passes none and nothing reads it
     * @param appName     application name, required
     * @param appVersion  application version, may be null
     */
    public static synchronized void init(String providerKey, String appKey, String appName, String appVersion) {
        // Both checks run before any field is written, so a rejected call leaves the keys from an
        // earlier init in place.
        if (providerKey == null || providerKey.isEmpty()) {
            throw new IllegalArgumentException("providerKey must not be empty");
        }
        if (appName == null || appName.isEmpty()) {
            throw new IllegalArgumentException("appName must not be empty");
        }
        Tracker2.providerKey = providerKey;
        Tracker2.appName = appName;
        Tracker2.appVersion = appVersion;
        // A repeat call overwrites all three keys and replaces the shared instance.
        instance = new Tracker2();
    }

    /**
     * Throws IllegalStateException before init.
     */
    public static synchronized Tracker2 getInstance() {
        if (instance == null) {
            throw new IllegalStateException("init() has not been called");
        }
        return instance;
    }

    static String getVersion() {
        return VERSION;
    }

    static String generateId() {
        // Returns a random UUID string that is new on every call.
        return UUID.randomUUID().toString();
    }

    public ArgosSession startSession(SessionConfig config) {
        return new ArgosSession(config);
    }
}
