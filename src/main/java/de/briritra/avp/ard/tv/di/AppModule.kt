/*
 * Provides app-wide bindings built from the constructor's Context: a fixed AppConfig, a
 * WorkScheduler over WorkManager, the application context, a string provider and the
 * TvChannelManager.
 */
package de.briritra.avp.ard.tv.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import app.resources.ContextStringProvider
import app.resources.StringProvider
import dagger.Module
import dagger.Provides
import de.dradefen.mediathek.tv.core.ui.models.AppConfig
import de.briritra.avp.ard.tv.channels.TvChannelManager
import de.briritra.avp.ard.tv.workers.WorkScheduler

@Module
class AppModule(private val context: Context) {

    @Provides
    fun appConfig(): AppConfig {

        return AppConfig(
                debug = false,
                version = "8.4.2",
                versionCode = 475240293.toString(),
                ageVerificationEnabled = true

        )
    }

    @Provides
    fun workScheduler(): WorkScheduler {

        return WorkScheduler(
                workManager = WorkManager.getInstance(context)
        )

    }

    @Provides
    fun provideContext(): Context {
        // Every binding that takes a Context, such as createChannelManager below, receives the
        // application context.
        return context.applicationContext
    }

    @Provides
    fun stringProvider(): StringProvider {
        return ContextStringProvider(context.applicationContext)
    }

    @Provides
    fun createChannelManager(context: Context, preferences: SharedPreferences): TvChannelManager {
        return TvChannelManager(context, preferences)
    }

}
