// Stand-in for the audience-measurement SDK's core (the SDK is served by no registry): only the debug flag that
// SafeTask reads, on while the session last set up (IOLSession.initSession) is in debug mode.
package app.storage;

final class InfonlineCore {

    private static volatile boolean debugEnabled;

    static boolean isDebugEnabled() {
        return debugEnabled;
    }

    static void setDebugEnabled(final boolean enabled) {
        debugEnabled = enabled;
    }
}
