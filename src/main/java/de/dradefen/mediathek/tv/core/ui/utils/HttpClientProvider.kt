/*
 * Implemented by the application so GlideModule can reuse its OkHttp client.
 */
package de.dradefen.mediathek.tv.core.ui.utils

import okhttp3.OkHttpClient

interface HttpClientProvider {

    fun getHttpClient(): OkHttpClient
}
