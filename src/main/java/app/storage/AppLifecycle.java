/*
 * Declares start, stop and reset callbacks, each receiving an Android Context.
 */
package app.storage;

import android.content.Context;

interface AppLifecycle {

    void onStart(Context context);

    void onStop(Context context);

    void onReset(Context context);

}
