// Stand-in for the audience-measurement SDK's log (the SDK is served by no registry): only the calls that its
// HashUtil, SafeTask and AdvertisingIdHelper make, written through android.util.Log.
package app.storage;

import android.util.Log;

final class Logger {

    private static final String TAG = "IOLSession";

    static void error(final String message) {
        Log.e(TAG, message);
    }

    static void warn(final String message) {
        Log.w(TAG, message);
    }
}
