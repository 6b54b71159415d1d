/*
 * Resets WorkManager's static instances by reflection and starts Firebase, then runs the app's own
 * onCreate, so that every Robolectric test begins with a fresh WorkManager.
 */
package de.briritra.avp.ard.tv

import androidx.work.impl.WorkManagerImpl

/**
 * Robolectric starts this in place of TvApplication (its "Test" + name rule). Each test gets a new
 * application, while WorkManager keeps the previous one in static fields and refuses a second
 * initialize; they are cleared before the app initializes it.
 */
class TestTvApplication : TvApplication() {

    override fun onCreate() {
        // Both fields are looked up by name, so getDeclaredField throws NoSuchFieldException if
        // WorkManagerImpl has no field of that name.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // On a device the manifest's FirebaseInitProvider does this; Robolectric creates no providers.
        com.google.firebase.FirebaseApp.initializeApp(this)
        // Runs last, because the app's onCreate initializes WorkManager, which needs the cleared
        // fields.
        super.onCreate()
    }
}
