/*
 * Provides the application base that sets up app-wide services on startup and supplies an OkHttp
 * client built from the subclass's Stetho flag and flavor-specific user agent. onCreate
 * initializes WorkManager with the configuration from getWorkManagerConfiguration. When Stetho is
 * enabled it installs Stetho's inspector. It then replaces RxAndroid's main-thread scheduler and
 * installs a global RxJava error handler. Dependency injection goes through injectWith, which
 * tests can override to supply their own injector.
 */
package app.inject.events

import android.content.SharedPreferences
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.work.Configuration
import androidx.work.WorkManager
import app.idle.IdleToggleResource
import app.mock.MockResponses
import app.usecase.session.SessionReset
import app.util.UserAgentProvider
import com.facebook.stetho.Stetho
import dagger.android.DaggerApplication
import de.dradefen.mediathek.tv.core.ui.utils.GlideModule
import de.dradefen.mediathek.tv.core.ui.utils.HttpClientProvider
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import java.util.concurrent.Callable

abstract class BaseApplication : DaggerApplication(), Configuration.Provider, HttpClientProvider {

    abstract fun isStethoEnabled(): Boolean

    abstract fun getFlavor(): String

    /**
     * These lateinit fields are filled by injection; reading any of them before injectMembers or
     * injectWith has run throws UninitializedPropertyAccessException.
     */
    lateinit var startupIdlingResource: IdleToggleResource
    lateinit var fetchIdlingResource: IdleToggleResource
    lateinit var renderIdlingResource: IdleToggleResource
    lateinit var mockResponses: MockResponses

    lateinit var preferenceStore: SessionReset
    lateinit var sharedPreferences: SharedPreferences

    override fun getHttpClient(): OkHttpClient {
        // The Stetho flag and the flavor-derived user agent are passed to the client factory on
        // every call.
        return GlideModule.createHttpClient(isStethoEnabled(), UserAgentProvider.buildUserAgent(getFlavor()))
    }

    override fun onCreate() {
        super.onCreate()
        // This runs right after super.onCreate, so WorkManager is ready before any subclass code
        // that follows the super call.
        WorkManager.initialize(this, workManagerConfiguration)
        if (isStethoEnabled()) {
            Stetho.initialize(Stetho.newInitializerBuilder(this)
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                    .build())
        }
        // The supplied Callable is ignored, so the default main-thread scheduler is never built.
        // Every main-thread scheduler is instead created on the main looper with async messages
        // enabled.
        io.reactivex.android.plugins.RxAndroidPlugins.setInitMainThreadSchedulerHandler(MainLooperMapper)
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(UncaughtErrorHandler)
    }


    fun injectMembers() {
        // Injection is routed through injectWith so a test can substitute its own injector for the
        // application's.
        injectWith(applicationInjector() as dagger.android.AndroidInjector<out DaggerApplication>)
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().build()
    }

    /**
     * The unchecked cast turns the out-projected injector into an invariant one, so inject can
     * accept this instance.
     */
    @VisibleForTesting
    @Suppress("UNCHECKED_CAST")
    open fun injectWith(injector: dagger.android.AndroidInjector<out DaggerApplication>) {
        (injector as dagger.android.AndroidInjector<DaggerApplication>).inject(this)
    }


    private object MainLooperMapper : io.reactivex.functions.Function<Callable<Scheduler>, Scheduler> {

        override fun apply(callable: Callable<Scheduler>): Scheduler {
            return io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper(), true)
        }
    }


    private object UncaughtErrorHandler : io.reactivex.functions.Consumer<Throwable> {

        /**
         * UndeliverableException is unwrapped to its cause. Only null-pointer, illegal-argument and illegal-state
         * errors are forwarded; any other error is dropped here.
         */
        override fun accept(throwable: Throwable?) {
            // If an UndeliverableException has no cause, reportedError is null and none of the
            // checks below match, so the error is dropped.
            val reportedError = if (throwable is io.reactivex.exceptions.UndeliverableException) throwable.cause else throwable
            if (reportedError is NullPointerException ||
                    reportedError is IllegalArgumentException ||
                    reportedError is IllegalStateException) {
                // Redirect to crash handler by forwarding to system exception handler
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), reportedError)
            }
        }
    }

    companion object
}
