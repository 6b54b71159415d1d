/*
 * Lets AndroidX App Startup start the watch-next continue synchronizer. create fills the injected
 * field from the Hilt application component, then starts the synchronizer, and no other
 * initializers must run first.
 */
package de.dradefen.mediathek.functionality.tv.watch.next.startup

import android.content.Context
import androidx.startup.Initializer
import injection.WatchNextInitializerEntryPoint
import javax.inject.Inject
import watchnext.WatchNextContinueSynchronizer

class WatchNextInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        inject(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    fun inject(context: Context) {
        dagger.hilt.android.EntryPointAccessors.fromApplication(context, WatchNextInitializerEntryPoint::class.java).inject(this)

        // Must come after the inject call above, because reading the lateinit field before it is
        // filled throws.
        watchNextContinueSynchronizer.setup()
    }

    @Inject
    lateinit var watchNextContinueSynchronizer: WatchNextContinueSynchronizer
}
