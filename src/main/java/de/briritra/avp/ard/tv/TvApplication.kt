/*
 * Builds the app's Dagger component by wiring each config and module object with fixed values,
 * such as the version string, tracking flags, disabled caching and gateway URLs, and keeps it in
 * appComponent. Dagger calls applicationInjector to inject the application, and injectWith lets
 * tests supply another injector. Both paths assign appComponent, so other code can reach the
 * component's inject methods. applicationInjector or injectWith must run before appComponent is
 * read, because the lateinit property throws until it is assigned.
 */
package de.briritra.avp.ard.tv

import android.os.Build
import androidx.annotation.VisibleForTesting
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import de.dradefen.ardmediathek.tracking.events.AtInternetTracker
import de.dradefen.mediathek.tv.core.ui.utils.ArdUrls
import de.briritra.avp.ard.tv.di.AppComponent
import de.briritra.avp.ard.tv.di.AppModule
import de.briritra.avp.ard.tv.di.DaggerAppComponent
import app.data.cache.module.DatabaseProvider
import app.data.cache.module.RepositoryModule
import app.data.cache.module.UseCaseFactory
import app.di.provider.NetworkConfig
import app.inject.events.BaseApplication
import app.config.IdlingResourceFactory
import app.config.PlayerModule
import app.config.PreferencesProvider
import app.config.TrackingConfig
import app.util.UserAgentProvider
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Locale

open class TvApplication : BaseApplication() {

    override fun getFlavor(): String =
        "8.4.2"

    /**
     * Joins a store tag, the Android release and a formatted manufacturer part with commas; it is
     * used only as the tracking user agent below.
     */
    private fun buildUserAgent(): String {

        return "PlayStore," +
                "android-${Build.VERSION.RELEASE}," +
                String.format(Locale.US, "", Build.MANUFACTURER)

    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {

        // A separate user agent for network calls, built by the shared provider from the version
        // string.
        val appEngineVersion = UserAgentProvider.buildUserAgent("8.4.2")

        // Vendor id for the tracker config, derived from the device manufacturer.
        val vendorId = AtInternetTracker.getVendorId(Build.MANUFACTURER)

        val tvAppComponent: AppComponent = DaggerAppComponent
                .builder()
                .application(this@TvApplication)
                .appModule(AppModule(this@TvApplication))
                .playerModule(PlayerModule(this@TvApplication))
                .idlingResourceFactory(IdlingResourceFactory(false))
                .preferencesProvider(PreferencesProvider(this@TvApplication))
                .trackingConfig(
                    TrackingConfig(
                        this@TvApplication,
                        buildUserAgent(),
                        false,
                        "8.4.2",
                        false,
                        vendorId
                    )
                )
                .repositoryModule(RepositoryModule(cacheEnabled = false, batchSize = 25))
                .networkConfig(
                    NetworkConfig(
                        authBaseUrl = ArdUrls.apiBaseUrl,
                        useAuthInterceptor = false,
                        logLevel = HttpLoggingInterceptor.Level.NONE,
                        cacheEnabled = false,
                        userAgent = appEngineVersion,
                        assetManager = assets,
                        apolloServerUrl = ArdUrls.publicGatewayUrl,
                        clientToken = "",
                        accountsBaseUrl = ArdUrls.accountsBaseUrl
                    )
                )
                .databaseProvider(DatabaseProvider(this@TvApplication, true))
                .useCaseFactory(UseCaseFactory(true))
                .build()

        // Stored on the application so later code can call the component's worker inject methods
        // as well as use the Android injector that is returned.
        appComponent = tvAppComponent
        return appComponent
    }

    lateinit var appComponent: AppComponent
        private set

    override fun isStethoEnabled(): Boolean =
        false


    @VisibleForTesting
    override fun injectWith(injector: AndroidInjector<out DaggerApplication>) {
        super.injectWith(injector)
        // The cast assumes tests pass an AppComponent; any other injector type throws
        // ClassCastException here.
        appComponent = injector as AppComponent
    }


}
