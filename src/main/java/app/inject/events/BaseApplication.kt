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
import d.a.c_2
import de.dradefen.mediathek.tv.core.ui.utils.GlideModule
import de.dradefen.mediathek.tv.core.ui.utils.HttpClientProvider
import g.b.s
import i.d0
import java.util.concurrent.Callable

abstract class BaseApplication : c_2(), Configuration.Provider, HttpClientProvider {

    abstract fun isStethoEnabled(): Boolean

    abstract fun getFlavor(): String

    lateinit var startupIdlingResource: IdleToggleResource
    lateinit var fetchIdlingResource: IdleToggleResource
    lateinit var renderIdlingResource: IdleToggleResource
    lateinit var appComponent: MockResponses

    lateinit var preferenceStore: SessionReset
    lateinit var sharedPreferences: SharedPreferences

    override fun getHttpClient(): d0 {
        return GlideModule.createHttpClient(isStethoEnabled(), UserAgentProvider.buildUserAgent(getFlavor()))
    }

    override fun onCreate() {
        super.onCreate()
        // Initialized once here; WorkManager rejects a second initialize call.
        WorkManager.initialize(this, workManagerConfiguration)
        if (isStethoEnabled()) {
            Stetho.initialize(Stetho.newInitializerBuilder(this)
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                    .build())
        }
        g.b.z.a.a.f(MainLooperMapper)
        g.b.f0.a.A(UncaughtErrorHandler)
    }


    fun injectMembers() {
        injectWith(c() as d.a.b<out c_2>)
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().build()
    }

    /**
     * Open so tests can pass another injector; the unchecked cast assumes it accepts this
     * application.
     */
    @VisibleForTesting
    @Suppress("UNCHECKED_CAST")
    open fun injectWith(injector: d.a.b<out c_2>) {
        (injector as d.a.b<c_2>).c(this)
    }


    private object MainLooperMapper : g.b.c0.g_2<Callable<s>, s> {

        /**
         * The callable is never invoked; the result is always built from the main looper with
         * true.
         */
        override fun apply(callable: Callable<s>): s {
            return g.b.z.b.a.a(Looper.getMainLooper(), true)
        }
    }


    private object UncaughtErrorHandler : g.b.c0.e_2<Throwable> {

        /**
         * f_2 is unwrapped to its cause. Only null-pointer, illegal-argument and illegal-state
         * errors are forwarded; any other error is dropped here.
         */
        override fun accept(throwable: Throwable?) {
            val reportedError = if (throwable is g.b.b0.f_2) throwable.cause else throwable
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
