/*
 * Configures Glide so that images load through OkHttp. createHttpClient builds a client with
 * server, user-agent and logging interceptors. registerComponents uses the application's own
 * client for plain URL loads only when the application implements HttpClientProvider, and
 * otherwise leaves Glide's default loader in place. In either case it registers the Image loader,
 * so Image models resolve through whichever URL loader ends up registered.
 */
package de.dradefen.mediathek.tv.core.ui.utils

import android.content.Context
import app.model.Image
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.util.concurrent.TimeUnit
import network.useragent.UserAgentInterceptor
import network.server.ServerInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class GlideModule : AppGlideModule() {

    companion object {
        fun createHttpClient(
            isVerboseLoggingEnabled: Boolean,
            uaString: String,
        ): OkHttpClient {
            // Verbose logging records request and response headers but never bodies; otherwise the
            // logging interceptor records nothing.
            val level = if (isVerboseLoggingEnabled) {
                HttpLoggingInterceptor.Level.HEADERS
            } else {
                HttpLoggingInterceptor.Level.NONE
            }

            val builder = OkHttpClient.Builder()
            // OkHttp runs application interceptors in the order they were added, so the logger
            // sees the request after the server and user-agent interceptors have changed it.
            builder.addInterceptor(ServerInterceptor())
            // Only the connect phase is raised to 60 seconds; read and write timeouts keep
            // OkHttp's defaults.
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.addInterceptor(UserAgentInterceptor(uaString))
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(level)
            builder.addInterceptor(loggingInterceptor)
            val httpClient = builder.build()
            return httpClient
        }
    }

    /**
     * Loads GlideUrl models through the application's OkHttp client when the application provides one.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        val applicationContext = context.applicationContext
        if (applicationContext is HttpClientProvider) {
            // replace drops Glide's built-in GlideUrl loaders, so every URL request goes through
            // this one client.
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(applicationContext.getHttpClient())
            )
        }

        // Registered outside the if, so Image models work with or without a provider; a
        // non-provider application falls back to Glide's default network loader.
        registry.replace(
            Image::class.java,
            InputStream::class.java,
            ChannelLogoLoader.ChannelLogoLoaderFactory()
        )
    }
}
