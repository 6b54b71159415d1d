/*
 * Reports every exception passed to the error-handler interface to Firebase Crashlytics as a
 * non-fatal event.
 */
package de.dradefen.mediathek.tv.core.ui.utils

import app.logging.ErrorHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsErrorLogger : ErrorHandler {

    override fun onError(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

}
